/*
 * Shows the children of a loaded section in the owner's list. It ends any pull-to-refresh in
 * progress, switches the empty view on or off, hands the items to the adapter and hides the
 * loading indicator.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

final class SectionLoadTask implements Runnable {
    final HomeContentListener fragment;
    final MediaItem section;

    SectionLoadTask(HomeContentListener fragment, MediaItem section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public final void run() {
        // 隐藏刷新UI显示
        if (fragment.owner.listView.isRefreshing()) {
            fragment.owner.listView.onRefreshComplete();
        }

        List<MediaItem> list = new ArrayList<>();
        // A new list is filled, so the adapter does not share the section's own children list.
        list.addAll(section.children);
        // An empty section shows the empty view.
        if (list.size() <= 0) {
            fragment.owner.showEmptyView(true);
        } else {
            fragment.owner.showEmptyView(false);
        }

        fragment.owner.adapter.setItems(list);
        WAApplication.instance.showLoading(fragment.owner.getActivity(), false, null);
    }
}
