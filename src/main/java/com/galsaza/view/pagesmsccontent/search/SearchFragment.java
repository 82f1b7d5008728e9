/*
 * Builds the song search page in code inside the base page's content box and runs the search once
 * the activity exists. Callers set the keyword, and can enable back, before the page is shown.
 * Both are kept in fields, so they apply whenever the views are created. Results come back through
 * a search callback, and tapping a song hands the adapter's songs to playback.
 */
package com.galsaza.view.pagesmsccontent.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.ResultParser;
import com.galsaza.adapter.SearchSongAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The song search that a voice request opens from the menu ("artist song"): the keyword searched
 * in TTPod's catalogue, from the first page of results, the songs found listed (a song plays the
 * list from it), with a back button when asked for.
 */
public final class SearchFragment extends EntryPageFragment
{
    String keyword = "";
    /**
     * The results page to fetch, starting at 1.
     */
    int page = 1;
    /**
     * Remembered so that back can be enabled before the views exist.
     */
    boolean backEnabled = false;
    TextView keywordView;
    TextView emptyLabel;
    ListView listView;
    SearchSongAdapter adapter;
    Handler handler = new Handler();

    @Override
    protected int getTitleRes()
    {
        return R.string.title_search;
    }

    /**
     * The next search starts again from the first page of results.
     */
    public final void resetPage()
    {
        page = 1;
    }

    public final void enableBack()
    {
        backEnabled = true;
        // Before initViews the button may be null; the flag then applies when the views are built.
        if (backButton != null)
        {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setKeyword(String keyword)
    {
        // Null becomes empty and surrounding spaces are trimmed, so "  jazz " searches for "jazz".
        this.keyword = keyword == null ? "" : keyword.trim();
        if (keywordView != null)
        {
            keywordView.setText(this.keyword);
        }
    }

    @Override
    public void initViews()
    {
        keywordView = new TextView(getActivity());
        keywordView.setTextColor(getResources().getColor(R.color.white));
        keywordView.setText(keyword);
        contentBox.addView(keywordView);
        emptyLabel = new TextView(getActivity());
        emptyLabel.setTextColor(getResources().getColor(R.color.white));
        emptyLabel.setText(R.string.no_result);
        emptyLabel.setVisibility(View.GONE);
        contentBox.addView(emptyLabel);
        listView = new ListView(getActivity());
        adapter = new SearchSongAdapter(getActivity());
        adapter.setPositionListener(new SongPlayListener(this));
        listView.setAdapter(adapter);
        contentBox.addView(listView);
        // INVISIBLE rather than GONE keeps the button's space in the header.
        backButton.setVisibility(backEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // An empty keyword shows a message and starts no search, so no loading message appears.
        if (keyword.length() == 0)
        {
            WAApplication.instance.showMessage(getActivity(), getString(R.string.msg_ttpod_search_no_key));
            return;
        }
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
        // Searches for the current results page; resetPage returns it to 1 for the next search.
        ResultParser.searchSongs(keyword, page, new SongSearchCallback(this));
    }
}
