/*
 * Maps a tapped row to its folder key by position and hands it to the dialog; this relies on
 * folderKeys and the adapter labels sharing one order.
 */
package com.galsaza.view.pagesmsccontent.favorite.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * A list picked in a MscCollectDialog: the song goes into it.
 */
final class MscCollectItemListener implements AdapterView.OnItemClickListener {
    final MscCollectDialog dialog;

    MscCollectItemListener(MscCollectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.collectInto(dialog.folderKeys.get(position));
    }
}
