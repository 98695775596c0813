/*
 * Keeps submissions made without network as CommiNoNetBean rows through greenDAO. getInstance
 * returns one shared instance tied to the first context and database name passed in. Each
 * operation opens the writable database through the helper, builds a fresh DaoMaster and session
 * over it and runs a single insert, delete-all or list, so no session is reused between calls.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.database.dao.CommiNoNetBeanDao;
import com.greendao.database.dao.DaoMaster;
import com.greendao.database.dao.MyGreenDaoDbHelper;
import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

//增删查工具类：没有网络时待提交的工单

public class CommitDaoUtils {
    private Context context;
    private MyGreenDaoDbHelper openHelper;
    private static volatile CommitDaoUtils greenDaoUtils = null;
    private String DBname;

    public CommitDaoUtils(Context context, String dbName) {
        this.context = context;
        this.DBname = dbName;
        openHelper = new MyGreenDaoDbHelper(context, dbName, null);
    }

    /**
     * Only the first call builds the instance under the class lock; later calls return it
     * unchanged, whatever context or dbName they pass.
     */
    public static CommitDaoUtils getInstance(Context context, String dbName) {
        if (greenDaoUtils == null) {
            synchronized (CommitDaoUtils.class) {
                if (greenDaoUtils == null) {
                    greenDaoUtils = new CommitDaoUtils(context, dbName);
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
    public void InsetrtUser(CommiNoNetBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        CommiNoNetBeanDao commiNoNetBeanDao = daoMaster.newSession().getCommiNoNetBeanDao();
        commiNoNetBeanDao.insert(bean);
    }

    /**
     * 全部删除
     */
    public void deleteAllUser() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        CommiNoNetBeanDao commiNoNetBeanDao = daoMaster.newSession().getCommiNoNetBeanDao();
        // Removes every queued row at once; this class has no way to delete a single row.
        commiNoNetBeanDao.deleteAll();
    }

    /**
     * 查询全部记录
     */
    public List<CommiNoNetBean> queryuserList() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        CommiNoNetBeanDao commiNoNetBeanDao = daoMaster.newSession().getCommiNoNetBeanDao();
        QueryBuilder<CommiNoNetBean> qb = commiNoNetBeanDao.queryBuilder();
        // Returns all queued rows with no filter or ordering; an empty table gives an empty list.
        return qb.list();
    }
}
