/*
 * Drives the main playback screen for the speaker in WAApplication.instance.activeDevice, always
 * reading that device's PlayerStatus afresh rather than keeping a copy. refreshPlayer redraws
 * everything: texts, progress, volume, which controls are enabled for the current source, the
 * source icon, the play and mode icons, and the favourite state. It runs on resume, and the
 * Observer hook on AlarmConfigStore plus a broadcast receiver registered between onResume and
 * onPause feed it updates. Background results are posted through the shared handler before they
 * touch views. Favourites go to a local AlbumDao store, a song rating call, a vTuner token request
 * or the iHeart favourites API, depending on the source.
 */
package com.galsaza.view.pagesmsccenter;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.skin.ConfigStore;
import com.views.view.CircleImageView;
import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.action.iheart.IHeartFavoriteStore;
import com.galsaza.action.iheart.IHeartRadioService;
import com.galsaza.action.iheart.api.IHeartRadioActions;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.image.LocalArtResolver;
import com.galsaza.action.image.cover.CoverCache;
import com.galsaza.action.image.cover.CoverDownloadQueue;
import com.galsaza.action.image.cover.CoverDownloadTask;
import com.galsaza.action.rating.SongRatingAction;
import com.galsaza.action.vtuner.VTunerActions;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.SongTrack;
import com.galsaza.model.TimeFormatter;
import com.galsaza.model.event.ActionEvent;
import com.galsaza.model.event.ActionEventType;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.source2.FeatureMask;
import com.galsaza.model.source2.SourceHelper;
import com.galsaza.model.iheart.IHeartInfo;
import com.galsaza.model.iheart.station.FavoriteItem;
import com.galsaza.model.iheart.station.FavoriteStation;
import com.galsaza.model.iheart.station.IheartStation;
import com.galsaza.service.DeviceManager;
import com.galsaza.service.PLCommander;
import com.galsaza.service.player.PlayerEventListener;
import com.galsaza.service.player.SeekBarListener;
import com.galsaza.utils.DeviceUtils;
import com.galsaza.utils.ScreenUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dlg.MessageDialog2;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.pagesmsccontent.favorite.dialog.MscCollectDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主播放界面
 */
public final class PlayControlFragment extends Fragment implements Observer {

    /**
     * Swapped in for the title text only when AppConfig.tvWifiName is set and the device reports
     * both feature flags (see updateQualityAndTitle); otherwise it stays GONE.
     */
    ImageView playModeButton;

    /**
     * Inflated once and kept across onCreateView calls, so the same view tree and its listeners
     * are reused when the fragment's view is recreated.
     */
    View rootView;
    LinearLayout moreBar;
    ImageView backImage;
    /**
     * Shown only by showSpotifyLayout; updateLayoutForSource hides it again for every other source
     * while loading the Spotify placeholder into it.
     */
    ImageView middleImage = null;// 用于展示重要信息的图片

    ImageView shadowImage; // 封面后的阴影
    ImageView songListImage;
    ImageView favoriteImage;

    LinearLayout volumeBox;
    SeekBar volumeSeekBar;
    /**
     * Created in onCreate and consulted by refreshPlayer and the toggle or remove helpers, so
     * onCreate must have run before any favourite check.
     */
    AlbumDao favoriteStore;

    /**
     * Filled by updateQualityAndTitle from the current track's quality code when
     * AppConfig.tvWifiName is off.
     */
    TextView qualityText = null;

    RelativeLayout headerLayout;
    RelativeLayout volumeLayout = null;
    /**
     * Both round covers have their rotation paused on every named play state, and paused and reset
     * when the fragment becomes invisible.
     */
    CircleImageView rotateCover = null;
    CircleImageView circleImage = null;
    ImageView ihrImage = null;
    Button collapseButton;

    ImageView modeButton;
    ImageView prevButton, playButton, nextButton;

    /**
     * Created in onCreate; loadCover asks it for the on-disk cache file of a cover key before
     * falling back to a download.
     */
    LocalArtResolver imageLoader = null;

    /**
     * Taken from the application in onCreateView; refreshPlayer and the dialogs read colours and
     * strings from it, so they depend on the view having been created.
     */
    Resources resources = null;

    /**
     * Every view change that starts off the UI path goes through this handler; refreshPlayer also
     * sends it a plain Message whose data carries "iheart"=true to swap the control rows.
     */
    Handler handler = new IheartUiHandler(this);

    /**
     * Keeps registerReceiver and unregisterReceiver paired across onResume and onPause, so the
     * receiver is never registered twice or unregistered when absent.
     */
    boolean receiverRegistered = false;
    /**
     * Stored iHeart credentials for the current device UUID, re-read on every updateIheartFavorite
     * call; null or blank user name or password triggers a fresh fetch.
     */
    private IHeartInfo lastIheartInfo = null;
    /**
     * Created on first use in updateIheartFavorite and reused for every later add request.
     */
    AddFavoriteResponseHandler iheartListener = null;
    /**
     * Created on first use in removeIheartFavorite and reused for later remove requests.
     */
    DelFavoriteResponseHandler removeFavoriteListener;

    RelativeLayout coverBox;

    // Control rows swapped for the iHeartRadio controls (IheartUiHandler), and whether the
    // favourite icon shows the song as a favourite.
    View normalControls, extraControls, iheartControls;
    /**
     * True only after setFavoriteState(1); states 0, -1 and any other value leave it false.
     */
    boolean favoriteShown = false;

