/*
 * Browse page for one TuneIn node. Whoever creates it sets itemText and itemUrl, and optionally
 * mode and sections, before showing it. updateTitle then either shows the given sections directly
 * ("show sections" mode) or shows the loading view and loads itemUrl through ContentLoader, and
 * BrowseContentListener fills the adapter through the handler. List taps go to
 * BrowseItemClickListener and adapter selections to BrowseSelectCallback. A fragment-hide menu
 * event re-sets the adapter's items through RefreshTask, and itemText and itemUrl survive
 * recreation through the saved-state bundle.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.tunein.ContentLoadListener;
import com.galsaza.action.tunein.ContentLoader;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.action.tunein.content.MediaItemAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.List;
import java.util.Observable;

public final class TuneInBrowseFragment
  extends BaseContentFragment
{
  String itemText;
  String itemUrl;
  /**
   * Any value other than "show sections" makes updateTitle load itemUrl.
   */
  String mode = "show links";
  MediaItemAdapter adapter;
  PTRListView listView;
  /**
   * Read only in "show sections" mode; if it is null there, the list stays empty and nothing is
   * loaded.
   */
  List<MediaItem> sections = null;
  /**
   * Written by BrowseSelectCallback before each load and read by LinkPlayCallback when that load's
   * result comes back.
   */
  MediaItem selectedItem = null;
  /**
   * Set in onCreate. Until then, updateTitle only sets the background color.
   */
  private boolean initialized = false;
  TextView titleView;
  Button backButton;
  ImageView moreButton;
  private Resources resources8 = null;
  /**
   * Created along with the fragment, so it posts to the looper of the thread that constructed the
   * fragment. The load listener and RefreshTask both post through it.
   */
  Handler handler = new Handler();


  @Override
  public final void initViews()
  {
    this.resources8 = WAApplication.instance.getResources();
    this.listView = ((PTRListView) this.rootView.findViewById(R.id.vlist));
    this.titleView = ((TextView) this.rootView.findViewById(R.id.vtitle));
    this.backButton = ((Button) this.rootView.findViewById(R.id.vback));
    this.moreButton = ((ImageView) this.rootView.findViewById(R.id.vmore));
    this.adapter = new MediaItemAdapter(getActivity());
    this.listView.setAdapter(this.adapter);
    this.titleView.setText(getString(R.string.title_tune).toUpperCase());
    this.moreButton.setVisibility(View.GONE);
    this.listView.setMode(p.BOTH);
    this.listView.setJustScrolling(true);
    View v = this.rootView;
    String text = WAApplication.instance.getResources().getString(R.string.txt_label_nothing);

    TextView emptyView;
    // The empty-view text is set only when the root view, emtpy_textview and the string all exist.
    // Either way, the empty view starts hidden.
    if (v != null) {
      emptyView = ((TextView) v.findViewById(R.id.emtpy_textview));

      if (emptyView != null) {
        if (text != null) {
          emptyView.setText(text);
        }
      }
    }
    setEmptyVisible(false);
  }

  /**
   * One listener serves every load this fragment starts.
   */
  final ContentLoadListener listener = new BrowseContentListener(this);

  @Override
  public final void updateTitle()
  {
    final int len;

    // With multi-byte text (char count differs from default-charset byte count), the text is cut
    // to 5 chars plus "..." only if it has more chars than bytes and more than 5 chars; otherwise
    // it is left whole. Otherwise text over 15 chars keeps its first 10 plus "...", so a 20-letter
    // ASCII title shows 10 letters and the dots. itemText must be non-null here.
    if (this.initialized) {
      len = 15;
      String text = this.itemText;
      int byteLen = text.getBytes().length;

      if (text.length() != byteLen) {
        if ((text.length() > byteLen) && (text.length() > 5)) {
          text = text.substring(0, 5) + "...";
        }
      } else if (text.length() > len) {
        text = text.substring(0, 10) + "...";
      }

      this.titleView.setText(text.toUpperCase());

      // In sections mode the given list is shown as it is and nothing is loaded. In every other
      // mode, each updateTitle call starts a new load of itemUrl.
      if (mode.equals("show sections")) {
        if (sections != null) {
          this.adapter.setItems(sections);
        }
      } else {
        setLoadingVisible(true);
        ContentLoader.load(this.itemUrl, listener);
      }
    }

    // The background is set on every call, whether or not onCreate has run.
    this.rootView.setBackgroundColor(resources8.getColor(R.color.content_bg));
  }

  // Lets the listeners in this package reach the base class's protected view toggles
  final void showEmptyView(boolean visible)
  {
    setEmptyVisible(visible);
  }

  final void showLoadingView(boolean visible)
  {
    setLoadingVisible(visible);
  }

  public final void setSections(List<MediaItem> paramList)
  {
    this.sections = paramList;
  }

  public final void setItemText(String paramString)
  {
    this.itemText = paramString;
  }

  @Override
  public final void bindListeners()
  {
    this.moreButton.setOnClickListener(new MoreClickListener(this));
    bindBackClick(this.backButton);
    this.listView.setOnItemClickListener(new BrowseItemClickListener(this));

    this.adapter.setItemSelectCallback(new BrowseSelectCallback(this));
  }

  public final void setItemUrl(String paramString)
  {
    this.itemUrl = paramString;
  }

  public final void setMode(String paramString)
  {
    this.mode = paramString;
  }

  @Override
  protected final int getLayoutId()
  {
    return R.layout.frag_menu_netradio;
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Values restored from the bundle replace the itemText and itemUrl set by the creator; the
    // keys match those written in onSaveInstanceState.
    this.initialized = true;

    if (bundle != null) {
      this.itemText = bundle.getString("itemtext");
      this.itemUrl = bundle.getString("itemurl");
    }
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    ImageLoader2.cancelAll();
  }

  @Override
  public final void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    // Only these two values are saved. A recreated fragment falls back to mode "show links" with
    // null sections and loads itemUrl.
    paramBundle.putString("itemtext", this.itemText);
    paramBundle.putString("itemurl", this.itemUrl);
  }

  @Override
  public final void update(Observable paramObservable, Object paramObject)
  {
    super.update(paramObservable, paramObject);

    // Only a MenuEvent of type TYPE_FRAGMENT_HIDE triggers the refresh. It is posted rather than
    // run directly, and RefreshTask posts once more before touching the adapter.
    if (((paramObject instanceof MenuEvent)) && (((MenuEvent) paramObject).getType() == MenuEventType.TYPE_FRAGMENT_HIDE))
      this.handler.post(new RefreshTask(this));
  }
}
