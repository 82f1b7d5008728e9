package com.galsaza.model.sorting;

/**
 * One entry of a browse of the speaker's own media (its card, its disk), as the speaker lists it,
 * before a page turns it into a track.
 */
public class RawTrack {
}
