/*
 * Clickable span over the "send feedback" phrase in DirectFailedFragment's message. A click starts
 * FeedbackActivity only while the fragment has an activity, which provides both the context and
 * startActivity. Drawing keeps the default link styling, then applies the green song-title color
 * and forces an underline.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.FeedbackActivity;

final class FeedbackSpan extends ClickableSpan
{
    final DirectFailedFragment fragment;

    FeedbackSpan(DirectFailedFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        if(fragment.getActivity() != null)
        {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), FeedbackActivity.class);
            fragment.getActivity().startActivity(intent);
        }
    }

    public void updateDrawState(TextPaint paint)
    {
        super.updateDrawState(paint);
        paint.setColor(WAApplication.instance.getResources().getColor(R.color.song_title_green));
        paint.setUnderlineText(true);
    }
}
