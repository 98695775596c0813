// Stand-in for DBFlow 4 Where: conditions, ORDER BY, LIMIT and OFFSET of a statement, and running it.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = new OperatorGroup(false);
    private final List<OrderBy> orderBys = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return orderBy(new OrderBy(property, ascending));
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orderBys.add(orderBy);
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    public List<T> queryList() {
        return queryList(FlowManager.getDatabaseForTable(from.table).getWritableDatabase());
    }

    public List<T> queryList(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = databaseWrapper.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(adapter.load(cursor));
            }
        }
        return list;
    }

    /** The first row, or null when there is none. */
    public T querySingle() {
        // Unlike DBFlow, whose querySingle first sets LIMIT 1 on the query, this stub loads every
        // matching row, keeps the first and leaves the limit unchanged.
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    public long longValue(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        return databaseWrapper.longForQuery(getQuery(args), args);
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this, from.table);
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        databaseWrapper.executeUpdateDelete(getQuery(args), args);
    }

    /**
     * Condition values, LIMIT and OFFSET go into args as bound ? parameters here, while DBFlow 4
     * writes them into the SQL text itself.
     */
    private String getQuery(List<Object> args) {
        StringBuilder sql = new StringBuilder(from.getQuery());
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        for (int i = 0; i < orderBys.size(); i++) {
            sql.append(i > 0 ? ", " : " ORDER BY ").append(orderBys.get(i).getQuery());
        }
        if (limit >= 0) {
            sql.append(" LIMIT ?");
            args.add(limit);
        }
        if (offset >= 0) {
            sql.append(" OFFSET ?");
            args.add(offset);
        }
        return sql.toString();
    }
}
