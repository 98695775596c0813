/*
 * Wraps greenDAO access to the RepairClassHistoryBean table. getInstance hands out one shared
 * instance, built from the first context and database name it is given, whose MyGreenDaoDbHelper
 * opens that database. Each insert, delete-all or query call opens the writable database, wraps it
 * in a new DaoMaster and session and runs one DAO operation, so calls share no session state
 * beyond the helper.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.database.dao.DaoMaster;
import com.greendao.database.dao.MyGreenDaoDbHelper;
import com.greendao.database.dao.RepairClassHistoryBeanDao;
import com.braberel.manager.ui.home.main.bean.RepairClassHistoryBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

//增删查工具类：按小区保存最近选过的报修分类

public class ClassHistoryDaoUtils {
    private Context context;
    private MyGreenDaoDbHelper openHelper;
    private static volatile ClassHistoryDaoUtils greenDaoUtils = null;
    private String DBname;

    public ClassHistoryDaoUtils(Context context, String dbName) {
        this.context = context;
        this.DBname = dbName;
        openHelper = new MyGreenDaoDbHelper(context, dbName, null);
    }

    /**
     * Double-checked locking on the volatile field: only the first call constructs the instance,
     * so the context and dbName of later calls are ignored and every caller gets that first
     * database.
     */
    public static ClassHistoryDaoUtils getInstance(Context context, String dbName) {
        if (greenDaoUtils == null) {
            synchronized (ClassHistoryDaoUtils.class) {
                if (greenDaoUtils == null) {
                    greenDaoUtils = new ClassHistoryDaoUtils(context, dbName);
                }
            }
        }
        return greenDaoUtils;
    }

    //获取可写数据库
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new MyGreenDaoDbHelper(context, DBname, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 插入一条记录
     */
    public void InsetrtUser(RepairClassHistoryBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        RepairClassHistoryBeanDao repairClassHistoryBeanDao = daoMaster.newSession().getRepairClassHistoryBeanDao();
        repairClassHistoryBeanDao.insert(bean);
    }

    /**
     * 全部删除
     */
    public void deleteUser() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        RepairClassHistoryBeanDao repairClassHistoryBeanDao = daoMaster.newSession().getRepairClassHistoryBeanDao();
        repairClassHistoryBeanDao.deleteAll();
    }

    /**
     * 查询全部记录
     */
    public List<RepairClassHistoryBean> queryuserList() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        RepairClassHistoryBeanDao repairClassHistoryBeanDao = daoMaster.newSession().getRepairClassHistoryBeanDao();
        QueryBuilder<RepairClassHistoryBean> qb = repairClassHistoryBeanDao.queryBuilder();
        // An unconditioned query builder lists every row in the table; with no rows the list is
        // empty.
        return qb.list();
    }
}
