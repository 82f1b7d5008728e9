/*
 * Click handler that closes the activity with the push_right_out exit animation and no enter
 * animation for the screen revealed underneath.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

import com.galsaza.OPURES.R;

final class FinishOnClickListener implements View.OnClickListener {
  final AboutDeviceActivity activity;

  FinishOnClickListener(AboutDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
    activity.overridePendingTransition(0, R.anim.push_right_out);
  }

}
