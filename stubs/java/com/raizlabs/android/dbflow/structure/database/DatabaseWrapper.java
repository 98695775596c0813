// Stand-in for DBFlow 4 DatabaseWrapper: the SQLiteDatabase that statements run on, with bound values.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public Cursor rawQuery(String sql, List<Object> args) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    public long executeInsert(String sql, List<Object> args) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bind(statement, args);
            return statement.executeInsert();
        }
    }

    public int executeUpdateDelete(String sql, List<Object> args) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bind(statement, args);
            return statement.executeUpdateDelete();
        }
    }

    public long longForQuery(String sql, List<Object> args) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bind(statement, args);
            return statement.simpleQueryForLong();
        }
    }

    /** Booleans are stored as 1/0 and dates as milliseconds, as DBFlow's default converters do. */
    private static void bind(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                program.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                program.bindLong(i + 1, ((Date) value).getTime());
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
    }
}
