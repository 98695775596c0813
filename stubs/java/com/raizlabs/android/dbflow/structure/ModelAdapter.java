// Stand-in for DBFlow 4 ModelAdapter: maps a @Table class's @Column/@PrimaryKey fields to its table by reflection.
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This stub sends no model-change notifications, which DBFlow sends after each successful insert,
 * update, save or delete.
 */
public class ModelAdapter<T> implements InternalAdapter<T> {

    private final Class<T> table;
    private final List<Field> fields = new ArrayList<>();
    private final List<Field> keys = new ArrayList<>();
    private Field autoIncrement;

    public ModelAdapter(Class<T> table) {
        this.table = table;
        for (Class<?> type = table; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                if (Modifier.isStatic(field.getModifiers())
                        || (primaryKey == null && field.getAnnotation(Column.class) == null)) {
                    continue;
                }
                sqlType(field);
                field.setAccessible(true);
                fields.add(field);
                if (primaryKey != null) {
                    keys.add(field);
                    if (primaryKey.autoincrement()) {
                        autoIncrement = field;
                    }
                }
            }
        }
    }

    public String getTableName() {
        return table.getSimpleName();
    }

    public String getCreationQuery() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(getTableName()).append("`(");
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            sql.append(i > 0 ? ", `" : "`").append(field.getName()).append("` ").append(sqlType(field));
            if (field == autoIncrement) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        if (autoIncrement == null && !keys.isEmpty()) {
            sql.append(", PRIMARY KEY(`").append(columnList(keys, "`, `")).append("`)");
        }
        return sql.append(')').toString();
    }

    /** The autoincrement key is written only when it holds an id above 0; else the new row id is put into it. */
    @Override
    public long insert(T model, DatabaseWrapper databaseWrapper) {
        boolean newId = autoIncrement != null && !hasId(model);
        List<Field> columns = new ArrayList<>(fields);
        if (newId) {
            columns.remove(autoIncrement);
        }
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            marks.append(i > 0 ? ",?" : "?");
        }
        long id = databaseWrapper.executeInsert("INSERT INTO `" + getTableName() + "`(`" + columnList(columns, "`,`")
                + "`) VALUES (" + marks + ")", values(model, columns));
        if (newId && id > 0) {
            Class<?> type = autoIncrement.getType();
            set(model, autoIncrement, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
        }
        return id;
    }

    @Override
    public boolean update(T model, DatabaseWrapper databaseWrapper) {
        List<Object> args = values(model, fields);
        args.addAll(values(model, keys));
        return databaseWrapper.executeUpdateDelete("UPDATE `" + getTableName() + "` SET `" + columnList(fields, "`=?,`")
                + "`=? WHERE " + keyCondition(), args) > 0;
    }

    @Override
    public boolean delete(T model, DatabaseWrapper databaseWrapper) {
        // Unlike DBFlow, which sets the autoincrement field back to 0 after a delete, this stub
        // leaves the model's id as it was.
        return databaseWrapper.executeUpdateDelete("DELETE FROM `" + getTableName() + "` WHERE " + keyCondition(),
                values(model, keys)) > 0;
    }

    /** Updates the row with the model's key, or inserts it when there is none. */
    @Override
    public boolean save(T model, DatabaseWrapper databaseWrapper) {
        if (keys.isEmpty() || (autoIncrement != null && !hasId(model)) || !update(model, databaseWrapper)) {
            return insert(model, databaseWrapper) > 0;
        }
        return true;
    }

    /** A new model filled from the cursor's current row; columns the cursor lacks keep the model's defaults. */
    public T load(Cursor cursor) {
        try {
            Constructor<T> constructor = table.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : fields) {
                // Where a column is missing or holds null, this stub keeps the value the
                // constructor gave; DBFlow's generated loading code sets null, 0 or false instead.
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(index));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(model, (byte) cursor.getInt(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else {
                    field.set(model, new Date(cursor.getLong(index)));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(table.getName() + " needs a constructor without arguments", e);
        }
    }

    private boolean hasId(T model) {
        Object id = get(model, autoIncrement);
        return id != null && ((Number) id).longValue() > 0;
    }

    private String keyCondition() {
        if (keys.isEmpty()) {
            throw new IllegalStateException(table.getName() + " has no @PrimaryKey");
        }
        return "`" + columnList(keys, "`=? AND `") + "`=?";
    }

    private List<Object> values(T model, List<Field> columns) {
        List<Object> values = new ArrayList<>();
        for (Field field : columns) {
            values.add(get(model, field));
        }
        return values;
    }

    private static String columnList(List<Field> columns, String separator) {
        StringBuilder list = new StringBuilder();
        for (Field field : columns) {
            list.append(list.length() > 0 ? separator : "").append(field.getName());
        }
        return list.toString();
    }

    private static Object get(Object model, Field field) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object model, Field field, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("Column " + field.getName() + " has unsupported type " + type.getName());
    }
}
