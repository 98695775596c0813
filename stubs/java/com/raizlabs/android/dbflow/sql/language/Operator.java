// Stand-in for DBFlow 4 Operator: one comparison of a column with a bound value or list of values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;

    /** A Collection value is written as a list, (?,?,…), one ? per element. */
    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(column).append(operation);
        if (value instanceof Collection) {
            StringBuilder marks = new StringBuilder();
            for (Object element : (Collection<?>) value) {
                marks.append(marks.length() > 0 ? ",?" : "?");
                args.add(element);
            }
            sql.append('(').append(marks).append(')');
        } else {
            sql.append('?');
            args.add(value);
        }
    }
}
