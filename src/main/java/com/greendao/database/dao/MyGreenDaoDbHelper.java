/*
 * Concrete DaoMaster.OpenHelper for a named database file; it adds only a constructor with a
 * cursor factory, so table creation comes from OpenHelper.onCreate.
 */
package com.greendao.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

/**
 * Opens the named database and creates the tables on first use. Unlike a development helper it
 * never drops tables, so cached and not yet submitted records are kept.
 */
public class MyGreenDaoDbHelper extends DaoMaster.OpenHelper {

    public MyGreenDaoDbHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }
}
