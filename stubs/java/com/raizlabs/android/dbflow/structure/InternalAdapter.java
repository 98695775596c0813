// Stand-in for DBFlow 4 InternalAdapter: writes one model through a DatabaseWrapper.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface InternalAdapter<T> {
    boolean save(T model, DatabaseWrapper databaseWrapper);

    long insert(T model, DatabaseWrapper databaseWrapper);

    boolean update(T model, DatabaseWrapper databaseWrapper);

    boolean delete(T model, DatabaseWrapper databaseWrapper);
}
