package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.view.View;

/**
 * Play on the TF card page: plays the speaker's TF card.
 */
final class TfCardPlayListener implements View.OnClickListener {
    final TFCardFragment fragment;

    TfCardPlayListener(TFCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.playCard();
    }
}
