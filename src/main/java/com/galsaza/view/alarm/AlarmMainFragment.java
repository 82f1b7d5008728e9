/*
 * Shows the alarms of the current device and wires the add, done, row and touch listeners. The
 * view is built once and reused, but each onCreateView makes a new empty list and
 * AlarmSwipeAdapter, shows a loading message and queries the device through AlarmListCallback. The
 * fragment observes AlarmConfigStore from onCreate to onDestroy and queries again on each
 * TYPE_ALARM_MAIN_CHANGED event. Swiped-open rows are closed when the fragment pauses or is
 * hidden.
 */
package com.galsaza.view.alarm;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.ActionEvent;
import com.galsaza.model.event.ActionEventType;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.utils.ImageGetterFactory;
import com.galsaza.view.alarm.adapter.AlarmSwipeAdapter;

import org.teleal.cling.support.d.a.a.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class AlarmMainFragment extends Fragment implements Observer {
    private View rootView;// 缓存Fragment view
    private TextView titleView;
    private TextView emptyHintView;
    private TextView noAlarmView;
    private Button doneButton;
    private ImageView addButton;
    private ListView listView;
    LinearLayout emptyLayout;
    AlarmSwipeAdapter alarmAdapter;
    private List<a_2> alarms;
    /**
     * Default names offered to new entries by AddAlarmClickListener. Its four entries line up with
     * that listener's limit of 4 entries.
     */
    String[] clockNames = {"clock_1", "clock_2", "clock_3", "clock_4"};
    /**
     * Created with the fragment and bound to that thread's looper. Callbacks post list updates and
     * the load-done step through it.
     */
    Handler handler = new Handler();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The cached view is detached from its old parent before being returned again, because a
        // view can have only one parent and re-adding it would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.set_alarm_main, null);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        titleView = (TextView)rootView.findViewById(R.id.tv_title);
        addButton = (ImageView) rootView.findViewById(R.id.add_alarm);
        noAlarmView = (TextView) rootView.findViewById(R.id.set_alarm_none);
        listView = (ListView) rootView.findViewById(R.id.listview_all_alarm);
        doneButton = (Button) rootView.findViewById(R.id.set_alarm_done);
        // A fresh list and adapter are made on every call, so the list stays empty until the query
        // answers.
        alarms = new ArrayList<>();
        alarmAdapter = new AlarmSwipeAdapter(getActivity(), handler);
        alarmAdapter.setAlarms(alarms);
        listView.setAdapter(alarmAdapter);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.line_empty);
        emptyHintView = (TextView) rootView.findViewById(R.id.tv_alarm_empty);
        // Joins two strings around an inline image, which ImageGetterFactory resolves when
        // Html.fromHtml renders the text.
        emptyHintView.setText(Html.fromHtml(WAApplication.instance.getString(R.string.alarm_clock_txt_002) +
                        " <img src='2130838766'/> " +
                        WAApplication.instance.getString(R.string.alarm_clock_txt_003),
                ImageGetterFactory.create(getActivity()),
                null));
        titleView.setText(getResources().getString(R.string.alarm_clock).toUpperCase());
        rootView.findViewById(R.id.up_ralative).setBackgroundColor(getResources().getColor(R.color.bg_theme));
        rootView.findViewById(R.id.set_alarm_linerlayout).setBackgroundColor(getResources().getColor(R.color.white));
        // The list view switches to emptyLayout whenever the adapter has no rows.
        listView.setEmptyView(emptyLayout);
        rootView.setOnTouchListener(new AlarmMainTouchListener(this));
        addButton.setOnClickListener(new AddAlarmClickListener(this));
        listView.setOnTouchListener(new AlarmListTouchListener(this));
        listView.setOnItemClickListener(new AlarmItemClickListener(this));
        doneButton.setOnClickListener(new AlarmDoneClickListener(this));
        String message = WAApplication.instance.getString(R.string.pleasewait);
        WAApplication.instance.showLoading(getActivity(), true, message);
        AlarmApiClient currentDevice = AlarmSettingMainActivity.getCurrentDevice();
        // With no device, the same AlarmLoadDoneRunnable is still posted after 500 ms, so the
        // completion step runs on both paths.
        if (currentDevice != null) {
            currentDevice.queryAlarms(new AlarmListCallback(this));
        } else {
            handler.postDelayed(new AlarmLoadDoneRunnable(this), 500L);
        }
        return rootView;
    }

    @Override
    public final void update(Observable observable, Object data) {
        if (data instanceof ActionEvent) {
            ActionEvent event = (ActionEvent) data;
            ActionEventType type = event.getType();
            // Other event types are ignored. This re-query does not show the loading message that
            // onCreateView shows.
            if (type == ActionEventType.TYPE_ALARM_MAIN_CHANGED) {
                AlarmApiClient currentDevice = AlarmSettingMainActivity.getCurrentDevice();
                if (currentDevice != null) {
                    currentDevice.queryAlarms(new AlarmListCallback(this));
                } else {
                    handler.postDelayed(new AlarmLoadDoneRunnable(this), 500L);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with deleteObserver in onDestroy. Without that removal the store would keep a
        // reference to the fragment and keep calling update on it.
        AlarmConfigStore.getInstance().addObserver(this);
    }

    @Override
    public final void onDestroy() {
        AlarmConfigStore.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // onPause can come before onCreateView has made the adapter, hence the null check.
        if (alarmAdapter != null) {
            alarmAdapter.closeAllItems();
        }
        super.onPause();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView, when alarmAdapter is still null.
        if (!isVisibleToUser) {
            if (alarmAdapter != null) {
                alarmAdapter.closeAllItems();
            }
        }
    }
}
