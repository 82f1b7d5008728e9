package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.AdapterView;

/**
 * An entry picked on the "My music" page: opens its page.
 */
final class MyMusicEntryClickListener implements AdapterView.OnItemClickListener {
    final MyMusicFragment fragment;

    MyMusicEntryClickListener(MyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.getActivity() != null) {
            fragment.openEntry(position);
        }
    }
}
