/*
 * Receives the parsed entries of a directory, search or favourites request, or a failure that
 * carries no entries.
 */
package com.galsaza.action.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

import java.util.List;

/**
 * Answer of a vTuner list request: the entries, or a failure.
 */
public interface VTunerListListener {

    void onLoaded(List<VTunerItem> items);

    void onFailed();
}
