package com.galsaza.view.pagesdevcenter.local;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galsaza.OPURES.R;

/**
 * The FAQ page of the local settings: its title and the answers, scrolling; the back key returns
 * to the settings rows.
 */
public final class SettingDetailFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(R.color.white));
        root.setClickable(true);
        TextView title = new TextView(getActivity());
        title.setText(getString(R.string.setting_faq_title).toUpperCase());
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        ScrollView scroll = new ScrollView(getActivity());
        TextView content = new TextView(getActivity());
        content.setText(getString(R.string.setting_faq_content));
        content.setPadding(pad, 0, pad, pad);
        scroll.addView(content);
        root.addView(scroll);
        return root;
    }
}
