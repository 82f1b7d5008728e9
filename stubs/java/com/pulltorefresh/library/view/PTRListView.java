// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A {@link ListView} that pulls to refresh.
 */
public class PTRListView extends PTRAbsListView<ListView> {

    public PTRListView(Context context) {
        super(context);
    }

    public PTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        // As in the library, the list's first row is the frame of its refresh strip, so the rows
        // of the adapter start at position 1.
        list.addHeaderView(new FrameLayout(context), null, false);
        return list;
    }
}
