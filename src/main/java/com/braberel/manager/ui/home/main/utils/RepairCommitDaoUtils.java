/*
 * Keeps RepairCommitBean rows in a greenDAO-backed SQLite database with insert, delete-all and
 * read-all, and has no update. One shared instance comes from getInstance. Each method gets the
 * writable database from getWritableDatabase, wraps it in a fresh DaoMaster and session, and runs
 * one DAO call, so calls are independent of each other.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.database.dao.DaoMaster;
import com.greendao.database.dao.MyGreenDaoDbHelper;
import com.greendao.database.dao.RepairCommitBeanDao;
import com.braberel.manager.ui.home.main.bean.RepairCommitBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

//增删查工具类

public class RepairCommitDaoUtils {
    private Context context;
    private MyGreenDaoDbHelper openHelper;
    /**
     * Built once. Later getInstance calls reuse it and ignore the context and name they pass.
     */
    private static volatile RepairCommitDaoUtils greenDaoUtils = null;
    private String DBname;
    
    public RepairCommitDaoUtils(Context context, String dbName) {
        this.context = context;
        this.DBname=dbName ;
        openHelper =new MyGreenDaoDbHelper(context,dbName,null);
    }

    public static RepairCommitDaoUtils getInstance(Context context, String dbName) {
        if (greenDaoUtils == null) {
            synchronized (RepairCommitDaoUtils.class) {
                // Checking again under the lock keeps racing first callers from creating two
                // instances.
                if (greenDaoUtils == null) {
                    greenDaoUtils = new RepairCommitDaoUtils(context,dbName);
                }
            }
        }
        return greenDaoUtils;
    }

    //获取可写数据库
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper =new MyGreenDaoDbHelper(context,DBname,null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }

    /**
     * 插入一条记录
     *
     * @param bean
     */
    public void InsetrtUser(RepairCommitBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        RepairCommitBeanDao repairCommitBeanDao = daoMaster.newSession().getRepairCommitBeanDao();
        repairCommitBeanDao.insert(bean);
    }
    /**
     * 全部删除
     */
    public void deleteUsers() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        RepairCommitBeanDao repairCommitBeanDao = daoMaster.newSession().getRepairCommitBeanDao();
        // Removes every row of the table in one call.
        repairCommitBeanDao.deleteAll();
    }
    /**
     * 查询全部记录
     */
    public List<RepairCommitBean> queryuserList() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        RepairCommitBeanDao repairCommitBeanDao = daoMaster.newSession().getRepairCommitBeanDao();
        QueryBuilder<RepairCommitBean> qb = repairCommitBeanDao.queryBuilder();
        // An unfiltered query returns all rows, or an empty list for an empty table.
        List<RepairCommitBean> list = qb.list();
        return list;
    }
}
