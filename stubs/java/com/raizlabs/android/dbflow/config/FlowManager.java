// Stand-in for DBFlow 4 FlowManager: opens the @Database classes and builds a ModelAdapter per @Table class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new ConcurrentHashMap<>();

    private FlowManager() {
    }

    /** Called by the Application; a new init (a new Application, as in each Robolectric test) forgets earlier databases. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        FlowManager.context = app != null ? app : context;
        databases.clear();
        adapters.clear();
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = databases.get(databaseClass);
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("FlowManager.init(context) was not called");
            }
            database = new DatabaseDefinition(context, databaseClass);
            databases.put(databaseClass, database);
        }
        return database;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        Table annotation = table.getAnnotation(Table.class);
        if (annotation == null) {
            throw new IllegalArgumentException(table.getName() + " is not a @Table");
        }
        return getDatabase(annotation.database());
    }

    /**
     * The table is created (if it does not exist) the first time its adapter is asked for. No lock is held
     * meanwhile, so a thread waiting here for another thread's transaction does not hold that thread up.
     */
    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(table);
        if (adapter == null) {
            DatabaseDefinition database = getDatabaseForTable(table);
            adapter = new ModelAdapter<>(table);
            // Tables are created here on first use, unlike DBFlow, which creates all of a
            // database's tables when the database file is first created.
            database.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(table, adapter);
        }
        return adapter;
    }
}
