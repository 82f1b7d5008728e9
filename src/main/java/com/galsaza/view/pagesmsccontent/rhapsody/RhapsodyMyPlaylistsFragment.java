/*
 * Lists the user's playlists under a first-letter header and, depending on mode, either opens a
 * playlist or acts as a picker for adding tracks. Call setMode before rows are tapped so that
 * MyPlaylistsItemClickListener acts on the right mode. sortByLetter tags playlists with a letter
 * and PlaylistComparator orders them. The top visible row's letter reaches catalogTitle through
 * getSectionForPosition and getPositionForSection. New playlists are named in an InputDialog and
 * created through createPlaylist.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.PlaylistAdapter;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dlg.InputDialog;
import com.galsaza.view.pagesmsccontent.mymusic.data.MusicDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RhapsodyMyPlaylistsFragment extends RhapsodyFragment {
    Button backButton = null;
    private TextView titleView = null;
    Button moreButton = null;
    TextView createPlaylistView;
    private LayoutInflater inflater = null;
    private ListView listView2;
    PlaylistAdapter playlistAdapter;
    /**
     * Null until assigned. getPositionForSection and getSectionForPosition return -1 while it is
     * null or empty.
     */
    List<Playlist> playlists;
    LinearLayout titleLayout;
    TextView catalogTitle;
    int selectedPosition = -1;
    /**
     * Read only in mode 1, while pendingTracks is read only in mode 2.
     */
    Track pendingTrack = null;
    List<Track> pendingTracks = null;
    /**
     * 0 opens playlists, 1 adds pendingTrack and 2 adds pendingTracks; the default is 0.
     */
    int mode = 0;
    private View.OnClickListener clickListener = new MyPlaylistsClickListener(this);

    /**
     * Holds the InputDialog used to name a new playlist; at most one is kept.
     */
    InputDialog loadingDialog = null;
    /**
     * Created on the first createPlaylist call and reused for every later one.
     */
    CreatePlaylistCallback trackCallback = null;

    PlaylistComparator comparator;

    /**
     * Created on the first updatePlaylist call and reused for each refetch.
     */
    PlaylistsCallback refreshTask;

    public RhapsodyMyPlaylistsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        if ((rootView == null)) {
            rootView = inflater.inflate(R.layout.frag_rhapsody_my_playlists, null);
            this.inflater = LayoutInflater.from(getActivity());
            initViews();
            bindListeners();
            rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }
        return rootView;
    }

    /**
     * A dialog that is still showing is dismissed and dropped first, so only one exists. The new
     * dialog hides its message line and routes confirm, cancel and dismiss to listeners that hold
     * this fragment.
     */
    static void showCreatePlaylistDialog(RhapsodyMyPlaylistsFragment fragment) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
            fragment.loadingDialog = null;
        }
        fragment.loadingDialog = new InputDialog(fragment.getActivity());
        fragment.loadingDialog.setMessageVisible(false);
        fragment.loadingDialog.setOnDismissListener(new CreatePlaylistDismissListener(fragment));
        fragment.loadingDialog.setConfirmListener(new CreatePlaylistConfirmListener(fragment));
        fragment.loadingDialog.setCancelListener(new CreatePlaylistCancelListener(fragment));
        fragment.loadingDialog.show();
    }

    static void createPlaylist(RhapsodyMyPlaylistsFragment fragment, String name) {
        // A name that StringUtils.isEmpty rejects sends no request and gives no feedback.
        if (!StringUtils.isEmpty(name)) {
            if (fragment.trackCallback == null) {
                fragment.trackCallback = new CreatePlaylistCallback(fragment);
            }
            MusicApi.createPlaylist(name, fragment.trackCallback);
        }
    }

    /**
     * These static pass-throughs let the separate classes in this package reach the private
     * sortByLetter and updateEmptyState.
     */
    static List assignSortLetters(List list) {
        return sortByLetter(list);
    }

    static void refreshEmptyState(RhapsodyMyPlaylistsFragment fragment, List list) {
        fragment.updateEmptyState(list);
    }

    /**
     * A track or list is stored only for the mode that uses it. For example, setMode(1, t, list)
     * keeps t and ignores list. Mode 0 stores neither, so earlier pending values stay as they
     * were.
     */
    public void setMode(int mode, Track track, List<Track> list) {
        this.mode = mode;
        if (mode != 0) {
            if (mode == 1) {
                pendingTrack = track;
            }
            if (mode == 2) {
                pendingTracks = list;
            }
        }
    }

    /**
     * Reads the input service through getActivity(), so the fragment must be attached.
     */
    protected void hideKeyboard(EditText edittext) {
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(edittext.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void updatePlaylist(Playlist playlist) {
        Log.i("RHAPSODY", (new StringBuilder("updatePlaylist playlistId:")).append(playlist.id).append("   ").append(playlist.name).toString());
        // Walks backwards so a removal does not shift indexes still to be checked. Every entry
        // with a matching id is removed, not just the first.
        for (int i = playlists.size() - 1; i >= 0; i--) {
            if (playlists.get(i).id.equals(playlist.id)) {
                playlists.remove(i);
            }
        }

        // The removal is shown at once from local data. The full list is then fetched again, with
        // PlaylistsCallback receiving the result.
        playlists = sortByLetter(playlists);
        Collections.sort(playlists, comparator);
        playlistAdapter.setData(playlists);
        updateEmptyState(playlists);
        Log.i("RHAPSODY", (new StringBuilder("updatePlaylist size:")).append(playlists.size()).toString());
        if (refreshTask == null) {
            refreshTask = new PlaylistsCallback(this);
        }
        MusicApi.fetchPlaylists(refreshTask, false);
    }

    /**
     * Returns the index of the first playlist whose upper-cased sort letter has character code i,
     * or -1 if none does. For example, i = 66 ('B') with letters A, B, B gives 1. The index is the
     * group's start only while the list is ordered by letter.
     */
    public int getPositionForSection(int i) {
        if (playlists == null || playlists.size() == 0) {
            return -1;
        }
        int j = 0;
        do {
            if (j >= playlists.size()) {
                break;
            }
            if (playlists.get(j).getSortLetter().toUpperCase().charAt(0) == i) {
                return j;
            }
            j++;
        } while (true);
        return -1;
    }

    private void updateEmptyState(List<Playlist> list) {
        // The section is taken from the first visible row, so the header names the group at the
        // top of the list.
        int i = getSectionForPosition(listView2.getFirstVisiblePosition());
        if (list == null || list.size() == 0) {
            // The title keeps its space in the layout.
            titleLayout.setVisibility(View.INVISIBLE);
            showEmptyView(rootView, true, resources12.getString(R.string.create_playlists_to_play));

        } else {
            titleLayout.setVisibility(View.VISIBLE);
            showEmptyView(rootView, false, null);
            catalogTitle.setText(list.get(getPositionForSection(i)).getSortLetter());
        }
    }

    /**
     * Keeps the input order and returns a new list holding the same Playlist objects with their
     * sort letters set. Ordering is done afterwards with the comparator.
     */
    private static List<Playlist> sortByLetter(List<Playlist> list) {
        List<Playlist> list2 = new ArrayList<Playlist>();

        for (int i = 0; i < list.size(); i++) {
            Playlist playlist = list.get(i);

            // The first character of MusicDataManager's sort string picks the group. A to Z keep
            // their own letter, and anything else, such as a digit, goes under #. substring(0, 1)
            // needs a sort string of at least one character.
            String str = MusicDataManager.getInstance().getSortString(list.get(i).name);
            str = str.substring(0, 1).toUpperCase();
            if (str.matches("[A-Z]")) {
                playlist.setSortLetter(str.toUpperCase());
            } else {
                playlist.setSortLetter("#");
            }
            list2.add(playlist);
        }
        return list2;
    }

    /**
     * Returns the character code of the row's sort letter, for example 65 for A or 35 for #. It
     * returns -1 when there is no list or the index is outside it.
     */
    public int getSectionForPosition(int i) {
        if (playlists == null || playlists.size() == 0) {
            return -1;
        }
        if (i < 0 || i >= playlists.size()) {
            return -1;
        } else {
            return playlists.get(i).getSortLetter().charAt(0);
        }
    }

    @Override
    public void initViews() {
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setBackgroundResource(R.drawable.select_icon_search_make);
        moreButton.setVisibility(View.VISIBLE);
        titleView.setText(resources12.getString(R.string.Playlists).toUpperCase());
        createPlaylistView = (TextView) rootView.findViewById(R.id.create_new_playlist);
        listView2 = (ListView) rootView.findViewById(R.id.vlist);
        titleLayout = (LinearLayout) rootView.findViewById(R.id.title_layout);
        // Starts GONE. updateEmptyState shows it when playlists exist and makes it INVISIBLE when
        // none exist.
        titleLayout.setVisibility(View.GONE);
        catalogTitle = (TextView) rootView.findViewById(R.id.title_layout_catalog);
        comparator = new PlaylistComparator(this, (byte) 0);
        // The adapter receives the current playlists, which is still null unless it was assigned
        // before the view was built.
        playlistAdapter = new PlaylistAdapter(getActivity(), playlists);
        listView2.setAdapter(playlistAdapter);
        listView2.setDividerHeight(0);

    }

    @Override
    public void bindListeners() {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        createPlaylistView.setOnClickListener(clickListener);
        listView2.setOnItemClickListener(new MyPlaylistsItemClickListener(this));
        listView2.setOnScrollListener(new PlaylistsScrollListener(this));
    }

    @Override
    public void applyBackground() {
        // Unlike the my-music fragment, this override does not call super, so only this colour is
        // applied.
        rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
    }

    @Override
    protected void onEnterAnimationEnd() {
        super.onEnterAnimationEnd();
        // Loading waits for the enter animation to end, then a further 150 ms through the handler.
        // The message is shown with 5000 ms as its second argument.
        showLoadingMessage(resources12.getString(R.string.loading), 5000L);
        handler.postDelayed(new LoadPlaylistsRunnable(this), 150L);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }
}
