package com.views.view.slideuplayout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SlidingUpPanelLayout.SavedState back from a Parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<SlidingUpPanelLayout.SavedState> {
    @Override
    public final SlidingUpPanelLayout.SavedState createFromParcel(Parcel in) {
        return new SlidingUpPanelLayout.SavedState(in, (byte) 0);
    }

    @Override
    public final SlidingUpPanelLayout.SavedState[] newArray(int size) {
        return new SlidingUpPanelLayout.SavedState[size];
    }
}
