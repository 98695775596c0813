/*
 * Persists RepairCommitBean objects, fourteen text fields each, as rows of one SQLite table
 * through greenDAO's AbstractDao. bindValues copies each field into an insert statement at
 * parameter position ordinal + 1, and readEntity copies each column back from cursor position
 * offset + ordinal. createTable and dropTable manage the table. All of these share one column
 * order, project_id first and longitude last, so adding, removing or moving a field means changing
 * Properties, createTable, both bindValues and both readEntity together.
 */
package com.greendao.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braberel.manager.ui.home.main.bean.RepairCommitBean;

/**
 * DAO for table "REPAIR_COMMIT_BEAN". The entity has no primary key, so rows are inserted, listed and
 * deleted all together, not updated or deleted one by one.
 */
public class RepairCommitBeanDao extends AbstractDao<RepairCommitBean, Void> {

    /**
     * The table name is also written out, quoted, in the SQL of createTable and dropTable; a
     * rename must change all three.
     */
    public static final String TABLENAME = "REPAIR_COMMIT_BEAN";

    /**
     * Properties of entity RepairCommitBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * All fourteen properties are String and none is a key (the false argument). Ordinals run
         * from 0 to 13 in table order.
         */
        public final static Property Project_id = new Property(0, String.class, "project_id", false, "PROJECT_ID");
        public final static Property Class3Id = new Property(1, String.class, "class3Id", false, "CLASS3_ID");
        public final static Property RepairAddress = new Property(2, String.class, "repairAddress", false, "REPAIR_ADDRESS");
        public final static Property RepairContent = new Property(3, String.class, "repairContent", false, "REPAIR_CONTENT");
        public final static Property PicList = new Property(4, String.class, "picList", false, "PIC_LIST");
        public final static Property DeviceId = new Property(5, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Create_time = new Property(6, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Content_id = new Property(7, String.class, "content_id", false, "CONTENT_ID");
        /**
         * The field, property and column names keep this spelling exactly; QueryBuilder conditions
         * built from this Property use PARTOL_LOG_ID.
         */
        public final static Property Partol_log_id = new Property(8, String.class, "partol_log_id", false, "PARTOL_LOG_ID");
        public final static Property PostUser = new Property(9, String.class, "postUser", false, "POST_USER");
        public final static Property PostUserPhone = new Property(10, String.class, "postUserPhone", false, "POST_USER_PHONE");
        public final static Property Device = new Property(11, String.class, "device", false, "DEVICE");
        /**
         * Coordinates are stored as TEXT, so SQL comparisons and ORDER BY on them compare strings:
         * "10.5" sorts before "9.1".
         */
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "LONGITUDE");
    }

