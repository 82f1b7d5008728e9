package com.galsaza.view.pagesdevcenter;

import com.galsaza.adapter.AliasSelectListener;

/**
 * The rename list's choice: the picked name becomes the one to apply; picking the current name
 * (a disabled row) leaves nothing to apply.
 */
final class AliasAdapterListener implements AliasSelectListener {
    final AliasSettingActivity activity;

    AliasAdapterListener(AliasSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String selectedAlias) {
        activity.pendingAlias = selectedAlias;
    }

    @Override
    public final void onCleared() {
        activity.pendingAlias = null;
    }
}
