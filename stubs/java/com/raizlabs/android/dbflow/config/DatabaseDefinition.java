// Stand-in for DBFlow 4 DatabaseDefinition: one SQLite database file and its transactions.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

public class DatabaseDefinition {

    private final SQLiteOpenHelper helper;
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Context context, Class<?> databaseClass) {
        Database annotation = databaseClass.getAnnotation(Database.class);
        if (annotation == null) {
            throw new IllegalArgumentException(databaseClass.getName() + " is not a @Database");
        }
        String name = annotation.name().isEmpty() ? databaseClass.getSimpleName() : annotation.name();
        // Tables are created by FlowManager.getModelAdapter, so nothing is done here on create or upgrade.
        helper = new SQLiteOpenHelper(context, name + ".db", null, annotation.version()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // A version change runs no migration in this stub, unlike DBFlow, which runs the
            // database's migrations.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    /** Runs the transaction on this thread; all of it is rolled back if it throws. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The transaction runs on the transaction queue's thread once the builder's execute() is called. */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }
}
