/*
 * Lifecycle ties the page to its sources: onCreate adds it as a ConfigManager observer and
 * registers the reload receiver, and onDestroy undoes both. The list view and its add button are
 * built once and reused. Every reload, whether on view creation, resume, a ConfigManager update or
 * the broadcast, asks SortViewAdapter for a fresh display list and redraws.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.model.config.ConfigManager;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device page of the main screen (tab 2): the speakers found, masters with their slaves, as
 * SortViewAdapter draws them; picking one's cover makes it the active speaker. The list is read
 * again whenever the speakers or their groups change (ConfigManager) or a "right reload data"
 * broadcast asks for it; while no speaker is found, a button in its place adds one. The static fields hold the state of a grouping in progress and the group
 * names shown for masters.
 */
public class MusicContentPager extends BaseFragment implements Observer
{
    /**
     * Static and volatile because they are shared across instances and threads; this class itself
     * only declares them.
     */
    public static volatile boolean syncing = false;
    public static volatile boolean groupingStarted = false;
    public static volatile boolean groupingDone = false;
    public static volatile boolean groupingFailed = false;
    public static volatile String targetMasterUuid = "";
    public static volatile String targetSlaveUuid = "";
    /**
     * Concurrent, so threads may read and write group names without locking.
     */
    public static final Map<String, String> deviceNames = new ConcurrentHashMap<String, String>();

    ListView listView;
    SortViewAdapter adapter;
    final BroadcastReceiver reloadReceiver = new DeviceListReloadReceiver(this);
    /**
     * Guards onDestroy against unregistering a receiver that was never registered, which throws
     * IllegalArgumentException.
     */
    boolean receiverRegistered = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ConfigManager.getInstance().addObserver(this);
        // The activity is attached by onCreate, so getActivity is not null here.
        getActivity().registerReceiver(reloadReceiver, new IntentFilter("right reload data"));
        receiverRegistered = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Built on the first view creation only; later calls reuse the same page.
        if (rootView == null)
        {
            listView = new ListView(getActivity());
            listView.setBackgroundResource(R.color.content_bg);
            adapter = new SortViewAdapter(getActivity(), this);
            adapter.setDeviceListener(new ImageLoader2(getActivity()));
            listView.setAdapter(adapter);
            // With no speaker found, the list gives way to the button that adds one.
            Button addButton = new Button(getActivity());
            addButton.setId(R.id.btn_add_speaker);
            addButton.setText(R.string.add_speaker);
            addButton.setOnClickListener(new AddSpeakerClickListener(this));
            FrameLayout page = new FrameLayout(getActivity());
            page.addView(listView);
            page.addView(addButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The ListView hides itself and shows addButton while its adapter is empty; both sit
            // in a FrameLayout so the centred button can take the list's place.
            listView.setEmptyView(addButton);
            rootView = page;
        }
        else if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Read on every view creation as well as on resume.
        reload();
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroy()
    {
        // The observer and receiver are removed before super.onDestroy, while the activity is
        // still reachable.
        ConfigManager.getInstance().deleteObserver(this);
        if (receiverRegistered && getActivity() != null)
        {
            getActivity().unregisterReceiver(reloadReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Observers may be told on any thread; the list is read again on the main thread.
     */
    @Override
    public void update(Observable observable, Object data)
    {
        uiHandler.post(new DeviceListRefreshRunnable(this));
    }

    /**
     * Reads the speakers again into the list, in SortViewAdapter's order.
     */
    final void reload()
    {
        // adapter is null until the view is built, so updates that arrive earlier are skipped.
        if (adapter != null)
        {
            // The new list replaces items first; notifyDataSetChanged then redraws from it and,
            // with no items, brings back the add button.
            adapter.items = adapter.loadDisplayList();
            adapter.notifyDataSetChanged();
        }
    }
}
