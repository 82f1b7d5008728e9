package com.galsaza.view.pagesmsccontent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;

/**
 * A page built in code, without a layout of its own, in the content container (the voice search, the
 * downloaded albums, the iHeartRadio settings): a title bar with the page's name and the back
 * button, and a body that the page fills (contentBox), by default a line saying there is nothing to
 * show.
 */
public abstract class EntryPageFragment extends BaseMusicFragment
{
    protected TextView titleView;
    protected Button backButton;
    protected LinearLayout contentBox;

    /**
     * The string resource of the page's title.
     */
    protected abstract int getTitleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            LinearLayout page = new LinearLayout(getActivity());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setBackgroundResource(R.color.content_bg);
            LinearLayout titleBar = new LinearLayout(getActivity());
            titleBar.setGravity(Gravity.CENTER_VERTICAL);
            backButton = new Button(getActivity());
            backButton.setBackgroundResource(R.drawable.global_deviceaddflow_back_default);
            titleBar.addView(backButton);
            titleView = new TextView(getActivity());
            titleView.setTextColor(getResources().getColor(R.color.dark_gray));
            titleView.setText(getString(getTitleRes()).toUpperCase());
            titleBar.addView(titleView);
            page.addView(titleBar);
            contentBox = new LinearLayout(getActivity());
            contentBox.setOrientation(LinearLayout.VERTICAL);
            page.addView(contentBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            rootView = page;
            initViews();
            bindListeners();
        }
        else if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Fills the body; by default with the "nothing to show" line.
     */
    @Override
    public void initViews()
    {
        TextView emptyText = new TextView(getActivity());
        emptyText.setTextColor(getResources().getColor(R.color.dark_gray));
        emptyText.setText(R.string.empty_place_holder);
        contentBox.addView(emptyText);
    }

    @Override
    public void bindListeners()
    {
        bindBackClick(backButton);
    }
}
