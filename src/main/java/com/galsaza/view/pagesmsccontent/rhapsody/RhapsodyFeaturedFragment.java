/*
 * Featured page with a title bar and two radio tabs. Its content area, R.id.container, holds
 * either a FeaturedListFragment or a RhapsodyGridFragment. The view is inflated once and returned
 * again on later onCreateView calls. A caller can first use setItems and selectStaffPicksTab so
 * the list fragment is built in mode 2 with those items; otherwise it uses mode 1.
 * FeaturedTabListener reads and writes listFragment, staffFragment, items and tabIndex directly,
 * which is why those fields are package-visible.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

public final class RhapsodyFeaturedFragment extends RhapsodyFragment
{
  Button backButton;
  FeaturedListFragment listFragment;
  RhapsodyGridFragment staffFragment;
  /**
   * Playlists supplied through setItems; they reach the list fragment only when tabIndex is 2.
   */
  List<Playlist2> items = null;
  /**
   * Starts at 1, and selectStaffPicksTab sets it to 2. It must be set before onCreateView runs
   * applyBackground, because that is when the list fragment reads it.
   */
  int tabIndex = 1;
  private Button moreButton;
  private RadioGroup tabGroup;
  private RadioButton allPostsRadio;
  private RadioButton staffPicksRadio;
  private TextView titleView;
  private View.OnClickListener backClickListener = new ListOptionAdapter(this);

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // rootView outlives a recreated fragment view, so views and listeners are bound only on the
    // first call.
    if (this.rootView == null)
    {
      Log.i("RHAPSODY", "FragRhapsodyFeatured  onCreateView");
      this.rootView = paramLayoutInflater.inflate(R.layout.frag_rhapsody_featured, null);
      bindViews();
      super.bindListeners();
      this.tabGroup.setOnCheckedChangeListener(new FeaturedTabListener(this));
      this.backButton.setOnClickListener(this.backClickListener);
      applyBackground();
    }
    return this.rootView;
  }

  @Override
  public final void applyBackground()
  {
    super.applyBackground();
    this.rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
    // Always builds a new list fragment, replacing any cached one, and puts it in the container,
    // so content shows before any tab is checked.
    this.listFragment = new FeaturedListFragment();
    if (this.tabIndex == 2)
    {
      this.listFragment.setItems(this.items);
      this.listFragment.setMode(2);
    }
    else
    {
      this.listFragment.setMode(1);
    }
    FragmentNavigator.replaceFragment(getActivity(), R.id.container, this.listFragment, false);
  }

  public final void selectStaffPicksTab()
  {
    this.tabIndex = 2;
  }

  public final void setItems(List<Playlist2> paramList)
  {
    this.items = paramList;
  }

  @Override
  public final void bindViews()
  {
    super.bindViews();
    this.titleView = ((TextView)this.rootView.findViewById(R.id.vtitle));
    this.backButton = ((Button)this.rootView.findViewById(R.id.vback));
    this.moreButton = ((Button)this.rootView.findViewById(R.id.vmore));
    // INVISIBLE hides the more button but still keeps its space in the layout.
    this.moreButton.setVisibility(View.INVISIBLE);
    this.titleView.setText(this.resources.getString(R.string.featured).toUpperCase());
    this.tabGroup = ((RadioGroup)this.rootView.findViewById(R.id.rg_tab));
    this.allPostsRadio = ((RadioButton)this.rootView.findViewById(R.id.radio_one));
    this.staffPicksRadio = ((RadioButton)this.rootView.findViewById(R.id.radio_two));
    this.allPostsRadio.setText(this.resources.getString(R.string.all_posts));
    this.allPostsRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimensionPixelSize(R.dimen.ts_bigger));
    this.staffPicksRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimensionPixelSize(R.dimen.ts_bigger));
    this.staffPicksRadio.setText(this.resources.getString(R.string.staff_picks));
  }

  @Override
  public final void bindListeners()
  {
    super.bindListeners();
    this.tabGroup.setOnCheckedChangeListener(new FeaturedTabListener(this));
    this.backButton.setOnClickListener(this.backClickListener);
  }
}
