/*
 * Gives list adapters a position-based getItem and getItemId, a slot for the screen's
 * ImageLoader2, and a single scrolling flag that several setters write. All the row-icon getters
 * lead to getIconResource, so a subclass overrides that one method to change the icon everywhere.
 * loadCover loads covers with Glide, using that icon as its placeholder.
 */
package com.galsaza.adapter;

import android.support.v4.app.Fragment;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;

/**
 * Base of the list adapters: rows are addressed by position, covers load through an ImageLoader2
 * that the screen hands in, and no cover loads while the list is scrolling.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected ImageLoader2 imageLoader;
    private boolean scrolling = false;

    /** The row's position stands for the item; subclasses keep their own lists. */
    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not a row object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setImageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    /** The same loader under the name the vTuner lists use. */
    public ImageLoader2 getActionHandler() {
        return imageLoader;
    }

    /** While true, rows bind without loading covers; the screen sets it from its scroll state. */
    public void setScrolling(boolean scrolling) {
        // A plain flag; setting it does not refresh the rows.
        this.scrolling = scrolling;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /** The same flag under the names the list screens use while they load or scroll. */
    public void setBusy(boolean busy) {
        // All three setters write the one flag, so the last call wins, e.g. setLoading(false)
        // during a scroll clears it.
        setScrolling(busy);
    }

    public void setLoading(boolean loading) {
        setScrolling(loading);
    }

    public void setScrolled(boolean scrolled) {
        setScrolling(scrolled);
    }

    /** Icon of a row whose cover is not loaded (yet); subclasses pick one per kind of row. */
    public int getIconResource() {
        // Every icon getter below returns this value unless overridden.
        return R.drawable.global_images;
    }

    /** The row icon as the screens' image loading asks for it (a drawable id). */
    public int getImageOptions() {
        return getIconResource();
    }

    public int getDisplayOptions() {
        return getIconResource();
    }

    public int getDefaultIconRes() {
        return getIconResource();
    }

    /** Image shown while a cover loads or when there is none. */
    protected int getPlaceholderResId() {
        return getIconResource();
    }

    /**
     * Loads the cover at url into the view for the fragment's lifetime, with the placeholder while
     * it loads or when it fails.
     */
    protected final void loadCover(Fragment fragment, String url, ImageView view) {
        // Glide ties the request to the fragment's lifecycle, and DiskCacheStrategy.ALL caches
        // both the source and the resized image. The same placeholder is shown while loading and
        // on error.
        Glide.with(fragment).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(getPlaceholderResId()).error(getPlaceholderResId()).into(view);
    }
}
