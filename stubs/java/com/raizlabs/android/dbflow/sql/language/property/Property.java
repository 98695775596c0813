// Stand-in for DBFlow 4 Property: a column of a table, used to build conditions and orderings.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Property<T> implements IProperty {

    private final String columnName;

    /**
     * The table argument is ignored in this stub; DBFlow's Property keeps it and gives it back
     * from getTable().
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }

    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), "=", value);
    }

    public Operator<T> notEq(T value) {
        return new Operator<>(getQuery(), "!=", value);
    }

    public Operator<T> like(String value) {
        return new Operator<>(getQuery(), " LIKE ", value);
    }

    public Operator<T> lessThan(T value) {
        return new Operator<>(getQuery(), "<", value);
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        return in(list(firstValue, values));
    }

    public Operator<T> in(Collection<T> values) {
        return new Operator<>(getQuery(), " IN ", values);
    }

    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) {
        return notIn(list(firstValue, values));
    }

    public Operator<T> notIn(Collection<T> values) {
        return new Operator<>(getQuery(), " NOT IN ", values);
    }

    public OrderBy desc() {
        return new OrderBy(this, false);
    }

    private static <T> List<T> list(T firstValue, T[] values) {
        List<T> list = new ArrayList<>();
        list.add(firstValue);
        list.addAll(Arrays.asList(values));
        return list;
    }
}
