/*
 * Moves the add-device flow from the first Omaker step to the password-entry page when the next
 * button is clicked, through the hosting LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.omaker;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

final class NextButtonClickListener implements View.OnClickListener {
   final OmakerStep1Fragment fragment;

   NextButtonClickListener(OmakerStep1Fragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      LinkDeviceAddActivity activity;
      (activity = (LinkDeviceAddActivity)this.fragment.getActivity()).showPage(LinkPage.LINK_INPUT_PWD);
   }
}
