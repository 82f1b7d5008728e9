/*
 * Listener TuneInBrowseFragment attaches to its more button. onClick has an empty body, so a tap
 * does nothing, and initViews hides that button anyway.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

final class MoreClickListener
  implements View.OnClickListener
{
  final TuneInBrowseFragment owner;

  MoreClickListener(TuneInBrowseFragment paramTuneInBrowseFragment)
  {
    this.owner = paramTuneInBrowseFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}
