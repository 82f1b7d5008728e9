/*
 * Shows the device's local music in four radio-button tabs (songs, singer, special, folder)
 * through one MusicFolderAdapter. currentTab selects the sort key, the adapter mode and the icon
 * handling. A tab change either reposts that tab's cached list or starts a new thread that calls
 * one of the load methods. Each load method fetches a page from MediaLibrary, appends it to the
 * tab's list, sorts it, advances the pager and posts a runnable to the handler to update the
 * adapter. The lifecycle order matters: onCreateView creates imageLoader in initViews, and only
 * then does onActivityCreated build the adapter with it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.cache.DisplayNameCache;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.device.DeviceSettings;
import com.galsaza.model.device.FolderTrack;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.utils.pinyin.PinyinUtil;
import com.galsaza.view.SideBar;
import com.galsaza.view.pagesmsccontent.mymusic.TrackListFragment;
import com.galsaza.view.pagesmsccontent.mymusic.data.MusicDataHelper;
import com.galsaza.view.pagesmsccontent.mymusic.data.MusicDataManager;
import com.galsaza.view.pagesmsccontent.mymusic.detail.BackClickListener;

import org.almenex.MediaLibrary;
import org.almenex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public final class LocalFolderDetailFragment
  extends TrackListFragment
{
  /**
   * The map is static, so every instance shares it. It maps a title, artist or album to its
   * pinyin, is filled by cacheDisplayNames from the loading threads, and is therefore
   * synchronized.
   */
  public static final Map<String, String> displayNameCache = Collections.synchronizedMap(new HashMap<String, String>());
  /**
   * Mirrors currentTab statically and is reset to 0 in applyTheme and onStop.
   */
  public static int currentTabIndex = 0;
  private Button backButton = null;
  RadioButton localRadio = null;
  ImageLoader2 imageLoader = null;
  PageLoader localLoader;
  /**
   * Created with the fragment. Loading threads post their adapter updates through it.
   */
  protected Handler handler = new Handler();
  private View sidebarContainer;
  PageLoader singerLoader;
  private MusicDataManager musicDataManager;
  private LinearLayout tabLayout;
  private MusicDataHelper musicDataHelper;
  PageLoader specialLoader;
  private TextView titleView = null;
  private Resources resources = null;
  private RadioGroup tabGroup = null;
  /**
   * This is an exclusive end index, written by FolderScrollListener.onScroll.
   */
  int lastVisibleItem;
  SideBar sideBar;
  private TextView sideBarDialog;
  /**
   * Only its pageIndex is used here, as the page counter for folder loads.
   */
  DeviceSettings folderPager = null;
  private ImageView moreButton = null;
  RadioButton specialRadio = null;
  int firstVisibleItem;
  protected TextView emptyView = null;
  public int listState = 0;
  List<MusicTrack2> localSongs = null;
  RadioButton folderRadio = null;
  /**
   * Holds 0 for songs, 1 for singer, 2 for special and 3 for folder. It selects the key in
   * buildIndexedList and the adapter mode.
   */
  int currentTab = 0;
  /**
   * Only initViews reads this flag, so setShowFolderTab must be called before the view is created.
   */
  private boolean showFolderTab = false;
  List<MusicTrack2> specialSongs = null;
  List<MusicTrack2> singerSongs = null;
  RadioButton singerRadio = null;
  List<MusicTrack2> folderSongs = null;
  /**
   * Holds every folder track loaded so far. loadFolderSongs uses it to drop repeats by trackPath,
   * and getSongIdsInFolder searches it.
   */
  List<MusicTrack2> allFolderTracks = new ArrayList<MusicTrack2>();

  // loads the thumbnails of the visible rows once scrolling stops
  AbsListView.OnScrollListener scrollListener = new FolderScrollListener(this); 

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
	// The list view is cast to PullableListViewWithControl here, and pulling in both directions is
	// turned off.
	super.onActivityCreated(savedInstanceState);
	((PullableListViewWithControl) listView).setCanPullDown(false);
	((PullableListViewWithControl) listView).setCanPullUp(false);

	// imageLoader is not null at this point, because onCreateView, which calls initViews, runs
	// before onActivityCreated.
	MusicFolderAdapter localMusicFolderAdapter = new MusicFolderAdapter(getActivity());
	localMusicFolderAdapter.setImageLoader(this.imageLoader);
	localMusicFolderAdapter.setPlayListener(new ListLoadForwarder(this));
	localMusicFolderAdapter.setItemClickListener(new ItemClickHandler(this));

	listView.setAdapter(localMusicFolderAdapter);
	listView.setOnScrollListener(scrollListener);

	// The second argument is the type that cacheDisplayNames reads: 2 for title, 0 for artist, 1
	// for album. The song loader gets the audio file count as its first argument, while the others
	// get 50.
	localLoader   = new PageLoader(MediaLibrary.countAudioFiles(), 2);
	singerLoader  = new PageLoader(50, 0);
	specialLoader = new PageLoader(50, 1);
	folderPager   = new DeviceSettings();
	currentTab    = 0;

	// Starts the first background load for tab 0, the tab just selected.
	this.loadLocalSongs();
  }

  @Override
  public final void onCreate(Bundle paramBundle) {
	super.onCreate(paramBundle);
	this.musicDataManager = MusicDataManager.getInstance();
	this.musicDataHelper = new MusicDataHelper();
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
	// rootView is reused across view recreation. It is first detached from its old parent, because
	// adding a view that still has a parent throws.
	if (rootView == null) {
	  rootView = paramLayoutInflater.inflate(R.layout.frag_normal_local_music_folder_detail, null);
	} else if (rootView.getParent() != null) {
	  ViewGroup localViewGroup = (ViewGroup)rootView.getParent();
	  localViewGroup.removeView(rootView);
	}
	// bindEvents and applyTheme use views that initViews looks up, so this order is required.
	initViews();
	bindEvents();
	applyTheme();
	return rootView;
  }

  @Override
  public final void initViews() {
	this.resources = WAApplication.instance.getResources();
	this.backButton = ((Button)rootView.findViewById(R.id.vback));
	this.titleView = ((TextView)rootView.findViewById(R.id.vtitle));
	this.moreButton = ((ImageView)rootView.findViewById(R.id.vmore));
	this.moreButton.setImageResource(R.drawable.select_icon_menu_search);
	this.moreButton.setVisibility(View.VISIBLE);
	this.emptyView = ((TextView)rootView.findViewById(R.id.emtpy_textview));

	this.tabLayout = ((LinearLayout)rootView.findViewById(R.id.tabhost_layout));
	this.tabLayout.setVisibility(View.VISIBLE);

	this.tabGroup = ((RadioGroup)rootView.findViewById(R.id.radiogroup));
	this.localRadio = ((RadioButton)rootView.findViewById(R.id.radio_one));
	this.singerRadio = ((RadioButton)rootView.findViewById(R.id.radio_two));
	this.specialRadio = ((RadioButton)rootView.findViewById(R.id.radio_three));
	this.folderRadio = ((RadioButton)rootView.findViewById(R.id.radio_four));

	this.localRadio.setText(this.resources.getString(R.string.msc_mobile_loc_music));
	this.singerRadio.setText(this.resources.getString(R.string.msc_mobile_loc_singer));
	this.specialRadio.setText(this.resources.getString(R.string.msc_mobile_loc_special));
	this.folderRadio.setText(this.resources.getString(R.string.msc_mobile_loc_folder));

	// The folder tab's visibility is decided only here.
	if (showFolderTab)
	  folderRadio.setVisibility(View.VISIBLE);
	else
	  folderRadio.setVisibility(View.GONE);

	initListView(rootView);
	this.titleView.setText(this.resources.getString(R.string.my_music_phone).toUpperCase());

	View root = rootView;
	String emptyText = this.resources.getString(R.string.txt_msg_search_empty);
	if (root != null) {
	  View emptyTextView = root.findViewById(R.id.emtpy_textview);
	  if (emptyTextView != null) {
		TextView emptyTextLabel = (TextView) emptyTextView;
		if (emptyText != null)
		  emptyTextLabel.setText(emptyText);
	  }
	}
	// The empty view starts hidden, and the load runnables toggle it later.
	this.showEmptyView(false);

	// Image size is 120 by 120. The adapter receives this loader in onActivityCreated.
	this.imageLoader = new ImageLoader2(getActivity());
	this.imageLoader.setImageSize(120, 120);

	// alphabetical index side bar
	sidebarContainer = rootView.findViewById(R.id.rl_sidebar);
	sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
	sideBarDialog = (TextView) rootView.findViewById(R.id.dialog);

	// The side bar starts visible because tab 0 is the default. onTabChanged hides it for every
	// other tab.
	sidebarContainer.setVisibility(View.VISIBLE);

	sideBar.setSideTextColor(resources.getColor(R.color.white));
	sideBar.setTextView(sideBarDialog);
	sideBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final void bindEvents() {
	this.backButton.setOnClickListener(new BackClickListener(this));
	this.moreButton.setOnClickListener(new OpenFragmentClickListener(this));

	this.refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
	this.tabGroup.setOnCheckedChangeListener(new TabChangeListener(this));
  }

  @Override
  public final void applyTheme() {
	// Matches the tab 0 that onActivityCreated selects.
	currentTabIndex = 0;
	this.tabLayout.setBackgroundColor(this.resources.getColor(R.color.content_bg));
	rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
  }

  @Override
  public final void onDestroy() {
	super.onDestroy();
	// The static cache is cleared only if this fragment created a loader.
	if (this.imageLoader != null)
	  ImageLoader2.clearCache();
	// After these fields are cleared, getSongAdapter returns null. Runnables that check the
	// adapter, such as LoadMoreCompleteTask, then do nothing.
	listContainer = null;
	listView = null;

	rootView = null;
	this.resources = null;
	this.backButton = null;
	this.moreButton = null;
	this.titleView = null;
	this.emptyView = null;
	refreshLayout = null;
	headerView = null;
	refreshLayout = null;
	listView = null;
	footerView = null;
	listContainer = null;
  }

  @Override
  public final void onStop() {
	currentTabIndex = 0;
	super.onStop();
  }

  @Override
  public final void update(Observable observable, Object data) {
	// Only a MenuEvent of type TYPE_FRAGMENT_HIDE causes a list refresh, and only while the
	// handler exists.
	if (!(data instanceof MenuEvent))
	  return;
	MenuEvent menuEvent = (MenuEvent) data;
	if ((menuEvent.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) && (this.handler != null))
	  this.handler.post(new RefreshListRunnable(this));
  }

  /**
   * Each branch sets currentTab and the static index. If the tab's list already holds items, it is
   * reposted through UpdateListRunnable. Otherwise a loading dialog is shown and a load task
   * starts on a new thread. For example, choosing singer a second time reuses singerSongs without
   * loading.
   */
  final void onTabChanged(int checkedId) {
	if (checkedId == localRadio.getId()) {
	  sideBar.setVisibility(View.VISIBLE);
	  currentTab = 0;
	  currentTabIndex = 0;
	  if (localSongs != null && localSongs.size() > 0) {
		if (handler != null)
		  handler.post(new UpdateListRunnable(this, localSongs, currentTab));
	  } else {
		// loadLocalSongs shows its own loading dialog.
		loadLocalSongs();
	  }
	} else if (checkedId == singerRadio.getId()) {
	  sideBar.setVisibility(View.INVISIBLE);
	  currentTab = 1;
	  currentTabIndex = 1;
	  if (singerSongs != null && singerSongs.size() > 0) {
		if (handler != null)
		  handler.post(new UpdateListRunnable(this, singerSongs, currentTab));
	  } else {
		WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
		new Thread(new LoadSingerTask(this)).start();
	  }
	} else if (checkedId == specialRadio.getId()) {
	  sideBar.setVisibility(View.INVISIBLE);
	  currentTab = 2;
	  currentTabIndex = 2;
	  if (specialSongs != null && specialSongs.size() > 0) {
		if (handler != null)
		  handler.post(new UpdateListRunnable(this, specialSongs, currentTab));
	  } else {
		WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
		new Thread(new LoadSpecialTask(this)).start();
	  }
	} else if (checkedId == folderRadio.getId()) {
	  sideBar.setVisibility(View.INVISIBLE);
	  currentTab = 3;
	  currentTabIndex = 3;
	  if (folderSongs != null && folderSongs.size() > 0) {
		if (handler != null)
		  handler.post(new UpdateListRunnable(this, folderSongs, currentTab));
	  } else {
		WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
		new Thread(new LoadFolderTask(this)).start();
	  }
	}
  }

  /**
   * Started from LoadSingerTask on a new thread. It appends one page from singerLoader to
   * singerSongs, sorts the whole list by ArtistComparator and posts LoadAllRunnable.
   */
  final void loadSingerSongs() {
	if (imageLoader != null)
	  ImageLoader2.clearCache();
	MusicFolderAdapter localMusicFolderAdapter = getSongAdapter();
	if (localMusicFolderAdapter != null) {
	  Collection<MusicTrack2> loaded = MediaLibrary.loadTracks(singerLoader);
	  List<MusicTrack2> songs = new ArrayList<MusicTrack2>();
	  // A non-empty existing list is reused, so the page is appended in place. A null list and an
	  // empty list are both replaced by a new one.
	  if ((singerSongs != null) && (singerSongs.size() > 0))
		songs = singerSongs;
	  if (loaded != null) {
		songs.addAll(loaded);
		cacheDisplayNames(singerLoader, loaded);
	  }
	  Collections.sort(songs, new ArtistComparator(this));
	  singerSongs = songs;
	  // pageIndex moves on only when the page held items, so an empty or null result leaves the
	  // next call on the same index.
	  if ((loaded != null) && (loaded.size() > 0))
		singerLoader.pageIndex += 1;
	  localMusicFolderAdapter.setIconsSuppressed(false);
	  handler.post(new LoadAllRunnable(this, localMusicFolderAdapter));
	}
  }

  // sets the sort title and the index letter of every item for the current tab
  final List<MusicTrack2> buildIndexedList(List<MusicTrack2> list) {
	List<MusicTrack2> result;
	if (list == null) {
	  result = null;
	} else {
	  result = new ArrayList<MusicTrack2>();
	  for (int i = 0; i < list.size(); i++) {
		// Items are changed in place, so the returned list is new but holds the same track
		// objects.
		MusicTrack2 track = list.get(i);
		// The sort title is always the title, whatever the tab, while the letter below follows the
		// tab's key.
		track.setSortTitle(list.get(i).title);
		String pinyin = "";
		switch (currentTab) {
		  case 0:
			pinyin = PinyinUtil.toPinyin(list.get(i).title, "");
			break;
		  case 1:
			pinyin = PinyinUtil.toPinyin(list.get(i).artist, "");
			break;
		  case 2:
			pinyin = PinyinUtil.toPinyin(list.get(i).album, "");
			break;
		  case 3:
			// On tab 3 every item must be a FolderTrack for this cast to succeed.
			pinyin = PinyinUtil.toPinyin(((FolderTrack) list.get(i)).folderName, "");
			break;
		  default:
			break;
		}
		// An empty pinyin, for example from an empty title, gives no letter. Anything not
		// starting with A-Z is grouped under "#".
		String letter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "";
		// The letter is already upper case, so this checks for a single A to Z letter. For
		// example, pinyin "zhang" gives "Z", and "3d" gives "#".
		if (letter.matches("[A-Z]"))
		  track.setSortLetter(letter.toUpperCase());
		else
		  track.setSortLetter("#");
		result.add(track);
	  }
	}
	return result;
  }

  /**
   * The loading dialog is hidden as soon as MediaLibrary returns, before the tracks are grouped.
   * New tracks are then merged into the folder entries in folderSongs.
   */
  final void loadFolderSongs() {
	if (imageLoader != null)
	  ImageLoader2.clearCache();
	// A raw Collection is used here, and every element is later cast to FolderTrack.
	Collection loaded = MediaLibrary.loadFolderTracks();
	WAApplication.instance.showLoading(getActivity(), false, null);
	List<MusicTrack2> newTracks;
	if (loaded == null) {
	  newTracks = null;
	} else {
	  List<MusicTrack2> loadedList = new ArrayList<MusicTrack2>(loaded);
	  newTracks = new ArrayList<MusicTrack2>();
	  // skip tracks that were already loaded before
	  for (int i = 0; i < loadedList.size(); i++) {
		MusicTrack2 track = loadedList.get(i);
		boolean known = false;
		for (int j = 0; j < allFolderTracks.size(); j++) {
		  MusicTrack2 existing = allFolderTracks.get(j);
		  // A track counts as known when its trackPath matches any track loaded before this call.
		  // Repeats within the same batch are not compared with each other.
		  if (existing != null && ((FolderTrack) track).trackPath.equals(((FolderTrack) existing).trackPath)) {
			known = true;
			break;
		  }
		}
		if (!known)
		  newTracks.add(track);
	  }
	  allFolderTracks.addAll(newTracks);
	}

	// Reuses folderSongs when it has entries, so folders from earlier pages keep their counts.
	List<MusicTrack2> folders = new ArrayList<MusicTrack2>();
	if (folderSongs != null && folderSongs.size() > 0)
	  folders = folderSongs;
	// group the new tracks into folder entries; a folder whose name is already
	// taken by another path gets a numeric suffix
	if (newTracks != null && newTracks.size() > 0) {
	  for (int i = 0; i < newTracks.size(); i++) {
		MusicTrack2 track = newTracks.get(i);
		if (track == null)
		  continue;
		FolderTrack folderTrack = (FolderTrack) track;
		String name = folderTrack.folderName;
		int suffix = 0;
		boolean done = false;
		// The scan stops at the first entry that matches either the path or the name. For example,
		// with "Music" at /a, a track in /b named "Music" clashes, is renamed "Music1" and
		// rescans. It then finds no match, so it becomes the entry for /b.
		while (!done) {
		  boolean merged = false;
		  boolean retry = false;
		  for (int j = 0; j < folders.size(); j++) {
			MusicTrack2 existing = folders.get(j);
			if (existing == null)
			  continue;
			FolderTrack existingFolder = (FolderTrack) existing;
			if (folderTrack.folderPath.equals(existingFolder.folderPath)) {
			  // A folder entry is the first new track seen from that folder, and its trackCount
			  // grows with each later track from the same folderPath.
			  existingFolder.trackCount++;
			  merged = true;
			  break;
			}
			if (name.equals(existingFolder.folderName)) {
			  suffix++;
			  name = folderTrack.folderName + suffix;
			  retry = true;
			  break;
			}
		  }
		  if (merged) {
			done = true;
		  } else if (!retry) {
			// The new entry counts itself, adding one to the track's existing trackCount.
			folderTrack.trackCount++;
			folderTrack.folderName = name;
			folders.add(track);
			done = true;
		  }
		}
	  }
	}

	if (folders == null) {
	  if (handler != null)
		handler.post(new RefreshLocalListTask(this));
	} else {
	  // The folder pager advances only when the load returned tracks.
	  folderSongs = folders;
	  if (loaded != null && loaded.size() > 0)
		folderPager.pageIndex++;
	  if (handler != null)
		handler.post(new LoadMoreCompleteTask(this));
	}
  }

  /**
   * Mirrors loadSingerSongs for specialLoader. It appends a page to specialSongs, sorts by
   * AlbumComparator and posts ListRefreshRunnable.
   */
  final void loadSpecialSongs() {
	if (imageLoader != null) {
	  ImageLoader2.clearCache();
	}

	List<MusicTrack2> localArrayList;

	MusicFolderAdapter localMusicFolderAdapter = getSongAdapter();
	if (localMusicFolderAdapter != null) {
	  Collection<MusicTrack2> localLinkedList = MediaLibrary.loadTracks(specialLoader);
	  localArrayList = new ArrayList<MusicTrack2>();

	  if ((specialSongs != null) && (specialSongs.size() > 0)) {
		localArrayList = specialSongs;
	  }
	  if (localLinkedList != null) {
		localArrayList.addAll(localLinkedList);
		cacheDisplayNames(specialLoader, localLinkedList);
	  }
	  Collections.sort(localArrayList, new AlbumComparator(this));
	  specialSongs = localArrayList;
	  if ((localLinkedList != null) && (localLinkedList.size() > 0)) {
		specialLoader.pageIndex += 1;
	  }
	  localMusicFolderAdapter.setIconsSuppressed(false);

	  handler.post(new ListRefreshRunnable(this, localMusicFolderAdapter));
	}
  }

  /**
   * Returns the songId, as a string, of each loaded folder track whose folderPath equals the
   * argument, in load order. The list is empty when none match.
   */
  final List<String> getSongIdsInFolder(String folderPath) {
	List<String> ids = new ArrayList<String>();
	if (allFolderTracks != null && allFolderTracks.size() > 0) {
	  for (int i = 0; i < allFolderTracks.size(); i++) {
		MusicTrack2 track = allFolderTracks.get(i);
		if (((FolderTrack) track).folderPath.equals(folderPath))
		  ids.add("" + ((FolderTrack) track).songId);
	  }
	}
	return ids;
  }

  /**
   * Unlike the singer and special loads, this appends the page to localSongs without clearing the
   * image cache or changing icon suppression, then sorts the whole list by NameComparator.
   */
  final void loadLocalSongPage() {
	MusicFolderAdapter localMusicFolderAdapter = getSongAdapter();
	if (localMusicFolderAdapter != null) {
	  Collection<MusicTrack2> loaded = MediaLibrary.loadTracks(localLoader);
	  if (loaded != null) {
		List<MusicTrack2> songs = new ArrayList<MusicTrack2>();
		songs.addAll(loaded);
		// The first non-null page becomes localSongs directly, and later pages are appended to it.
		if (localSongs == null)
		  localSongs = songs;
		else
		  localSongs.addAll(songs);
		cacheDisplayNames(localLoader, loaded);
	  }
	  NameComparator comparator = new NameComparator(this);
	  if (localSongs != null)
		Collections.sort(localSongs, comparator);
	  if ((loaded != null) && (loaded.size() > 0))
		localLoader.pageIndex += 1;
	  handler.post(new LoadMoreCompleteRunnable(this, localMusicFolderAdapter));
	}
  }

  // let the helper tasks of this package toggle the empty view
  final void showEmpty() {
	showEmptyView(true);
  }

  final void hideEmpty() {
	showEmptyView(false);
  }

  /**
   * Picks the title, artist or album according to loader.type (2, 0 or 1). Names already in the
   * map are skipped. Otherwise the name is looked up in DisplayNameCache, or converted to pinyin
   * and stored there, and then stored in the static map. Any other type leaves the name null, so
   * nothing is cached.
   */
  private static void cacheDisplayNames(PageLoader loader, Collection<MusicTrack2> collection) {
	for (MusicTrack2 track : collection) {
	  if ((loader == null) || (track == null))
		continue;
	  String str1 = null;

	  // depends on the loader type, init str1
	  if (loader.type == 2)
		str1 = track.title;  // song name
	  else if (loader.type == 0)
		str1 = track.artist; // artist name
	  else if (loader.type == 1)
		str1 = track.album;  // album name

	  if ((str1 == null) || LocalFolderDetailFragment.displayNameCache.containsKey(str1))
		continue;

	  String  str2 = DisplayNameCache.get(str1);
	  String  str3 = str2;

	  if (str2 == null) {
		str3 = PinyinUtil.toPinyin(str1, ""); // convert the name to pinyin
		if (str3 != null)
		  DisplayNameCache.put(str1, str3);
	  }
	  if (str3 == null)
		continue;
	  displayNameCache.put(str1, str3);
	}
  }

  /**
   * Takes effect only if called before the view is created.
   */
  public final void setShowFolderTab(boolean paramBoolean) {
	this.showFolderTab = paramBoolean;
  }

  /**
   * The adapter is unwrapped because ListView wraps it in a HeaderViewListAdapter once headers or
   * footers are added. Returns null after onDestroy.
   */
  final MusicFolderAdapter getSongAdapter() {
	if (listView == null)
	  return null;
	if ((listView.getAdapter() instanceof HeaderViewListAdapter))
	  return (MusicFolderAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
	return (MusicFolderAdapter) listView.getAdapter();
  }

  final void loadLocalSongs() {
	WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
	new Thread(new LoadLocalSongsTask(this)).start();
  }

  /**
   * Opens the options menu for the selected track. The artist and album items are enabled only
   * when the value is non-null, not blank and not "<UNKNOWN>" in any letter case. For example,
   * "<unknown>" disables the item.
   */
  public final void onSongSelected(int position, List<MusicTrack2> list) {
	this.setMenuTracks(list, position);
	this.setDeletable(false);
	resetMenuItems();
	MusicTrack2 track = list.get(position);
	if ((track.artist != null) && (!track.artist.toUpperCase().equals("<UNKNOWN>")) && (track.artist.trim().length() != 0))
	  this.setArtistEnabled(true);
	else
	  this.setArtistEnabled(false);
	if ((track.album != null) && (!track.album.toUpperCase().equals("<UNKNOWN>")) && (track.album.trim().length() != 0))
	  this.setAlbumEnabled(true);
	else
	  this.setAlbumEnabled(false);
	this.showOptionsMenu(listView);
  }
}
