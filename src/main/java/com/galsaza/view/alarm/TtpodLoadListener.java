/*
 * Receives the result of a song-list load for AlarmMusicMenuFragment. On success it converts the
 * loaded presets to tracks and wraps them with the fragment's item title and songs URL. It gives
 * that source to the activity and to AlarmConfigStore, hides the indicator and pops the back
 * stack. On failure it hides the indicator and shows a load-failure message.
 */
package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;

import com.galsaza.OPURES.R;
import com.galsaza.action.ttpod.LoadCallback2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PresetConverter;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.values.NamedValue;

import java.util.List;

import org.teleal.cling.support.c.a.e.a_2;

/**
 * 加载歌曲列表的回调
 * 
 */
final class TtpodLoadListener implements LoadCallback2 {

	/**
	 * Constructs an instance.
	 * 
	 * @param fragment
	 *            the fragment
	 */
	TtpodLoadListener(AlarmMusicMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoaded(List<PresetConverter> list, int total, int cursor) {
		// The fragment's activity is cast to AlarmSettingMainActivity; it is null when the
		// fragment is no longer attached to that activity.
		AlarmSettingMainActivity activity = (AlarmSettingMainActivity) fragment
				.getActivity();
		// The converted tracks are bundled with the fragment's itemTitle and songsUrl into one
		// NamedValue.
		List<MusicTrack2> songs = PresetConverter.toTracks(list);
		NamedValue source = new NamedValue(a_2.d, songs,
				fragment.itemTitle, fragment.songsUrl);
		// The activity is updated only when it is attached, but saveSource below runs either way,
		// so the store holds the new source even after detachment.
		if (activity != null) {
			activity.setMusicSource(source);
		}

		// 保存到内存
		AlarmConfigStore.getInstance().saveSource(source);
		// 隐藏进度提示
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);

		// Popping the back stack closes this menu and returns to the previous screen, but only
		// while an activity is still attached.
		FragmentActivity activity2 = fragment.getActivity();
		if (activity2 != null
				&& activity2.getSupportFragmentManager() != null) {
			activity2.getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public void onFailure() {
		// 隐藏进度提示
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);

		// 弹出加载失败提示
		String msg = WAApplication.instance
				.getString(R.string.msg_alarm_ttpod_load_failure);
		WAApplication.instance.showMessage(fragment.getActivity(), msg);
	}

	/** The fragment. */
	final AlarmMusicMenuFragment fragment;
}
