/*
 * Forwards a tap on an anchor row's more button to the adapter's more listener, with the bound
 * position and the list read at tap time.
 */
package com.galsaza.xmly.list;

import android.view.View;

final class AnchorMoreClickListener implements View.OnClickListener {
    
    final AnchorListAdapter anchorListAdapter;
    final int               pos;
    
    AnchorMoreClickListener(AnchorListAdapter anchorListAdapter, int pos) {
        this.anchorListAdapter = anchorListAdapter;
        this.pos = pos;
    }
    
    @Override
    public final void onClick(View v) {
        if (anchorListAdapter.anchorMoreListener != null)
            anchorListAdapter.anchorMoreListener.onMoreClick(pos, anchorListAdapter.items);
    }
}
