/*
 * Links list scrolling to image loading on the classify page. It flags the adapter as scrolling
 * and cancels pending image requests when the list goes idle. For a row reported by onScrollItem,
 * it redraws the icon using the cover URL from whichever list the current mode shows.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.view.pagesmsccontent.ListViewUtils;

final class ClassifyScrollListener extends ListScrollListener {
    final XmlyClassifyFragment owner;

    ClassifyScrollListener(XmlyClassifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollState(int state) {
        // Set on every state change, idle included; the checked-change and refresh listeners set
        // it back to false.
        owner.adapter.setScrolling(true);
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (owner.imageLoader != null) {
                ImageLoader2.cancelPending();
            }
        }
    }

    @Override
    public void onFirstVisibleChanged(int firstItem) {

    }


    @Override
    public void onScrollItem(AbsListView view, int position) {
        // Any exception, such as a position beyond the current list, is caught and ignored,
        // leaving the row's image unchanged.
        try {
            ImageView ivSrc = ListViewUtils.findChildView(view, position, R.id.vicon);

            if (ivSrc != null) {
                if (owner.imageLoader != null) {
                    // Stays empty when mode is neither 0 nor 1.
                    String url = "";
                    if (owner.mode == 1)
                        url = owner.anchorItems.get(position).coverUrl;
                    else if (owner.mode == 0)
                        url = owner.genreItems.get(position).coverUrl;

                    owner.imageLoader.displayImage(url, ivSrc, owner.adapter.getImageOptions(),
                            null);

                }
            }
        } catch (Exception e) {
        }
    }
}
