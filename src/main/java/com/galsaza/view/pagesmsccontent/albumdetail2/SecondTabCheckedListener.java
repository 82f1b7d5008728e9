/*
 * Handles a checked change in AddFragment's secondTabGroup by passing the checked id to selectTab
 * and then checking the button at the owner's currentTab index again.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class SecondTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

   final AddFragment owner;

   SecondTabCheckedListener(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int newTab) {
      AddFragment.selectTab(owner, newTab);
      // RadioGroup passes a view id, while getChildAt takes a child index, here the currentTab
      // value that selectTab left behind.
      RadioButton button = (RadioButton) owner.secondTabGroup.getChildAt(owner.currentTab);
      if (button != null) {
         button.setChecked(true);
      }
   }
}
