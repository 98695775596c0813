// Stand-in for yutiantian's pull-to-refresh layout: androidx SwipeRefreshLayout with refreshComplete.
package yutiantian.normal.swipeRefresh.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    public BaseSwipeRefreshLayout(Context context) {
        super(context);
    }

    public BaseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshComplete() {
        setRefreshing(false);
    }
}
