// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A {@link GridView} that pulls to refresh.
 */
public class PTRGridView extends PullToRefreshBase<GridView> {

    public PTRGridView(Context context) {
        super(context);
    }

    public PTRGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context) {
        GridView grid = new GridView(context);
        grid.setId(android.R.id.list);
        return grid;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return Edges.atStart(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return Edges.atEnd(getRefreshableView());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }
}
