/*
 * Adds a batch of songs, passed in the intent as ADD_TO_PLAYLIST, to the favourite folder or to
 * one of the named folders. onCreate wires the views and DAOs, then initList lists the favourite
 * entry first and after it each folder from musicFolderDao, each with its song count and its first
 * song as cover. Tapping a row adds every song not already in that folder and shows one message
 * saying whether anything was added. The edit button opens a dialog whose callback is a
 * CreateFolderListener.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.adapter.AddToPlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.Playlist;
import com.galsaza.model.RecentSong;
import com.galsaza.view.dlg.AliasEditDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐->添加至播放列表
 */
public class TabAdd2PlayListMgtActivity extends Activity {
	  AlbumDao albumDao;
	    MusicFolderDao musicFolderDao;
	private Button backButton = null;
	private TextView titleView = null;
	private Button editButton = null;
	

	ListView playlistView = null;
	List<Playlist> playlists = null;
	List<RecentSong> songs = null;
	AddToPlaylistAdapter playlistAdapter = null;
	AliasEditDialog aliasDialog;
	private Resources resources = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_tabmusic_add2playlist);

		this.resources = WAApplication.instance.getResources();

		this.backButton = (Button) this.findViewById(R.id.vback);
		this.titleView = (TextView) this.findViewById(R.id.vtitle);
		this.editButton = (Button) this.findViewById(R.id.vedit);

		this.playlistView = (ListView) this.findViewById(R.id.vlist);

		String title = titleView.getText().toString().trim().toUpperCase();
		titleView.setText(title);

		musicFolderDao = new MusicFolderDao();
		aliasDialog = new AliasEditDialog(this);
		albumDao = new AlbumDao();

		// Read once from the intent; associate2Playlist iterates it on every tap, so the extra has
		// to be present.
		songs = (List<RecentSong>)this.getIntent().getSerializableExtra("ADD_TO_PLAYLIST");

		initList();

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		
		editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showCreateFolderDialog();
			}
			
		});

		this.playlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View v, int pos,
					long identity) {
				final int position = pos;

				associate2Playlist(position);
			}

		});
		

		// 更新theme
		RelativeLayout vcontent = (RelativeLayout) this.findViewById(R.id.vcontent);
		vcontent.setBackgroundColor(resources.getColor(R.color.black));

	}

	/**
	 * Builds a new list on each call; the favourite entry is always position 0 and is titled from
	 * title_favourite, the name associate2Playlist later matches.
	 */
	void initList() {
		ListView listview = playlistView;
		playlists = new ArrayList<Playlist>();

		List<String> plists = musicFolderDao.getFolderNames();
		List<MusicTrack2> favQueue = this.albumDao.getSongsInFolder("@Favorite5_@_2_@_0Default");
		Playlist myFav = new Playlist(getString(R.string.title_favourite), albumDao.countInFolder("@Favorite5_@_2_@_0Default"));
		// A cover track is set only when the folder has songs.
		if(favQueue.size() > 0)
			myFav.setCoverTrack(favQueue.get(0));
		playlists.add(myFav);
		for (String s : plists) {
			Playlist pl = new Playlist(s, albumDao.countInFolder(s));
			List<MusicTrack2> tracks = this.albumDao.getSongsInFolder(s);
			if(tracks.size() > 0)
				pl.setCoverTrack(tracks.get(0));
			playlists.add(pl);
		}
		AddToPlaylistAdapter adapter = new AddToPlaylistAdapter(this);
		adapter.setPlaylists(playlists);

		listview.setAdapter(adapter);
	}

	private void showCreateFolderDialog() {
		aliasDialog.setDialogTitle(getString(R.string.my_music_mkdir));
		aliasDialog.setEditContent("");
		aliasDialog.setEditHint(getString(R.string.my_music_mkdir_holder));
		aliasDialog.callback = new CreateFolderListener(this);
		aliasDialog.show();
	}

	/**
	 * The position indexes the adapter's playlists in initList's order. Duplicates are skipped,
	 * e.g. three songs with one already present adds two and shows my_music_addsong, and all three
	 * present shows my_music_existssong. A null song ends the method at once with no message,
	 * while songs before it stay added; songs without a track are skipped.
	 */
	private void associate2Playlist(int position) {
		ListAdapter adapter = playlistView.getAdapter();
		String playlistName = "";
		if (adapter instanceof AddToPlaylistAdapter) {
			playlistName = ((AddToPlaylistAdapter) adapter).getPlaylists().get(position).name;
		}
		boolean added = false;
		boolean handled = false;
		for (RecentSong song : songs) {
			if (song == null) {
				return;
			}
			MusicTrack2 track = song.getTrack();
			if (track != null) {
				// Matched by name, so a named folder titled like the favourite entry is also
				// written to the favourite folder.
				if (playlistName.trim().equals(getString(R.string.title_favourite).trim())) {
					if (!albumDao.isFavorite(track)) {
						albumDao.addToFolder(track, "@Favorite5_@_2_@_0Default");
						added = true;
					}
					handled = true;
					continue;
				}
				if (!albumDao.existsInFolder(track, playlistName)) {
					albumDao.addToFolder(track, playlistName);
					added = true;
				}
				handled = true;
			}
		}
		if (handled) {
			if (added) {
				WAApplication.instance.showMessage(this, getString(R.string.my_music_addsong));
			} else {
				WAApplication.instance.showMessage(this, getString(R.string.my_music_existssong));
			}
		}
	}

}
