/*
 * Shows one album's track list under a banner header with play and preset buttons, and plays those
 * tracks on the active device. The caller must pass in the album through setAlbumInfo before the
 * view is built, because initViews reads its title and onActivityCreated reads its cover and id.
 * onCreateView builds the header and finds the list. onActivityCreated then attaches a
 * SongSearchAdapter and calls loadData, which asks PlaybackController for one page of album songs
 * and hands loadCallback the result. The loading, pageIndex, loadedCount and totalCount fields
 * carry paging state between loadData and the callback classes of this package.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppConfig;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.qingting.DeviceManager;
import com.galsaza.action.qingting.LoadTask;
import com.galsaza.action.qingting.PlaybackController;
import com.galsaza.action.qingting.QingtingUrls;
import com.galsaza.adapter2.SongSearchAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MoreMenuParams;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.qingting.SongItem;
import com.galsaza.model.qingting.TrackItem;
import com.galsaza.model.qingting.album.AlbumItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class AlbumInfoFragment extends BaseContentFragment implements Observer {

   public View headerView = null;
   public TextView titleView = null;
   public Button backButton = null;
   public ImageView moreButton = null;
   public ImageView headerBackground = null;
   public ImageView playButton = null;
   public ImageView presetButton = null;
   /**
    * Created with the fragment; loadData posts its 15-second task and its no-more-results task
    * here, and update posts here too.
    */
   public Handler handler = new Handler();
   AlbumItem albumInfo = null;
   public ImageLoader2 imageLoader2 = null;
   private final int pageSize = 50;
   /**
    * Next page of album songs to request; it starts at 1 and also goes into the playback and menu
    * URLs.
    */
   int pageIndex = 1;
   /**
    * Stops loadData from starting a second request while one is busy; it is set before the request
    * and cleared through resetLoading.
    */
   boolean loading = false;
   boolean loaded = false;
   /**
    * Once loadedCount equals totalCount and is not zero, loadData stops asking for pages.
    */
   int loadedCount = 0;
   int totalCount = 0;
   private Resources resources5 = null;
   List<SongItem> songs = null;
   /** The track list (R.id.content_view) and its pull-to-refresh layout (R.id.refresh_view). */
   PullableListView listView = null;
   PullToRefreshLayout refreshView = null;

   /** Finds the track list and its pull-to-refresh layout in the page's view. */
   final void initRefreshViews(View root) {
      refreshView = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
      listView = (PullableListView) root.findViewById(R.id.content_view);
   }

   /** A load ended: the pull-to-refresh layout closes. */
   final void finishLoading() {
      refreshView.refreshCompleted();
      refreshView.loadmoreCompleted();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Clears a busy flag left from an earlier run, since loadData returns at once while it is
      // set.
      loading = false;

      this.imageLoader2 = new ImageLoader2(getActivity());
      // Images are sized to the full screen width by the header-height dimension.
      this.imageLoader2.setImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(
         R.dimen.ttpod_header_height));

      PullableListView view = listView;
      SongSearchAdapter adapter = new SongSearchAdapter(getActivity());
      adapter.setImageBaseUrl(albumInfo.coverUrl);
      adapter.setSourceName(albumInfo.title);
      adapter.setItemClickListener(new IndexCallback(this));
      adapter.setMoreListener(new ClearCallback(this));
      // initViews has already added the header, so the list wraps this adapter in a
      // HeaderViewListAdapter; getListAdapter unwraps it again.
      view.setAdapter(adapter);
      this.imageLoader2.display(albumInfo.coverUrl, headerBackground, R.drawable.global_banner, new FavoriteImageLoader(this));

      // Starts the first request for albumInfo.id at the current pageIndex.
      this.loadData();
   }

   public static void placeholder() {
   }

   @Override
   public void initViews() {
      resources5 = WAApplication.instance.getResources();
      titleView = (TextView) rootView.findViewById(R.id.vtitle);
      backButton = (Button) rootView.findViewById(R.id.vback);
      moreButton = (ImageView) rootView.findViewById(R.id.vmore);

      // albumInfo and its title must be non-null here, since toUpperCase is called on the title.
      titleView.setText(this.albumInfo.title.toUpperCase());
      moreButton.setVisibility(View.VISIBLE);
      moreButton.setImageResource(R.drawable.select_icon_menu_search);

      // initViews runs again whenever onCreateView reuses rootView, so the old header is removed
      // first and the list never holds two banners.
      if (headerView != null && listView != null) {
         listView.removeHeaderView(headerView);
      }
      headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_favorite_head_layout, null);
      // The header is full width and two fifths as tall; a 1080-pixel-wide screen gives a 1080 by
      // 432 banner.
      headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth,
         WAApplication.instance.screenWidth * 2 / 5));

      headerBackground = ((ImageView) headerView.findViewById(R.id.vhead_favorite_bg));
      playButton = ((ImageView) headerView.findViewById(R.id.vplay));
      presetButton = ((ImageView) headerView.findViewById(R.id.vpreset));

      // This must run before addHeaderView, which needs listView.
      initRefreshViews(rootView);

      // The header is added here, before onActivityCreated calls setAdapter.
      listView.addHeaderView(headerView);

      if (rootView != null) {
         View emptyView = this.rootView.findViewById(R.id.emtpy_textview);
         if (emptyView != null) {
            ((TextView) emptyView).setText(R.string.my_music_no_songs_label);
         }

      }
   }

   // Plays the loaded songs of this album starting at the given position.
   private void playSongs(int index) {
      SongSearchAdapter adapter = getListAdapter();
      if (adapter == null) {
         return;
      }
      // A null item list counts as empty, so playback starts with no tracks instead of failing.
      int count = adapter.getItems() == null ? 0 : adapter.getItems().size();
      List<MusicTrack2> tracks = new ArrayList<>();
      for (int i = 0; i < count; i++) {
         SongItem song = adapter.getItems().get(i);
         if (song != null) {
            // Each song takes the album cover, and the album title fills album, artist and creator
            // on its track; the cast means every item must be a TrackItem.
            song.coverUrl = albumInfo.coverUrl;
            MusicTrack2 track = TrackItem.toMusicTrack((TrackItem) song);
            track.album = albumInfo.title;
            track.artist = albumInfo.title;
            track.creator = albumInfo.title;
            tracks.add(track);
         }
      }
      DeviceManager.getInstance();
      // The queue URL points at the current pageIndex page of the album, not always at page 1.
      String url = QingtingUrls.albumSongsUrl(DeviceManager.getSession().token, albumInfo.id, pageIndex);
      org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
      request.b = albumInfo.title;
      request.c = "Qingtingfm";
      request.d = url;
      request.j = false;
      request.l = albumInfo.title;
      request.e = albumInfo.coverUrl;
      // index picks the first track to play in tracks; null items are skipped, so index matches
      // adapter positions only when no item before it is null.
      PlaybackService.play(request, tracks, index);
      FragmentActivity activity = getActivity();
      // The bottom player panel is opened only when the host is a MusicContentPagersActivity.
      if (activity != null && activity instanceof MusicContentPagersActivity) {
         BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
      }
   }

   @Override
   public void applyTheme() {
      // The preset button is hidden when AppConfig.edtPassword is true and shown otherwise.
      if (AppConfig.edtPassword) {
         presetButton.setVisibility(View.GONE);
      } else {
         presetButton.setVisibility(View.VISIBLE);
      }

      rootView.setBackgroundColor(resources5.getColor(R.color.content_bg));
   }

   // Toggles play/pause when this album is playing, otherwise starts it from the first song.
   static void togglePlay(AlbumInfoFragment fragment) {
      // With no active device the click does nothing.
      DeviceItem device = WAApplication.instance.activeDevice;
      if (device != null) {
         PlayerStatus status = device.playerStatus;
         if (fragment.isPlayingInList()) {
            String playStatus = status.getPlayStatus();
            // STOPPED plays and becomes PLAYING, PLAYING pauses and becomes PAUSED_PLAYBACK, and
            // PAUSED_PLAYBACK plays again; any other status calls nothing and is stored back
            // unchanged.
            if (playStatus.equals("STOPPED")) {
               WAApplication.instance.getPlayController().play();
               playStatus = "PLAYING";
            } else if (playStatus.equals("PLAYING")) {
               WAApplication.instance.getPlayController().pause();
               playStatus = "PAUSED_PLAYBACK";
            } else if (playStatus.equals("PAUSED_PLAYBACK")) {
               WAApplication.instance.getPlayController().play();
               playStatus = "PLAYING";
            }
            // Writes the chosen status into the device's shared PlayerStatus and redraws the
            // button from it.
            status.setPlayStatus(playStatus);
            fragment.updatePlayButton(playStatus);
         } else {
            fragment.playSongs(0);
         }
      }
   }

   static void openMoreMenu(AlbumInfoFragment fragment) {
      SongSearchAdapter adapter = fragment.getListAdapter();
      if (adapter != null) {
         // Builds the same track list as playSongs, but without the cover or album-title
         // overrides.
         int count = adapter.getItems() == null ? 0 : adapter.getItems().size();
         List<MusicTrack2> tracks = new ArrayList<>();
         for (int i = 0; i < count; i++) {
            SongItem song = adapter.getItems().get(i);
            if (song != null) {
               tracks.add(TrackItem.toMusicTrack((TrackItem) song));
            }
         }
         MoreMenuParams params = new MoreMenuParams();
         DeviceManager.getInstance();
         String url = QingtingUrls.albumSongsUrl(DeviceManager.getSession().token, fragment.albumInfo.id,
            fragment.pageIndex);
         params.activity = fragment.getActivity();
         params.rootView = fragment.rootView;
         params.id = 0L;
         params.url = url;
         params.title = fragment.albumInfo.title;
         params.type = 0;
         params.index = 0;
         params.coverUrl = fragment.albumInfo.coverUrl;
         params.tracks = tracks;
         // The queue name is the album title plus a fixed suffix, so "Jazz" becomes
         // "Jazz_#~qingting".
         params.queueName = fragment.albumInfo.title + "_#~qingting";
         params.source = "Qingtingfm";
         params.isRadio = false;
         fragment.addToPreset(params);
      }
   }

   static void clearImages(AlbumInfoFragment fragment) {
      // clear is static, so this check only decides whether it runs, not which loader gets
      // cleared.
      if (fragment.imageLoader2 != null) {
         ImageLoader2.clear();
      }
   }

   LoadTask loadCallback = new LoadResultCallback(this);

   void loadData() {
      // A call made while a request is busy returns at once, so the loading dialog and the timer
      // are never stacked.
      if (loading) {
         return;
      }
      loading = true;
      WAApplication.instance.showLoading(getActivity(), true, WAApplication.instance.getResources()
         .getString(R.string.pleasewait));
      // DialogShowTask is scheduled 15 000 ms later; the no-more-results branch removes it along
      // with every other pending message.
      handler.postDelayed(new DialogShowTask(this), 1000 * 15);
      setEmptyVisible(false);
      // Once pages bring loadedCount to 120 of a totalCount of 120, the next call posts
      // NoMoreResultsTask2 instead of a request; while both are still 0 a request is always made.
      if (loadedCount == totalCount && loadedCount != 0) {
         if (handler == null) {
            WAApplication.instance.showLoading(getActivity(), false, null);
         } else {
            handler.removeCallbacksAndMessages(null);
            handler.post(new NoMoreResultsTask2(this));
         }
      } else {
         DeviceManager.getInstance();
         PlaybackController.loadAlbumSongs(DeviceManager.getSession().token, this.albumInfo.id, pageIndex,
            loadCallback);
      }
   }

   /**
    * Returns true when any loaded song matches the device's current album on title, artist and
    * album all at once.
    */
   boolean isPlayingInList() {
      DeviceItem device = WAApplication.instance.activeDevice;
      if (null == device) {
         return false;
      }

      PlayerStatus status = device.playerStatus;

      SongSearchAdapter adapter = getListAdapter();
      if (null == adapter) {
         return false;
      }

      List<SongItem> list = adapter.getItems();
      // getItems must be non-null here, and currentAlbum and its three strings must be set,
      // because equals is called on them.
      for (int i = 0; i < list.size(); i++) {
         SongItem l = list.get(i);
         if (status.currentAlbum.title.equals(l.title) && status.currentAlbum.artist.equals(l.artist)
            && status.currentAlbum.album.equals(l.album)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Clears the busy flag so the next loadData call can run, and always returns false.
    */
   static boolean resetLoading(AlbumInfoFragment fragment) {
      fragment.loading = false;
      return false;
   }

   private void updatePlayButton(String newPlayMode) {
      // STOPPED and PAUSED_PLAYBACK both show the pause-named drawable and PLAYING shows the
      // play-named one; any other string leaves the background unchanged.
      if (newPlayMode.equals("STOPPED")) {
         this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
      } else if (newPlayMode.equals("PLAYING")) {
         this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
      } else if (newPlayMode.equals("PAUSED_PLAYBACK")) {
         this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
      }
   }

   static void playFrom(AlbumInfoFragment fragment, int index) {
      fragment.playSongs(index);
   }

   static void showEmptyOnLoad(AlbumInfoFragment fragment) {
      fragment.setEmptyVisible(true);
   }

   static void showEmptyOnRefresh(AlbumInfoFragment fragment) {
      fragment.setEmptyVisible(true);
   }

   public final void setAlbumInfo(AlbumItem albumInfo) {
      this.albumInfo = albumInfo;
   }

   @Override
   public void bindListeners() {
      // Each listener receives this fragment so it can reach its fields and static helpers.
      moreButton.setOnClickListener(new OpenSubPageClickListener(this));
      backButton.setOnClickListener(new BackClickListener(this));
      playButton.setOnClickListener(new SearchClickListener2(this));
      presetButton.setOnClickListener(new ReloadListClickListener(this));
      refreshView.setOnRefreshListener(new LoadMoreRefreshListener(this));
      refreshView.setOnRefreshListener(new PagedPullRefreshListener(this));
   }

   public final SongSearchAdapter getListAdapter() {
      if (null == this.listView) {
         return null;
      }

      // After addHeaderView the list returns a HeaderViewListAdapter, so the SongSearchAdapter is
      // the wrapped one; both casts assume that adapter type.
      if (listView.getAdapter() instanceof HeaderViewListAdapter) {
         return (SongSearchAdapter) (((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter());
      } else {
         return (SongSearchAdapter) this.listView.getAdapter();
      }
   }

   public void refreshPlayState() {
      final SongSearchAdapter adapter = getListAdapter();
      if (null == adapter) {
         return;
      }

      List<SongItem> items = adapter.getItems();
      // With no items the button is left as it is, but notifyDataSetChanged below still runs.
      if (items != null && items.size() > 0) {
         DeviceItem device = WAApplication.instance.activeDevice;
         if (null == device) {
            return;
         }

         PlayerStatus status = device.playerStatus;
         if (isPlayingInList()) {
            updatePlayButton(status.getPlayStatus());
         } else {
            updatePlayButton("STOPPED");
         }
      }

      adapter.notifyDataSetChanged();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The view is inflated once and then reused; a reused view is first removed from its old
      // parent, because Android lets a view have only one parent.
      if (rootView == null) {
         rootView = inflater.inflate(R.layout.frag_qingting_basechoice_albuminfo_detail, null);
      } else {
         if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
         }
      }
      // initViews must run first, because bindListeners and applyTheme use the buttons,
      // refreshView and resources5 that it sets.
      initViews();
      bindListeners();
      applyTheme();
      return rootView;
   }

   @Override
   public void onPause() {
      super.onPause();

      ImageLoader2.clear();
   }

   @Override
   public void update(Observable observable, Object data) {
      if (data instanceof MenuEvent) {
         MenuEvent e = (MenuEvent) data;
         MenuEventType type = e.getType();
         // Only TYPE_FRAGMENT_HIDE events do anything, and the LoadMoreTask is posted to handler
         // instead of running inside update.
         if (type == MenuEventType.TYPE_FRAGMENT_HIDE) {
            handler.post(new LoadMoreTask(this));
         }
      }
   }
}
