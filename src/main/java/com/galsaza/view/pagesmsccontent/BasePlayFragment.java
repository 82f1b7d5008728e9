/*
 * Shared base for fragments that show a compact now-playing bar: album image, device title, artist
 * line and play/pause button, all looked up by bindViews from one layout. Updates arrive two ways:
 * through the broadcast receiver that registerStatusReceiver installs, and through
 * Observer.update. update posts an AlbumInfoRunnable to the handler for album-info events and
 * sends cover events to BitmapScaleTask on a static thread pool. The play icon and the placeholder
 * are worked out from WAApplication.instance.activeDevice each time they are asked for. bindViews
 * must run before setClickListener and updateSongInfo, because those use the view fields without
 * null checks.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumInfoAction;
import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.action.albumart.AlbumArtQueue;
import com.galsaza.action.albumart.AlbumArtRequest;
import com.galsaza.action.albumart.BitmapListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerInfo;
import com.galsaza.model.event.ActionEvent;
import com.galsaza.model.event.ActionEventType;
import com.galsaza.model.iheartradio.station.IHeartRadioAlbumInfo;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.utils.FeatureUtil;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.favorites.dialog.DialogHelper;

import app.AppConfig;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePlayFragment extends
		BaseFragment implements Observer {
	/**
	 * Static, so every play-bar fragment shares one cached pool, which creates threads as needed
	 * and reuses idle ones.
	 */
	private static ExecutorService executor = Executors
			.newCachedThreadPool();

	protected ImageView albumImage;
	protected TextView titleText;
	protected ImageView playButton;
	protected RelativeLayout footerLayout;
	protected TextView singerText;
	PlaybackClickListener clickListener;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the fragment, so
	 * posted runnables run on that thread, normally the main thread.
	 */
	protected Handler handler = new Handler();
	/**
	 * Only its null check is used, in loadAlbumArt, before a request is queued.
	 */
	AlbumArtLoader actionManager = new AlbumArtLoader();
	Resources resources = null;
	/**
	 * Guards against registering twice: the subclass calls registerStatusReceiver from both
	 * onActivityCreated and onResume, and onDestroy unregisters only while this is true.
	 */
	boolean receiverRegistered = false;
	/**
	 * The status receiver and the bitmap callback each hold a reference back to this fragment.
	 */
	BroadcastReceiver statusReceiver = new MusicContentReceiver(
			this);
	final BitmapListener updateListener = new BitmapLoadCallback(
			this);

	/**
	 * Every dialog shown through here gets a PlaylistDialogCallback, whose option button opens
	 * favorites in the vfrag container.
	 */
	void showMessageDialog(String title, String message,
			String cancelText, String optionText) {
		DialogHelper.showDialog(getActivity(), title, message,
				cancelText, optionText,
				new PlaylistDialogCallback(this));
	}

	/**
	 * The message dialog under the name the play button uses for its explicit-content warning.
	 */
	void explicitContentAlertMessage(String title, String message,
			String cancelText, String optionText) {
		showMessageDialog(title, message, cancelText, optionText);
	}

	/**
	 * Maps a transport state string to the play button background. A null or empty state, or no
	 * player info, gives the paused-control icon. "PLAYING" gives the play icon, or the
	 * iHeartRadio variant for a live station when that feature is on. Any other state, including
	 * "STOPPED" and "PAUSED_PLAYBACK", falls through to the pause icon. Nothing happens before
	 * bindViews has set playButton.
	 */
	void updatePlayState(String state) {
		if (playButton != null) {
			if (state != null && state.length() > 0) {
				PlayerInfo playerInfo = null;
				DeviceItem device = WAApplication.instance.activeDevice;
				if (device != null) {
					playerInfo = device.playerInfo;
				}
				if (playerInfo == null) {
					playButton
							.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
				} else {
					boolean isIHeartRadio = playerInfo.getPlayMedium()
							.equals("iHeartRadio");
					if (!state.equals("STOPPED")) {
						if (state.equals("PLAYING")) {
							// live iHeartRadio stations get their own play icon
							if (AppConfig.iHeartRadioEnabled
									&& isIHeartRadio
									&& playerInfo.albumInfo instanceof IHeartRadioAlbumInfo
									&& ((IHeartRadioAlbumInfo) playerInfo.albumInfo).stationType
											.toUpperCase().equals("LIVE")) {
								playButton
										.setBackgroundResource(R.drawable.select_icon_mymusic_niheartradio_play);
								return;
							}
							playButton
									.setBackgroundResource(R.drawable.select_icon_mymusic_play);
							return;
						}
						state.equals("PAUSED_PLAYBACK");
					}
					playButton
							.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
				}
			} else {
				playButton
						.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
			}
		}
	}

	/**
	 * The title line falls back from friendlyName to ssidName to an empty string. The artist line
	 * reads "artist - title", or only the title when artist is null. When c(medium) and
	 * useTuneTitle both return true, the tune-title string takes the place of the track title.
	 * Example: an empty artist with an empty title gives " - ", which trims to "-", so the
	 * no-song-info string is shown.
	 */
	void updateSongInfo(DeviceItem device) {
		if (device != null) {
			String name = device.friendlyName;
			if (StringUtils.isEmpty(name)) {
				name = device.ssidName;
				if (StringUtils.isEmpty(name)) {
					name = "";
				}
			}
			titleText.setText(name);
			PlayerInfo playerInfo = device.playerInfo;
			if (playerInfo == null || playerInfo.albumInfo == null) {
				singerText.setText("");
			} else {
				String artist = playerInfo.albumInfo.artist == null ? ""
						: playerInfo.albumInfo.artist + " - ";
				String medium = playerInfo.getPlayMedium();
				String title = playerInfo.albumInfo.title;
				String text = artist
						+ (org.teleal.cling.support.c.a.e.b.c(medium)
								&& FeatureUtil.useTuneTitle() ? getString(R.string.title_tune)
								: title);
				String shown = text.trim().equals("-") ? WAApplication.instance
						.getString(R.string.dev_no_song_infos) : text;
				singerText.setText(shown);
			}
		}
		// Runs on every call, including a null device.
		MenuManager.getInstance().notifyFragmentHide();
	}

	/**
	 * Queues a fetch only after the album view has been laid out (width above 0) and the active
	 * device has player info. AlbumInfoAction.update gets the album info first, and a request for
	 * the same info then goes to the AlbumArtQueue singleton.
	 */
	void loadAlbumArt() {
		if (albumImage != null && albumImage.getWidth() > 0) {
			DeviceItem device = WAApplication.instance.activeDevice;
			if (device != null && device.playerInfo != null) {
				PlayerInfo playerInfo = device.playerInfo;
				AlbumInfoAction.update(playerInfo.albumInfo);
				albumImage.getTag();
				if (actionManager != null) {
					AlbumArtQueue.getInstance().add(
							new AlbumArtRequest(playerInfo.albumInfo));
				}
			}
		}
	}

	/**
	 * Picks the placeholder drawable for the active device. It returns -1 when there is no device
	 * or player info, the iHeartRadio artwork when that feature is on and the medium is
	 * "iHeartRadio", and the generic image otherwise. -1 is not a resource id, so callers have to
	 * check for it.
	 */
	static int getPlaceholderResId() {
		DeviceItem device = WAApplication.instance.activeDevice;
		PlayerInfo playerInfo;
		if (device != null) {
			playerInfo = device.playerInfo;
		} else {
			playerInfo = null;
		}
		int resId;
		if (playerInfo == null) {
			resId = -1;
		} else {
			resId = R.drawable.global_images;
			if (AppConfig.iHeartRadioEnabled
					&& playerInfo.getPlayMedium().equals("iHeartRadio")) {
				resId = R.drawable.iheart_artwork;
			}
		}
		return resId;
	}

	/**
	 * The play bar's updates under the names that its receiver, listeners and runnables use.
	 */
	static void updateAlbumInfo(BasePlayFragment fragment, DeviceItem device) {
		fragment.updateSongInfo(device);
	}

	static void updateAlbumCover(BasePlayFragment fragment) {
		fragment.loadAlbumArt();
	}

	static void updatePlayStatus(BasePlayFragment fragment, String state) {
		fragment.updatePlayState(state);
	}

	/**
	 * Instance-side names for the same state and song updates.
	 */
	final void updateAlbumControl(String state) {
		updatePlayState(state);
	}

	final void updateDeviceInfo(DeviceItem device) {
		updateSongInfo(device);
	}

	static int getDefaultAlbumArtResId() {
		return getPlaceholderResId();
	}

	/**
	 * Resources come from the application, not the activity. A view id missing from root leaves
	 * its field null, because findViewById returns null.
	 */
	protected final void bindViews(View root) {
		resources = WAApplication.instance
				.getResources();
		albumImage = (ImageView) root
				.findViewById(R.id.vsong_album);
		playButton = (ImageView) root
				.findViewById(R.id.vsong_play);
		titleText = (TextView) root
				.findViewById(R.id.vsong_title);
		singerText = (TextView) root
				.findViewById(R.id.vsong_singer);
		footerLayout = (RelativeLayout) root
				.findViewById(R.id.vfooter);
	}

	/**
	 * Both views get the same listener, so bindViews must have run first or this throws a
	 * NullPointerException.
	 */
	public final void setClickListener(PlaybackClickListener clickListener) {
		this.clickListener = clickListener;
		playButton.setOnClickListener(clickListener);
		footerLayout.setOnClickListener(clickListener);
	}

	/**
	 * Intent actions match by exact string, so the trailing spaces in two of these actions are
	 * part of what a sender must use.
	 */
	protected final void registerStatusReceiver() {
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("play status update");
			filter.addAction("album info update ");
			filter.addAction("album cover update ");
			filter.addAction("update load place holder");
			getActivity().registerReceiver(
					statusReceiver, filter);
			receiverRegistered = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Unregisters only while registered, because unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered.
	 */
	@Override
	public void onDestroy() {
		if (receiverRegistered) {
			getActivity().unregisterReceiver(statusReceiver);
			receiverRegistered = false;
		}
		super.onDestroy();
	}

	/**
	 * Synchronized, so notifications from different observables run one at a time for each
	 * fragment. Album-info events are posted to the handler. Cover events are scaled on the thread
	 * pool, and only once the album view, the footer and the handler all exist.
	 */
	@Override
	public synchronized void update(Observable observable,
			Object data) {
		if (data instanceof ActionEvent) {
			ActionEvent actionEvent = (ActionEvent) data;
			if (actionEvent.getType() == ActionEventType.TYPE_UPDATE_ALBUMINFO) {
				if (handler == null)
					return;
				handler.post(new AlbumInfoRunnable(this));
			}

			if (actionEvent.getType() == ActionEventType.TYPE_UPDATE_COVER_COMMON_BLURBG) {
				if ((albumImage != null)
						&& (footerLayout != null)
						&& (handler != null))
					executor.execute(new BitmapScaleTask(this, actionEvent));
			}
		}
	}
}
