/*
 * Lets the user pick which weekdays an alarm repeats on, or mark it as a one-time alarm. Each
 * onCreateView builds one checkable row per entry of the alarm_rate_weeks string array, checks the
 * rows for days already set in alarmSettings, and wires the listeners. RateItemClickListener
 * toggles days and the once flag, while separate listeners handle the once row and the back and
 * confirm buttons. The row list, the adapter, the once checkmark and the settings are
 * package-visible so those listeners can change them directly.
 */
package com.galsaza.view.alarm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.view.alarm.adapter.RateAdapter;
import com.galsaza.view.alarm.model.AlarmModel;
import com.galsaza.view.alarm.model.CheckableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟重复周期选择
 */
public final class AlarmRateFragment extends Fragment {
    /**
     * Rows in ListView order: row 0 stands for day index 6, and row n for day n-1.
     */
    List<CheckableItem> rateItems         = new ArrayList<CheckableItem>();
    private String[] weekNames    = null;
    private RelativeLayout   onceRow              = null;
    private ListView         rateList;
    private ImageView        backButton;
    ImageView         onceCheck;
    RateAdapter      rateAdapter;
    private View             rootView;
    private Button           moreButton           = null;
    /**
     * Repeat settings being edited; the once flag and the day set are read here and changed by
     * RateItemClickListener.
     */
    AlarmModel        alarmSettings = new AlarmModel();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept between calls, and on reuse it is first detached from its old
        // parent, because a view can have only one parent and adding it again would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_alarm_rate, null);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        rateList = (ListView) rootView.findViewById(R.id.frg_rate_listview);
        onceRow = (RelativeLayout) rootView.findViewById(R.id.relative_rate_0);
        onceCheck = (ImageView) rootView.findViewById(R.id.alarm_rate_once);
        backButton = (ImageView) rootView.findViewById(R.id.alarm_rate_back);
        weekNames = getActivity().getResources().getStringArray(R.array.alarm_rate_weeks);
        // Rows are rebuilt on each call, so rateItems is cleared first to avoid
        // duplicate rows.
        rateItems.clear();
        for (int i = 0; i < weekNames.length; i++) {
            CheckableItem checkableItem = new CheckableItem();
            checkableItem.label = weekNames[i];
            rateItems.add(checkableItem);
        }
        rateAdapter = new RateAdapter(getActivity());
        rateList.setAdapter(rateAdapter);
        rateAdapter.setItems(rateItems);
        // For a one-time alarm only the once checkmark is shown, and no rows are checked here.
        if (alarmSettings.isOnce()) {
            onceCheck.setVisibility(View.VISIBLE);
        } else {
            onceCheck.setVisibility(View.GONE);
            // Day indices map to rows shifted by one: day 0 checks row 1, day 5 checks row 6, and
            // index 6 or higher checks row 0.
            for (int i = 0; i < weekNames.length; i++) {
                if (i < 6) {
                    if (alarmSettings.isDaySelected(i)) {
                        rateItems.get(i + 1).checkState = 1;
                    }
                } else if (alarmSettings.isDaySelected(i)) {
                    rateItems.get(0).checkState = 1;
                }
            }
        }
        rateAdapter.notifyDataSetChanged();

        rootView.findViewById(R.id.vheader).setBackgroundColor(getResources().getColor(R.color.bg_theme));
        rootView.findViewById(R.id.line_container).setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView)rootView.findViewById(R.id.tv_once)).setTextColor(getResources().getColor(R.color.black));
        onceCheck.setImageResource(R.drawable.global_choice_an);
        rootView.setOnTouchListener(new TouchConsumeListener(this));
        rateList.setOnItemClickListener(new RateItemClickListener(this));
        onceRow.setOnClickListener(new SelectionResetListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        moreButton.setOnClickListener(new AlarmConfirmListener(this));
        return rootView;
    }

}
