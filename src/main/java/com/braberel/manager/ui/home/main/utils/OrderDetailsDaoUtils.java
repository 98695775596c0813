/*
 * Gives process-wide access to the OrderDetailsBean table in a greenDAO database through one
 * lazily created instance. Each operation opens a writable database from the helper, builds a
 * fresh DaoMaster and DaoSession, and runs a single DAO call on them.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.database.dao.DaoMaster;
import com.greendao.database.dao.DaoSession;
import com.greendao.database.dao.MyGreenDaoDbHelper;
import com.greendao.database.dao.OrderDetailsBeanDao;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsDaoUtils {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile OrderDetailsDaoUtils greenDaoUtils = null;//单例
    private MyGreenDaoDbHelper openHelper;//数据库 helper
    private Context context;
    private String DBname;

    public OrderDetailsDaoUtils(Context context, String DBname) {
        this.context = context;
        this.DBname = DBname;
        openHelper = new MyGreenDaoDbHelper(context, DBname, null);
    }

    //单例
    public static OrderDetailsDaoUtils getInstance(Context context, String DBname) {
        // Once the instance exists, later calls return it and ignore their context and DBname, so
        // only the database name given first is ever used.
        if (greenDaoUtils == null) {
            synchronized (OrderDetailsDaoUtils.class) {
                if (greenDaoUtils == null) {
                    greenDaoUtils = new OrderDetailsDaoUtils(context,DBname);
                }
            }
        }
        return greenDaoUtils;
    }

    //获取可操作的 SQLiteDatabase 对象
    private SQLiteDatabase getWritableDatabase() {
        // Recreates the helper with the stored context and name if it is ever null.
        if (openHelper == null) {
            openHelper = new MyGreenDaoDbHelper(context, DBname, null);
        }
        //返回可读写的SQLiteDatabase
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        return writableDatabase;
    }

    //插入数据
    public void InsetrtUser(OrderDetailsBean bean) {
        // A new session is built for every call, so no entity cache is kept between calls.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        OrderDetailsBeanDao UserDao = daoSession.getOrderDetailsBeanDao();

        UserDao.insert(bean);
    }

    public void deleteUser(OrderDetailsBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        OrderDetailsBeanDao UserDao = daoSession.getOrderDetailsBeanDao();
        UserDao.delete(bean);
    }

    //删除全部
    public void deleteUsers() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        OrderDetailsBeanDao UserDao = daoSession.getOrderDetailsBeanDao();
        // Removes every row in the table; the status-change methods in DBUtils rely on this before
        // reinserting.
        UserDao.deleteAll();
    }

    //修改数据
    public void UpdateUser(OrderDetailsBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        OrderDetailsBeanDao UserDao = daoSession.getOrderDetailsBeanDao();

        UserDao.update(bean);
    }

    //查询数据所有内容
    public List<OrderDetailsBean> queryuserList() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        OrderDetailsBeanDao UserDao = daoSession.getOrderDetailsBeanDao();
        //查询所有内容
        List<OrderDetailsBean> list = UserDao.queryBuilder().list();
        return list;
    }

}
