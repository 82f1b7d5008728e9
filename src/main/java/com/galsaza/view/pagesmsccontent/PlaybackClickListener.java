/*
 * Handles clicks on the owner fragment's play button, album image and footer for the application's
 * active device. A play-button click passes a per-device toggle gate and then picks a
 * playback-controller command from the current play status, with extra rules for iHeartRadio
 * stations. The assumed new status is then written into PlayerStatus and shown through
 * updateAlbumControl, without waiting for the device to report back. An album-image click is
 * turned into a footer click. A footer click calls onAction on the owner's clickListener, and
 * subclasses decide what that does.
 */
package com.galsaza.view.pagesmsccontent;

import android.util.Log;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.action.iheart.IheartProfileManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.iheart.IheartProfile;
import com.galsaza.model.iheart.station.IheartStation;

import app.AppConfig;

abstract class PlaybackClickListener implements View.OnClickListener {
    final BasePlayFragment owner;
    PlaybackClickListener(BasePlayFragment owner) {
        this.owner = owner;
    }


    /**
     * Runs on the owner's clickListener for a footer click, including one forwarded from the album
     * image. It is not called when the source is a stopped non-live iHeartRadio station.
     */
    public abstract void onAction();


    @Override
    public void onClick(View view) {
        // With no active device, every click is ignored.
        DeviceItem item= WAApplication.instance.activeDevice;
        if(item!=null)
        {
            PlayerStatus mPlayerStatus = item.playerStatus;
            if (view == owner.playButton) {
                String playingStatus;
                DeviceItem activeDevice = WAApplication.instance.activeDevice;
                if (activeDevice != null) {
                    // A refused toggle drops the click before any command is sent; an accepted one
                    // is marked before the command is issued.
                    boolean bAllow = activeDevice.playerStatus.playStatusGate.canToggle();
                    if(!bAllow)
                    {
                        return;
                    }
                    else
                    {
                        activeDevice.playerStatus.playStatusGate.markToggled();
                    }
                }
    
                //check playStatus
                playingStatus = mPlayerStatus.getPlayStatus();
    
                // iHeartRadio live station: stop, or replay the current queue
                if (AppConfig.iheartEnabled && mPlayerStatus.getSourceName().equals("iHeartRadio") && (mPlayerStatus.currentAlbum instanceof IheartStation) && ((IheartStation) mPlayerStatus.currentAlbum).type.toUpperCase().equals(
                        "LIVE")) {
                    // A live iHeartRadio station only plays or stops. PLAYING stops; any other
                    // status, including PAUSED_PLAYBACK, replays CurrentQueue from index 0 and
                    // shows TRANSITIONING. The type test is case-insensitive through toUpperCase.
                    if (playingStatus.equals("PLAYING")) {
                        WAApplication.instance.getPlaybackController().stop();
                        playingStatus = "STOPPED";
                    } else {
                        WAApplication.instance.getPlaybackController().playQueue("CurrentQueue",0);
                        playingStatus = "TRANSITIONING";
                    }
                }
                else if (playingStatus.equals("STOPPED")) {
                    // Non-live iHeartRadio station: check the explicit content setting first
                    if (AppConfig.iheartEnabled && mPlayerStatus.getSourceName().equals("iHeartRadio") && (mPlayerStatus.currentAlbum instanceof IheartStation) && !((IheartStation) mPlayerStatus.currentAlbum).type.toUpperCase().equals("LIVE")) {
                        IheartProfileManager.getInstance();
                        // The profile is looked up by the device's UUID and may be null.
                        IheartProfile iheartProfile = IheartProfileManager.getProfile(mPlayerStatus.getDeviceUuid());
                        // An explicitContent of "0" shows the alert and returns before the status
                        // is touched. "1" replays CurrentQueue from index 0. A missing profile or
                        // any other value sends no command, but the status is still rewritten as
                        // STOPPED and the controls are redrawn.
                        if (iheartProfile != null && iheartProfile.explicitContent.equals("0")) {
                            Log.i("IHEART_NEW", "\u5e95\u90e8\u64ad\u653e\u65f6\u5224\u65adExplicit Content");
                            owner.explicitContentAlertMessage( owner.resources.getString(R.string.explicit_content_restricted),
                                    owner.resources.getString(R.string.explicit_content_restricted_detaile),
                                    owner.resources.getString(R.string.cancel),
                                    owner.resources.getString(R.string.settings_item_002));
                            return;
                        } else if (iheartProfile != null && iheartProfile.explicitContent.equals("1")) {
                            WAApplication.instance.getPlaybackController().playQueue("CurrentQueue",0);
                            playingStatus = "TRANSITIONING";
                        }
                    } else {
                        // Any other stopped source, including a case where iHeartRadio is disabled
                        // in AppConfig, resumes with plain play().
                        WAApplication.instance.getPlaybackController().play();
                        playingStatus = "PLAYING";
                    }
                } else if (playingStatus.equals("PLAYING")) {
                    WAApplication.instance.getPlaybackController().pause();
                    playingStatus = "PAUSED_PLAYBACK";
                } else if (playingStatus.equals("PAUSED_PLAYBACK")) {
                    // Non-live iHeartRadio station: check the explicit content setting first
                    if (AppConfig.iheartEnabled && mPlayerStatus.getSourceName().equals("iHeartRadio") && (mPlayerStatus.currentAlbum instanceof IheartStation) && !((IheartStation) mPlayerStatus.currentAlbum).type.toUpperCase().equals("LIVE")) {
                        IheartProfileManager.getInstance();
                        IheartProfile iheartProfile = IheartProfileManager.getProfile(mPlayerStatus.getDeviceUuid());
                        if (iheartProfile != null && iheartProfile.explicitContent.equals("0")) {
                            Log.i("IHEART_NEW", "\u5e95\u90e8\u64ad\u653e\u65f6\u5224\u65adExplicit Content");
                            owner.explicitContentAlertMessage( owner.resources.getString(R.string.explicit_content_restricted),
                                    owner.resources.getString(R.string.explicit_content_restricted_detaile),
                                    owner.resources.getString(R.string.cancel),
                                    owner.resources.getString(R.string.settings_item_002));
                            return;
                        }
                    }
                    WAApplication.instance.getPlaybackController().play();
                    playingStatus = "PLAYING";
                }
                // A status matching no branch, for example TRANSITIONING, is written back
                // unchanged and only the controls are redrawn.
                mPlayerStatus.setPlayStatus(playingStatus);
                owner.updateAlbumControl(playingStatus);
    
                if (owner.clickListener != null) {
                    PlaybackClickListener listener = owner.clickListener;
                }
            } else {
                // The album image only forwards when a clickListener exists, and it calls
                // performClick on the footer, so the footer's own click listener handles it.
                if (view == owner.albumImage) {
                    if (owner.clickListener != null) {
                        PlaybackClickListener listener = owner.clickListener;
                        owner.footerLayout.performClick();
                    }
                } else if (view == owner.footerLayout) {
                    // A stopped non-live iHeartRadio station does not open the play page
                    if(!(AppConfig.iheartEnabled && mPlayerStatus.getSourceName().equals("iHeartRadio") && (mPlayerStatus.currentAlbum instanceof IheartStation) &&!((IheartStation) mPlayerStatus.currentAlbum).type.toUpperCase().equals("LIVE")&&mPlayerStatus.getPlayStatus().equals("STOPPED")))
                    {
                        // Every other state, including paused or live stations, opens through
                        // onAction.
                        if (owner.clickListener != null) {
                            owner.clickListener.onAction();
                        }
                    }
                }
            }
        }
    }
}
