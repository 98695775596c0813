/*
 * Keeps OrderHellNoNetBean rows in a greenDAO-backed SQLite database and offers insert,
 * delete-all, update and read-all on that one table. getInstance hands out one shared instance.
 * Each data method opens the writable database through getWritableDatabase, wraps it in a new
 * DaoMaster and session, and makes a single DAO call. Apart from the helper, no state carries
 * between calls, so the methods can be called in any order.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.database.dao.DaoMaster;
import com.greendao.database.dao.MyGreenDaoDbHelper;
import com.greendao.database.dao.OrderHellNoNetBeanDao;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

//增删改查工具类

public class OrderHellDaoUtils {
    private Context context;
    private MyGreenDaoDbHelper openHelper;
    /**
     * Set on the first getInstance call. Later calls return it unchanged, even when they pass
     * another context or database name.
     */
    private static volatile OrderHellDaoUtils greenDaoUtils = null;
    private String DBname;
    
    public OrderHellDaoUtils(Context context,String dbName) {
        this.context = context;
        this.DBname=dbName ;
        openHelper =new MyGreenDaoDbHelper(context,dbName,null);
    }

    public static OrderHellDaoUtils getInstance(Context context,String dbName) {
        if (greenDaoUtils == null) {
            synchronized (OrderHellDaoUtils.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                if (greenDaoUtils == null) {
                    greenDaoUtils = new OrderHellDaoUtils(context,dbName);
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
    public void InsetrtUser(OrderHellNoNetBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        OrderHellNoNetBeanDao orderHellNoNetBeanDao = daoMaster.newSession().getOrderHellNoNetBeanDao();
        orderHellNoNetBeanDao.insert(bean);
    }
    /**
     * 全部删除
     */
    public void deleteUser() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        OrderHellNoNetBeanDao orderHellNoNetBeanDao = daoMaster.newSession().getOrderHellNoNetBeanDao();
        orderHellNoNetBeanDao.deleteAll();
    }
    /**
     * 修改一条数据
     *
     */
    public void UpdateUser(OrderHellNoNetBean user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());

        OrderHellNoNetBeanDao orderHellNoNetBeanDao = daoMaster.newSession().getOrderHellNoNetBeanDao();
        // update finds the row by the bean's primary key, so the bean must carry a key from an
        // earlier insert or query.
        orderHellNoNetBeanDao.update(user);

    }
    /**
     * 查询全部记录
     */
    public List<OrderHellNoNetBean> queryuserList() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        OrderHellNoNetBeanDao orderHellNoNetBeanDao = daoMaster.newSession().getOrderHellNoNetBeanDao();
        QueryBuilder<OrderHellNoNetBean> qb = orderHellNoNetBeanDao.queryBuilder();
        // With no conditions set, the query returns every row, or an empty list when the table is
        // empty.
        List<OrderHellNoNetBean> list = qb.list();
        return list;
    }
}
