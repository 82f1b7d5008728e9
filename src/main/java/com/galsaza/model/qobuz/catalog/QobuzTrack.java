package com.galsaza.model.qobuz.catalog;

/**
 * A Qobuz track under the name the search pages import; the same track as content.QobuzTrack.
 */
public class QobuzTrack extends com.galsaza.model.qobuz.content.QobuzTrack
{
}