    /**
     * Inflates the layout only on the first call and otherwise reuses rootView, then binds every
     * widget, wires all click and seek listeners, and applies the source-dependent layout before
     * returning the view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.frag_play_control, null);
        else {
            // A reused root still attached to its old container must be detached first, because a
            // view that already has a parent cannot be added to a new one.
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ViewGroup parentViewGroup = (ViewGroup) parent;
                parentViewGroup.removeView(rootView);
            }
        }

        // Taken from the application rather than the activity, so it stays available to helpers
        // that run while the fragment is detached.
        resources = WAApplication.instance.getResources();

        collapseButton = (Button) rootView.findViewById(R.id.vcollapse);

        volumeLayout = (RelativeLayout) rootView.findViewById(R.id.vvolumlayout);
        circleImage = (CircleImageView) rootView.findViewById(R.id.vcircle_img);
        rotateCover = (CircleImageView) rootView.findViewById(R.id.vrotate_cover);
        ihrImage = (ImageView) rootView.findViewById(R.id.vihr_img);
        sourceIcon = (ImageView) rootView.findViewById(R.id.vsource);
        sourceTitle = (TextView) rootView.findViewById(R.id.vsource_title);
        qualityText = (TextView) rootView.findViewById(R.id.vquality);
        timeBox = (RelativeLayout) rootView.findViewById(R.id.vsong_timebox);

        shadowImage = (ImageView) rootView.findViewById(R.id.vshadow);

        moreBar = (LinearLayout) rootView.findViewById(R.id.vmorebar);
        backButton = (Button) rootView.findViewById(R.id.vbtn_back);

        playModeButton = (ImageView) rootView.findViewById(R.id.vbtnplaymode);
        // The skin drawable replaces the mode button background only when ConfigStore returns one;
        // a null result keeps the layout's own background.
        if (AppConfig.tvWifiName) {
            Drawable background = ConfigStore.getDrawable("select_audioplay_playhome_005");
            if (background != null)
                playModeButton.setBackgroundDrawable(background);
        }

        // header
        backImage = (ImageView) rootView.findViewById(R.id.vimg_back);
        titleText = (TextView) rootView.findViewById(R.id.vtitle);
        middleImage = (ImageView) rootView.findViewById(R.id.vimg_middle);

        // Display device name
        if (WAApplication.instance.activeDevice != null) {
            // Shows the device name straight away; updateTitle later falls back to the SSID when
            // this name is blank.
            titleText.setText(WAApplication.instance.activeDevice.name);
        } else {
            titleText.setText("");
        }

        // music controller
        timeTick = (TextView) rootView.findViewById(R.id.vsong_timetick);
        timeTotal = (TextView) rootView.findViewById(R.id.vsong_timetotal);
        timeSeekBar = (SeekBar) rootView.findViewById(R.id.vseek_time);
        timeProgressBar = (ProgressBar) rootView.findViewById(R.id.vseek_time_nodrag);

        modeButton = (ImageView) rootView.findViewById(R.id.vsong_mode);
        prevButton = (ImageView) rootView.findViewById(R.id.vsong_prev);
        playButton = (ImageView) rootView.findViewById(R.id.vsong_play);
        nextButton = (ImageView) rootView.findViewById(R.id.vsong_next);
        moreButton = (ImageView) rootView.findViewById(R.id.vsong_more);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.vheader);
        singerText = (TextView) rootView.findViewById(R.id.vsinger_name);
        songNameText = (TextView) rootView.findViewById(R.id.vsong_name);


        volumeBox = (LinearLayout) rootView.findViewById(R.id.vvolbox);
        volumeSeekBar = (SeekBar) rootView.findViewById(R.id.vseek_vol);
        albumText = (TextView) rootView.findViewById(R.id.vsong_album);

        volumeBar = (ImageView) rootView.findViewById(R.id.vvolume_bar);
        channelBar = (ImageView) rootView.findViewById(R.id.vchannel_bar);

        favoriteImage = (ImageView) rootView.findViewById(R.id.vfavorite);
        songListImage = (ImageView) rootView.findViewById(R.id.vsong_list);
        coverBox = (RelativeLayout) rootView.findViewById(R.id.vsong_cover_box);
        normalControls = rootView.findViewById(R.id.vnormal_controls);
        extraControls = rootView.findViewById(R.id.vextra_controls);
        iheartControls = rootView.findViewById(R.id.viheart_controls);
        
        // The channel bar is hidden here yet still receives the shared click listener further
        // down.
        channelBar.setVisibility(View.GONE);
        volumeBar.setVisibility(View.VISIBLE);

        // layout
        circleImage.setImageResource(R.drawable.audioplay_playhome_001);
        // iHeart art uses global_album_default when AppConfig.iheartEnabled is on and the source
        // name equals "iHeartRadio"; every other case gets audioplay_playhome_001.
        ihrImage.setImageResource(getAlbumDefaultResId());
        rotateCover.setImageResource(R.drawable.icon_cover_circle_bg);
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());

        // 小屏幕上调整中图片尺寸
        if (screenWidth <= 900) {
            // LayoutParams sizes are in pixels: a 720-pixel-wide screen takes this branch and gets
            // a 180 by 180 pixel circle image, while a 1080-pixel screen keeps the layout's own
            // size.
            ViewGroup.LayoutParams imageParams = circleImage.getLayoutParams();

            int width = 180;
            int height = 180;

            imageParams.width = width;
            imageParams.height = height;
            circleImage.setLayoutParams(imageParams);
        }

        // Only the collapse button is null-checked here; the other views are used directly and
        // must exist in frag_play_control.
        if (collapseButton != null) {
            collapseButton.setOnClickListener(clickListener);
        }

        // All buttons share one ControlClickListener, which must tell the views apart itself.
        moreButton.setOnClickListener(clickListener);

        modeButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);

        backButton.setOnClickListener(clickListener);

        backImage.setOnClickListener(clickListener);
        moreBar.setOnClickListener(clickListener);

        headerLayout.setOnClickListener(clickListener);
        channelBar.setOnClickListener(clickListener);

        songListImage.setOnClickListener(clickListener);
        favoriteImage.setOnClickListener(clickListener);

        timeSeekBar.setOnSeekBarChangeListener(timeSeekListener);
        // The volume bar goes through the service-package SeekBarListener wrapping
        // PlayerEventHandler, while the time bar uses this package's own SeekBarListener class.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(volumeChangeListener));

        // avoid touch pass through
        rootView.setOnTouchListener(new BlockingTouchListener(this));
        // The volume box gets its own touch listener, set after the root's blocking listener.
        volumeBox.setOnTouchListener(volumeTouchListener);

        // In tvWifiName mode the play-mode button starts hidden and now opens the global activity;
        // updateQualityAndTitle decides later whether it replaces the title.
        if (AppConfig.tvWifiName) {
            if (playModeButton != null) {
                playModeButton.setVisibility(View.GONE);
                playModeButton.setOnClickListener(new OpenGlobalActivityListener(this));
            }
        }

        backButton.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the back image's space in the header.
        backImage.setVisibility(View.INVISIBLE);

        // Chooses the Spotify or the round-cover layout before the first refresh, using the status
        // already held by the active device.
        updateLayoutForSource();
        return rootView;
    }

    /**
     * Redraws the whole screen from the active device's PlayerStatus and does nothing when there
     * is no device or status. The order is: title and quality, song texts, progress, volume,
     * enablement per source, source icon, play state, a DeviceInfoThread for the cover, favourite
     * state, play-mode icon and layout, and finally fresh progress drawables.
     */
    final void refreshPlayer() {
        // The DLNA icon is the fallback that stays whenever no source-name branch below picks
        // another one.
        int iconRes = R.drawable.icon_source_type_dlna;
        PlayerStatus status = null;
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        if (deviceInfoExt != null)
            status = deviceInfoExt.playerStatus;
        // Device属性更改时刷新播放器

        if (status != null) {
            // top
            updateQualityAndTitle();

            // line 2
            updateSongInfo(status);

            // time bar
            updateProgress(status);
            // 音量更新
            if (volumeSeekBar != null) {
                volumeSeekBar.setProgress(status.getVolume());
            }

            if (status != null && sourceIcon != null) {
                String source = status.getTrackSource();
                // The seek bar is re-enabled on every refresh and only the LINE-IN, BLUETOOTH and
                // OPTICAL branch turns it off; updateProgress ran above, so it used the enabled
                // state left by the previous refresh.
                timeSeekBar.setEnabled(true);
                // The track source is compared with equals, so getTrackSource must not return
                // null. Exact track-source strings are checked first; the network song-list and
                // radio cases then branch again on the source name.
                if (source.equals("AIRPLAY")) {
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteImage.setEnabled(false);
                    songListImage.setEnabled(true);
                } else if (source.equals("SONGLIST-LOCAL")) {
                    modeButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    songListImage.setEnabled(true);
                    // The favourite button is disabled whenever the b.h check passes on the source
                    // name; the other five controls are set the same way in both local song-list
                    // branches.
                    if (org.teleal.cling.support.c.a.e.b.h(status.getSourceName())) {
                        favoriteImage.setEnabled(false);
                    } else {
                        favoriteImage.setEnabled(true);
                    }
                } else if (source.equals("SONGLIST-LOCAL_TF")) {
                    modeButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    songListImage.setEnabled(true);
                    if (org.teleal.cling.support.c.a.e.b.h(status.getSourceName())) {
                        favoriteImage.setEnabled(false);
                    } else {
                        favoriteImage.setEnabled(true);
                    }
                } else if (source.equals("SONGLIST-NETWORK")) {
                    String sourceName = status.getSourceName();
                    // When b.c accepts the source name, only play, favourite and the song list
                    // stay usable, so previous, next and mode are off.
                    if (org.teleal.cling.support.c.a.e.b.c(sourceName)) {
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteImage.setEnabled(true);
                        songListImage.setEnabled(true);
                    } else {
                        // The remaining network song lists are matched by substring of the source
                        // name, and the first match wins, so the order of these tests decides the
                        // result.
                        if (sourceName.contains("Ximalaya")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(true);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("Qingtingfm")) {
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            modeButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("Tidal")) {

                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("_RemoteLocal")) {

                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(true);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("Rhapsody")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            songListImage.setEnabled(true);

                        } else {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(true);
                            songListImage.setEnabled(true);
                        }
                    }
                } else if (source.equals("")) {
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(true);
                    favoriteImage.setEnabled(false);
                    songListImage.setEnabled(true);
                } else if (source.equals("LINE-IN") || source.equals("BLUETOOTH") || source.equals("OPTICAL")) {
                    songListImage.setEnabled(false);
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(false);
                    favoriteImage.setEnabled(false);
                    timeSeekBar.setEnabled(false);
                    timeSeekBar.setProgress(0);

                } else if (source.trim().toUpperCase().equals("SPOTIFY")) {
                    modeButton.setEnabled(false);
                    favoriteImage.setEnabled(false);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    songListImage.setEnabled(true);
                    if (isSpotifySource()) {
                        modeButton.setEnabled(true);
                    }

                } else if (org.teleal.cling.support.c.a.e.b.l(source)) {
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteImage.setEnabled(false);
                    songListImage.setEnabled(true);
                } else if (org.teleal.cling.support.c.a.e.b.m(source)) {
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteImage.setEnabled(false);
                    songListImage.setEnabled(true);
                }

                else if (source.equals("RADIO-NETWORK")) {

                    String sourceName = status.getSourceName();
                    if (sourceName != null) {
                        if (sourceName.contains("Douban")) {
                            prevButton.setEnabled(false);
                            modeButton.setEnabled(false);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(true);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("Pandora")) {
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(true);
                            modeButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("TuneIn")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(true);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("vTuner")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(true);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("iHeartRadio")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            nextButton.setEnabled(false);
                            songListImage.setEnabled(true);

                            // With AppConfig.iheartEnabled on, the song list is disabled too,
                            // since the iHeart control row is used instead.
                            if (AppConfig.iheartEnabled) {
                                songListImage.setEnabled(false);
                            }

                        } else if (sourceName.contains("Qingtingfm")) {
                            modeButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            songListImage.setEnabled(true);
                        } else if (org.teleal.cling.support.c.a.e.b.n(sourceName)) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            songListImage.setEnabled(true);
                        }
                    }
                } else if (source.equals("STATION-NETWORK")) {

                    String sourceName = status.getSourceName();
                    if (sourceName != null) {
                        if (sourceName.contains("Douban")) {
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);
                            modeButton.setEnabled(false);
                            nextButton.setEnabled(true);
                            favoriteImage.setEnabled(true);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("Pandora")) {
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            modeButton.setEnabled(false);
                            favoriteImage.setEnabled(false);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("iHeartRadio")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            songListImage.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(false);

                            if (AppConfig.iheartEnabled) {
                                songListImage.setEnabled(false);
                            }

                        } else if (sourceName.contains("TuneIn")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(true);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("Qingtingfm")) {
                            modeButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            songListImage.setEnabled(true);
                        } else if (sourceName.contains("Rhapsody")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            songListImage.setEnabled(true);
                            favoriteImage.setEnabled(false);
                        } else if (sourceName.contains("")) {

                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            favoriteImage.setEnabled(false);
                            songListImage.setEnabled(true);
                        }
                    }
                } else {
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(false);
                    favoriteImage.setEnabled(false);
                    songListImage.setEnabled(false);
                }

            }

