/*
 * Holds the view references of one list row together with its owning SortViewAdapter, and has no
 * behavior of its own. Other classes read and write its public fields directly:
 * MasterImageLoader's tasks set albumImage and cover, and DelayedCoverUpdate hides divider.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.views.view.images.roundimage.RoundImageView;
import com.views.view.swipelayout.SwipeLayout;

public final class DeviceViewHolder {

    public String title;
    public RoundImageView coverImage;
    /**
     * Filled by SetImageOrResourceOnUi, with a bitmap or a default resource, when the loaded
     * device is not the active one.
     */
    public ImageView cover;
    public TextView statusText;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView expandIcon;
    public ImageView favIcon;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView moreIcon;
    public ImageView arrowIcon;
    public SeekBar progressBar;
    public Button playButton;
    public RelativeLayout itemLayout;
    /**
     * Set to GONE by DelayedCoverUpdate when no rounded bitmap exists; no class here sets it back
     * to visible.
     */
    public View divider;
    public TextView elapsedText;
    public TextView totalText;
    public TextView durationText;
    public SwipeLayout swipeLayout;
    public RelativeLayout controlLayout;

    // Views of the device list rows (SortViewAdapter) and the uuid of the device they show.
    public String uuid;
    public RelativeLayout rootLayout;
    public RelativeLayout songInfoBox;
    public TextView aliasText;
    public TextView singerText;
    public TextView settingMenu;
    public TextView deviceSettingMenu;
    public TextView percentText;
    public ImageView beatImage;
    public ImageView channelImage;
    public ImageView volumeImage;
    /**
     * Gets bitmaps from SetBitmapOnUi and SetBitmapOnUiFallback, and DelayedCoverUpdate resets it
     * to a resource when no art was loaded.
     */
    public ImageView albumImage;
    public ImageView favListImage;
    public ImageView updateBadge;
    public ImageView batteryImage;
    public SeekBar volumeSeekBar;
    public View settingFgView;
    public View moreButton;
    public RoundImageView settingBgImage;

    /**
     * The adapter that created this holder; set once in the constructor.
     */
    final SortViewAdapter parent;

    public DeviceViewHolder(SortViewAdapter adapter) {
        super();
        parent = adapter;
    }
}
