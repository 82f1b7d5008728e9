/*
 * Called by StreamCallback only after a stream was found; there is no failure method, so a failed
 * look-up gets no call here.
 */
package com.galsaza.action.tunein;

import com.galsaza.model.MusicTrack2;

/**
 * Answer of a TuneIn station look-up: the reply's text and the station as a track whose
 * mediaUrl is its stream.
 */
public interface ContentResultCallback
{
  void onResult(String content, MusicTrack2 track);
}
