/*
 * Called by GenreListCallback with the single group of every genre channel, or with onError when
 * the request or its reading fails.
 */
package com.galsaza.action.ttpod;

import com.galsaza.model.ttpod.classify.ClassifyGroup;

/**
 * Answer to a request for TTPod's genre channels: one group holding every channel (each names the
 * group it is listed under), or the failure.
 */
public interface GenreLoadListener {
    void onSuccess(ClassifyGroup group);

    void onError();
}
