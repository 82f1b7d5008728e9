/*
 * onFailure carries no cause. The concrete types of the items depend on which QobuzActions call
 * made the request.
 */
package com.galsaza.action.qobuz;

import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The answer of a Qobuz request (QobuzActions): the items it returned, or its failure.
 */
public interface ActionCallback
{
    void onSuccess(List<MediaItem> items);

    void onFailure();
}
