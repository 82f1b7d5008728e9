/*
 * Builds one DisplayImageOptions at construction from three overridable image ids, and shares it,
 * together with one loading listener, across the aliasing fields. Subclasses either use those
 * shared options or call loadImage, which builds fresh options with a single image for all three
 * states.
 */
package com.galsaza.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Base of the adapters whose rows show a cover loaded from an address: the application's image
 * loader, the display options built from the row's placeholder, empty and error images, and the
 * loading listener. The tidal adapters name the options and the listener defaultImageRes /
 * loadingImageResId and emptyImageRes / failImageResId; those fields hold the same objects.
 */
public abstract class BaseImageAdapter extends ImageBaseAdapter {
	/**
	 * The library's process-wide loader instance.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions displayOptions;
	/**
	 * A listener whose callbacks do nothing, used for every load here.
	 */
	protected ImageLoadingListener loadingListener = new SimpleImageLoadingListener();
	protected DisplayImageOptions defaultImageRes;
	protected DisplayImageOptions loadingImageResId;
	protected ImageLoadingListener emptyImageRes;
	protected ImageLoadingListener failImageResId;

	public BaseImageAdapter() {
		// These getters run inside the constructor, before a subclass's own field initializers. An
		// override must therefore not depend on the subclass's instance fields.
		displayOptions = buildOptions(getLoadingImageResId(), getDefaultImageResId(), getFailImageResId());
		defaultImageRes = displayOptions;
		loadingImageResId = displayOptions;
		emptyImageRes = loadingListener;
		failImageResId = loadingListener;
	}

	/**
	 * Caches in memory and on disk, follows EXIF orientation, and decodes at RGB_565, 2 bytes per
	 * pixel instead of 4. Images are downsampled by whole-number factors.
	 */
	private static DisplayImageOptions buildOptions(int loadingRes, int emptyRes, int failRes) {
		return new DisplayImageOptions.Builder().showImageOnLoading(loadingRes)
				.showImageForEmptyUri(emptyRes).showImageOnFail(failRes).cacheInMemory(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/** Image shown while a cover loads. */
	protected int getPlaceholderResId() {
		// All three getters default to the same image from getDefaultImageRes.
		return getDefaultImageRes();
	}

	/** Image shown for a row without a cover address. */
	protected int getEmptyResId() {
		return getDefaultImageRes();
	}

	/** Image shown when a cover fails to load. */
	protected int getErrorResId() {
		return getDefaultImageRes();
	}

	/**
	 * Each of these forwards to the matching getter above, e.g. getLoadingImageResId to
	 * getPlaceholderResId, so overriding either one changes the loading image.
	 */
	protected int getLoadingImageResId() {
		return getPlaceholderResId();
	}

	protected int getDefaultImageResId() {
		return getEmptyResId();
	}

	protected int getFailImageResId() {
		return getErrorResId();
	}

	/** Loads the cover at url into the view, with resId while it loads, when empty or failing. */
	protected final void loadImage(String url, ImageView view, int resId) {
		// Builds new options on every call, so resId is shown in all three states regardless of
		// the getters above.
		imageLoader.displayImage(url, view, buildOptions(resId, resId, resId), loadingListener);
	}
}
