// Stand-in for DBFlow 4 Method: an SQLite function over columns, e.g. date(`planDate`), used like a column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property<Object> {

    private final String methodName;
    private final IProperty[] properties;

    public Method(String methodName, IProperty... properties) {
        super(null, methodName);
        this.methodName = methodName;
        this.properties = properties;
    }

    @Override
    public String getQuery() {
        // With no properties this writes an empty call; DBFlow writes * inside.
        StringBuilder query = new StringBuilder(methodName).append('(');
        for (int i = 0; i < properties.length; i++) {
            query.append(i > 0 ? ", " : "").append(properties[i].getQuery());
        }
        return query.append(')').toString();
    }
}
