/*
 * Batch-selection screen over songs passed in the intent as recently_list, each wrapped in a
 * RecentSong that holds its checked flag, its row view and whether that row is on screen. Row
 * taps, the select-all toggle and removal change the checked flags; refreshCheckedImages then
 * redraws the check icons of visible rows, and updateSelectionTitle recounts the selection to set
 * the title, the select-all label and the action buttons. onScroll keeps each RecentSong's view
 * and visible flag in step with the rows on screen. Removal takes checked songs out of songs,
 * deletes them from storage only when recently_key is 0, and rebuilds items from what is left.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.RecentlyPlayedDao;
import com.galsaza.adapter.RecentSongAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.RecentSong;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐->最近播放
 */
public class TabMusicRecentlyMgtActivity extends Activity implements AbsListView.OnScrollListener {
	
	private TextView selectMgtView = null;
	private TextView selectTitleView = null;
	private TextView selectConfirmView = null;
	TextView emptyLabel = null;
	
	private ListView listView = null;
	
	private Button removeButton = null;
	private Button downloadButton = null;
	private Button addedButton = null;
	
	RecentSongAdapter recentlyAdapter = null;
	/**
	 * Rebuilt from songs by reloadItems, which resets every checked flag; its indexes match list
	 * positions.
	 */
	List<RecentSong> items = null; // 存放 recently list的item
	/**
	 * Removal edits this list in place and reloadItems reads from it.
	 */
	List<MusicTrack2> songs = null;
	
	/**
	 * Set by updateSelectionTitle; the select-all control sets every flag to its negation.
	 */
	boolean allSelected = false;
	
	/**
	 * Taken from recently_key with default 0; only 0 makes removal delete from RecentlyPlayedDao.
	 */
	int listKey = 0;
	
