package com.galsaza.adapter.localmusic;

import com.galsaza.localmusic.MusicFolderPlayCallback;

/**
 * The play button of a local music folder row: a MusicFolderPlayCallback under the name the folder
 * screen uses (it overrides onListLoaded).
 */
public interface OnListLoadedListener extends MusicFolderPlayCallback {
}