            // 显示source图标
            if (sourceIcon != null) {
                // The icon is chosen by substring of the source name, and the first match wins; a
                // name containing both "TuneIn" and "Douban" therefore gets the TuneIn icon.
                String trackSource = status.getSourceName();

                if (sourceIcon != null && trackSource != null) {
                    if (trackSource.contains("_RemoteLocal")) {
                        // 手机本地文件
                        iconRes = R.drawable.icon_source_type_phone;
                    } else if (trackSource.contains("USBDiskQueue")) {
                        // 本地文件
                        iconRes = R.drawable.icon_source_type_usb;
                    } else if (trackSource.contains("MyFavouriteQueue")) {
                        // 我的收藏: keep the default icon
                    } else if (trackSource.contains(org.teleal.cling.support.c.a.e.a_2.c)) {
                        // Both a_2 constants map to the same source icon.
                        iconRes = R.drawable.sourcemanage_sourcehome_004_selected;
                    } else if (trackSource.contains(org.teleal.cling.support.c.a.e.a_2.d)) {
                        iconRes = R.drawable.sourcemanage_sourcehome_004_selected;
                    } else if (trackSource.contains("TuneIn")) {
                        // TuneIn
                        iconRes = R.drawable.sourcemanage_sourcehome_006_selected;
                    } else if (trackSource.contains("vTuner")) {
                        // vTuner
                        iconRes = R.drawable.sourcemanage_sourcehome_018_selected;
                    } else if (trackSource.contains("Douban")) {
                        // 豆瓣FM
                        iconRes = R.drawable.sourcemanage_sourcehome_007_selected;
                    } else if (trackSource.contains("Pandora")) {
                        // 潘多拉音乐
                        iconRes = R.drawable.sourcemanage_sourcehome_005_selected;
                    } else if (trackSource.contains("Ximalaya")) {
                        // 喜马拉雅音乐
                        iconRes = R.drawable.sourcemanage_sourcehome_009_selected;
                    } else if (trackSource.toUpperCase().contains("SPOTIFY")) {
                        // Spotify音乐
                        iconRes = R.drawable.sourcemanage_sourcehome_010_selected;
                    } else if (trackSource.contains("iHeartRadio")) {
                        // iHeartRadio音乐
                        iconRes = R.drawable.sourcemanage_sourcehome_008_selected;
                    } else if (org.teleal.cling.support.c.a.e.b.l(trackSource)) {
                        iconRes = R.drawable.sourcemanage_sourcehome_012_selected;
                    } else if (trackSource.contains("Qingtingfm")) {
                        // 蜻蜓FM
                        iconRes = R.drawable.sourcemanage_sourcehome_011_selected;
                    } else if (trackSource.contains("QPLAY")) {
                        iconRes = R.drawable.sourcemanage_sourcehome_012_selected;
                    } else if (trackSource.contains("Tidal")) {
                        // Tidal
                        iconRes = R.drawable.sourcemanage_sourcehome_013_selected;
                    } else if (trackSource.contains("Rhapsody")) {
                        iconRes = R.drawable.sourcemanage_sourcehome_016_selected;
                    } else if (trackSource.contains("")) {
                        iconRes = R.drawable.sourcemanage_sourcehome_022_selected;
                    } else if (trackSource.trim().length() == 0) {
                        trackSource = status.getTrackSource();
                        if (trackSource.equals("AIRPLAY")) {
                            iconRes = R.drawable.icon_source_type_airplay;
                        } else if (trackSource.equals("BLUETOOTH")) {
                            iconRes = R.drawable.icon_source_type_bt;
                        } else if (trackSource.equals("LINE-IN")) {
                            iconRes = R.drawable.icon_source_type_line_in;
                        } else if (trackSource.equals("SONGLIST-LOCAL_TF")) {
                            iconRes = R.drawable.icon_source_type_usb;
                        } else if (trackSource.equals("OPTICAL")) {
                            iconRes = R.drawable.icon_source_type_optical;
                        } else if (trackSource.toUpperCase().equals("UDISK")) {
                            iconRes = R.drawable.icon_source_type_usb;
                        } else if (trackSource.toUpperCase().equals("SPOTIFY")) {
                            // Spotify音乐
                            iconRes = R.drawable.sourcemanage_sourcehome_010_selected;
                        } else if (org.teleal.cling.support.c.a.e.b.m(trackSource)) {
                            // AliRPC
                            iconRes = R.drawable.icon_source_type_alirpc;
                        } else if (trackSource.equals("")) {
                            iconRes = R.drawable.icon_menu_rcap;
                        }
                    }
                }

                // Applied even when no branch matched, so such tracks show the DLNA default.
                sourceIcon.setImageResource(iconRes);
            }

            // 刷新播放状态
            updatePlayState(status.getPlayStatus());
            // 显示图片
            new DeviceInfoThread(this, status).start();

