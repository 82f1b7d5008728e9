/*
 * Click listener that passes the clicked view on to handleClick of the owning AddFragment's
 * clickHandler.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

   final AddFragment owner;

   SearchClickListener(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void onClick(View view) {
      owner.clickHandler.handleClick(view);
      owner.getActivity();
   }
}
