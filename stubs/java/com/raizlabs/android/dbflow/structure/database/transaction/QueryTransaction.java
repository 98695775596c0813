// Stand-in for DBFlow 4 QueryTransaction: runs a query on the queue and hands the list to the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class QueryTransaction<T> implements ITransaction {

    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, List<T> tResult);
    }

    private final Where<T> query;
    private final QueryResultListCallback<T> callback;

    public QueryTransaction(Where<T> query, QueryResultListCallback<T> callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        List<T> result = query.queryList(databaseWrapper);
        new Handler(Looper.getMainLooper()).post(() -> callback.onListQueryResult(this, result));
    }
}
