/*
 * Forwards a tap on any search row to the adapter's item listener, with the bound position and the
 * adapter's list read at tap time; nothing happens without a listener.
 */
package com.galsaza.xmly.list;

import android.view.View;

final class SearchItemClickListener implements View.OnClickListener {
    
    final XmlySearchAdapter veryADapter;
    final int                      pos;
    
    SearchItemClickListener(XmlySearchAdapter veryADapter, int pos) {
        this.veryADapter = veryADapter;
        this.pos = pos;
    }
    
    @Override
    public final void onClick(View v) {
        if (veryADapter.itemListener != null)
            veryADapter.itemListener.onItemClick(pos, veryADapter.items);
    }
}
