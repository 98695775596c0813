/*
 * Stores OrderHellNoNetBean objects as rows of a two-column SQLite table, listJson then status,
 * through greenDAO's AbstractDao. Objects go in through bindValues and come back through
 * readEntity, and the key methods all report that no key exists. Properties, createTable, both
 * bindValues and both readEntity must keep that column order together.
 */
package com.greendao.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;

/**
 * DAO for table "ORDER_HELL_NO_NET_BEAN". The entity has no primary key, so rows are inserted, listed and
 * deleted all together, not updated or deleted one by one.
 */
public class OrderHellNoNetBeanDao extends AbstractDao<OrderHellNoNetBean, Void> {

    public static final String TABLENAME = "ORDER_HELL_NO_NET_BEAN";

    /**
     * Properties of entity OrderHellNoNetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ListJson = new Property(0, String.class, "listJson", false, "LIST_JSON");
        /**
         * Ordinal 1 matches cursor offset 1 and bind parameter 2.
         */
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
    }

    public OrderHellNoNetBeanDao(DaoConfig config) {
        super(config);
    }

    public OrderHellNoNetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // STATUS is NOT NULL while LIST_JSON may hold NULL. Quoting the names keeps them exact
        // identifiers.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_HELL_NO_NET_BEAN\" (" + //
                "\"LIST_JSON\" TEXT," + // 0: listJson
                "\"STATUS\" INTEGER NOT NULL);"); // 1: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_HELL_NO_NET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderHellNoNetBean entity) {
        // Without this reset, a reused statement would keep an earlier listJson when this entity's
        // listJson is null.
        stmt.clearBindings();

        String listJson = entity.getListJson();
        if (listJson != null) {
            stmt.bindString(1, listJson);
        }
        // Example: listJson null and status 2 bind only parameter 2, so the row is (NULL, 2).
        stmt.bindLong(2, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderHellNoNetBean entity) {
        // Mirror of the overload above for Android's SQLiteStatement; both must bind the same
        // indexes.
        stmt.clearBindings();

        String listJson = entity.getListJson();
        if (listJson != null) {
            stmt.bindString(1, listJson);
        }
        stmt.bindLong(2, entity.getStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public OrderHellNoNetBean readEntity(Cursor cursor, int offset) {
        // A NULL LIST_JSON comes back as null. status is read without a null check because its
        // column is NOT NULL.
        OrderHellNoNetBean entity = new OrderHellNoNetBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // listJson
            cursor.getInt(offset + 1) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderHellNoNetBean entity, int offset) {
        // Overwrites both fields of an existing object from the same columns.
        entity.setListJson(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
    }

    /**
     * The SQLite row id of the insert is dropped; the entity gets no key from it.
     */
    @Override
    protected final Void updateKeyAfterInsert(OrderHellNoNetBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(OrderHellNoNetBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(OrderHellNoNetBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
