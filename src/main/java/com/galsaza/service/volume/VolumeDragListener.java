package com.galsaza.service.volume;

import com.galsaza.service.player.PlayerEventListener;

/**
 * A listener to the play bar's volume drag; the events are those of PlayerEventListener.
 */
public interface VolumeDragListener extends PlayerEventListener {
}
