/*
 * Runs on the handler after the preset list arrives and decides whether slot parent.index needs an
 * overwrite question. An empty or blank a field saves at once through downloadItem. Any other
 * value shows the shared dialog with an overwrite message and a PresetOverwriteConfirm. The index
 * must lie within the list, or get throws.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.view.dlg.TextFormatter;

import java.util.List;

final class PresetCheckTask implements Runnable {
    final List<org.teleal.cling.support.c.a.b.b> tracks;
    final PresetResultCallback parent;

    PresetCheckTask(PresetResultCallback parent,
                    List<org.teleal.cling.support.c.a.b.b> albumMedia) {
        this.parent = parent;
        this.tracks = albumMedia;
    }

    @Override
    public final void run() {
        String content = TextFormatter
                .getOverwriteMessage(tracks.get(parent.index).a);
        if (!(tracks.get(parent.index).a != null && tracks
                .get(parent.index).a.trim().length() != 0)) {
            parent.fragment.downloadItem(parent.index, tracks);
        } else {
            parent.dialog.setContentText(content);
            parent.dialog.setOnConfirmListener(new PresetOverwriteConfirm(this));
            parent.dialog.show();
        }
    }
}
