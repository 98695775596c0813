// Stand-in for DBFlow 4 From: a SELECT or DELETE on one @Table class.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class From<T> {

    private final String statement;
    final Class<T> table;

    From(String statement, Class<T> table) {
        this.statement = statement;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    /** Runs the statement (a DELETE) on every row. */
    public void execute(DatabaseWrapper databaseWrapper) {
        where().execute(databaseWrapper);
    }

    String getQuery() {
        return statement + " FROM `" + FlowManager.getModelAdapter(table).getTableName() + "`";
    }
}
