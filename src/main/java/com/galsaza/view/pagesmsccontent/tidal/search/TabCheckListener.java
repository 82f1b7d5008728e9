/*
 * Switches the shown result type when a main tab is checked, setting currentTab to 0 to 3 for
 * artists, tracks, albums or playlists. A tab with cached results is shown at once; an empty tab
 * is searched with the stored keyword.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TidalSearchFragment fragment;

	TabCheckListener(TidalSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Shows the cached results of the checked tab, or searches for them when
	 * there are none, then checks the matching header tab.
	 */
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each branch compares checkedId with one radio button's id. An id that matches none
		// leaves currentTab unchanged.
		if (checkedId == fragment.artistsRadio.getId()) {
			fragment.currentTab = 0;
			if (fragment.artistResults !=null && fragment.artistResults.size() > 0) {
				fragment.showResults(fragment.currentTab, fragment.artistResults);
			}
			else{
				// The search uses the stored keyword, so a blank keyword ends in the no-keyword
				// message rather than a request.
				fragment.searchArtists(fragment.keyword);
			}
		} else if (checkedId == fragment.tracksRadio.getId()) {
			fragment.currentTab = 1;
			if (fragment.trackResults!=null &&fragment.trackResults.size() > 0 ) {
				fragment.showResults(fragment.currentTab, fragment.trackResults);
			}
			else{
				fragment.searchTracks(fragment.keyword);
			}
		} else if (checkedId == fragment.albumsRadio.getId()) {
			fragment.currentTab = 2;
			if (fragment.albumResults != null && fragment.albumResults.size() > 0) {
				fragment.showResults(fragment.currentTab, fragment.albumResults);
			} 
			else{
				fragment.searchAlbums(fragment.keyword);
			}
		}else if (checkedId == fragment.playlistsRadio.getId()) {
			fragment.currentTab = 3;
			if ( fragment.playlistResults != null && fragment.playlistResults.size() > 0 ) {
				fragment.showResults(fragment.currentTab, fragment.playlistResults);
			}
			else{
				fragment.searchPlaylists(fragment.keyword);
			}
		} 
		
		// The header radio group's children are in tab order, so child currentTab is the header
		// copy of the chosen tab. Checking it keeps both tab strips on the same selection.
		RadioButton button = (RadioButton) fragment.headerRadioGroup.getChildAt(fragment.currentTab);
		if( button != null )
		{
			button.setChecked(true);
		}
	}
}
