// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.pulltolist.pulltorefresh.pullableview.Edges;

/**
 * Base of PTRListView and PTRGridView: a list-like view that pulls to refresh at its first and its
 * last row, with the list calls the screens make on it.
 */
public abstract class PTRAbsListView<T extends AbsListView> extends PullToRefreshBase<T> {

    public PTRAbsListView(Context context) {
        super(context);
    }

    public PTRAbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
