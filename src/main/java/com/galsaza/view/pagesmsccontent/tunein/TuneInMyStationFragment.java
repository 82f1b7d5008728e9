/*
 * Shows the stations saved in the album store as a list. onCreate creates the store, and
 * onActivityCreated shows the loading state and calls loadStations, which rebuilds the adapter
 * from the stored folder and toggles the empty hint. A row tap goes to MyStationItemClickListener,
 * which plays the list, while the adapter's own click callback goes to StationPickHandler. A menu
 * hide event reloads the list through the handler.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.adapter.MyStationAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.List;
import java.util.Observable;

public final class TuneInMyStationFragment extends BaseContentFragment {

    /** 收藏歌曲Listview */
    ListView stationList = null;
    /** 没有歌曲时文字描述控件 */
    TextView emptyHint = null;

    /**
     * Created with the fragment, so posted runnables run on the looper of the thread that
     * constructed it.
     */
    Handler handler = new Handler();

    AlbumDao stationAction = null;
    /**
     * Set by StationPickHandler to the station last picked through the adapter callback.
     */
    MusicTrack2 selectedStation = null;

    Button backButton;
    TextView titleView;
    Button moreButton;

    private Resources resources = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tunein_mystation;
    }

    @Override
    public void initViews() {
        // resources is only set here, so applyTheme and loadStations depend on initViews having
        // run first.
        resources = WAApplication.instance.getResources();
        emptyHint = (TextView)rootView.findViewById(R.id.id_lable_empty);
        stationList = (ListView)rootView.findViewById(R.id.vlist);

        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        backButton = (Button)rootView.findViewById(R.id.vback);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        titleView.setText(getString(R.string.tunein_my_location).toUpperCase());

        // 设置空白时显示文字
        emptyHint.setText(resources.getString(R.string.msg_tunein_empty_station));
        // 隐藏空白状态
        emptyHint.setVisibility(View.GONE);
    }
    // 文字颜色、背景色设置
    @Override
    public void applyTheme ()
    {
        emptyHint.setTextColor(resources.getColor(R.color.white));
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    @Override
    public void bindListeners() {
        bindBackClick(backButton);
        stationList.setOnItemClickListener(new MyStationItemClickListener(this));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLoadingVisible(true);
        loadStations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onActivityCreated, so stationAction exists when the first loadStations call
        // reads from it.
        stationAction = new AlbumDao();
    }

    public void loadStations() {
        // Until initViews has found the list this does nothing, so an early refresh is skipped
        // rather than failing.
        if (stationList != null) {
            ListView target = stationList;
            // Each call reads the stored folder again and builds a fresh adapter, so a reload
            // picks up any change to the folder since the last one.
            List<MusicTrack2> list = stationAction.getSongsInFolder("@TuneInStation5_@_2_@_0Default");

            if (list.size() == 0) {
                // 显示空白
                emptyHint.setText(resources.getString(R.string.msg_tunein_empty_station));
                emptyHint.setVisibility(View.VISIBLE);
            } else {
                // 隐藏空白状态
                emptyHint.setVisibility(View.GONE);
            }

            MyStationAdapter adapter = new MyStationAdapter(getActivity());
            adapter.setTracks(list);
            stationList.setAdapter(adapter);

            // The adapter's item callback is separate from the ListView's own OnItemClickListener
            // set in bindListeners.
            adapter.setOnItemClickListener(new StationPickHandler(this));

            target.setAdapter(adapter);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent e = (MenuEvent)data;
            if (e.getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
                // The reload is posted rather than run inline, so it happens on the handler's
                // looper after update returns.
                handler.post(new StationListRefresher(this));
            }
        }
    }

}
