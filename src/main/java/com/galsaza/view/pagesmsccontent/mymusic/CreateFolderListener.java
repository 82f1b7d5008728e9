/*
 * Handles the name typed into the alias dialog of the add-to-playlist screen. A trimmed, unused
 * name is stored through musicFolderDao, the screen's list is rebuilt and the dialog closes.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.AliasEditCallback;
import com.galsaza.view.dlg.AliasEditDialog;

/**
 * The new playlist name on the add-to-playlist page: a new, non-empty name makes the playlist and
 * lists it; an empty or existing name says the folder exists and keeps the dialog open.
 */
final class CreateFolderListener implements AliasEditCallback {
    final TabAdd2PlayListMgtActivity activity;

    CreateFolderListener(TabAdd2PlayListMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAliasConfirmed(AliasEditDialog dialog, String alias) {
        // A null entry counts as empty. Trimming means "  Rock " is both checked and stored as
        // "Rock".
        String name = alias == null ? "" : alias.trim();
        if (name.length() > 0 && !activity.musicFolderDao.hasFolder(name)) {
            activity.musicFolderDao.addFolder(name);
            activity.initList();
            dialog.dismiss();
        } else {
            WAApplication.instance.showMessage(activity, activity.getString(R.string.my_music_existsdir));
        }
    }
}
