/*
 * Forwards a tap on a track row's more text to the adapter's more listener, with the bound
 * position and the list read at tap time; ignored without a listener.
 */
package com.galsaza.xmly.list;

import android.view.View;

final class SearchMoreClickListener implements View.OnClickListener {
    
    final XmlySearchAdapter veryADapter;
    final int                      pos;
    
    SearchMoreClickListener(XmlySearchAdapter veryADapter, int pos) {
        this.veryADapter = veryADapter;
        this.pos = pos;
    }
    
    @Override
    public final void onClick(View v) {
        if (veryADapter.moreListener != null)
            veryADapter.moreListener.onMoreClick(pos, veryADapter.items);
    }
}
