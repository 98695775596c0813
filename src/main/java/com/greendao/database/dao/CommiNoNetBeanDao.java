/*
 * Maps CommiNoNetBean to a twelve-column table with no key column, using Void as the key type. The
 * Properties ordinals fix each field's column position. createTable, both bindValues methods and
 * both readEntity methods repeat that order by hand, so adding or moving a field means changing
 * all five in step. Writes bind ordinal n to statement parameter n + 1, and reads take column
 * offset + n. The key methods all report that no key exists, and the SQLite rowId is discarded
 * after insert.
 */
package com.greendao.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;

/**
 * DAO for table "COMMI_NO_NET_BEAN". The entity has no primary key, so rows are inserted, listed and
 * deleted all together, not updated or deleted one by one.
 */
public class CommiNoNetBeanDao extends AbstractDao<CommiNoNetBean, Void> {

    /**
     * Must match the literal table name repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMI_NO_NET_BEAN";

    /**
     * Properties of entity CommiNoNetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name;
         * every flag is false here, matching a table with no key.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        /**
         * gdlx is a primitive int like type, which is why both columns are created NOT NULL and
         * read with getInt.
         */
        public final static Property Gdlx = new Property(2, int.class, "gdlx", false, "GDLX");
        public final static Property MeterReading = new Property(3, String.class, "meterReading", false, "METER_READING");
        public final static Property Class3id = new Property(4, String.class, "class3id", false, "CLASS3ID");
        public final static Property DescribeEdit_text = new Property(5, String.class, "describeEdit_text", false, "DESCRIBE_EDIT_TEXT");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Pictrue = new Property(8, String.class, "pictrue", false, "PICTRUE");
        public final static Property BarcodeStr = new Property(9, String.class, "barcodeStr", false, "BARCODE_STR");
        public final static Property Supplement = new Property(10, String.class, "supplement", false, "SUPPLEMENT");
        public final static Property Device = new Property(11, String.class, "device", false, "DEVICE");
    }

    /**
     * Constructor without a session; DaoSession uses the one below, which also receives the
     * session.
     */
    public CommiNoNetBeanDao(DaoConfig config) {
        super(config);
    }

    public CommiNoNetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails when the table already exists;
        // DaoMaster.OpenHelper.onCreate passes false because it runs only on a fresh database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must follow the Properties ordinals, since reads address columns
        // by position.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMI_NO_NET_BEAN\" (" + //
                "\"TYPE\" INTEGER NOT NULL," + // 0: type
                "\"ID\" TEXT," + // 1: id
                "\"GDLX\" INTEGER NOT NULL," + // 2: gdlx
                "\"METER_READING\" TEXT," + // 3: meterReading
                "\"CLASS3ID\" TEXT," + // 4: class3id
                "\"DESCRIBE_EDIT_TEXT\" TEXT," + // 5: describeEdit_text
                "\"ADDRESS\" TEXT," + // 6: address
                "\"CREATE_TIME\" TEXT," + // 7: create_time
                "\"PICTRUE\" TEXT," + // 8: pictrue
                "\"BARCODE_STR\" TEXT," + // 9: barcodeStr
                "\"SUPPLEMENT\" TEXT," + // 10: supplement
                "\"DEVICE\" TEXT);"); // 11: device
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMI_NO_NET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommiNoNetBean entity) {
        // Clearing first makes every parameter skipped below bind NULL, not a value left from an
        // earlier use of the same statement.
        stmt.clearBindings();
        // The parameter index is ordinal + 1: gdlx at ordinal 2 binds to 3, and device at 11 binds
        // to 12.
        stmt.bindLong(1, entity.getType());

        String id = entity.getId();
        // A null string is simply not bound, which after clearBindings stores SQL NULL.
        if (id != null) {
            stmt.bindString(2, id);
        }
        // Primitive ints are always bound, so 0 is stored as 0, never NULL.
        stmt.bindLong(3, entity.getGdlx());

        String meterReading = entity.getMeterReading();
        if (meterReading != null) {
            stmt.bindString(4, meterReading);
        }

        String class3id = entity.getClass3id();
        if (class3id != null) {
            stmt.bindString(5, class3id);
        }

        String describeEdit_text = entity.getDescribeEdit_text();
        if (describeEdit_text != null) {
            stmt.bindString(6, describeEdit_text);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }

        String pictrue = entity.getPictrue();
        if (pictrue != null) {
            stmt.bindString(9, pictrue);
        }

        String barcodeStr = entity.getBarcodeStr();
        if (barcodeStr != null) {
            stmt.bindString(10, barcodeStr);
        }

        String supplement = entity.getSupplement();
        if (supplement != null) {
            stmt.bindString(11, supplement);
        }

        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(12, device);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommiNoNetBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getGdlx());

        String meterReading = entity.getMeterReading();
        if (meterReading != null) {
            stmt.bindString(4, meterReading);
        }

        String class3id = entity.getClass3id();
        if (class3id != null) {
            stmt.bindString(5, class3id);
        }

        String describeEdit_text = entity.getDescribeEdit_text();
        if (describeEdit_text != null) {
            stmt.bindString(6, describeEdit_text);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }

        String pictrue = entity.getPictrue();
        if (pictrue != null) {
            stmt.bindString(9, pictrue);
        }

        String barcodeStr = entity.getBarcodeStr();
        if (barcodeStr != null) {
            stmt.bindString(10, barcodeStr);
        }

        String supplement = entity.getSupplement();
        if (supplement != null) {
            stmt.bindString(11, supplement);
        }

        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(12, device);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read and null is returned for every row.
        return null;
    }

    @Override
    public CommiNoNetBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so field n reads offset + n;
        // with offset 0, device is column 11. Arguments are passed by position and must follow
        // CommiNoNetBean's constructor parameter order.
        CommiNoNetBean entity = new CommiNoNetBean( //
            cursor.getInt(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // gdlx
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meterReading
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // class3id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // describeEdit_text
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pictrue
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // barcodeStr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // supplement
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // device
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommiNoNetBean entity, int offset) {
        // type and gdlx use getInt directly; the text columns check isNull first, so a NULL column
        // becomes null.
        entity.setType(cursor.getInt(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGdlx(cursor.getInt(offset + 2));
        entity.setMeterReading(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClass3id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescribeEdit_text(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPictrue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBarcodeStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSupplement(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDevice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Void updateKeyAfterInsert(CommiNoNetBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CommiNoNetBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(CommiNoNetBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
