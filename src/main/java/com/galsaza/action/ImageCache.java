/*
 * Caches one cover-art string per track, keyed by title and artist, in a static map that every
 * instance shares. display uses a cached string right away; on a miss it runs a CoverArtTask, and
 * that task's ImageLoadTask callback stores the result and shows it.
 */
package com.galsaza.action;

import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ImageCache {
	final int placeholderRes;
	private final static HashMap<String, String> cache;
	final static ImageLoader2 imageLoader;

	static {
		// Insertion order is kept, so the key array built in putCache starts with the oldest
		// entries.
		cache = new LinkedHashMap<String, String>(200);
		imageLoader = new ImageLoader2(WAApplication.instance);
	}

	private ImageCache() {
		placeholderRes = R.drawable.global_images;
	}

	public static ImageCache newInstance() {
		return new ImageCache();
	}

	public static String cacheKey(final MusicTrack2 track) {
		// Gives null for a null track or a null or blank title; otherwise a key like
		// "Song###Artist", or "Song###null" when the artist is null.
		return (track != null) && (track.title != null) && (track.title.trim().length() != 0)?String.format("%s###%s",track.title, track.artist): null;
	}

	synchronized void putCache(final MusicTrack2 track, final String str) {
		// Built the same way as cacheKey but without its blank-title check. An existing key is
		// never overwritten.
		final String key = String.format("%s###%s", track.title, track.artist);
		if (!cache.containsKey(key)) {
			// drop the oldest entries once the cache has grown past 1000
			if (cache.size() > 1000) {
				final String[] keys = cache.keySet().toArray(new String[] {});
				// Removes indices 500 down to 0, which are the 501 oldest keys. At 1001 entries,
				// 500 remain and the new one makes 501.
				for (int index = 500; index >= 0; index--) {
					cache.remove(keys[index]);
				}
			}
			cache.put(key, str);
		}
	}

	private synchronized String getCached(final MusicTrack2 track) {
		final String key = cacheKey(track);
		return (key != null) && (cache.containsKey(key)) ? cache.get(key): null;
	}

	public final void display(final MusicTrack2 track, final ImageView view) {
		final String str = getCached(track);
		if (str == null) {
			final CoverArtTask task = new CoverArtTask(track);
			task.callback = new ImageLoadTask(this, track, view);
			task.execute(new Void[] {});
		} else if (imageLoader != null) {
			imageLoader.display(str, view, placeholderRes, null);
		}
	}
}
