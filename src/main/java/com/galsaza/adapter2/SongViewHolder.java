/*
 * Caches the child views of a SongSearchAdapter row; they are filled once when the row is inflated
 * and read back from the view's tag when it is reused.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ClassName: SongViewHolder <br/>
 */
final class SongViewHolder {
    View rootView;
    ImageView coverImage;
    TextView titleText;
    TextView artistText;
    TextView durationText;
    Button moreButton;
}
