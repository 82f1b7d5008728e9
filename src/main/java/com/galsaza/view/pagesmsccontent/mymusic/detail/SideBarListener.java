/*
 * Moves the fragment's list to the first row with the touched side bar letter. The row is found by
 * the adapter's findPositionForLetter, and a result of -1 leaves the list where it is.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.util.Log;

import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.view.OnTouchingLetterChangedListener;

final class SideBarListener
   implements OnTouchingLetterChangedListener
{
   final TabRefreshRunnable parent;
   final MusicListAdapter adapter;

   SideBarListener(TabRefreshRunnable parent, MusicListAdapter adapter)
   {
      this.parent = parent;
      this.adapter = adapter;
   }

   @Override
   public final void onTouchingLetterChanged(String s)
   {
      Log.i("SIDE_BAR", s);
      // Only the first character of s is used, so s must not be empty.
      int i = adapter.findPositionForLetter(s.charAt(0));
      if (i != -1)
      {
         // The selection jumps the list to the row first, and the smooth scroll then settles on
         // that same position.
         parent.fragment.listView.setSelection(i);
         parent.fragment.listView.smoothScrollToPosition(i);
      }
   }
}
