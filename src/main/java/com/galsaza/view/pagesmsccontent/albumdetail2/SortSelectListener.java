/*
 * When a search-dialog entry is chosen, this calls playAll on the owner, applies the entry's
 * searchKey as the sort, selects the tab given by sortGroup's id and checks the first button of
 * secondTabGroup.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.widget.RadioButton;

import com.galsaza.model.HistoryItem;
import com.galsaza.view.dlg.SearchDialogListener;

final class SortSelectListener implements SearchDialogListener {

   final AddFragment owner;

   SortSelectListener(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void onSelected(HistoryItem item) {
      AddFragment.playAll(owner);
      AddFragment.applySort(owner, item.searchKey);
      AddFragment.selectTab(owner, owner.sortGroup.getId());
      RadioButton button = (RadioButton) owner.secondTabGroup.getChildAt(0);
      if (button != null) {
         button.setChecked(true);
      }
   }
}
