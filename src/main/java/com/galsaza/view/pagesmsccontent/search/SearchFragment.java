package com.galsaza.view.pagesmsccontent.search;

import android.view.View;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The song search that a voice request opens from the menu ("artist song"): the keyword searched,
 * from the first page of results, with a back button when asked for. The search area's result
 * lists join here through that area's issue.
 */
public final class SearchFragment extends EntryPageFragment
{
    String keyword = "";
    int page = 1;
    boolean backEnabled = false;
    TextView keywordView;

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
        if (backButton != null)
        {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setKeyword(String keyword)
    {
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
        backButton.setVisibility(backEnabled ? View.VISIBLE : View.INVISIBLE);
    }
}
