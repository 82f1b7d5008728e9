/*
 * Handles a checked change in AddFragment's tabGroup by passing the checked view id to selectTab
 * and then checking the tabGroup button at the owner's currentTab index.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

   final AddFragment owner;

   TabCheckedListener(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int newTab) {
      AddFragment.selectTab(owner, newTab);
      // The index comes from currentTab after selectTab, not from the id RadioGroup passed in.
      RadioButton button = (RadioButton) owner.tabGroup.getChildAt(owner.currentTab);
      if (button != null) {
         button.setChecked(true);
      }
   }
}
