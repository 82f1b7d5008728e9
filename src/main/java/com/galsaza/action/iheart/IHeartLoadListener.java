/*
 * StationListHandler calls onSuccess with entries in the same order as IHeartRequester's stations.
 */
package com.galsaza.action.iheart;

import com.galsaza.model.media.MediaInfoBase;

import java.util.List;

/**
 * Answer of an iHeartRadio list request: the entries, or the error.
 */
public interface IHeartLoadListener {

    void onSuccess(List<MediaInfoBase> list);

    void onError(Throwable throwable);
}
