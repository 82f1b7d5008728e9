package com.galsaza.model.qobuz.info;

import com.galsaza.model.qobuz.content.QobuzTrack;

/**
 * A track handed to the add-to-playlist page.
 */
public class QobuzTrackInfo extends QobuzTrack
{
}
