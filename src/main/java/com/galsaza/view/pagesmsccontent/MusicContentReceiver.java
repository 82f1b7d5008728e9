/*
 * Reacts to playback broadcasts for the application's active device by updating the owning
 * BasePlayFragment and the fragment shown in the vfrag container. Each action string picks one
 * branch. Album info and cover updates go to BasePlayFragment's static helpers. A play-status
 * update also refreshes a FavoriteFragment or MyMusicFragment if one is showing. A placeholder
 * request swaps vfrag for a PlaceholderFragment and hides the footer, and nothing happens while no
 * device is active.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.mymusic.MyMusicFragment;

/**
 * 监听音乐控制相关的广播消息，并作出响应
 */
final class MusicContentReceiver extends BroadcastReceiver {
    /**
     * The play screen whose views are updated; its activity also supplies the fragment manager and
     * the vfrag container.
     */
    final BasePlayFragment fragment;

    MusicContentReceiver(BasePlayFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // Read again on each broadcast, so a device switch between broadcasts is picked up; with
        // no active device the whole broadcast is dropped.
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice != null) {
            PlayerStatus playerStatus = activeDevice.playerStatus;
            String action = intent.getAction();
            // Actions are matched with equals, so the trailing space in this and the next action
            // must also be in the sender's action string.
            if (action.equals("album info update ")) {
                BasePlayFragment.updateAlbumInfo(fragment, activeDevice);
            } else if (action.equals("album cover update ")) {
                BasePlayFragment.updateAlbumCover(fragment);
            } else if (action.equals("play status update")) {
                BasePlayFragment.updatePlayStatus(fragment, playerStatus.getPlayStatus());
                // This local variable shadows the field: this.fragment is the play screen, while
                // fragment is whatever currently occupies vfrag.
                Fragment fragment = this.fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.vfrag);
                if (fragment != null) {
                    if (fragment instanceof FavoriteFragment) {
                        FavoriteFragment favoriteFragment = (FavoriteFragment) fragment;
                        favoriteFragment.refresh();
                    } else if (fragment instanceof MyMusicFragment) {
                        MyMusicFragment myMusicFragment = (MyMusicFragment) fragment;
                        myMusicFragment.refresh();
                    }
                }
            } else if (action.equals("update load place holder")) {
                try {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null && activity instanceof MusicContentPagersActivity) {
                        MusicContentPagersActivity activity2 = (MusicContentPagersActivity) activity;
                        // The swap happens only when the activity's layout has a vfrag container
                        // to act as target.
                        if (activity2.findViewById(R.id.vfrag) != null) {
                            FragmentNavigator.replaceFragment(activity2, R.id.vfrag, new PlaceholderFragment(), false);
                            BottomPlayFragment.setFooterVisible(false);
                        }
                    }
                } catch (Throwable th) {
                    // Any failure while swapping is logged and swallowed, so a failed swap does
                    // not escape onReceive.
                    th.printStackTrace();
                }
            }
        }
    }



}
