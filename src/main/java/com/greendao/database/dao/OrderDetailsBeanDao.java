/*
 * Maps OrderDetailsBean objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao. bindValues fills insert statements, readEntity rebuilds objects from cursor rows,
 * and createTable and dropTable manage the schema. Properties, the CREATE TABLE text, both
 * bindValues and both readEntity all share one column order: orderDetail, type, id. Any column
 * change must be made in all of them at once.
 */
package com.greendao.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;

/**
 * DAO for table "ORDER_DETAILS_BEAN". The entity has no primary key, so rows are inserted, listed and
 * deleted all together, not updated or deleted one by one.
 */
public class OrderDetailsBeanDao extends AbstractDao<OrderDetailsBean, Void> {

    public static final String TABLENAME = "ORDER_DETAILS_BEAN";

    /**
     * Properties of entity OrderDetailsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position. It equals the cursor offset used in
         * readEntity and is one less than the bind parameter index.
         */
        public final static Property OrderDetail = new Property(0, String.class, "orderDetail", false, "ORDER_DETAIL");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
    }

    public OrderDetailsBeanDao(DaoConfig config) {
        super(config);
    }

    public OrderDetailsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing; with false, SQLite reports an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DETAILS_BEAN\" (" + //
                "\"ORDER_DETAIL\" TEXT," + // 0: orderDetail
                "\"TYPE\" INTEGER NOT NULL," + // 1: type
                "\"ID\" TEXT);"); // 2: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DETAILS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderDetailsBean entity) {
        // Clearing first matters when a statement is reused. A null field is skipped below, so
        // without this it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        String orderDetail = entity.getOrderDetail();
        if (orderDetail != null) {
            stmt.bindString(1, orderDetail);
        }
        // type is a primitive int, so it is bound on every call, which the NOT NULL on TYPE needs.
        stmt.bindLong(2, entity.getType());

        String id = entity.getId();
        // Example: orderDetail null, type 3 and id "a1" bind nothing to 1, 3 to 2 and "a1" to 3,
        // giving the row (NULL, 3, "a1").
        if (id != null) {
            stmt.bindString(3, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderDetailsBean entity) {
        // Same binding for Android's own statement class; keep both overloads identical.
        stmt.clearBindings();

        String orderDetail = entity.getOrderDetail();
        if (orderDetail != null) {
            stmt.bindString(1, orderDetail);
        }
        stmt.bindLong(2, entity.getType());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public OrderDetailsBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so a query whose entity columns do not start at 0
        // passes that start. The order must match createTable.
        OrderDetailsBean entity = new OrderDetailsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderDetail
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderDetailsBean entity, int offset) {
        entity.setOrderDetail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(OrderDetailsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(OrderDetailsBean entity) {
        return null;
    }

    /**
     * Always false, so no entity is ever treated as already stored under a key.
     */
    @Override
    public boolean hasKey(OrderDetailsBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
