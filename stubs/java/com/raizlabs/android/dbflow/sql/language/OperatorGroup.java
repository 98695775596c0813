// Stand-in for DBFlow 4 OperatorGroup: conditions joined by AND/OR, in parentheses when made by clause().
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    private final boolean parentheses;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    OperatorGroup(boolean parentheses) {
        this.parentheses = parentheses;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add(" AND ", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add(" OR ", condition);
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        separators.add(separator);
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    /** The first condition's separator is not written. */
    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(parentheses ? "(" : "");
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i > 0 ? separators.get(i) : "");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        sql.append(parentheses ? ")" : "");
    }
}
