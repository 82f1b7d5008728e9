/*
 * Shows the user's music folders with their song counts and lets them be created, renamed or
 * deleted, or picked as the target for adding a song. The fragment owns the views, the two data
 * access objects and one shared AliasEditDialog, and the listener classes in this package work
 * directly on these package-private fields. Normal mode shows a MusicMenuAdapter built by
 * loadFolders, and edit mode swaps in a PlaylistAdapter over the folders list. A local-music menu
 * event posts a reload of the normal list.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.adapter.MusicMenuAdapter;
import com.galsaza.adapter.PlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicMenuItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.Playlist;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.view.dlg.AliasEditDialog;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 我的音乐文件夹列表
 * 
 */
public final class MyMusicFolderFragment extends BaseContentFragment {

	View rootView;
	Button backButton;
	Button editButton;
	ListView listView;
	TextView playlistLabel;
	TextView titleView;

	/**
	 * Both are created in onCreate, so they exist before onCreateView loads the list.
	 */
	MusicFolderDao folderService;
	AlbumDao actionService;

	/**
	 * Dialog
	 */
	AliasEditDialog dialog;

	/**
	 * Filled only by loadEditableFolders and null until edit mode is first entered. The editable
	 * adapter and the dialog listeners change this same list.
	 */
	List<Playlist> folders = null;

	String currentTitle = "";

	final boolean readOnly = false;
	boolean editMode = false;
	/**
	 * Set through enableAddMode. While it is set, a row tap adds selectedTrack to the tapped
	 * folder instead of opening the folder.
	 */
	boolean addSongMode = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		folderService = new MusicFolderDao();
		actionService = new AlbumDao();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_menu_mymusic, null);
		// initViews must run first, because bindListeners and applyBackground use the views and
		// resources it assigns.
		initViews();
		bindListeners();
		applyBackground();
		return rootView;
	}

	@Override
	public final void initViews() {
		// Read by applyBackground and by the create-folder listener, so it must be set here before
		// either runs.
		resources = WAApplication.instance.getResources();
		listView = (ListView) rootView.findViewById(R.id.vlist);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		editButton = (Button) rootView.findViewById(R.id.vmore);
		playlistLabel = (TextView) rootView.findViewById(R.id.tv_playlist_label);

		titleView.setSingleLine(false);
		currentTitle = getString(R.string.my_music_allsongs);
		titleView.setText(currentTitle.toUpperCase());
		// One dialog serves both creating and renaming; each flow sets its own title, hint and
		// callback before show.
		dialog = new AliasEditDialog(getActivity());
		// Each newly built view starts in normal mode, even if the fragment was left in edit mode.
		editMode = false;
		backButton.setBackgroundResource(0);
		editButton.setText(R.string.my_music_edit);
		backButton.setBackgroundResource(R.drawable.select_icon_menu_back);
		loadFolders();
	}

	@Override
	public final void bindListeners() {
		bindScrollListener(listView);
		editButton.setOnClickListener(new EditToggleListener(this));
		backButton.setOnClickListener(new BackOrMkdirListener(this));
		listView.setOnItemClickListener(new FolderItemClickListener(this));
	}

	@Override
	public final void applyBackground() {
		playlistLabel.setTextColor(resources.getColor(R.color.white));
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	/**
	 * The track to add in add-song mode; while it is null, taps in that mode do nothing.
	 */
	MusicTrack2 selectedTrack;

	public final void setSelectedTrack(MusicTrack2 track) {
		this.selectedTrack = track;
	}

	/**
	 * 服务加载
	 */
	final void loadFolders() {
		// Rebuilds the normal list from the stored folder names, with a separate count query per
		// folder, and shows the empty label only when there are no folders. For example, folders A
		// with 3 songs and B with 0 give two rows and hide the label.
		ListView lv = listView;
		List<MusicMenuItem> menuItems = new ArrayList<MusicMenuItem>();
		List<String> names = folderService.getFolderNames();
		for (int i = 0; i < names.size(); i++) {
			MusicMenuItem item = new MusicMenuItem(names.get(i));
			item.songCount = actionService.countInFolder(names.get(i));
			menuItems.add(item);
		}
		playlistLabel.setVisibility(menuItems.size() > 0 ? View.GONE : View.VISIBLE);
		MusicMenuAdapter adapter = new MusicMenuAdapter(getActivity(), menuItems);
		lv.setAdapter(adapter);
	}

	public final void enableAddMode() {
		addSongMode = true;
	}

	// 加载文件夹
	void loadEditableFolders() {
		final ListView lv = listView;
		// A fresh list each time, so adapter edits act on this list only; the empty label is not
		// updated here.
		folders = new ArrayList<Playlist>();
		for (String fd : folderService.getFolderNames()) {
			long count = actionService.countInFolder(fd);
			folders.add(new Playlist(fd, count));
		}
		final PlaylistAdapter adapter = new PlaylistAdapter(getActivity(), folders, listView);
		adapter.setActionListener(new FolderItemCallback(this, adapter));
		lv.setAdapter(adapter);
	}

	/**
	 * Created with the fragment, so it posts to the looper of the thread that built the fragment.
	 */
	private Handler handler = new Handler();

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data != null) {
			if (data instanceof MenuEvent) {
				MenuEvent event = (MenuEvent) data;
				// Only TYPE_LOC_MUSIC_BARS events trigger a reload, and the reload is posted
				// rather than run inline.
				if (event.getType() == MenuEventType.TYPE_LOC_MUSIC_BARS) {
					if (handler != null) {
						handler.post(new RefreshFoldersTask(this));
					}
				}
			}
		}
	}

	/**
	 * Assigned in initViews and null before the view is first built.
	 */
	Resources resources = null;
}