            // For iHeart, the handler message switches to the iHeart control row, and
            // updateIheartFavorite(false) only loads the favourite state without toggling it. The
            // source name must not be null here.
            if (AppConfig.iheartEnabled && status.getSourceName().equals("iHeartRadio")) {
                Message msg2 = new Message();
                Bundle data = new Bundle();
                data.putBoolean("iheart", true);
                msg2.setData(data);
                handler.sendMessage(msg2);
                updateIheartFavorite(false);
            } else {
                String source = status.getSourceName();

                // For b.i sources the favourite state comes from the SongTrack's favoriteFlag: "1"
                // gives 1 and "0" gives 0; any other flag leaves the icon unchanged, and a
                // disabled button forces -1.
                if (org.teleal.cling.support.c.a.e.b.i(source)) {
                    MusicTrack2 currentSongInfo = status.currentAlbum;
                    SongTrack songInfo = null;
                    if (currentSongInfo instanceof SongTrack) {
                        songInfo = (SongTrack) currentSongInfo;
                        if (favoriteImage.isEnabled()) {
                            String favoriteFlag = songInfo.favoriteFlag;

                            // favoriteFlag is trimmed without a null check, so a SongTrack from
                            // this source must carry a flag.
                            if (favoriteFlag.trim().equals("1")) {
                                setFavoriteState(1);
                            } else if (favoriteFlag.trim().equals("0")) {
                                setFavoriteState(0);
                            }

                        } else {
                            setFavoriteState(-1);
                        }

                    }
                } else if (org.teleal.cling.support.c.a.e.b.d(source)) {
                    // For b.d sources the state is asked of the server: the station number goes
                    // into the same VTunerActionCallback that toggleVTunerFavorite builds, here
                    // with false instead of true.
                    long temp2 = stationNumber(status.currentAlbum);
                    VTunerActions.fetchToken(new VTunerActionCallback(this, false, temp2, source));
                } else {
                    // Writes the cover URL into the shared currentAlbum before the store lookup,
                    // so the stored match and any later save see the same cover.
                    String coverURL = status.getAlbumCover();
                    boolean favorite = false;

                    MusicTrack2 songInfo = status.currentAlbum;
                    songInfo.coverUrl = coverURL;

                    if (org.teleal.cling.support.c.a.e.b.c(source))
                        favorite = favoriteStore.isTuneInStation(songInfo);
                    else
                        favorite = favoriteStore.isFavorite(songInfo);

                    // A disabled favourite button always shows the "none" icon, even when the
                    // store holds the track.
                    if (favoriteImage.isEnabled()) {
                        if (favorite) {
                            setFavoriteState(1);
                        } else {
                            setFavoriteState(0);
                        }
                    } else {
                        setFavoriteState(-1);
                    }
                }

                // Spotify draws modes 0, 2, 3 and 4 and forces anything else, including 1, to 0.
                // Other sources draw 0, 1 and 2, redraw 3 as shuffle and force it to 2, and force
                // any other value to 0. For example, a reported 5 shows the loop-list icon and
                // rewrites the local status to 0.
                if (isSpotifySource()) {
                    if (modeButton != null) {

                        switch (status.getPlayMode()) {
                        case 0:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtlooplist);
                            break;
                        case 2:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtloopshufflelist);
                            break;
                        case 3:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtshuffle);
                            break;
                        case 4:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtloopsingle_x);
                            break;
                        default:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtlooplist);
                            status.forcePlayMode(0);
                            break;
                        }
                    }

                    // The Spotify layout is applied after the mode icon, so each refresh
                    // re-asserts it.
                    showSpotifyLayout();
                } else {
                    if (modeButton != null) {

                        switch (status.getPlayMode()) {
                        case 0:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtlooplist);
                            break;
                        case 1:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtloopsingle);
                            break;
                        case 2:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtshuffle);
                            break;
                        case 3:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtshuffle);
                            status.forcePlayMode(2);
                            break;
                        default:
                            if (modeButton != null)
                                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtlooplist);
                            status.forcePlayMode(0);
                            break;
                        }
                    }

                    // For non-Spotify sources the round-cover layout is re-applied on each
                    // refresh, which undoes an earlier Spotify layout.
                    updateLayoutForSource();
                }

                // The source title is cleared and hidden on every non-iHeart refresh.
                sourceTitle.setText("");
                sourceTitle.setVisibility(View.INVISIBLE);

                // Replace the progress drawable
                Rect timeBound = timeSeekBar.getProgressDrawable().getBounds();
                // Builds a three-layer progress drawable whose ids must be background,
                // secondaryProgress and progress so that the SeekBar finds its layers. The
                // progress layer is a ScaleDrawable anchored left with a horizontal scale of 1.0
                // and a negative vertical scale, so the bar's level grows it in width only.
                Drawable d1 = new ColorDrawable(resources.getColor(R.color.gray));
                Drawable d2 = new ColorDrawable(resources.getColor(R.color.gray));
                Drawable d3 = new ScaleDrawable(new ColorDrawable(resources.getColor(R.color.prog_fg)), Gravity.LEFT, 1.0F, -1.0F);
                Drawable[] drawlist = {d1, d2, d3};
                LayerDrawable ld2 = new LayerDrawable(drawlist);
                ld2.setId(0, android.R.id.background);
                ld2.setId(1, android.R.id.secondaryProgress);
                ld2.setId(2, android.R.id.progress);

                timeProgressBar.setVisibility(View.INVISIBLE);
                timeSeekBar.setVisibility(View.VISIBLE);

                // A newly set drawable has empty bounds until the next layout pass, so the saved
                // bounds are put back to draw it at the right size at once.
                timeSeekBar.setProgressDrawable(ld2);
                timeSeekBar.getProgressDrawable().setBounds(timeBound);

                timeBox.setVisibility(View.VISIBLE);

                // The volume bar gets the same treatment with its own progress drawable and saved
                // bounds.
                Rect volumeBound = volumeSeekBar.getProgressDrawable().getBounds();
                volumeSeekBar.setProgressDrawable(resources.getDrawable(R.drawable.playprog_seekbar_progress));
                volumeSeekBar.getProgressDrawable().setBounds(volumeBound);

            }
        }
    }

    /**
     * Acts only when the current track is an IheartStation. A blank station type just shows the
     * highlighted icon. Otherwise it needs credentials stored for the device UUID: without them it
     * fetches stations through IheartUserInfoCallback, passing flag along. With them, flag true
     * toggles the favourite and flag false reloads the favourites list.
     */
    void updateIheartFavorite(boolean flag) {
        PlayerStatus status = null;
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        if (deviceInfoExt != null)
            status = deviceInfoExt.playerStatus;

        if (status != null && status.currentAlbum instanceof IheartStation) {
            IheartStation iHeartRadioPlayAction = (IheartStation) status.currentAlbum;

            if (StringUtils.isEmpty(iHeartRadioPlayAction.type)) {
                Log.i("IHEART_NEW", "");
                favoriteImage.setImageResource(R.drawable.audioplay_playhome_020_highlighted);

            } else {

                Log.i("IHEART_NEW", "");
                String temp_iheart_deviceUuid = status.getDeviceUuid();

                IHeartFavoriteStore.getInstance();

                lastIheartInfo = IHeartFavoriteStore.getFavoriteInfo(temp_iheart_deviceUuid);

                // Credentials count as missing when no record exists or when either the user name
                // or the password is blank.
                if (lastIheartInfo == null || StringUtils.isEmpty(lastIheartInfo.password) || StringUtils.isEmpty(lastIheartInfo.userName)) {

                    Log.i("IHEART_NEW", "1. 没有保存盒子用户信息");

                    // 获取盒子用户信息
                    IHeartRadioService.getInstance().fetchStations("iHeartRadio", new IheartUserInfoCallback(this, status, flag));

                } else {

                    Log.i("IHEART_NEW", "1. 保存了盒子用户信息");

                    if (flag) {
                        // Cancel or add favorite
                        PlayerStatus status2 = null;
                        // The status is read again instead of reusing the one above, so the toggle
                        // acts on whatever is playing now.
                        DeviceItem deviceInfoExt2 = WAApplication.instance.activeDevice;
                        if (deviceInfoExt2 != null)
                            status2 = deviceInfoExt2.playerStatus;

                        if (status2 != null && status2.currentAlbum instanceof IheartStation) {
                            final IheartStation iHeartRadioPlayAction2 = (IheartStation) status2.currentAlbum;

                            // Membership is tested against the favourites list already held by
                            // IHeartRadioActions, by matching the station's contentId to each item
                            // id.
                            List<FavoriteItem> favData = IHeartRadioActions.getFavorites();

                            boolean isFavorite = isInFavorites(iHeartRadioPlayAction2.contentId, favData);

                            if (isFavorite) {
                                // Removal is confirmed first: a two-button dialog whose
                                // ConfirmDialogListener receives the station to act on.
                                MessageDialog2 dlg = new MessageDialog2(getActivity(), R.style.CustomDialog);
                                dlg.show();
                                dlg.setTitle("");
                                dlg.setMessage(resources.getString(R.string.Are_you_sure_you_want_to_delete_this_favorite));
                                dlg.setCancelText(resources.getString(R.string.ihr_No));
                                dlg.setOptionText(resources.getString(R.string.ihr_Yes));
                                dlg.setTwoButtonMode(true);
                                dlg.setCanceledOnTouchOutside(false);
                                dlg.setCallback(new ConfirmDialogListener(this, dlg, iHeartRadioPlayAction2));
                            } else {

                                if (iheartListener == null) {
                                    iheartListener = new AddFavoriteResponseHandler(this);
                                }

                                // The request depends on the upper-cased station type: LIVE uses
                                // addFavorite, while CUSTOM and PODCAST use
                                // addFavoriteWithCategory. Any other type sends nothing.
                                if (iHeartRadioPlayAction2.type.toUpperCase().contains("LIVE")) {
                                    IHeartRadioActions.addFavorite(iHeartRadioPlayAction2.contentId, iheartListener);
                                } else if (iHeartRadioPlayAction2.type.toUpperCase().contains("CUSTOM")) {
                                    IHeartRadioActions.addFavoriteWithCategory("", iHeartRadioPlayAction2.contentId, iheartListener);
                                } else if (iHeartRadioPlayAction2.type.toUpperCase().contains("PODCAST")) {
                                    IHeartRadioActions.addFavoriteWithCategory("", iHeartRadioPlayAction2.contentId, iheartListener);
                                }
                            }
                        }

                    } else {
                        // 加载Favorites列表
                        loadIheartFavorites(true);
                    }

                }

            }
        }
    }

    /**
     * With flag true it first posts an icon update from the cached favourites list, then always
     * starts a fresh loadFavorites whose FavoriteStateCallback reports the final state; it does
     * nothing unless an IheartStation is playing.
     */
    private void loadIheartFavorites(final boolean flag) {
        PlayerStatus status = null;
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        if (deviceInfoExt != null)
            status = deviceInfoExt.playerStatus;

        if (status != null && status.currentAlbum instanceof IheartStation) {

            final IheartStation iHeartRadioPlayAction = (IheartStation) status.currentAlbum;

            if (flag) {
                List<FavoriteItem> favData = IHeartRadioActions.getFavorites();
                boolean isFavorite = isInFavorites(iHeartRadioPlayAction.contentId, favData);

                // Posted rather than applied directly, so the icon change runs on the handler's
                // thread even when this runs inside a request callback.
                handler.post(new FavoriteButtonUpdater(this, isFavorite, true));
            }

            IHeartRadioActions.loadFavorites(false, new FavoriteStateCallback(this, iHeartRadioPlayAction));
        }

    }

    /**
     * Asks for confirmation before a favourite is removed; callers in this class pass the source
     * name as token and 0 as the station id, and DeleteSongDialogCallback receives the dialog
     * together with all three values.
     */
    final void showRemoveFavoriteDialog(String token, MusicTrack2 item, long station_id) {
        final OkDialog dialog = new OkDialog(getContext());
        dialog.setAlias(WAApplication.instance.getString(R.string.remove_favorite_notice));
        dialog.setAliasColor(WAApplication.instance.getResources().getColor(R.color.black));
        dialog.setButtonTexts(WAApplication.instance.getString(R.string.global_cancel), WAApplication.instance.getString(R.string.global_confirm));

        dialog.listener = new DeleteSongDialogCallback(this, dialog, token, item, station_id);
        dialog.show();
    }

    /**
     * Reads the live status each time; a missing device or status, or a null or empty track
     * source, gives false.
     */
    static boolean isSpotifySource() {
        PlayerStatus status = null;
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;

        if (deviceInfoExt != null)
            status = deviceInfoExt.playerStatus;
        if (status != null) {

            String trackSource = status.getTrackSource();
            if (!TextUtils.isEmpty(trackSource))
                return trackSource.trim().toUpperCase().equals("SPOTIFY");
        }

        return false;
    }

    /**
     * Maps the device's play-state string to the play icon: STOPPED, PAUSED_PLAYBACK and any
     * unknown state show the paused icon, and PLAYING shows the play icon, which is
     * iHeart-specific for LIVE stations. The next button also gets the iHeart LIVE icon when that
     * source plays.
     */
    void updatePlayState(String state) {

        if (playButton != null) {
            if (state != null && state.length() > 0) {

                PlayerStatus status = null;
                DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
                if (deviceInfoExt != null)
                    status = deviceInfoExt.playerStatus;

                if (status == null) {
                    if (playButton != null)
                        playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
                } else {

                    // getSourceName is compared with equals, so it must not be null once a status
                    // exists.
                    boolean isIHeartRadio = status.getSourceName().equals("iHeartRadio");

                    if (state.equals("STOPPED")) {
                        if (playButton != null)
                            playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
                        if (rotateCover != null)
                            rotateCover.roatatePause();

                        if (circleImage != null)
                            circleImage.roatatePause();

                    } else if (state.equals("PLAYING")) {
                        if (AppConfig.iheartEnabled && isIHeartRadio && status.currentAlbum instanceof IheartStation) {

                            IheartStation iHeartRadioPlayAction = (IheartStation) status.currentAlbum;

                            // The station type is upper-cased without a null check, so an
                            // IheartStation reaching here must carry a type.
                            if (iHeartRadioPlayAction.type.toUpperCase().equals("LIVE")) {
                                if (playButton != null)
                                    playButton.setBackgroundResource(R.drawable.select_icon_playctrl_niheartradio_cvtplay);
                            } else {
                                if (playButton != null)
                                    playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtplay);
                            }
                        } else {
                            if (playButton != null)
                                playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtplay);
                        }

                        if (rotateCover != null)
                            rotateCover.roatatePause();

                        if (circleImage != null)
                            circleImage.roatatePause();

                    } else if (state.equals("PAUSED_PLAYBACK")) {
                        if (playButton != null)
                            playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
                        if (rotateCover != null)
                            rotateCover.roatatePause();

                        if (circleImage != null)
                            circleImage.roatatePause();

                    } else {
                        // Any other state string just shows the paused icon and leaves the cover
                        // rotation as it is.
                        if (playButton != null)
                            playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
                    }

                    // The status is read again for the next-button icon, and that icon changes
                    // only while a status exists.
                    PlayerStatus status2 = null;
                    DeviceItem deviceInfoExt2 = WAApplication.instance.activeDevice;
                    if (deviceInfoExt2 != null)
                        status2 = deviceInfoExt2.playerStatus;

                    if (status2 != null) {
                        if (AppConfig.iheartEnabled && isIHeartRadio && status2.currentAlbum instanceof IheartStation) {

                            IheartStation iHeartRadioPlayAction = (IheartStation) status2.currentAlbum;

                            if (iHeartRadioPlayAction.type.toUpperCase().equals("LIVE")) {
                                nextButton.setBackgroundResource(R.drawable.select_icon_playctrl_niheartradio_next);
                            } else {
                                nextButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtnext);
                            }
                        } else {
                            nextButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtnext);
                        }

                    }
                }
            } else {
                playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
            }

        }
    }

    /**
     * Picks the cover placeholder: the iHeart background when AppConfig.iheartEnabled is on and
     * the source name equals "iHeartRadio", otherwise the launch image.
     */
    public static int getPlaceholderResId() {
        int placeholder = R.drawable.launchflow_launchimage_001_an;

        PlayerStatus status = null;
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        if (deviceInfoExt != null)
            status = deviceInfoExt.playerStatus;

        if (status != null && AppConfig.iheartEnabled && status.getSourceName().equals("iHeartRadio")) {
            placeholder = R.drawable.icon_playtrl_i_bg;
        }

        return placeholder;
    }

    /**
     * Same test as getPlaceholderResId, but it chooses the default album art for the ihrImage
     * view.
     */
    public static int getAlbumDefaultResId() {

        int albumDefault = R.drawable.audioplay_playhome_001;

        PlayerStatus status = null;
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        if (deviceInfoExt != null)
            status = deviceInfoExt.playerStatus;

        if (status != null && AppConfig.iheartEnabled && status.getSourceName().equals("iHeartRadio")) {
            albumDefault = R.drawable.global_album_default;
        }

        return albumDefault;
    }

    /**
     * In tvWifiName mode it shows either the play-mode button or the title, based on two feature
     * flags; with no device it blanks the title, and with no devStatus it changes nothing.
     * Otherwise it updates the title and the quality label.
     */
    final void updateQualityAndTitle() {

        if (titleText == null)
            return;

        if (AppConfig.tvWifiName) {
            if (playModeButton != null) {
                DeviceItem dev = WAApplication.instance.activeDevice;
                if (dev == null) {
                    titleText.setText("");
                    titleText.setVisibility(View.VISIBLE);
                    playModeButton.setVisibility(View.GONE);
                } else {
                    if (dev.devStatus != null) {

                        int value0 = dev.devStatus.capability;
                        int value1 = dev.devStatus.streams;
                        int value2 = dev.devStatus.extCapability;

                        // FeatureMask takes the three values in the reverse of the order they were
                        // read: extCapability, streams, capability.
                        FeatureMask mask0 = new FeatureMask(value2, value1, value0);

                        boolean firstFlagSet = SourceHelper.hasFlag(mask0, 1);
                        boolean secondFlagSet = SourceHelper.hasFlag(mask0, 2);

                        // Both flags must be set for the button to replace the title; with only
                        // one set, the title stays and is refreshed.
                        if (firstFlagSet && secondFlagSet) {
                            titleText.setVisibility(View.GONE);
                            playModeButton.setVisibility(View.VISIBLE);
                        } else {
                            titleText.setVisibility(View.VISIBLE);
                            playModeButton.setVisibility(View.GONE);
                            updateTitle();
                        }

                    }
                }
            }
        } else {
            updateTitle();

            if (qualityText != null) {
                PlayerStatus status = null;
                DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
                if (deviceInfoExt != null)
                    status = deviceInfoExt.playerStatus;

                if (!status.getSourceName().contains("")) {
                    qualityText.setVisibility(View.GONE);
                } else {
                    qualityText.setVisibility(View.VISIBLE);
                    // Quality codes 1 to 4 pick a format label; any other code leaves the previous
                    // text in place.
                    switch (status.currentAlbum.quality) {
                    case 1:
                        qualityText.setText(resources.getString(R.string.mp3_320kbps));
                        break;
                    case 2:
                        qualityText.setText(resources.getString(R.string.cd_16_bits_44kHZ));
                        break;
                    case 3:
                        qualityText.setText(resources.getString(R.string.hires_24_bits_to_96));
                        break;
                    case 4:
                        qualityText.setText(resources.getString(R.string.hires_24_bits_to_192));
                        break;
                    }
                }
            }
        }
    }

    /**
     * These listeners are built during field initialisation and hold this fragment from the start,
     * before any view exists.
     */
    View.OnTouchListener volumeTouchListener = new VolumeTouchListener(this);
    Runnable hideMenuRunnable = new HideMenuRunnable(this);

    /**
     * Wrapped in a SeekBarListener in onCreateView; the time listener below is this package's own
     * SeekBarListener, not the service one.
     */
    PlayerEventListener volumeChangeListener = new PlayerEventHandler(this);
    SeekBar.OnSeekBarChangeListener timeSeekListener = new com.galsaza.view.pagesmsccenter.SeekBarListener(this);

    /**
     * Called by AlarmConfigStore, which this fragment observes from onCreate to onDestroy. It
     * reacts only to ActionEvent data and turns each event type into a task posted on the handler,
     * so the notifying thread never touches views; unknown types get a full FragmentRefreshTask2.
     */
    @Override
    public final void update(Observable observable, Object data) {
        if (handler == null) {
            return;
        }

        PlayerStatus status = null;
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        if (deviceInfoExt != null)
            status = deviceInfoExt.playerStatus;

        // Events arriving without an active device status are logged and dropped.
        if (status == null) {
            Log.e("vfrag", "deviceInfoExt==>null ");
            return;
        }

        if (data instanceof ActionEvent) {

            ActionEvent event = (ActionEvent) data;
            ActionEventType type = event.getType();

            // Every task receives the status read at notification time, not whatever is current
            // when the task runs.
            final PlayerStatus eventSource = status;

            // 更新封面显示
            if (type.equals(ActionEventType.TYPE_UPDATE_COVER)) {
                if (handler != null) {
                    handler.post(new PlayerStateWaitTask(this, event));
                }
            } else if (type.equals(ActionEventType.TYPE_UPDATE_ALBUMINFO)) {
                // 更新歌名和专辑显示
                handler.post(new DeviceRefreshTask(this, eventSource));

            } else if (type.equals(ActionEventType.TYPE_UPDATE_SEEKTIME)) {
                // 更新时间进度
                handler.post(new VolumeUpdateTask(this, eventSource));

            } else if (type.equals(ActionEventType.TYPE_UPDATE_PLAYSTATUS)) {
                // 更新播放控制图标
                handler.post(new TimeUpdateTask(this, eventSource));

            } else if (type.equals(ActionEventType.TYPE_UPDATE_VOLUME)) {
                handler.post(new DeviceVolumeTask(this, eventSource));

            } else if (type.equals(ActionEventType.TYPE_UPDATE_ALIAS)) {
                handler.post(new HideVolumeBarTask(this));

            } else {
                handler.post(new FragmentRefreshTask2(this));
            }
        }

    }

    /** The track's station id as a number (vTuner ids are numbers, the speaker reports them as the track's id); 0 when it has none. */
    static long stationNumber(MusicTrack2 track) {
        // A non-blank stationId wins over id: stationId "  " with id "12345" gives 12345, while
        // "abc" or a null field throws inside the try and gives 0.
        try {
            return Long.parseLong(track.stationId.trim().length() > 0 ? track.stationId.trim() : track.id.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Returns null when no device is active.
     */
    static PlayerStatus getCurrentStatus() {
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        return deviceInfoExt != null ? deviceInfoExt.playerStatus : null;
    }

    /**
     * Loads a cover only when the track changed. A track with blank title, artist and album clears
     * lastSongInfo and posts PlayerImageUpdateTask. Otherwise it compares title, album and creator
     * with lastSongInfo, and on a change tries the in-memory CoverCache, then the decoded disk
     * cache file, then queues a download. Any bitmap found is posted to the handler.
     */
    static void loadCover(PlayControlFragment fragment, PlayerStatus status) {
        boolean changed = false;
        if (TextUtils.isEmpty(status.currentAlbum.title) && TextUtils.isEmpty(status.currentAlbum.artist)
                && TextUtils.isEmpty(status.currentAlbum.album)) {
            if (fragment.lastSongInfo != null) {
                fragment.lastSongInfo = null;
            }
            fragment.handler.post(new PlayerImageUpdateTask(fragment));
        } else {
            MusicTrack2 track = status.currentAlbum;
            if (track != null) {
                // A null lastSongInfo, left by a blank track, counts as a change, so the next real
                // track always loads its cover.
                if (fragment.lastSongInfo == null) {
                    fragment.lastSongInfo = new MusicTrack2();
                    fragment.lastSongInfo.copyFrom(track);
                    changed = true;
                } else if (!fragment.lastSongInfo.title.equals(track.title)
                        || !fragment.lastSongInfo.album.equals(track.album)
                        || !fragment.lastSongInfo.creator.equals(track.creator)) {
                    // Only these three fields decide a change, so a new cover URL on an unchanged
                    // title, album and creator loads nothing.
                    fragment.lastSongInfo.copyFrom(track);
                    changed = true;
                }
            }
            if (changed) {
                Bitmap bitmap = CoverCache.getCachedBitmap(status.currentAlbum);
                if (bitmap != null) {
                    fragment.handler.post(new CoverArtUpdateTask(fragment, bitmap));
                } else {
                    String coverKey = CoverCache.getCoverKey(status.currentAlbum);
                    if (coverKey != null && coverKey.length() > 0) {
                        // The disk copy is decoded down-sampled for a 220 by 220 target; a missing
                        // or unreadable file gives null and falls through to a download.
                        Bitmap cached = decodeSampledBitmap(fragment.imageLoader.getCacheFile(coverKey));
                        if (cached != null) {
                            fragment.handler.post(new CoverArtUpdateTask(fragment, cached));
                            // Returns so that a cover found on disk is not downloaded again.
                            return;
                        }
                    }
                    CoverDownloadQueue.getInstance().enqueue(new CoverDownloadTask(status.currentAlbum));
                }
            }
        }
    }

    /** After an iHeartRadio favourite was added or removed: reloads the favourites. */
    final void onFavoriteRequestFinished() {
        loadIheartFavorites(true);
    }

    /**
     * Stores a copy holding only user id, name, password and token under the status's device UUID,
     * so any other field of info is not saved.
     */
    static void saveIheartInfo(PlayerStatus status, IHeartInfo info) {
        String deviceUuid = status.getDeviceUuid();
        IHeartInfo copy = new IHeartInfo();
        copy.userId = info.userId;
        copy.userName = info.userName;
        copy.password = info.password;
        copy.token = info.token;
        IHeartFavoriteStore.getInstance();
        IHeartFavoriteStore.saveFavoriteInfo(copy, deviceUuid);
    }

    /**
     * Lets callbacks update the favourite button through the handler.
     */
    static void postFavoriteButtonUpdate(PlayControlFragment fragment, boolean isFavorite, boolean flag) {
        fragment.handler.post(new FavoriteButtonUpdater(fragment, isFavorite, flag));
    }

    /**
     * Picks a category from the upper-cased station type and calls removeFavorite only when that
     * category is non-empty, reusing one lazily created DelFavoriteResponseHandler.
     */
    static void removeIheartFavorite(PlayControlFragment fragment, IheartStation station) {
        String category = "";
        if (station.type.toUpperCase().contains("LIVE")) {
            category = "";
        } else if (station.type.toUpperCase().contains("CUSTOM")) {
            category = "";
        } else if (station.type.toUpperCase().contains("PODCAST")) {
            category = "";
        }
        if (!StringUtils.isEmpty(category)) {
            if (fragment.removeFavoriteListener == null) {
                fragment.removeFavoriteListener = new DelFavoriteResponseHandler(fragment);
            }
            IHeartRadioActions.removeFavorite(category, station.contentId, fragment.removeFavoriteListener);
        }
    }

    /**
     * Slides the header up by the volume box height to show the volume box, or back to 0 to hide
     * it. For example, a 120-pixel box gives topMargin -120 and bottomMargin 120. Pending hides
     * are cancelled first so that repeated toggles never stack timers, and showing schedules an
     * automatic hide after 5000 ms. menuVisible flips only after the new params are set.
     */
    static void toggleMenu(PlayControlFragment fragment) {
        fragment.handler.removeCallbacks(fragment.hideMenuRunnable);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment.headerLayout.getLayoutParams();
        if (fragment.menuVisible) {
            fragment.handler.removeCallbacks(fragment.hideMenuRunnable);
            lp.topMargin = 0;
            lp.bottomMargin = -lp.topMargin;
            fragment.volumeBox.setVisibility(View.INVISIBLE);
        } else {
            lp.topMargin = -fragment.volumeBox.getHeight();
            lp.bottomMargin = -lp.topMargin;
            fragment.volumeBox.setVisibility(View.VISIBLE);
            fragment.handler.removeCallbacks(fragment.hideMenuRunnable);
            // 5秒后自动隐藏音量栏
            fragment.handler.postDelayed(fragment.hideMenuRunnable, 5000L);
        }
        fragment.headerLayout.setLayoutParams(lp);
        fragment.menuVisible = !fragment.menuVisible;
    }

    /**
     * A master first forces each slave's local volume and posts a PlayTrackRunnable for it, then
     * forces its own volume and sends it through the commander. Any other role sends only while
     * WAApplication.instance.groupVolumeLocked is false. groupRole must not be null.
     */
    static void setGroupVolume(PlayControlFragment fragment, int volume) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PLCommander commander = WAApplication.instance.getActiveCallback();
            if (device.groupRole.equals("master")) {
                // 主音箱同时调整所有从音箱的音量
                for (DeviceItem slave : DeviceManager.getInstance().getSlaves(device.uuid)) {
                    slave.playerStatus.setVolumeForced(volume);
                    fragment.handler.post(new PlayTrackRunnable(fragment, device, slave, volume));
                }
                device.playerStatus.setVolumeForced(volume);
                if (commander != null) {
                    commander.setVolume(volume);
                }
            } else if (!WAApplication.instance.groupVolumeLocked) {
                device.playerStatus.setVolumeForced(volume);
                if (commander != null) {
                    commander.setVolume(volume);
                }
            }
        }
    }

    /**
     * Opens the collect dialog for the given track details; CollectDialogCallback receives the
     * result.
     */
    static void showCollectDialog(PlayControlFragment fragment, String title, String artist, String album, String source) {
        MscCollectDialog.show(fragment.getActivity(), title, artist, album, source, new CollectDialogCallback(fragment));
    }

    /**
     * Adds an unsaved track to a fixed folder key, toasts and marks it favourite; a track already
     * saved goes through the confirm-removal dialog with station id 0.
     */
    static void toggleFavorite(PlayControlFragment fragment, String source, MusicTrack2 track) {
        if (!fragment.favoriteStore.isFavorite(track)) {
            fragment.favoriteStore.addToFolder(track, "@Favorite5_@_2_@_0Default");
            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_ok));
            fragment.setFavoriteState(1);
        } else {
            fragment.showRemoveFavoriteDialog(source, track, 0L);
        }
    }

    /**
     * Shows a blocking loading indicator and schedules a 30-second LikeTimeoutTask before the
     * rating request, so the indicator has a timeout even if LikeSongCallback never arrives.
     */
    static void likeSong(PlayControlFragment fragment, SongTrack song) {
        SongRatingAction action = new SongRatingAction();
        WAApplication.instance.showLoading(fragment.getActivity(), true,
                fragment.getActivity().getString(R.string.pleasewait));
        fragment.handler.postDelayed(new LikeTimeoutTask(fragment), 30000L);
        action.rate(song.songId, "like_song", new LikeSongCallback(fragment));
    }

    /**
     * Same flow as toggleFavorite, but it uses the TuneIn-station test and folder key of the
     * store.
     */
    static void toggleTuneInFavorite(PlayControlFragment fragment, String source, MusicTrack2 track) {
        if (!fragment.favoriteStore.isTuneInStation(track)) {
            fragment.favoriteStore.addToFolder(track, "@TuneInStation5_@_2_@_0Default");
            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_ok));
            fragment.setFavoriteState(1);
        } else {
            fragment.showRemoveFavoriteDialog(source, track, 0L);
        }
    }

    /**
     * The toggle itself happens after the token fetch, in VTunerActionCallback built with true.
     */
    static void toggleVTunerFavorite(PlayControlFragment fragment, String source, long stationId) {
        VTunerActions.fetchToken(new VTunerActionCallback(fragment, true, stationId, source));
    }

    /**
     * Adding also waits for a vTuner token first; CollectMscSetCallback receives the station id.
     */
    static void addVTunerFavorite(PlayControlFragment fragment, long stationId) {
        VTunerActions.fetchToken(new CollectMscSetCallback(fragment, stationId));
    }

    /**
     * Posts the icon change only while a handler exists.
     */
    static void postFavoriteState(PlayControlFragment fragment, boolean favorite) {
        if (fragment.handler != null) {
            fragment.handler.post(new FavoriteIconUpdater(fragment, favorite));
        }
    }

    /**
     * When b.a rejects the source, the first matching check decides: b.i sends an unlike rating
     * (track must be a SongTrack), b.c removes a TuneIn station, and b.d goes through a vTuner
     * token. All other sources, and every source b.a accepts, are removed from the local store.
     */
    static void removeFavorite(PlayControlFragment fragment, String source, MusicTrack2 track, long stationId) {
        if (!org.teleal.cling.support.c.a.e.b.a(source)) {
            if (org.teleal.cling.support.c.a.e.b.i(source)) {
                SongTrack song = (SongTrack) track;
                SongRatingAction action = new SongRatingAction();
                WAApplication.instance.showLoading(fragment.getActivity(), true,
                        fragment.getActivity().getString(R.string.pleasewait));
                // Same 30-second timeout as likeSong, scheduled before the request is sent.
                fragment.handler.postDelayed(new LikeTimeoutTask(fragment), 30000L);
                action.rate(song.songId, "unlike_song", new UnlikeSongCallback(fragment));
                return;
            }
            if (org.teleal.cling.support.c.a.e.b.c(source)) {
                fragment.favoriteStore.removeTuneInStation(track);
                WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_none));
                fragment.setFavoriteState(0);
                return;
            }
            if (org.teleal.cling.support.c.a.e.b.d(source)) {
                VTunerActions.fetchToken(new CollectMscToggleCallback(fragment, stationId));
                return;
            }
        }
        fragment.favoriteStore.removeFavorite(track);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_none));
        fragment.setFavoriteState(0);
    }

    /**
     * Sets the volume bar straight from the status, so it must be called on the UI thread.
     */
    static void updateVolume(PlayControlFragment fragment, PlayerStatus status) {
        if (fragment.volumeSeekBar != null) {
            fragment.volumeSeekBar.setProgress(status.getVolume());
        }
    }

    /**
     * data must be a Bitmap, otherwise the cast throws.
     */
    static void postCover(PlayControlFragment fragment, Object data) {
        Bitmap bitmap = (Bitmap) data;
        fragment.handler.post(new CoverArtUpdateTask(fragment, bitmap));
    }

    /**
     * Observers receive an Object[] of {cover, background}; update() ignores non-ActionEvent data,
     * so this fragment does not react to its own notification.
     */
    static void postBackgroundCover(PlayControlFragment fragment, Bitmap cover, Bitmap background) {
        if (fragment.handler != null) {
            fragment.handler.post(new CoverArtCacheTask(fragment, background));
            AlarmConfigStore.getInstance().notifyCoverBitmaps(new Object[]{cover, background});
        }
    }

    /**
     * Decodes in two passes so a large cover is never loaded at full size: first only the bounds,
     * then the pixels with the sample size computed from them. A missing file, or any Throwable
     * including running out of memory, gives null.
     */
    private static Bitmap decodeSampledBitmap(File file) {
        Bitmap resultBitmap = null;
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            try {
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this pass returns no bitmap and only fills outWidth
                // and outHeight for calculateInSampleSize.
                BitmapFactory.decodeStream((new FileInputStream(file)), null, options);
                options.inJustDecodeBounds = false;

                options.inDither = false; /* 不进行图片抖动处理 */
                options.inPurgeable = true;

                // The sample size is computed by ImageLoader2 from the bounds read above and a 220
                // by 220 target.
                options.inSampleSize = ImageLoader2.calculateInSampleSize(options, 220, 220);

                resultBitmap = BitmapFactory.decodeStream((new FileInputStream(file)), null, options);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return resultBitmap;
    }

    /**
     * Writes the tick and total labels and positions the time bars. Equal values, or a tick beyond
     * the total, reset both to 0: tick 250 with total 200 shows 0 of 0. A disabled bar blanks both
     * labels. While progressUpdateEnabled is false, the labels change but the bars do not.
     */
    void updateProgress(PlayerStatus status) {

        if (timeTotal == null || timeTick == null || timeSeekBar == null)
            return;

        long currentTick = status.getTickTime();
        long totalTime = status.getUpdateTime();

        if (currentTick == totalTime) {
            currentTick = 0;
            totalTime = 0;
        }

        if (currentTick > totalTime) {
            currentTick = 0;
            totalTime = 0;
        }

        if (timeSeekBar.isEnabled() == false) {
            timeTotal.setText("");
            timeTick.setText("");

        } else {
            timeTotal.setText(TimeFormatter.formatDuration(totalTime));
            // Durations are cast to int for the bar maximum, so the bar works in the status's own
            // time units.
            timeSeekBar.setMax((int) totalTime);
            if (timeProgressBar != null)
                timeProgressBar.setMax((int) totalTime);

            timeTick.setText(TimeFormatter.formatTime(currentTick));

            if (progressUpdateEnabled) {
                int diff = (int) (timeSeekBar.getProgress() - currentTick);
                // A bar ahead of the tick by 1 or 2 units is left alone: bar 102 with tick 100
                // gives diff 2 and no change, while tick 105 gives diff -3 and moves the bar.
                if (diff > 0 && diff <= 2) {
                    // 如果差距过小 刷新可能会导致SeekBar的进度会来回跳动，因此控制下刷新频率
                } else {
                    timeSeekBar.setProgress((int) (currentTick));
                    if (timeProgressBar != null)
                        timeProgressBar.setProgress((int) (currentTick));
                }
            }
        }
    }

    boolean progressUpdateEnabled = true;
    long lastUpdateTime = 0;
    ImageView moreButton;

    /**
     * An empty title shows the no-info text and hides the favourite and song-list icons. For b.c
     * sources with TuneIn support the artist line is replaced by the tune title string.
     */
    void updateSongInfo(PlayerStatus status) {
        if (songNameText != null) {
            if (TextUtils.isEmpty(status.currentAlbum.title)) {
                songNameText.setText(WAApplication.instance.getString(R.string.dev_no_song_infos));
                favoriteImage.setVisibility(View.INVISIBLE);
                songListImage.setVisibility(View.INVISIBLE);

            } else {
                songNameText.setText(status.currentAlbum.title);
                sourceIcon.setVisibility(View.VISIBLE);
                favoriteImage.setVisibility(View.VISIBLE);
                songListImage.setVisibility(View.VISIBLE);
            }
        }

        String trackSource = status.getSourceName();
        String singer = status.currentAlbum.artist;
        if (org.teleal.cling.support.c.a.e.b.c(trackSource) && DeviceUtils.isTuneInSupported()) {

            singer = getString(R.string.title_tune);

        }

        if (singerText != null)
            singerText.setText(singer);

        if (albumText != null)
            albumText.setText(status.currentAlbum.album);

    }

    /**
     * A linear scan matching station against each non-null item's id; a null or empty list gives
     * false, and station must be non-null once the list has items.
     */
    static boolean isInFavorites(String station, List<? extends FavoriteStation> list) {
        if (list == null || list.size() == 0) {
            return false;
        }

        for (int i = 0; i < list.size(); i++) {
            FavoriteStation item = list.get(i);
            if (item != null && station.equals(item.id)) {
                return true;
            }
        }
        return false;
    }

    Button backButton;

    TextView sourceTitle;
    TextView timeTick; // 当前播放时间
    TextView timeTotal; // 总时间
    SeekBar timeSeekBar;
    ProgressBar timeProgressBar;

    RelativeLayout timeBox;
    // header text
    private TextView titleText;
    TextView songNameText;
    TextView singerText;
    TextView albumText;
    ImageView sourceIcon; // source icon

    // Volumebar
    ImageView volumeBar;
    // Channel select image
    ImageView channelBar;

    /**
     * For non-Spotify sources it restores the round cover, shadow and collapse button on a black
     * content background and hides the middle image and the iHeart image.
     */
    @TargetApi(17)
    private void updateLayoutForSource() {
        volumeBar.setImageResource(R.drawable.icon_channel_vol2);

        if (isSpotifySource()) {
            showSpotifyLayout();
        } else {

            collapseButton.setVisibility(View.VISIBLE);
            rotateCover.setVisibility(View.VISIBLE);
            shadowImage.setVisibility(View.VISIBLE);
            circleImage.setVisibility(View.VISIBLE);
            RelativeLayout v = (RelativeLayout) rootView.findViewById(R.id.vcontent_bg);
            v.setBackgroundColor(WAApplication.instance.getResources().getColor(R.color.black));

            middleImage.setVisibility(View.GONE);
            ihrImage.setVisibility(View.GONE);
            middleImage.setImageResource(R.drawable.audioplay_playhome_001_spotify);

        }
    }

    /**
     * Hides the round-cover views and shows the middle image fit-centred. The BELOW rule is added
     * to the existing params object without calling setLayoutParams again.
     */
    private void showSpotifyLayout() {
        shadowImage.setVisibility(View.GONE);
        rotateCover.setVisibility(View.GONE);
        circleImage.setVisibility(View.GONE);

        ihrImage.setVisibility(View.GONE);
        middleImage.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) middleImage.getLayoutParams();
        ll.addRule(RelativeLayout.BELOW, R.id.rl_source);
        middleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

    }

    /**
     * Hides the volume box and resets the header margins when the menu is shown; when it is
     * already hidden, it only cancels the pending auto-hide.
     */
    final void hideMenu() {
        handler.removeCallbacks(hideMenuRunnable);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        if (menuVisible) {
            lp.topMargin = 0;
            lp.bottomMargin = -lp.topMargin;

            headerLayout.setLayoutParams(lp);
            menuVisible = false;

            volumeBox.setVisibility(View.INVISIBLE);
        }

    }

    View.OnClickListener clickListener = new ControlClickListener(this);

    boolean menuVisible = false;

    /**
     * Prefers the device name, then its SSID, then an empty title; both name and SSID are trimmed,
     * so neither may be null.
     */
    private void updateTitle() {
        if (titleText == null) {
            return;
        }

        if (WAApplication.instance.activeDevice != null) {
            // Normal case
            String deviceName = WAApplication.instance.activeDevice.name;
            if (deviceName.trim().length() == 0) {
                String ssid = WAApplication.instance.activeDevice.ssid;
                if (ssid.trim().length() == 0) {
                    titleText.setText("");
                } else {
                    titleText.setText(ssid);
                }
            } else {
                titleText.setText(deviceName);
            }
        } else {
            // Problem case
            titleText.setText("");

        }
    }

    /**
     * Cycles the play mode 0 to 2 to 1 to 0 and sets the matching icon; any other value is sent
     * back unchanged. For example, mode 2 sends 1 and shows the single-loop icon. The new mode
     * goes to the device through PLCommander and is then forced into the local status. iHeart
     * sources are only logged.
     */
    final synchronized void cycleRepeatMode() {
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        if (deviceInfoExt != null) {
            PlayerStatus status = deviceInfoExt.playerStatus;
            if (status.getSourceName().equals("iHeartRadio")) {
                Log.i("IHEART_NEW", "");
            } else {
                deviceInfoExt.playerStatus.muteGate.touch();
                PlayerStatus playerStatus = status;

                int preValue = playerStatus.getPlayMode();

                int newValue = preValue;

                switch (preValue) {
                case 0:
                    newValue = 2;

                    modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtshuffle);
                    break;
                case 1:
                    newValue = 0;

                    modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtlooplist);
                    break;
                case 2:
                    newValue = 1;

                    modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtloopsingle);
                    break;
                default:
                    break;
                }

                DeviceItem deviceInfoExt2 = WAApplication.instance.activeDevice;
                if (deviceInfoExt2 != null) {
                    // muteGate is touched again just before the command is sent.
                    deviceInfoExt2.playerStatus.muteGate.touch();
                    PLCommander callback = WAApplication.instance.getActiveCallback();
                    callback.setPlayMode(newValue);
                    playerStatus.forcePlayMode(newValue);
                }

            }
        }
    }

    /**
     * -1 shows no favourite, 0 an empty one and 1 a filled one; any other value leaves the icon
     * unchanged.
     */
    public final void setFavoriteState(int state) {
        favoriteShown = state == 1;
        switch (state) {
        case -1:
            favoriteImage.setImageResource(R.drawable.icon_favorite_none);
            break;
        case 0:
            favoriteImage.setImageResource(R.drawable.icon_favorite_f);
            break;
        case 1:
            favoriteImage.setImageResource(R.drawable.icon_favorite_p);
            break;
        default:
            break;
        }
    }

    /**
     * Starts from 3 and maps the current mode: 0 goes to 2 on Spotify (loop-shuffle icon) and
     * otherwise to 3 (shuffle icon); 2 also goes to 3; 3 goes to 4; 4 goes to 0; any other value
     * is kept. The result is sent to the device and forced into the local status.
     */
    final synchronized void syncPlayMode() {
        int newValue = 3;
        DeviceItem deviceInfoExt = WAApplication.instance.activeDevice;
        if (deviceInfoExt != null) {
            deviceInfoExt.playerStatus.muteGate.touch();
            PlayerStatus playerStatus = deviceInfoExt.playerStatus;
            int preValue = playerStatus.getPlayMode();

            switch (preValue) {
            case 0:
                if (isSpotifySource()) {
                    newValue = 2;
                    modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtloopshufflelist);
                    break;
                }
                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtshuffle);
                break;
            case 2:
                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtshuffle);
                break;
            case 3:
                newValue = 4;

                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtloopsingle_x);

                break;
            case 4:
                newValue = 0;

                modeButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtlooplist);

                break;
            default:
                newValue = preValue;
                break;
            }

            Log.i("PLAY_MODE", "playMode: " + newValue);

            DeviceItem deviceInfoExt2 = WAApplication.instance.activeDevice;
            if (deviceInfoExt2 != null) {
                deviceInfoExt2.playerStatus.muteGate.touch();
                PLCommander callback = WAApplication.instance.getActiveCallback();

                callback.setPlayMode(newValue);
                playerStatus.forcePlayMode(newValue);
            }

        }
    }

    /**
     * Registers as an AlarmConfigStore observer and creates the favourite store and the image
     * resolver before any view exists, so update() may arrive before onCreateView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmConfigStore.getInstance().addObserver(this);
        favoriteStore = new AlbumDao();
        imageLoader = new LocalArtResolver(getActivity());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops AlarmConfigStore notifications once the fragment is destroyed.
        AlarmConfigStore.getInstance().deleteObserver(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters only what onResume registered, so a paused fragment receives no broadcasts.
        if (receiverRegistered) {
            FragmentActivity parent = getActivity();
            parent.unregisterReceiver(updateReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            // IntentFilter matches action strings exactly, including spaces, so these must stay
            // identical to the senders' action strings.
            intentFilter.addAction("play medium update ");
            intentFilter.addAction("volume update ");
            intentFilter.addAction("album info update ");
            intentFilter.addAction("album cover update ");

            intentFilter.addAction("tracksource update ");
            intentFilter.addAction("total time update ");
            intentFilter.addAction("tick time update ");
            intentFilter.addAction("play status update");

            intentFilter.addAction("play mode update ");
            intentFilter.addAction("alias   update");
            intentFilter.addAction("all status   update");
            intentFilter.addAction("mute update ");
            intentFilter.addAction("play controller volume bar hide");

            FragmentActivity parent = getActivity();
            parent.registerReceiver(updateReceiver, intentFilter);
            receiverRegistered = true;
        }
        // Every resume redraws from the current status, covering changes missed while paused.
        refreshPlayer();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible schedules a full refresh 200 ms later; becoming hidden stops and resets
        // both cover rotations. Either way the volume menu is hidden.
        if (isVisibleToUser) {
            handler.postDelayed(new FragmentRefreshTask(this), 200);
        } else {
            if (rotateCover != null) {
                rotateCover.roatatePause();
                rotateCover.resetRoatate();
            }

            if (circleImage != null) {
                circleImage.roatatePause();
                circleImage.resetRoatate();
            }
        }
        hideMenu();

    }

    /**
     * Built during field initialisation; onResume registers it with the activity and onPause
     * removes it.
     */
    BroadcastReceiver updateReceiver = new PlayerBroadcastReceiver(this);

    // Current song info to implement favorite mechanism
    MusicTrack2 lastSongInfo = new MusicTrack2();

    ExecutorService executor = Executors.newCachedThreadPool();
}
