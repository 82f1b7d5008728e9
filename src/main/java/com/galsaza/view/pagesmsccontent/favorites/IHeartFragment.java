/*
 * Base fragment for the iHeart pages: it configures pull-to-refresh views, loading overlays, a
 * confirm dialog and the options menu, and holds the shared state for favorite add and delete
 * results. Helper classes in this package keep a reference to the fragment and use its
 * package-visible members. The response handlers dismiss optionsDialog and call the success hooks,
 * ConfirmDialogListener dismisses dialog, and the Runnables run on its handler. Timed overlay
 * hides are posted to handler, and all pending ones are dropped in onDestroyView. When an
 * IHEART_LOGIN event reports a logout, the dialogs are dismissed through a task posted to handler.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.PTRScrollView;
import com.pulltorefresh.library.view.p;
import com.galsaza.OPURES.R;
import com.galsaza.action.iheart.api.IHeartRadioActions;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.iheart.station.FavoriteItem;
import com.galsaza.model.iheart.station.IheartStation;
import com.galsaza.model.message.event.LoginStatus;
import com.galsaza.model.message.event.MessageEvent;
import com.galsaza.model.message.event.MessageType;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dlg.MessageDialog2;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.playlist.PlaylistRequestSender;

import java.util.List;
import java.util.Observable;

public class IHeartFragment extends BaseContentFragment {
	/**
	 * Log tag used by every lifecycle log in this class and by FragmentAnimationListener.
	 */
	public static final String TAG = "IHEART_NEW";

	/**
	 * Pull-to-refresh views that subclasses may assign; onResume configures only the ones that are
	 * non-null.
	 */
	protected PTRListView listView;
	protected PTRGridView gridView;
	protected PTRScrollView scrollView;

	/**
	 * Application-wide resources, loaded in onCreate. showEmptyView and showLoading read this
	 * field, so they need onCreate to have run first.
	 */
	public Resources resources4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, getClass().getSimpleName() + "  onCreate");

		if (resources4 == null) {
			resources4 = WAApplication.instance.getResources();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		// A nextAnim of zero means the transaction set no custom animation, so the base
		// implementation decides.
		if (nextAnim == 0) {
			return super.onCreateAnimation(transit, enter, nextAnim);
		} else {
			Animation a = AnimationUtils.loadAnimation(getActivity(), nextAnim);
			// Only the left-in enter animation gets the end listener; replaceFragment uses it for
			// a fragment that is entering. Exit animations and back-stack pops, which use the
			// right-side animations, get no listener.
			if (enter
					&& a != null
					&& nextAnim == R.anim.frag_left_in) {
				a.setAnimationListener(new FragmentAnimationListener(this));
			}
			return a;
		}
	}

	// Called when the enter animation has finished; nothing to do by default.
	protected static void onFragmentAnimEnd() {
	}

	/**
	 * Swaps fragment into the vfrag container and adds it to the back stack so Back returns here.
	 * It uses the left animations going forward and the right animations when popped. A null
	 * activity or fragment manager makes it do nothing. commitAllowingStateLoss lets the commit go
	 * through after the activity has saved its state, but the change may then be lost if that
	 * state is restored.
	 */
	public static void replaceFragment(FragmentActivity fragmentActivity,
			Fragment fragment) {
		if (fragmentActivity != null) {
			FragmentManager fragmentManager = fragmentActivity
					.getSupportFragmentManager();
			if (fragmentManager != null) {
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.frag_left_in,
						R.anim.frag_left_out, R.anim.frag_right_in,
						R.anim.frag_right_out);
				if (fragmentTransaction != null) {

					fragmentTransaction.replace(R.id.vfrag, fragment);
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commitAllowingStateLoss();
				}
			}
		}
	}

	/**
	 * Returns the id of the first favorite whose type contains ARTIST in any letter case and whose
	 * name equals artistName exactly. Returns null when there are no favorites or no match.
	 * Example: type "artist" with name "Name A" matches "Name A" but not "name a".
	 */
	protected static String findArtistIdByName(String artistName) {
		List<FavoriteItem> dataList = IHeartRadioActions.getFavorites();
		if (dataList == null || dataList.size() == 0)
			return null;

		for (int i = 0; i < dataList.size(); i++) {
			FavoriteItem item = dataList.get(i);
			if (item.type.toUpperCase().contains("ARTIST")) {
				if (item.name.equals(artistName)) {
					return item.id;
				}
			}
		}

		return null;
	}

	/**
	 * True only when three things hold: there is an active device, the static check on its
	 * player's source name returns true, and its current album is an IheartStation whose stationId
	 * equals id. Otherwise it returns false.
	 */
	protected static boolean isPlayingItem(String id) {
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (activeDevice == null)
			return false;

		PlayerStatus pStatus = activeDevice.playerStatus;
		if (org.teleal.cling.support.c.a.e.b.k(pStatus.getSourceName())) {
			IheartStation mst = null;
			// The instanceof test also rejects a null currentAlbum, leaving mst null.
			if (pStatus.currentAlbum instanceof IheartStation) {
				mst = (IheartStation) pStatus.currentAlbum;
			}

			if (mst != null && mst.stationId.equals(id)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Shows or hides the emtpy_layout block inside view and nothing happens when that layout is
	 * absent. The message is replaced only for a non-empty emptyMsg, so passing null or "" keeps
	 * the previous text.
	 */
	protected final void showEmptyView(View view, boolean isShow,
			String emptyMsg) {
		RelativeLayout mRelativeLayout = (RelativeLayout) view
				.findViewById(R.id.emtpy_layout);
		if (mRelativeLayout != null) {
			mRelativeLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);

			TextView emptyTv = (TextView) view.findViewById(R.id.emtpy_textview);
			emptyTv.setTextColor(resources4.getColor(R.color.white));
			if (emptyTv != null && !StringUtils.isEmpty(emptyMsg))
				emptyTv.setText(emptyMsg);
		}
	}

	/**
	 * Always expands the bottom play panel, even when isShow is false. It casts the activity to
	 * MusicContentPagersActivity, so it must be hosted there. With isShow false it does not hide
	 * an overlay that is already showing.
	 */
	protected final void showLoading(boolean isShow) {
		BottomPlayFragment
				.setPanelExpanded((MusicContentPagersActivity) getActivity(),
						true);
		if (isShow) {
			WAApplication.instance.showLoading(getActivity(), true,
					resources4.getString(R.string.loading));
			// Caps the overlay at 3 seconds even if no response arrives; a response handler may
			// hide it earlier.
			handler.postDelayed(new HideLoadingAfterTimeout(this), 3000);
		}
	}

	/**
	 * Shows message on the overlay and hides it after delayTimes milliseconds; for example, 2000
	 * hides it two seconds later.
	 */
	protected final void showLoadingWithDelay(String message, long delayTimes) {
		WAApplication.instance.showLoading(getActivity(), true, message);
		handler.postDelayed(new HideLoadingAfterDelay(this), delayTimes);
	}

	/**
	 * Confirm dialog that ConfirmDialogListener closes. showConfirmDialog dismisses a showing one
	 * before building the next, so only one is on screen from here.
	 */
	MessageDialog2 dialog = null;

	protected final void showConfirmDialog(String title, String message,
			String cancelStr, String confirmStr) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}

		dialog = new MessageDialog2(getActivity(), R.style.CustomDialog);
		dialog.show();

		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelText(cancelStr);
		dialog.setOptionText(confirmStr);
		dialog.setTwoButtonMode(true);
		dialog.setCanceledOnTouchOutside(false);
		// The callback routes cancel to closing this dialog and the option button to the login
		// page.
		dialog.setCallback(new ConfirmDialogListener(this));
	}

	/**
	 * Closes the options menu and the confirm dialog if either is showing. It runs from
	 * DismissDialogsTask on logout, and subclasses may override it.
	 */
	protected void dismissDialogs() {
		if (optionsDialog != null && optionsDialog.isShowing()) {
			optionsDialog.dismiss();
		}

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected final void onInitView(View view) {
		setShowNextPlay(false);
		setShowAddToQueue(false);
		setShowAddToPlaylist(false);
		
		// Options 4 and 5 are hidden only when the options menu exists, and before the base setup
		// runs so it sees the flags.
		if (isAttached()) {
			// optionItems is indexed by position, so this relies on the base list having at least
			// six entries.
			optionItems.get(4).visible = false;
		}
		
		if (isAttached()) {
			optionItems.get(5).visible = false;
		}

		super.onInitView(view);
	}

	/**
	 * Handler bound to the thread that creates the fragment. Timed overlay hides and the logout
	 * dismissal are posted here, and onDestroyView clears all of its pending callbacks.
	 */
	public Handler handler = new Handler();

	/**
	 * Created lazily by AddFavoriteCallback and reused for later adds.
	 */
	protected AddFavoriteResponseHandler addFavoriteHandler = null;
	AddFavoriteCallback addFavoriteCallback = null;

	// Hook for subclasses, run after a favorite has been added.
	protected void onAddFavoriteSuccess() {
	}

	DelFavoriteResponseHandler delFavoriteHandler = null;

	// Hook for subclasses, run after a favorite has been removed.
	protected void onDelFavoriteSuccess() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i(TAG, getClass().getSimpleName() + "  onActivityCreated");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.i(TAG, getClass().getSimpleName() + "  onAttach");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, getClass().getSimpleName() + "  onResume");

		// Each view a subclass has set gets the same mode and just-scrolling flag. The list also
		// has its loading text styled with percent_40_white at size 14.
		if (gridView != null) {
			gridView.setMode(p.BOTH);
			gridView.setJustScrolling(true);
		}

		if (listView != null) {
			listView.setMode(p.BOTH);
			listView.setJustScrolling(true);

			listView.getLoadingLayoutProxy(false, true)
					.setLoadingTextColor(
							WAApplication.instance.getResources()
									.getColorStateList(
											R.color.percent_40_white));
			listView.getLoadingLayoutProxy(false, true).setLoadingTextSize(14);
		}

		if (scrollView != null) {
			scrollView.setMode(p.BOTH);
			scrollView.setJustScrolling(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG, getClass().getSimpleName() + "  onDestroy");

		// Dialogs are closed here as well, so none stays on screen after the fragment is
		// destroyed.
		if (optionsDialog != null && optionsDialog.isShowing()) {
			optionsDialog.dismiss();
		}

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.i(TAG, getClass().getSimpleName() + "  onDestroyView");
		// Drops pending overlay hides and logout tasks, since they call getActivity on a fragment
		// whose view is gone.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Log.i(TAG, getClass().getSimpleName() + "  onDetach");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i(TAG, getClass().getSimpleName() + "  onPause");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i(TAG, getClass().getSimpleName() + "  onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i(TAG, getClass().getSimpleName() + "  onStop");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.i(TAG, getClass().getSimpleName() + "  onViewCreated");
	}

	@Override
	public final void playCurrentTrack() {
		if (isAttached()) {
			// Plays the item at the options menu's selected index; only IheartStation items are
			// sent.
			MusicTrack2 station = optionsDialog.tracks
					.get(optionsDialog.selectedIndex);
			if (station != null && station instanceof IheartStation) {
				IheartStation mStation = (IheartStation) station;
				// Only station-level fields are filled: id 0, an empty url, no track list, index
				// and position 0, and source iHeartRadio. The station name serves as both the
				// title and the queue name.
				PlayRequest mPlayRequest = new PlayRequest();
				mPlayRequest.activity = getActivity();
				mPlayRequest.rootView = rootView;
				mPlayRequest.id = 0L;
				mPlayRequest.coverUrl = mStation.coverUrl;
				mPlayRequest.title = mStation.stationName;
				mPlayRequest.trackIndex = 0;
				mPlayRequest.position = 0;
				mPlayRequest.url = "";
				mPlayRequest.tracks = null;
				mPlayRequest.queueName = mStation.stationName;
				mPlayRequest.sourceName = "iHeartRadio";

				mPlayRequest.album = null;
				mPlayRequest.listener = null;
				mPlayRequest.isLocal = false;

				new PlaylistRequestSender().send(mPlayRequest);
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// A logout is detected from an IHEART_LOGIN event whose LoginStatus has loggedIn false; a
		// login event changes nothing here.
		if (data instanceof MessageEvent) {
			MessageEvent eventData = (MessageEvent) data;
			if (eventData.getType() == MessageType.IHEART_LOGIN) {
				LoginStatus loginEventData = eventData.getData();

				Log.i(TAG, "IHEART logout update：" + loginEventData.loggedIn);

				if (!loginEventData.loggedIn) {
					// Dismissal is posted to handler rather than run inline, so it runs on the
					// handler's thread and is dropped if the view is destroyed first.
					handler.post(new DismissDialogsTask(this));
				}
			}
		}
	}
}
