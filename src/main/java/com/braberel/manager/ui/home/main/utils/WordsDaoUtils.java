/*
 * Keeps CommonWords rows in a greenDAO-backed SQLite database with insert, delete-all, update and
 * read-all on that table. getInstance gives one shared instance. Every data method fetches the
 * writable database via getWritableDatabase, wraps it in a new DaoMaster and session, and makes
 * one DAO call. So nothing but the helper is shared between calls, and any call order works.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.database.dao.CommonWordsDao;
import com.greendao.database.dao.DaoMaster;
import com.greendao.database.dao.MyGreenDaoDbHelper;
import com.braberel.manager.ui.home.main.bean.CommonWords;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

//增删改查工具类

public class WordsDaoUtils {
    private Context context;
    private MyGreenDaoDbHelper openHelper;
    /**
     * Created on the first getInstance call. After that, the context and database name passed to
     * getInstance have no effect.
     */
    private static volatile WordsDaoUtils greenDaoUtils = null;
    private String DBname;
    
    public WordsDaoUtils(Context context, String dbName) {
        this.context = context;
        this.DBname=dbName ;
        openHelper =new MyGreenDaoDbHelper(context,dbName,null);
    }

    public static WordsDaoUtils getInstance(Context context, String dbName) {
        if (greenDaoUtils == null) {
            synchronized (WordsDaoUtils.class) {
                // The repeated check under the lock keeps two threads that both saw null from each
                // making an instance.
                if (greenDaoUtils == null) {
                    greenDaoUtils = new WordsDaoUtils(context,dbName);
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
    public void InsetrtUser(CommonWords bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        CommonWordsDao commonWordsDao = daoMaster.newSession().getCommonWordsDao();
        commonWordsDao.insert(bean);
    }
    /**
     * 全部删除
     */
    public void deleteUsers() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        CommonWordsDao commonWordsDao = daoMaster.newSession().getCommonWordsDao();
        commonWordsDao.deleteAll();
    }
    /**
     * 修改一条数据
     *
     */
    public void UpdateUser(CommonWords user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());

        CommonWordsDao commonWordsDao = daoMaster.newSession().getCommonWordsDao();
        // Matches the row by the entity's primary key, so the entity needs a key from an earlier
        // insert or query.
        commonWordsDao.update(user);

    }
    /**
     * 查询全部记录
     */
    public List<CommonWords> queryuserList() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        CommonWordsDao commonWordsDao = daoMaster.newSession().getCommonWordsDao();
        QueryBuilder<CommonWords> qb = commonWordsDao.queryBuilder();
        // No conditions are set, so every row comes back, or an empty list when there are none.
        List<CommonWords> list = qb.list();
        return list;
    }
}
