/*
 * Forwards a tap on an anchor row to the adapter's item listener, with the position fixed at bind
 * time and the adapter's list read at tap time.
 */
package com.galsaza.xmly.list;

import android.view.View;

final class AnchorItemClickListener implements View.OnClickListener {
    
    final AnchorListAdapter anchorListAdapter;
    final int               pos;
    
    AnchorItemClickListener(AnchorListAdapter anchorListAdapter, int pos) {
        this.anchorListAdapter = anchorListAdapter;
        this.pos = pos;
    }
    
    @Override
    public final void onClick(View v) {
        if (anchorListAdapter.anchorItemListener != null)
            anchorListAdapter.anchorItemListener.onItemClick(pos, anchorListAdapter.items);
    }
}
