// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A {@link GridView} that pulls to refresh.
 */
public class PTRGridView extends PTRAbsListView<GridView> {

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
}
