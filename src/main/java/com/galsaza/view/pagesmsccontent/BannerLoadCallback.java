/*
 * Image display callback that FavoriteFragment gives to its banner loader. A request by id shows
 * the default cover through CoverImageHelper with the fragment's activity, and a loaded bitmap is
 * shown blurred through BlurredBitmapUtil.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.view.pagesmsccontent.cover.CoverImageHelper;

final class BannerLoadCallback
    implements ImageDisplayer
{

    final FavoriteFragment fragment;

    BannerLoadCallback(FavoriteFragment favoritefragment)
    {
        fragment = favoritefragment;
    }

    @Override
    public final void loadCoverById(ImageView imageview, int i)
    {
        // getActivity() is read when the callback runs, so it is null if the fragment has been
        // detached by then.
        CoverImageHelper.showDefaultCover(imageview, fragment.getActivity(), i);
    }

    @Override
    public final void setCoverBitmap(ImageView imageview, Bitmap bitmap)
    {
        BlurredBitmapUtil.showBlurredBitmap(imageview, bitmap);
    }
}
