/*
 * The Parcelable.Creator for TabInfo. createFromParcel delegates to TabInfo's parcel constructor,
 * which must read the fields in the order writeToParcel wrote them; newArray only allocates the
 * array.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a tab from a parcel written by RUDY_IndicatorFragmentActivity.TabInfo.writeToParcel.
 */
final class TabInfoCreator implements Parcelable.Creator<RUDY_IndicatorFragmentActivity.TabInfo>
{
    @Override
    public RUDY_IndicatorFragmentActivity.TabInfo createFromParcel(Parcel in)
    {
        return new RUDY_IndicatorFragmentActivity.TabInfo(in);
    }

    @Override
    public RUDY_IndicatorFragmentActivity.TabInfo[] newArray(int size)
    {
        return new RUDY_IndicatorFragmentActivity.TabInfo[size];
    }
}