    /**
     * Built without a session; the second constructor also passes one.
     */
    public RepairCommitBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also takes the DaoSession this DAO belongs to and passes it on to the base class.
     */
    public RepairCommitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Every column is nullable TEXT with no NOT NULL, so any of the fourteen fields may be
        // null on insert and on read.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_COMMIT_BEAN\" (" + //
                "\"PROJECT_ID\" TEXT," + // 0: project_id
                "\"CLASS3_ID\" TEXT," + // 1: class3Id
                "\"REPAIR_ADDRESS\" TEXT," + // 2: repairAddress
                "\"REPAIR_CONTENT\" TEXT," + // 3: repairContent
                "\"PIC_LIST\" TEXT," + // 4: picList
                "\"DEVICE_ID\" TEXT," + // 5: deviceId
                "\"CREATE_TIME\" TEXT," + // 6: create_time
                "\"CONTENT_ID\" TEXT," + // 7: content_id
                "\"PARTOL_LOG_ID\" TEXT," + // 8: partol_log_id
                "\"POST_USER\" TEXT," + // 9: postUser
                "\"POST_USER_PHONE\" TEXT," + // 10: postUserPhone
                "\"DEVICE\" TEXT," + // 11: device
                "\"LATITUDE\" TEXT," + // 12: latitude
                "\"LONGITUDE\" TEXT);"); // 13: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping a missing table a no-op; false lets SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_COMMIT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairCommitBean entity) {
        // Clearing is needed because each field below is bound only when it is non-null. A reused
        // statement would otherwise carry the previous entity's value into this row.
        stmt.clearBindings();

        // The parameter index is the property ordinal plus one, since statement parameters start
        // at 1: project_id, ordinal 0, binds to 1.
        String project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindString(1, project_id);
        }

        String class3Id = entity.getClass3Id();
        if (class3Id != null) {
            stmt.bindString(2, class3Id);
        }

        String repairAddress = entity.getRepairAddress();
        if (repairAddress != null) {
            stmt.bindString(3, repairAddress);
        }

        String repairContent = entity.getRepairContent();
        if (repairContent != null) {
            stmt.bindString(4, repairContent);
        }

        // picList is one String column, so whatever the entity holds is stored as a single text
        // value.
        String picList = entity.getPicList();
        if (picList != null) {
            stmt.bindString(5, picList);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(6, deviceId);
        }

        // create_time is bound as text, as given by the entity, with no date conversion.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(7, create_time);
        }

        // Example: content_id, ordinal 7, binds to 8; if it is null, parameter 8 stays NULL from
        // clearBindings.
        String content_id = entity.getContent_id();
        if (content_id != null) {
            stmt.bindString(8, content_id);
        }

        String partol_log_id = entity.getPartol_log_id();
        if (partol_log_id != null) {
            stmt.bindString(9, partol_log_id);
        }

        String postUser = entity.getPostUser();
        if (postUser != null) {
            stmt.bindString(10, postUser);
        }

        String postUserPhone = entity.getPostUserPhone();
        if (postUserPhone != null) {
            stmt.bindString(11, postUserPhone);
        }

        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(12, device);
        }

        // latitude, ordinal 12, binds to 13. Like every field here, it is written as a string and
        // never converted to a number.
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }

        // longitude, ordinal 13, takes the last parameter, 14, which equals the column count.
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairCommitBean entity) {
        // Identical binding for Android's SQLiteStatement; the two overloads must stay in step.
        stmt.clearBindings();

        String project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindString(1, project_id);
        }

        String class3Id = entity.getClass3Id();
        if (class3Id != null) {
            stmt.bindString(2, class3Id);
        }

        String repairAddress = entity.getRepairAddress();
        if (repairAddress != null) {
            stmt.bindString(3, repairAddress);
        }

        String repairContent = entity.getRepairContent();
        if (repairContent != null) {
            stmt.bindString(4, repairContent);
        }

        String picList = entity.getPicList();
        if (picList != null) {
            stmt.bindString(5, picList);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(6, deviceId);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(7, create_time);
        }

        String content_id = entity.getContent_id();
        if (content_id != null) {
            stmt.bindString(8, content_id);
        }

        String partol_log_id = entity.getPartol_log_id();
        if (partol_log_id != null) {
            stmt.bindString(9, partol_log_id);
        }

        String postUser = entity.getPostUser();
        if (postUser != null) {
            stmt.bindString(10, postUser);
        }

        String postUserPhone = entity.getPostUserPhone();
        if (postUserPhone != null) {
            stmt.bindString(11, postUserPhone);
        }

        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(12, device);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }

        // This is the last binding of this overload. Its index, like all others here, must equal
        // the one used in the overload above.
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
    }

    /**
     * No key column exists, so there is nothing to read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RepairCommitBean readEntity(Cursor cursor, int offset) {
        // Reads fourteen columns from offset upward. With offset 3, project_id comes from column 3
        // and longitude from column 16. Each NULL becomes a null field.
        RepairCommitBean entity = new RepairCommitBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // project_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // class3Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // repairAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // repairContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picList
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // partol_log_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // postUser
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // postUserPhone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // device
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // longitude
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RepairCommitBean entity, int offset) {
        // Overwrites all fourteen fields of an existing object, using the same offsets as the
        // constructor form.
        entity.setProject_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClass3Id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRepairAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRepairContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPartol_log_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPostUser(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPostUserPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDevice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * The rowId SQLite returns for the insert is not stored on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(RepairCommitBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null for every entity, matching the Void key type.
     */
    @Override
    public Void getKey(RepairCommitBean entity) {
        return null;
    }

    /**
     * Always false, so no entity counts as having a key.
     */
    @Override
    public boolean hasKey(RepairCommitBean entity) {
        return false;
    }

    /**
     * Reports the entity as mutable; the three-argument readEntity depends on its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
