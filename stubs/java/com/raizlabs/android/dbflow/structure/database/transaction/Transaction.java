// Stand-in for DBFlow 4 Transaction: an ITransaction run in order on one background queue thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Transaction {

    private static final Executor QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition database;

    private Transaction(ITransaction transaction, DatabaseDefinition database) {
        this.transaction = transaction;
        this.database = database;
    }

    /** An exception from the transaction is thrown on the queue thread, as DBFlow does without an error callback. */
    void execute() {
        QUEUE.execute(() -> database.executeTransaction(transaction));
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition database;

        public Builder(ITransaction transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }

        public void execute() {
            new Transaction(transaction, database).execute();
        }
    }
}
