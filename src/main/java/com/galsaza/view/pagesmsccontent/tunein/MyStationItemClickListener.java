/*
 * Handles taps on the saved-station list. It takes the tapped track from the station adapter and
 * starts playback of the whole station list at that position. It then expands the bottom play
 * panel when the host is the content pager activity, and starts the fragment's timeout.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.MyStationAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.ListUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.List;

final class MyStationItemClickListener implements AdapterView.OnItemClickListener {
    final TuneInMyStationFragment fragment;

    MyStationItemClickListener(TuneInMyStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast relies on loadStations having set a MyStationAdapter on this list.
        MyStationAdapter adapter = (MyStationAdapter)fragment.stationList.getAdapter();
        List<MusicTrack2> items = adapter.getTracks();
        // The row position is used directly as the index into the adapter's tracks.
        MusicTrack2 selected = items.get(i);

        // 取列表中歌曲的URL
        String selectedURL = selected.url;

        List<MusicTrack2> list = ListUtils.copyList(items);

        a_2 req = new a_2();
        req.b = selectedURL;
        req.c = "TuneIn";
        req.d = "";
        req.j = true;

        // 设置播放列表
        PlaybackService.play(req, list, i);

        // 到播放界面
        FragmentActivity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached, so the panel is only expanded while
        // it is attached.
        if (activity != null && activity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
        }

        fragment.startTimeout();
    }
}
