/*
 * Builds the purchases screen: a title bar with back and more buttons, a count badge, and a
 * two-button radio group that swaps an albums list or a tracks list into the purchases container.
 * onCreateView inflates the layout once, then runs initViews, setListeners and initData in that
 * order, so listeners attach to views that already exist. The static purchaseItems list and
 * selectedTab are shared by every instance and outlive any single one. onResume counts the
 * selected entries in that list to decide whether the badge shows.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.catalog.GenreItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzFragment;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesFragment extends QobuzFragment {
	private Handler handler;
	private ImageView backView = null;
	private ImageView moreButton = null;
	private TextView countView = null;
	private TextView titleView = null;
	Fragment tracksFragment = null;
	Fragment albumsFragment = null;
	private RadioGroup tabGroup = null;
	RadioButton albumsRadio = null;
	RadioButton tracksRadio = null;
	private Resources resources = null;
	/**
	 * onResume casts each entry to GenreItem, so anything else placed here throws
	 * ClassCastException on resume.
	 */
	public static List<MediaItem> purchaseItems = new ArrayList<MediaItem>();
	/**
	 * 1 means albums and 2 means tracks, as set by onTabChecked; the initial 1 matches initViews
	 * loading the albums list first.
	 */
	public static int selectedTab = 1;

	public PurchasesFragment() {
		handler = new PurchasesHandler(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Some entries must be selected, but not all. With 3 items and 2 selected the badge reads
		// "2"; with 0 or 3 selected it is hidden.
		if (purchaseItems != null && purchaseItems.size() > 0) {
			int count = 0;
			for (int i = 0; i < purchaseItems.size(); i++) {
				if (((GenreItem) purchaseItems.get(i)).selected) {
					count++;
				}
			}
			if(count>0 && count < purchaseItems.size()){
				countView.setText(String.valueOf(count));
				countView.setVisibility(View.VISIBLE);
			}else{
				countView.setText("");
				// INVISIBLE rather than GONE keeps the badge's space in the layout.
				countView.setVisibility(View.INVISIBLE);
			}
		}else{
			countView.setText("");
			countView.setVisibility(View.INVISIBLE);
		}
	};

	// Shows the albums or tracks list depending on the checked radio button
	static void onTabChecked(PurchasesFragment fragment, int checkedId) {
		if (fragment.albumsRadio.getId() == checkedId) {
			selectedTab = 1;
			// Each list fragment is created on first use and then reused, so switching tabs back
			// and forth keeps the same instance.
			if (fragment.albumsFragment == null) fragment.albumsFragment = new AlbumsFragment();
			FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.purchases_container, fragment.albumsFragment, false);
		} else if (fragment.tracksRadio.getId() == checkedId) {
			selectedTab = 2;
			if (fragment.tracksFragment == null) fragment.tracksFragment = new TracksFragment();
			FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.purchases_container, fragment.tracksFragment, false);
		}
	}

	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();
		titleView = (TextView)rootView.findViewById(R.id.vtitle);
		backView = (ImageView)rootView.findViewById(R.id.vimgback);
		moreButton = (ImageView)rootView.findViewById(R.id.vimgmore);
		countView = (TextView)rootView.findViewById(R.id.vgenre_count);
		tabGroup = (RadioGroup)rootView.findViewById(R.id.radiogroup);
		albumsRadio = (RadioButton)rootView.findViewById(R.id.radio_one);
		tracksRadio = (RadioButton)rootView.findViewById(R.id.radio_two);
		albumsRadio.setText(resources.getString(R.string.Albums));
		tracksRadio.setText(resources.getString(R.string.Tracks));
		
		// Both buttons share one background selector and one text color state list, so their
		// checked state alone drives how each looks.
		albumsRadio.setBackgroundDrawable(resources.getDrawable(R.drawable.selector_qobuz_radiobtn_midbg));
		tracksRadio.setBackgroundDrawable(resources.getDrawable(R.drawable.selector_qobuz_radiobtn_midbg));
		albumsRadio.setTextColor(resources.getColorStateList(R.color.color_radiogroup_radiotext));
		tracksRadio.setTextColor(resources.getColorStateList(R.color.color_radiogroup_radiotext));
		
		titleView.setText(resources.getString(R.string.Purchases).toUpperCase());
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setImageResource(R.drawable.selector_icon_qobuz_more);
		// The list is emptied each time the view is built, so selections from an earlier screen
		// are not counted.
		if (purchaseItems != null) purchaseItems.clear();

		// The albums list is shown first, matching the default selectedTab of 1.
		if(albumsFragment == null) albumsFragment = new AlbumsFragment();
		FragmentNavigator.replaceFragment(getActivity(), R.id.purchases_container, albumsFragment, false);
	}

	@Override
	public final void setListeners() {
		// Each listener receives this fragment so it can act on its views and state.
		moreButton.setOnClickListener(new MoreClickListener(this));
		backView.setOnClickListener(new BackClickListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater localLayoutInflater,ViewGroup localViewGroup, Bundle savedInstanceState) {
		// The inflated view is kept and returned on later calls, so setup runs only once per
		// instance and countView is set before onResume reads it.
		if (rootView == null) {
			rootView = localLayoutInflater.inflate(R.layout.frag_qobuz_main_purchases, null);
			initViews();
			setListeners();
			initData();
		} 
		return rootView;
	}

}