	private Resources resources = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_tabmusic_recentlymgt);
		
		this.resources = WAApplication.instance.getResources();
		
		selectMgtView = (TextView) this.findViewById(R.id.vselect_mgt);
		selectTitleView = (TextView) this.findViewById(R.id.vselect_title);
		selectConfirmView = (TextView) this.findViewById(R.id.vselect_confirm);
		emptyLabel = (TextView) this.findViewById(R.id.vempty_lable);
		
		listView = (ListView) this.findViewById(R.id.vlist);
		removeButton = (Button) this.findViewById(R.id.vbtnremove);
		downloadButton = (Button) this.findViewById(R.id.vbtndownload);
		addedButton = (Button) this.findViewById(R.id.vbtnadded);

		String selTitle = selectTitleView.getText().toString().trim().toUpperCase();
		selectTitleView.setText(selTitle);
		
		items = new ArrayList<RecentSong>();
		songs = (List<MusicTrack2>) this.getIntent().getSerializableExtra("recently_list");
		listKey = this.getIntent().getIntExtra("recently_key", 0);
		
		// Buttons start disabled; updateSelectionTitle enables them only while at least one song
		// is checked.
		setActionButtonsEnabled(false);
		reloadItems();
		
		if(items.size() == 0)
		{
			emptyLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			emptyLabel.setVisibility(View.GONE);
		}
		
		recentlyAdapter = new RecentSongAdapter(this);
		recentlyAdapter.setSongs(items);
		
		listView.setAdapter(recentlyAdapter);
		listView.setOnScrollListener(this);
		
		selectMgtView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setAllSelected(!allSelected);
				
				refreshCheckedImages();
				
				updateSelectionTitle();
			}
			
		});

		selectConfirmView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});

		removeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				removeSelectedSongs();
				
				refreshCheckedImages();
				
				updateSelectionTitle();
			}
			
		});

		// setActionButtonsEnabled never touches this button, so download stays enabled with
		// nothing selected.
		downloadButton.setOnClickListener(new DownloadClickListener(this));

		addedButton.setOnClickListener(new AddToPlaylistClickListener(this));
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Flips the tapped song and sets only this row's icon directly, since no other row
				// changed.
				items.get(position).setChecked(! items.get(position).isChecked());
				
				ImageView img = (ImageView) view.findViewById(R.id.item_checkedImg);
				if(items.get(position).isChecked()){
					img.setImageResource(R.drawable.icon_music_checked_pressed);
				}
				else {
					img.setImageResource(R.drawable.icon_music_checked);
				}
				
				updateSelectionTitle();
			}
			
		});
		
		recentlyAdapter.setClickListener(new ItemButtonClickListener(this));
		
		// 更新theme
		RelativeLayout _content = (RelativeLayout)this.findViewById(R.id.vcontent);
		_content.setBackgroundColor(resources.getColor(R.color.black));
		
	}
	
	private void setAllSelected(boolean selected){
		for (RecentSong song : items) {
			if(true == selected){
				song.setChecked(true);
				continue;
			}
			song.setChecked(false);
		}
	}
	
	private void removeSelectedSongs(){
		// The loop stops at the first null entry. A checked song's track leaves songs only if it
		// is the same object, which holds because reloadItems wraps the objects of songs.
		for (int i = 0; i < items.size() && items.get(i) != null; i++) {
			RecentSong song = items.get(i);
			if(song.isChecked()){
				for (int j = 0; j < songs.size(); j++) {
					MusicTrack2 track = songs.get(j);
					if(song.getTrack() == track){
						songs.remove(track);
						break;
					}
				}
				// only the recently played list is persisted
				if(listKey == 0){
					MusicTrack2 track = song.getTrack();
					new RecentlyPlayedDao().deleteTrack(track);
				}
			}
		}
		
		// Rebuilding items clears every checked flag, so nothing stays selected after a removal.
		reloadItems();
		
		if(items.size() == 0)
		{
			emptyLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			emptyLabel.setVisibility(View.GONE);
		}
		
		recentlyAdapter.setSongs(items);
		recentlyAdapter.notifyDataSetChanged();
	}
	
	void refreshCheckedImages(){
		if(items != null && items.size() > 0){
			for (RecentSong song : items) {
				// Items not on screen are skipped because their stored view may belong to a row
				// that now shows another song.
				if(!song.isVisible())
					continue;
				
				ImageView img = (ImageView) song.getView().findViewById(R.id.item_checkedImg);
				if(true == song.isChecked()){
					img.setImageResource(R.drawable.icon_music_checked_pressed);
				}
				else {
					img.setImageResource(R.drawable.icon_music_checked);
				}
			}
			
			recentlyAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Only remove and add are switched; disabled ones are drawn at alpha 120 of 255, remove with
	 * red text and add with black.
	 */
	private void setActionButtonsEnabled(boolean enabled){
		
		if(enabled){
//			復活させる
			removeButton.setEnabled(true);
			addedButton.setEnabled(true);
			
			removeButton.getBackground().setAlpha(255);
			removeButton.setTextColor(getResources().getColorStateList(R.color.color_icon_music_remove));
			addedButton.getBackground().setAlpha(255);
			addedButton.setTextColor(getResources().getColorStateList(R.color.color_icon_music_mgt));
		}
		else{
			removeButton.setEnabled(false);
			addedButton.setEnabled(false);
			
			removeButton.getBackground().setAlpha(120);
			removeButton.setTextColor(Color.argb(120, 255, 0, 0));
			addedButton.getBackground().setAlpha(120);
			addedButton.setTextColor(Color.argb(120, 0, 0, 0));
		}
	}
	
	/**
	 * Counts checked items: e.g. 5 of 5 checked sets allSelected, switches the label to
	 * txt_notall_select and formats txt_select_mult with 5; 0 checked shows the batch title and
	 * disables the buttons. An empty list never counts as all selected.
	 */
	final void updateSelectionTitle(){
		int selCount = 0;
		for (RecentSong _song : this.items) {
			if(_song.isChecked()){
				selCount ++;
			}
		}
		
		if(selCount >= items.size() && selCount != 0){
			allSelected = true;
			selectMgtView.setText(WAApplication.instance.getResources().getString(R.string.txt_notall_select));
		}
		else {
			allSelected = false;
			selectMgtView.setText(WAApplication.instance.getResources().getString(R.string.txt_all_select));
		}
		
		setActionButtonsEnabled(true);
		
		if(selCount == 0) {
			selectTitleView.setText(resources.getString(R.string.txt_batch_title).toUpperCase());
			setActionButtonsEnabled(false);
		}
		else if(selCount == 1){
			selectTitleView.setText(String.format(resources.getString(R.string.txt_select_one), String.valueOf(selCount)));
		}
		else if(selCount > 1){
			selectTitleView.setText(String.format(resources.getString(R.string.txt_select_mult), String.valueOf(selCount)));
		}
	}
	
	/**
	 * Wraps each song in a new unchecked RecentSong in songs order; songs must not be null.
	 */
	final void reloadItems(){
		if(items != null){
			items.clear();
			for (MusicTrack2 s : this.songs) {
				RecentSong rs = new RecentSong();
				rs.setTrack(s);
				rs.setChecked(false);
				
				items.add(rs);
			}
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// Redraws icons and recounts so the title and buttons match the flags when the screen
		// returns.
		this.refreshCheckedImages();
		
		this.updateSelectionTitle();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, 
			int totalItemCount) {
		
		// Every item is first marked hidden, then child i is given to item firstVisibleItem + i,
		// e.g. first 3 with 4 visible updates items 3 to 6; the list has no header rows, so
		// children map straight to items.
		for (int i = 0; i < items.size(); i++){
			items.get(i).setVisible(false);
		}
		
		for (int i = 0; i < visibleItemCount; i++) {
			View v = view.getChildAt(i);
			items.get(firstVisibleItem + i).setView(v);
			items.get(firstVisibleItem + i).setVisible(true);
		}

		refreshCheckedImages();
	}
}
