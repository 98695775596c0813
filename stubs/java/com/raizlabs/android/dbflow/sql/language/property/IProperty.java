// Stand-in for DBFlow 4 IProperty: something that can stand for a column in SQL.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The SQL text of this column or expression, e.g. `name` or date(`planDate`). */
    String getQuery();
}
