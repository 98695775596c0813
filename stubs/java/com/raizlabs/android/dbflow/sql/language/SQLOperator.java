// Stand-in for DBFlow 4 SQLOperator: a condition that writes its SQL and its bound values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** Appends the condition with a ? for each value and adds the values to args in the same order. */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
