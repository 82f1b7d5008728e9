/*
 * Holds a reference to its AddFragment and adds no methods of its own to HeartRadioCallback.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.adapter2.HeartRadioCallback;

final class SilentAdapterListener implements HeartRadioCallback {

   final AddFragment owner;

   SilentAdapterListener(AddFragment fragment) {
      owner = fragment;
   }
}
