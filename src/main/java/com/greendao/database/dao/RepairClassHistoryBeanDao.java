/*
 * Keeps RepairClassHistoryBean objects as rows of a two-column SQLite table, communityId then
 * detail, both plain text, using greenDAO's AbstractDao. bindValues writes an object's strings
 * into an insert statement, and readEntity builds an object back from a cursor row. The key
 * methods report no key. Properties, createTable, bindValues and readEntity all rely on the same
 * column order.
 */
package com.greendao.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braberel.manager.ui.home.main.bean.RepairClassHistoryBean;

/**
 * DAO for table "REPAIR_CLASS_HISTORY_BEAN". The entity has no primary key, so rows are inserted, listed and
 * deleted all together, not updated or deleted one by one.
 */
public class RepairClassHistoryBeanDao extends AbstractDao<RepairClassHistoryBean, Void> {

    public static final String TABLENAME = "REPAIR_CLASS_HISTORY_BEAN";

    /**
     * Properties of entity RepairClassHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the cursor offsets for these columns; bind indexes are one higher.
         */
        public final static Property CommunityId = new Property(0, String.class, "communityId", false, "COMMUNITY_ID");
        public final static Property Detail = new Property(1, String.class, "detail", false, "DETAIL");
    }

    public RepairClassHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public RepairClassHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither column has NOT NULL, so an object whose fields are both null still inserts, as a
        // row of two NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_CLASS_HISTORY_BEAN\" (" + //
                "\"COMMUNITY_ID\" TEXT," + // 0: communityId
                "\"DETAIL\" TEXT);"); // 1: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_CLASS_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairClassHistoryBean entity) {
        // Resets both parameters to NULL so that a null field is not filled by the previous entity
        // bound to a reused statement.
        stmt.clearBindings();

        String communityId = entity.getCommunityId();
        if (communityId != null) {
            stmt.bindString(1, communityId);
        }

        // Example: communityId "c7" and detail null bind "c7" to 1 and leave 2 as NULL.
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(2, detail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairClassHistoryBean entity) {
        // Same steps for Android's SQLiteStatement; a change to one overload must be made to the
        // other.
        stmt.clearBindings();

        String communityId = entity.getCommunityId();
        if (communityId != null) {
            stmt.bindString(1, communityId);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(2, detail);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RepairClassHistoryBean readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before getString, so a stored NULL comes back as a null
        // field.
        RepairClassHistoryBean entity = new RepairClassHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // communityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RepairClassHistoryBean entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor form.
        entity.setCommunityId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDetail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(RepairClassHistoryBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(RepairClassHistoryBean entity) {
        return null;
    }

    /**
     * Always false, as no column serves as a key.
     */
    @Override
    public boolean hasKey(RepairClassHistoryBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
