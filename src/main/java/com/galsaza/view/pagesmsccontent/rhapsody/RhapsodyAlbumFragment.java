/*
 * Album detail page: an artwork header and an info header sit above a pull-to-refresh track list,
 * and the page drives album-level actions (options menu, play or pause, preset, add to playlist).
 * onCreateView builds the views once and returns the kept rootView on later calls. initViews must
 * run before bindListeners, which sets listeners on the fields initViews fills. setAlbum must be
 * called before the view is created, since the headers, adapter and artwork are only set up for a
 * non-null album. The static helpers take the fragment as an argument and act on its fields.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.action.music.ServiceClient;
import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetInfo;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.TrackClickCallback;
import com.galsaza.rhapsody.adapter.TrackListAdapter;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.alarm.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

public final class RhapsodyAlbumFragment extends RhapsodyFragment
{
  AlbumHeader header;
  private RhapsodyFragment2 listener;
  Button backButton = null;
  TextView titleView = null;
  Button moreButton = null;
  Album album = null;
  /**
   * Track to scroll to in scrollToSelectedTrack; a blank value means no scrolling.
   */
  private String selectedTrackId = null;
  /**
   * True only after setListener. It selects the user-library track URLs for playback and presets,
   * and lets onArtistSelected pop back and notify the listener.
   */
  boolean fromLibrary = false;
  /**
   * Set by showAlbumOptions so addTrackToPlaylist adds the whole album instead of one track.
   * Cleared after that add or by clearPendingPlay.
   */
  boolean pendingPlay = false;
  private View headerView = null;
  Button optionButton = null;
  Button presetButton = null;
  Button playButton = null;
  ImageView headerImage = null;
  View header1View = null;
  TextView nameView = null;
  TextView tagView = null;
  ImageButton viewMoreButton = null;
  TextView artistNameView = null;
  TextView releaseDateView = null;
  TextView labelView = null;
  private LayoutInflater inflater = null;
  TrackListAdapter adapter = null;
  TrackClickCallback adapterCallback = new TrackListListener(this);
  private View.OnClickListener clickListener = new RhapsodyAlbumClickListener(this);
  AlbumTracksCallback tracksLoader = null;

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Views, header rows and listeners are set up only once per fragment instance, even if the
    // view is requested again.
    if (this.rootView == null)
    {
      this.rootView = paramLayoutInflater.inflate(R.layout.frag_rhapsody_listview, null);
      this.inflater = LayoutInflater.from(getActivity());
      initViews();
      bindListeners();
      this.rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
    }
    return this.rootView;
  }

  @Override
  public final void initViews()
  {
    this.rootView.findViewById(R.id.vheader).setVisibility(View.VISIBLE);
    this.backButton = ((Button)this.rootView.findViewById(R.id.vback));
    this.titleView = ((TextView)this.rootView.findViewById(R.id.vtitle));
    TextView localTextView = this.titleView;
    // The title is empty when no album was set, otherwise the upper-cased name; showAlbumInfo
    // overwrites it later.
    String str;
    if (this.album == null)
      str = "";
    else
      str = this.album.name.toUpperCase();
    localTextView.setText(str);
    this.titleView.setEllipsize(TextUtils.TruncateAt.END);
    this.moreButton = ((Button)this.rootView.findViewById(R.id.vmore));
    this.moreButton.setBackgroundResource(R.drawable.select_icon_search_make);
    this.moreButton.setVisibility(View.VISIBLE);
    this.ptrListView = ((PTRListView)this.rootView.findViewById(R.id.vlist));
    this.ptrListView.getRefreshableView().setDivider(new ColorDrawable(this.resources.getColor(R.color.vlist_sperator_gray)));
    this.ptrListView.getRefreshableView().setDividerHeight(0);
    this.headerView = this.inflater.inflate(R.layout.rhapsody_header_layout, null);
    // The artwork header spans the full screen width and has a fixed height from dimen px150.
    this.headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, this.resources.getDimensionPixelOffset(R.dimen.px150)));
    this.headerImage = ((ImageView)this.headerView.findViewById(R.id.vcontent_header_img));
    this.optionButton = ((Button)this.headerView.findViewById(R.id.voption));
    this.presetButton = ((Button)this.headerView.findViewById(R.id.vpreset));
    this.playButton = ((Button)this.headerView.findViewById(R.id.vplay));
    // With presets hidden, the play button is pinned to the parent's right edge (rule 11,
    // RelativeLayout.ALIGN_PARENT_RIGHT) with a px40 margin.
    if (AppConfig.hidePreset)
    {
      this.presetButton.setVisibility(View.GONE);
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.playButton.getLayoutParams();
      localLayoutParams.addRule(11);
      localLayoutParams.rightMargin = this.resources.getDimensionPixelSize(R.dimen.px40);
      this.playButton.setLayoutParams(localLayoutParams);
    }
    this.header1View = this.inflater.inflate(R.layout.rhapsody_header1_layout, null);
    // The info header stays invisible until showAlbumInfo fills it.
    this.header1View.setVisibility(View.INVISIBLE);
    this.nameView = ((TextView)this.header1View.findViewById(R.id.name));
    this.tagView = ((TextView)this.header1View.findViewById(R.id.tag));
    this.viewMoreButton = ((ImageButton)this.header1View.findViewById(R.id.view_more));
    this.artistNameView = ((TextView)this.header1View.findViewById(R.id.artist_name));
    this.releaseDateView = ((TextView)this.header1View.findViewById(R.id.release_date));
    this.labelView = ((TextView)this.header1View.findViewById(R.id.label));
    // Header rows are added before setAdapter. With no album, neither headers nor adapter exist,
    // so updateTracks needs the album to have been set before initViews.
    if (this.album != null)
    {
      this.ptrListView.getRefreshableView().addHeaderView(this.headerView);
      this.ptrListView.getRefreshableView().addHeaderView(this.header1View);
      this.adapter = new TrackListAdapter();
      this.adapter.setTrackClickCallback(this.adapterCallback);
      this.ptrListView.setAdapter(this.adapter);
      if (this.album != null)
      {
        // The artwork URL is built from the album id and passed through ServiceClient.address.
        // Glide loads it as a bitmap into BitmapTarget, shows the placeholder while loading and on
        // error, and caches both source and result on disk.
        String str1 = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", new Object[] { this.album.id });
        Glide.with(this).load(ServiceClient.address(str1)).asBitmap().placeholder(R.drawable.defaultrahpsodyartwork_002).error(R.drawable.defaultrahpsodyartwork_002).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapTarget(this));
      }
    }
  }

  @Override
  protected final void onArtistSelected(Album paramAlbum)
  {
    // Only library mode reacts: it pops this page off the back stack, then forwards the album to
    // the listener if one is set. Otherwise the call is ignored.
    if (this.fromLibrary)
    {
      FragmentActivity localFragmentActivity = getActivity();
      if ((localFragmentActivity != null) && (localFragmentActivity.getSupportFragmentManager() != null))
        localFragmentActivity.getSupportFragmentManager().popBackStack();
      if (this.listener != null)
        this.listener.onArtistSelected(paramAlbum);
    }
  }

  static void showAlbumOptions(RhapsodyAlbumFragment paramFragment)
  {
    // Builds a one-item list from the album itself, so the options menu acts on the whole album.
    if (paramFragment.album != null)
    {
      List<MusicTrack2> localList = new ArrayList<MusicTrack2>();
      localList.add(StationConverter.albumToMusicTrack(paramFragment.album));
      paramFragment.showItems(localList, 0);
      if (paramFragment.isAttached())
        paramFragment.optionItems.get(2).enabled = true;
      paramFragment.updateArtistMenuState(paramFragment.album);
      Album localAlbum = paramFragment.album;
      // The library-albums lookup reports to AlbumLibraryCallback, which is built with this album.
      MusicApi.fetchLibraryAlbums(new AlbumLibraryCallback(paramFragment, localAlbum), false);
      // Hides every listed index; of the items 0 to 12, only index 2 is left unhidden by this
      // call.
      paramFragment.hideOptionItems(0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
      // pendingPlay is set before the menu opens, so picking add-to-playlist takes the album
      // branch of addTrackToPlaylist.
      paramFragment.pendingPlay = true;
      paramFragment.showOptions(paramFragment.rootView);
    }
  }

  static void togglePlayback(RhapsodyAlbumFragment paramFragment)
  {
    // Nothing happens without an active device.
    DeviceItem localDeviceItem = WAApplication.instance.activeDevice;
    if (localDeviceItem != null)
    {
      PlayerStatus localPlayerStatus = localDeviceItem.playerStatus;
      // If one of the album's tracks is already playing, the button toggles that playback: STOPPED
      // or PAUSED_PLAYBACK plays, PLAYING pauses. The new status is written to PlayerStatus at
      // once, and any other status is written back unchanged.
      if (paramFragment.isPlayingAlbumTrack(paramFragment.album.tracks))
      {
        String str = localPlayerStatus.getPlayStatus();
        if (str.equals("STOPPED"))
        {
          WAApplication.instance.getPlayController().play();
          str = "PLAYING";
        }
        else if (str.equals("PLAYING"))
        {
          WAApplication.instance.getPlayController().pause();
          str = "PAUSED_PLAYBACK";
        }
        else if (str.equals("PAUSED_PLAYBACK"))
        {
          WAApplication.instance.getPlayController().play();
          str = "PLAYING";
        }
        localPlayerStatus.setPlayStatus(str);
        paramFragment.updatePlayButton(str);
      }
      else if ((!paramFragment.showUpgradeDialogIfNeeded()) && (paramFragment.album != null) && (paramFragment.album.tracks != null) && (paramFragment.album.tracks.size() != 0))
      {
        // The request carries the album name, the source name and a tracks URL: the library URL in
        // library mode, else the catalog URL with an apikey parameter.
        org.teleal.cling.support.c.a.a.d.a_2 localRequest = new org.teleal.cling.support.c.a.a.d.a_2();
        localRequest.b = paramFragment.album.name;
        localRequest.c = "Rhapsody";
        if (paramFragment.fromLibrary)
          localRequest.d = String.format("https://api.rhapsody.com/v1/me/library/albums/%s/tracks", new Object[] { paramFragment.album.id });
        else
          localRequest.d = String.format("http://api.rhapsody.com/v1/albums/%s/tracks?apikey=%s", new Object[] { paramFragment.album.id, "YOUR_RHAPSODY_API_KEY" });
        // A single empty MusicTrack2 at start index 0 is passed, while the request URL names the
        // album's tracks.
        PlaybackService.playTracks(localRequest, Arrays.asList(new MusicTrack2[] { new MusicTrack2() }), 0);
        paramFragment.showLoadingDialog2();
      }
    }
  }

  static void addToPreset(RhapsodyAlbumFragment paramFragment)
  {
    if (paramFragment.album != null)
    {
      // The preset points at the same tracks URL as playback, chosen by fromLibrary, uses the
      // album artwork as its cover and the album name as both name and title. id, index and type
      // are zero.
      PresetInfo localPresetInfo = new PresetInfo();
      localPresetInfo.activity = paramFragment.getActivity();
      localPresetInfo.rootView = paramFragment.rootView;
      localPresetInfo.id = 0L;
      if (paramFragment.fromLibrary)
        localPresetInfo.url = String.format("https://api.rhapsody.com/v1/me/library/albums/%s/tracks", new Object[] { paramFragment.album.id });
      else
        localPresetInfo.url = String.format("http://api.rhapsody.com/v1/albums/%s/tracks?apikey=%s", new Object[] { paramFragment.album.id, "YOUR_RHAPSODY_API_KEY" });
      localPresetInfo.name = paramFragment.album.name;
      localPresetInfo.index = 0;
      localPresetInfo.type = 0;
      localPresetInfo.coverUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", new Object[] { paramFragment.album.id });
      localPresetInfo.extra = null;
      localPresetInfo.title = paramFragment.album.name;
      localPresetInfo.sourceName = "Rhapsody";
      localPresetInfo.metadata = null;
      localPresetInfo.extra = null;
      localPresetInfo.isLocal = false;
      paramFragment.addToPreset(localPresetInfo);
    }
  }

  /**
   * Requires adapter, which exists only if an album was set before initViews.
   */
  static void updateTracks(RhapsodyAlbumFragment paramFragment, List paramList)
  {
    paramFragment.adapter.setTracks(paramList);
  }

  static void showAlbumInfo(RhapsodyAlbumFragment paramFragment, Album paramAlbum)
  {
    // Fills the title and info header from the loaded album, then makes the info header visible.
    paramFragment.titleView.setText(paramAlbum.name.toUpperCase());
    paramFragment.nameView.setText(paramAlbum.name);
    paramFragment.tagView.setVisibility(View.GONE);
    // The tag shows only the first genre name and stays hidden when there is none.
    if ((paramAlbum.genres != null) && (paramAlbum.genres.names != null) && (paramAlbum.genres.names.size() > 0))
    {
      paramFragment.tagView.setText(paramAlbum.genres.names.get(0));
      paramFragment.tagView.setVisibility(View.VISIBLE);
    }
    if (paramAlbum.artist != null)
      paramFragment.artistNameView.setText(paramAlbum.artist.name);
    TextView localTextView = paramFragment.releaseDateView;
    String str = paramFragment.resources.getString(R.string.release_date);
    long l = paramAlbum.releaseDate;
    // releaseDate is read as epoch milliseconds and formatted in English; for example, 0 gives
    // "January 1,1970" when the default time zone is UTC.
    localTextView.setText(str + ": " + new SimpleDateFormat("MMMM d,yyyy", Locale.ENGLISH).format(new Date(l)));
    // A null label shows just the label prefix and ": ".
    paramFragment.labelView.setText(new StringBuilder().append(paramFragment.resources.getString(R.string.label)).append(": ").append(paramAlbum.label == null ? "" : paramAlbum.label).toString());
    paramFragment.header1View.setVisibility(View.VISIBLE);
  }

  /**
   * True when the active device's source name contains the service name and isPlayingStation
   * matches one of the list's track ids. On a match the button takes the device's current status.
   * With that source but a null or empty list, the button is reset to its stopped look. Any other
   * source, or no device, leaves the button unchanged and returns false.
   */
  private boolean isPlayingAlbumTrack(List<Track> paramList)
  {
    boolean bool1 = false;
    DeviceItem localDeviceItem = WAApplication.instance.activeDevice;
    if (localDeviceItem != null)
    {
      PlayerStatus localPlayerStatus = localDeviceItem.playerStatus;
      String str = localPlayerStatus.getSourceName();
      if (str.contains("Rhapsody"))
      {
        if ((paramList != null) && (paramList.size() != 0))
        {
          for (int i = 0; i < paramList.size(); i++)
          {
            if (isPlayingStation(paramList.get(i).id))
            {
              updatePlayButton(localPlayerStatus.getPlayStatus());
              return true;
            }
          }
          return bool1;
        }
        updatePlayButton("STOPPED");
      }
    }
    return bool1;
  }

  /**
   * Clears pendingPlay and returns false in every case.
   */
  static boolean clearPendingPlay(RhapsodyAlbumFragment paramFragment)
  {
    paramFragment.pendingPlay = false;
    return false;
  }

  static boolean checkPlayingAlbumTrack(RhapsodyAlbumFragment paramFragment, List paramList)
  {
    return paramFragment.isPlayingAlbumTrack(paramList);
  }

  /**
   * STOPPED and PAUSED_PLAYBACK share one drawable and PLAYING uses the other; any other status
   * leaves the background unchanged.
   */
  private void updatePlayButton(String paramString)
  {
    if (paramString.equals("STOPPED"))
      this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    else if (paramString.equals("PLAYING"))
      this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
    else if (paramString.equals("PAUSED_PLAYBACK"))
      this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
  }

  @Override
  public final void addTrackToPlaylist()
  {
    // Outside the album-options flow the base class handles a single track. With pendingPlay set,
    // the album's full track list goes to the playlist picker in mode 2, the flag is cleared and
    // an open options dialog is closed. An album with no tracks does nothing and keeps pendingPlay
    // set.
    if (!this.pendingPlay)
      super.addTrackToPlaylist();
    else if ((this.album.tracks != null) && (this.album.tracks.size() != 0))
    {
      RhapsodyMyPlaylistsFragment localRhapsodyMyPlaylistsFragment = new RhapsodyMyPlaylistsFragment();
      localRhapsodyMyPlaylistsFragment.setMode(2, null, this.album.tracks);
      replaceContentFragment(getActivity(), localRhapsodyMyPlaylistsFragment);
      this.pendingPlay = false;
      if ((this.optionsDialog != null) && (this.optionsDialog.isShowing()))
        this.optionsDialog.dismiss();
    }
  }

  /** Redraws the track rows (the playing one marked). */
  final void refreshList()
  {
    if (this.adapter != null)
      this.adapter.notifyDataSetChanged();
  }

  public final void setAlbum(Album paramAlbum)
  {
    this.album = paramAlbum;
  }

  public final void setListener(RhapsodyFragment2 paramRhapsodyFragment2)
  {
    // Setting a listener also switches the page into library mode, which changes the URLs used by
    // playback and presets.
    this.fromLibrary = true;
    this.listener = paramRhapsodyFragment2;
  }

  public final void setSelectedTrackId(String paramString)
  {
    this.selectedTrackId = paramString;
  }

  @Override
  public final void bindListeners()
  {
    this.backButton.setOnClickListener(this.clickListener);
    this.moreButton.setOnClickListener(this.clickListener);
    this.viewMoreButton.setOnClickListener(this.clickListener);
    this.optionButton.setOnClickListener(this.clickListener);
    this.playButton.setOnClickListener(this.clickListener);
    this.presetButton.setOnClickListener(this.clickListener);
    this.ptrListView.setOnItemClickListener(new AlbumItemClickListener(this));
  }

  public final void scrollToSelectedTrack(Album paramAlbum)
  {
    // Selects the row of the first track whose id equals selectedTrackId, using the track's index
    // in the album. A blank id, no tracks or no match leaves the list where it is.
    if ((!StringUtils.isBlank(this.selectedTrackId)) && (paramAlbum != null) && (paramAlbum.tracks != null) && (paramAlbum.tracks.size() != 0))
    {
      int j = -1;
      for (int i = 0; i < paramAlbum.tracks.size(); i++)
      {
        Track localTrack = paramAlbum.tracks.get(i);
        String str = this.selectedTrackId;
        if (str.equals(localTrack.id))
        {
          j = i;
          break;
        }
      }
      if (j != -1)
        this.ptrListView.getRefreshableView().setSelection(j);
    }
  }

  @Override
  public final void applyBackground()
  {
    this.rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
  }

  @Override
  protected final void onEnterAnimationEnd()
  {
    // After the enter animation, a loading message is shown with a 5000 ms argument, and
    // RegisterCallbacksTask is posted to run 150 ms later on the handler.
    super.onEnterAnimationEnd();
    showLoadingMessage(this.resources.getString(R.string.loading), 5000L);
    this.handler.postDelayed(new RegisterCallbacksTask(this), 150L);
  }

  @Override
  public final void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
  }

  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
  }

  @Override
  public final void update(Observable paramObservable, Object paramObject)
  {
    super.update(paramObservable, paramObject);
    // Only a TYPE_FRAGMENT_HIDE menu event leads to a refresh, which is posted to the handler
    // rather than run inside update.
    if ((paramObject instanceof MenuEvent))
    {
      MenuEventType localMenuEventType = ((MenuEvent)paramObject).getType();
      MenuEventType localMenuEventType1 = MenuEventType.TYPE_FRAGMENT_HIDE;
      if (localMenuEventType == localMenuEventType1)
        this.handler.post(new DetailRefreshRunnable(this));
    }
  }
}
