// Stand-in for DBFlow 4 AsyncQuery: runs a query on the transaction queue, result to a main-thread callback.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public class AsyncQuery<T> {

    private final Where<T> query;
    private final Class<T> table;
    private QueryTransaction.QueryResultListCallback<T> callback;

    public AsyncQuery(Where<T> query, Class<T> table) {
        this.query = query;
        this.table = table;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        FlowManager.getDatabaseForTable(table).beginTransactionAsync(new QueryTransaction<>(query, callback)).execute();
    }
}
