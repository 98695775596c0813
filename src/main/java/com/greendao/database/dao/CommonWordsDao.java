/*
 * Maps CommonWords to a one-column table of nullable repairClass text, with no key column and Void
 * keys. The single field is ordinal 0, statement parameter 1 and cursor column offset + 0, and all
 * key methods report that no key exists.
 */
package com.greendao.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braberel.manager.ui.home.main.bean.CommonWords;

/**
 * DAO for table "COMMON_WORDS". The entity has no primary key, so rows are inserted, listed and
 * deleted all together, not updated or deleted one by one.
 */
public class CommonWordsDao extends AbstractDao<CommonWords, Void> {

    public static final String TABLENAME = "COMMON_WORDS";

    /**
     * Properties of entity CommonWords.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag false, so the entity has no key property.
         */
        public final static Property RepairClass = new Property(0, String.class, "repairClass", false, "REPAIR_CLASS");
    }

    public CommonWordsDao(DaoConfig config) {
        super(config);
    }

    public CommonWordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no NOT NULL constraint, so a null repairClass is stored as SQL NULL and read
        // back as null.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_WORDS\" (" + //
                "\"REPAIR_CLASS\" TEXT);"); // 0: repairClass
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_WORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonWords entity) {
        // Cleared first, so a null repairClass, skipped below, binds NULL instead of a value left
        // from an earlier use of the statement.
        stmt.clearBindings();

        String repairClass = entity.getRepairClass();
        if (repairClass != null) {
            stmt.bindString(1, repairClass);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonWords entity) {
        stmt.clearBindings();

        String repairClass = entity.getRepairClass();
        if (repairClass != null) {
            stmt.bindString(1, repairClass);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so null is returned for every row.
        return null;
    }

    @Override
    public CommonWords readEntity(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns start; the one field is read at
        // offset + 0.
        CommonWords entity = new CommonWords( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // repairClass
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommonWords entity, int offset) {
        // Refills an existing object using the same single-column mapping.
        entity.setRepairClass(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(CommonWords entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CommonWords entity) {
        return null;
    }

    @Override
    public boolean hasKey(CommonWords entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
