/*
 * Shows the tracks stored by LastPlayedDao as a recently played list, with a more menu, a per-row
 * track menu and tap-to-play. onCreateView inflates once and reuses rootView. initViews then loads
 * the history into a new PlayHistoryAdapter, and bindListeners attaches the back, more, row and
 * play listeners. The fragment observes MenuManager between onCreate and onDestroy. On a
 * fragment-hide event it posts RefreshRunnable to reload the list, while loadRecent runs the same
 * reload at once. Removing a track deletes it from storage and from the adapter, then notifies
 * MenuManager.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.adapter.PlayHistoryAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.view.dlg.MoreMenuDialog;
import com.galsaza.view.dlg.MoreMenuListener;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class RecentlyPlayedFragment extends TrackListFragment implements Observer {
    /**
     * Kept across onCreateView calls so the inflated tree is reused; also the anchor for the queue
     * popup.
     */
    View rootView;
    ListView listView;
    PlayHistoryAdapter adapter;
    String title;
    /**
     * Replaced by MoreClickListener on each more tap; RecentlyMenuListener reads it, so a menu
     * callback needs it set.
     */
    MoreMenuDialog menuDialog;
    Handler handler;
    boolean menuShown;
    /**
     * Built once in the constructor and handed to every new menu dialog.
     */
    MoreMenuListener menuListener;
    private Button backButton;
    private TextView titleView;
    private Button moreButton;
    private Resources resources;

    public RecentlyPlayedFragment() {
        super();
        this.rootView = null;
        this.listView = null;
        this.backButton = null;
        this.titleView = null;
        this.moreButton = null;
        this.title = "";
        this.adapter = null;
        this.menuDialog = null;
        this.handler = new Handler();
        this.resources = null;
        this.menuShown = false;
        this.menuListener = new RecentlyMenuListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater arg2, ViewGroup arg3, Bundle arg4) {
        if(this.rootView == null) {
            this.rootView = arg2.inflate(R.layout.frag_music_playing_history, null);
        }
        else if(this.rootView.getParent() != null) {
            ((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
        }

        // initViews must run first: bindListeners and the background call use listView, adapter,
        // the buttons and resources set there.
        this.initViews();
        this.bindListeners();
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        return this.rootView;
    }

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.listView = (ListView)this.rootView.findViewById(R.id.vlist);
        this.backButton = (Button)this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView)this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (Button)this.rootView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setBackgroundResource(R.drawable.select_icon_more);
        View v0 = this.rootView;
        String v1 = WAApplication.instance.getResources().getString(R.string.msg_recently_empty);
        if(v0 != null) {
            v0 = v0.findViewById(R.id.emtpy_textview);
            if(v0 != null && v1 != null) {
                ((TextView)v0).setText(v1);
            }
        }

        // A new adapter is filled with the currently stored history each time the views are made.
        List<MusicTrack2> v0_1 = new LastPlayedDao().getRecentPlayed();
        this.adapter = new PlayHistoryAdapter(this.getActivity());
        this.adapter.setTracks(v0_1);
        this.listView.setAdapter(this.adapter);
        this.updateEmptyView();
    }

    final void updateEmptyView() {
        // Reads storage again instead of the adapter, so the empty state follows what
        // LastPlayedDao returns; an empty history shows the msg_recently_empty text.
        if(new LastPlayedDao().getRecentPlayed().size() == 0) {
            this.showEmptyView(this.rootView, true);
        }
        else {
            this.showEmptyView(this.rootView, false);
        }
    }

    @Override
    public final void applyBackground() {
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
    }

    static void expandPlayPanel(RecentlyPlayedFragment arg0) {
        FragmentActivity v0 = arg0.getActivity();
        if(v0 != null && v0 instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded(((MusicContentPagersActivity)v0), true);
        }
    }

    /**
     * Builds a PlayRequest from the filtered history and shows it through showPopup anchored to
     * rootView. Both queue and source name are RecentlyQueue, index and type are 0, and editing is
     * off.
     */
    static void showRecentlyQueue(RecentlyPlayedFragment arg0) {
        List<MusicTrack2> v0 = new LastPlayedDao().getRecentPlayed();
        List<MusicTrack2> v1 = new ArrayList<>();
        // Only tracks with a play URL that are not of the excluded source go into the queue.
        for(MusicTrack2 v2 : v0) {
            // Needs non-null playUri and sourceType on every stored track; for example, a playUri
            // of " " trims to length 0 and is left out.
            if(v2.playUri.trim().length() > 0 && !v2.sourceType.equals(org.teleal.cling.support.c.a.e.a_2.b)) {
                v1.add(v2);
            }
        }

        PlayRequest v3 = new PlayRequest();
        v3.activity = arg0.getActivity();
        v3.anchorView = arg0.rootView;
        v3.id = 0L;
        v3.subtitle = "";
        v3.title = arg0.title;
        v3.type = 0;
        v3.index = 0;
        v3.extra = "";
        v3.tracks = v1;
        v3.queueName = "RecentlyQueue";
        v3.sourceName = "RecentlyQueue";
        v3.editable = false;
        arg0.showPopup(v3);
    }

    static boolean shouldShowTips() {
        return false;
    }

    /**
     * Reloads the stored history into the list; before the list exists, initViews loads it.
     */
    public final void loadRecent() {
        if (this.adapter != null) {
            // run() is called directly, so the reload happens on the caller's thread rather than
            // through handler.
            new RefreshRunnable(this).run();
        }
    }

    public final void setTitle(String arg1) {
        this.title = arg1;
    }

    @Override
    public final void bindListeners() {
        this.setupListView(this.listView);
        this.backButton.setOnClickListener(new RecentlyBackListener(this));
        this.moreButton.setOnClickListener(new MoreClickListener(this));
        this.adapter.setItemListener(new HistoryItemListener(this));
        this.adapter.setMoreListener(new HistoryPlayListener(this));
    }

    @Override
    public final void removeCurrentItem() {
        // optionsDialog must be set when this runs, and selectedIndex has to index both its tracks
        // and the adapter's list in the same order.
        MusicTrack2 v0 = this.optionsDialog.tracks.get(this.optionsDialog.selectedIndex);
        if(v0 != null) {
            // Storage is changed before the adapter, so a later refresh from LastPlayedDao shows
            // the same rows.
            new LastPlayedDao().removePlayed(v0);
            this.adapter.getTracks().remove(this.optionsDialog.selectedIndex);
            this.adapter.notifyDataSetChanged();
            WAApplication.instance.showMessage(this.getActivity(), this.getString(R.string.collect_msc_none));
            if(this.optionsDialog != null) {
                this.optionsDialog.dismiss();
            }

            MenuManager.getInstance().notifyLocMusicBars();
        }
    }

    public final void markMenuShown() {
        this.menuShown = true;
    }

    @Override
    public final void onActivityCreated(Bundle arg2) {
        super.onActivityCreated(arg2);
        // titleView is set by initViews in onCreateView, which Android calls before
        // onActivityCreated.
        this.titleView.setText(this.title.toUpperCase());
    }

    @Override
    public final void onCreate(Bundle arg2) {
        super.onCreate(arg2);
        // Registered here and removed in onDestroy, so MenuManager holds no reference once the
        // fragment is gone.
        MenuManager.getInstance().addObserver(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MenuManager.getInstance().deleteObserver(this);
    }

    @Override
    public final void update(Observable arg4, Object arg5) {
        // The instanceof check also rejects null; only TYPE_FRAGMENT_HIDE events lead to a reload.
        if(arg5 != null && arg5 instanceof MenuEvent) {
            MenuEventType v0 = ((MenuEvent)arg5).getType();
            if(v0 == MenuEventType.TYPE_FRAGMENT_HIDE) {
                if(this.handler != null) {
                    // Posted instead of run, so the reload happens on the thread that created the
                    // fragment.
                    this.handler.post(new RefreshRunnable(this));
                }
            }
        }
    }
}
