package com.galsaza.adapter.localmusic;

import com.galsaza.localmusic.MusicFolderPlayCallback;

/**
 * The option button of a local music folder row: a MusicFolderPlayCallback under the name the
 * search screen uses (it overrides onOptionClick).
 */
public interface MusicFolderOptionListener extends MusicFolderPlayCallback {
}
