package com.galsaza.model.tidal.events;

/**
 * A change of TIDAL status that the pages observe.
 */
public class StatusEvent {
}
