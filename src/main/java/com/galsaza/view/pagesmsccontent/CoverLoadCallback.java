/*
 * Image display callback tied to a PlayableListFragment. It behaves the same as
 * BannerLoadCallback: an id request shows the default cover through CoverImageHelper with that
 * fragment's activity, and a loaded bitmap is shown blurred.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.view.pagesmsccontent.cover.CoverImageHelper;

final class CoverLoadCallback
    implements ImageDisplayer
{

    final PlayableListFragment fragment;

    CoverLoadCallback(PlayableListFragment playablelistfragment)
    {
        fragment = playablelistfragment;
    }

    @Override
    public final void loadCoverById(ImageView imageview, int i)
    {
        // The activity is read at callback time and is null once the fragment is detached.
        CoverImageHelper.showDefaultCover(imageview, fragment.getActivity(), i);
    }

    @Override
    public final void setCoverBitmap(ImageView imageview, Bitmap bitmap)
    {
        BlurredBitmapUtil.showBlurredBitmap(imageview, bitmap);
    }
}
