/*
 * Parcelable creator for the sliding panel's saved state: createFromParcel reads one state from
 * the parcel, and newArray returns an array of the requested size with every slot null.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.views.view.slideuplayout.SlidingUpPanelLayout;

public final class SlidingPanelSavedStateCreator implements
		Parcelable.Creator<SlidingUpPanelLayout.SavedState> {
	@Override
	public final SlidingUpPanelLayout.SavedState createFromParcel(
			final Parcel in) {
		return new SlidingUpPanelLayout.SavedState(in, (byte) 0);
	}

	@Override
	public final SlidingUpPanelLayout.SavedState[] newArray(
			final int size) {
		return new SlidingUpPanelLayout.SavedState[size];
	}
}
