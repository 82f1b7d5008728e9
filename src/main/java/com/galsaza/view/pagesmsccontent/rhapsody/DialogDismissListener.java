/*
 * Closes the alert currently shown through DialogHelper when its button is clicked; the login form
 * passes it as the handler for that alert's button.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

final class DialogDismissListener
  implements View.OnClickListener
{
  final RhapsodyLoginFragment fragment;

  DialogDismissListener(RhapsodyLoginFragment paramRhapsodyLoginFragment)
  {
    this.fragment = paramRhapsodyLoginFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    DialogHelper.instance.dismissAlert();
  }
}
