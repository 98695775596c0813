// Stand-in for DBFlow 4 FastStoreModelTransaction: inserts or updates a list of models with one adapter.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.InternalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FastStoreModelTransaction<T> implements ITransaction {

    public static <T> Builder<T> insertBuilder(InternalAdapter<T> adapter) {
        return new Builder<>(adapter, false);
    }

    public static <T> Builder<T> updateBuilder(InternalAdapter<T> adapter) {
        return new Builder<>(adapter, true);
    }

    private final InternalAdapter<T> adapter;
    private final boolean update;
    private final List<T> models;

    private FastStoreModelTransaction(Builder<T> builder) {
        adapter = builder.adapter;
        update = builder.update;
        models = builder.models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (T model : models) {
            if (update) {
                adapter.update(model, databaseWrapper);
            } else {
                adapter.insert(model, databaseWrapper);
            }
        }
    }

    public static final class Builder<T> {
        private final InternalAdapter<T> adapter;
        private final boolean update;
        private final List<T> models = new ArrayList<>();

        private Builder(InternalAdapter<T> adapter, boolean update) {
            this.adapter = adapter;
            this.update = update;
        }

        public Builder<T> addAll(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
