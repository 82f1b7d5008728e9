/*
 * Caches a search row's child views; album and anchor rows leave moreText, duration and nickname
 * null.
 */
package com.galsaza.xmly.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    View      itemView;
    ImageView icon;
    TextView  moreText;
    TextView  title;
    TextView  details;
    TextView  duration;
    TextView  nickname;
    View      posTag;
}
