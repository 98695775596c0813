// Stand-in for DBFlow 4 OrderBy: one ORDER BY term.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy {

    private final IProperty property;
    private final boolean ascending;

    public OrderBy(IProperty property, boolean ascending) {
        this.property = property;
        this.ascending = ascending;
    }

    public String getQuery() {
        return property.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
