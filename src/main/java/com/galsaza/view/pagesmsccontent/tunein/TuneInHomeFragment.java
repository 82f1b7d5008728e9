/*
 * Root TuneIn page. onActivityCreated shows both the fragment's own loading view and the
 * application loading indicator, then loads TuneInConfig.ROOT_URL through ContentLoader;
 * HomeContentListener receives the result and posts it to the handler. initViews puts a "my
 * location" header row above the adapter's items, which HomeItemClickListener recognises by
 * identity to open the my-station page. Other rows open browse pages, and the more button opens
 * search.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.OPURES.R;
import com.galsaza.action.tunein.ContentLoadListener;
import com.galsaza.action.tunein.ContentLoader;
import com.galsaza.action.tunein.content.MediaItemAdapter;
import com.galsaza.action.tunein.content.SearchType;
import com.galsaza.action.tunein.content.TuneInConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.Observable;

public final class TuneInHomeFragment
  extends BaseContentFragment
{
  MediaItemAdapter adapter;
  PTRListView listView;
  TextView titleView;
  Button backButton;
  ImageView moreButton;
  ImageView headerCover;
  TextView headerTitle;
  ImageView headerMore;
  /**
   * Kept so a repeated initViews can remove the old header before adding a new one.
   * HomeItemClickListener also compares tapped views against it.
   */
  View headerView = null;
  private Resources resources9 = null;
  /**
   * Created along with the fragment, so it posts to the looper of the thread that constructed it.
   * HomeContentListener posts load results through it.
   */
  Handler handler = new Handler();


  @Override
  public final void initViews()
  {
    this.resources9 = WAApplication.instance.getResources();
    this.listView = ((PTRListView) this.rootView.findViewById(R.id.vlist));
    this.titleView = ((TextView) this.rootView.findViewById(R.id.vtitle));
    this.backButton = ((Button) this.rootView.findViewById(R.id.vback));
    this.moreButton = ((ImageView) this.rootView.findViewById(R.id.vmore));

    // Removing the previous header first stops a second initViews from leaving two header rows,
    // which would shift the positions HomeItemClickListener maps to adapter items.
    if (this.headerView != null) {
      this.listView.getRefreshableView().removeHeaderView(this.headerView);
      this.headerView = null;
    }

    this.headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tune_browse, null);
    this.headerCover = ((ImageView) this.headerView.findViewById(R.id.bar_cover));
    this.headerTitle = ((TextView) this.headerView.findViewById(R.id.bar_title));
    this.headerMore = ((ImageView) this.headerView.findViewById(R.id.vmore));
    this.headerView.setBackgroundResource(R.drawable.select_playing_item_bg);
    this.headerCover.setImageResource(R.drawable.icon_tunein_my_station);
    this.headerTitle.setText(getString(R.string.tunein_my_location));
    this.headerMore.setVisibility(View.GONE);
    this.headerTitle.setTextColor(this.resources9.getColor(R.color.white));
    // Adding the header puts a row ahead of the adapter items; HomeItemClickListener's offset of
    // two relies on this layout.
    this.listView.getRefreshableView().addHeaderView(this.headerView);
    this.listView.getRefreshableView().setHeaderDividersEnabled(true);

    this.adapter = new MediaItemAdapter(getActivity());
    this.adapter.setSearchType(SearchType.HOME);
    this.listView.setAdapter(this.adapter);
    this.titleView.setText(getString(R.string.title_tune).toUpperCase());
    // The more button is shown with a search icon here; bindListeners wires it to
    // SearchClickListener.
    this.moreButton.setVisibility(View.VISIBLE);
    this.moreButton.setImageResource(R.drawable.select_icon_menu_search);
    this.listView.setMode(p.BOTH);
    this.listView.setJustScrolling(true);
    
    String text = this.resources9.getString(R.string.txt_label_nothing);

    TextView emptyView;
    if (this.rootView != null) {
      emptyView = ((TextView) this.rootView.findViewById(R.id.emtpy_textview));

      if (emptyView != null) {
        if (text != null) {
          emptyView.setText(text);
        }
      }
    }
    setEmptyVisible(false);
  }

  /**
   * Created along with the fragment, so it exists before onActivityCreated starts the root load.
   */
  final ContentLoadListener listener = new HomeContentListener(this);

  @Override
  public final void updateTitle()
  {
    // Unlike the browse page, updateTitle here starts no load; the one root load comes from
    // onActivityCreated.
    this.rootView.setBackgroundColor(this.resources9.getColor(R.color.content_bg));
  }

  // Lets the listeners in this package reach the base class's protected empty-view toggle
  final void showEmptyView(boolean visible)
  {
    setEmptyVisible(visible);
  }

  @Override
  public final void bindListeners()
  {
    this.moreButton.setOnClickListener(new SearchClickListener(this));
    bindBackClick(this.backButton);
    this.listView.setOnItemClickListener(new HomeItemClickListener(this));
  }

  @Override
  protected final int getLayoutId()
  {
    return R.layout.frag_menu_netradio;
  }

  @Override
  public final void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    // Two indicators are shown: the fragment's own loading view and the application-wide one with
    // the "please wait" text. HomeContentListener's failure path only clears the application one.
    setLoadingVisible(true);
    WAApplication.instance.showLoading(getActivity(), true, this.resources9.getString(R.string.pleasewait));
    // This runs on each onActivityCreated, so a recreated view loads the root again.
    ContentLoader.load(TuneInConfig.ROOT_URL, this.listener);
  }

  @Override
  public final void update(Observable paramObservable, Object paramObject)
  {
    // Only forwards to the base class. Unlike the browse page, no menu event triggers a refresh
    // here.
    super.update(paramObservable, paramObject);
  }
}
