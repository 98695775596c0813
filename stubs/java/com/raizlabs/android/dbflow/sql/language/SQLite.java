// Stand-in for DBFlow 4 SQLite: starts SELECT and DELETE statements.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {

    private SQLite() {
    }

    public static Select select() {
        return new Select("*");
    }

    /**
     * With no properties this writes COUNT(); DBFlow writes COUNT(*).
     */
    public static Select selectCountOf(IProperty... properties) {
        StringBuilder columns = new StringBuilder("COUNT(");
        for (int i = 0; i < properties.length; i++) {
            columns.append(i > 0 ? ", " : "").append(properties[i].getQuery());
        }
        return new Select(columns.append(')').toString());
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
