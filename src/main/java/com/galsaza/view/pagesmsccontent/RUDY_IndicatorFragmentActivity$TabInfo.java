package com.galsaza.view.pagesmsccontent;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * Only position, title, flags and keepAlive survive parcelling; the fragment class and instance do
 * not, so a parcelled tab cannot build its fragment.
 */
public class RUDY_IndicatorFragmentActivity$TabInfo implements Parcelable {
    public static final Parcelable.Creator<RUDY_IndicatorFragmentActivity$TabInfo> CREATOR = new TabInfoCreator();
    public Class fragmentClass = null;
    private int flags;
    public Fragment fragment = null;
    public boolean keepAlive = false;
    private int position;
    public boolean selected = false;
    private String title = "";
    /**
     * Icon drawable shown beside the title in RUDY_TitleIndicator (0 for none), and whether its
     * tips marker shows.
     */
    public int icon = 0;
    public boolean hasTips = false;

    public RUDY_IndicatorFragmentActivity$TabInfo(int position, String title, Class fragmentClass) {
        this.title = title;
        this.position = position;
        this.flags = 0;
        this.fragmentClass = fragmentClass;
    }

    public RUDY_IndicatorFragmentActivity$TabInfo(Parcel in) {
        this.position = in.readInt();
        this.title = in.readString();
        this.flags = in.readInt();
        if (in.readInt() == 1) {
            this.keepAlive = true;
        } else {
            this.keepAlive = false;
        }
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final Fragment getFragment() {
        // Fragment is created lazily with its no-arg constructor; on failure it stays null and is
        // retried on the next call.
        if (this.fragment == null) {
            try {
                this.fragment = (Fragment) this.fragmentClass.getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelFlags) {
        out.writeInt(this.position);
        out.writeString(this.title);
        out.writeInt(this.flags);
        // keepAlive is written as 1 or 0 and read back in the same order in the Parcel
        // constructor.
        if (this.keepAlive) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
        }
    }
}
