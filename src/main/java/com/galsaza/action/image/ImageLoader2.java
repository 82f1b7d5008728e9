/*
 * Loads cover images into ImageViews for tracks and for URLs. Track loads look up a local file by
 * the track's cover key and fall back to the album art loader. URL loads check a memory cache
 * shared by every instance before queueing work on a pool of ten threads. loadBitmapForTrack
 * fetches a URL by trying the local file and then HTTP, and saveAndDecode stores what it got.
 * Every decode is downsampled to targetSize, and many public methods are plain aliases of
 * displayUrl, displayTrack, cancelAll and clearCache.
 */
package com.galsaza.action.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.galsaza.app.BitmapLruCache;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.action.albumart.ArtRequest;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.alarm.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载器
 */
public final class ImageLoader2 {

    /**
     * Static, so every ImageLoader2 shares one memory cache; clearing it from any instance,
     * including through finalize, empties it for all of them.
     */
    private static BitmapLruCache memoryCache = new BitmapLruCache();
    /**
     * Each instance owns its own fixed pool of ten threads, created in the constructor.
     */
    private ExecutorService executor;
    /**
     * Maps a cover key or URL to a file, both to read cached covers and as the place saveAndDecode
     * writes them.
     */
    LocalArtResolver localResolver;
    AlbumArtLoader albumArtLoader = new AlbumArtLoader();
    /**
     * Remembers the last URL requested for each view. The weak keys let views that are gone drop
     * out, and the synchronized wrapper lets other threads read the map while the main thread
     * writes it.
     */
    private Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    Context context;
    /**
     * Bounds for every decode's sample size. They are read at decode time, so a change through
     * setTargetSize or its aliases also affects loads already queued.
     */
    TargetSize targetSize = new TargetSize();

    public ImageLoader2(Context context) {
        this.context = context;
        this.localResolver = new LocalArtResolver(context);
        this.executor = Executors.newFixedThreadPool(10);
    }

    /**
     * Returns this so a size change can be chained with a display call.
     */
    public final ImageLoader2 setTargetSize(int width, int height) {
        this.targetSize.width = width;
        this.targetSize.height = height;
        return this;
    }

    /**
     * @param opts         options holding the raw image size
     * @param targetWidth  requested width
     * @param targetHeight requested height
     * @return power-of-two sample size
     */
    public static int calculateInSampleSize(BitmapFactory.Options opts, int targetWidth, int targetHeight) {
        // Expects opts to come from a bounds-only decode, so outWidth and outHeight already hold
        // the raw size.
        final int rawHeight = opts.outHeight;
        final int rawWidth = opts.outWidth;
        int inSampleSize = 1;

        if (rawHeight > targetHeight || rawWidth > targetWidth) {
            // Example: a 1000 by 800 image with a 200 by 200 target gives halves of 500 and 400.
            // At size 1, 400 > 200 and 500 > 200, so the size becomes 2; then 400/2 = 200 is not
            // above 200, so 2 is returned and the decode is 500 by 400. An image within the target
            // keeps 1.
            final int halfHeight = rawHeight / 2;
            final int halfWidth = rawWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and
            // keeps both
            // reqHeight and reqWidth larger than the requested height and
            // width.
            while ((halfHeight / inSampleSize) > targetHeight && (halfWidth / inSampleSize) > targetWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Shows a track's cover from the local cache at once on the calling thread, or asks the album
     * art loader for it; a track with no cover key gets the default image.
     */
    public final void displayTrack(MusicTrack2 track, ImageView imageView, int defaultResId, ImageDisplayer configurer) {

        String coverKey = AlbumArtLoader.buildCoverKey(track);
        if (coverKey == null || coverKey.length() <= 0) {
            this.showBitmap(imageView, defaultResId, null);
            return;
        }

        imageView.setTag(track);
        File localFile = localResolver.getFile(coverKey);
        Bitmap bitmap = this.decodeFile(localFile);
        // A file counts as cached only if it exists and decodes; any decode failure falls through
        // to the album art loader.
        if (bitmap != null) {
            // serve the cached local file through the local HTTP server
            if (track.sourceType != null && track.sourceType.equals(org.teleal.cling.support.c.a.e.b.b)) {
                if (!StringUtils.isEmpty(localFile.getPath())) {
                    String path = localFile.getPath();
                    // For a track whose sourceType equals e.b.b, albumArtUri is rewritten to a URL
                    // built from org.a.a.h.a and the cached file's path, so later readers of the
                    // track see that URL.
                    track.albumArtUri = "http://##:" + org.a.a.h.a + path;
                }
            }
            if (configurer != null) {
                configurer.display(imageView, bitmap);
            } else {
                this.showBitmap(imageView, defaultResId, bitmap);
            }
        } else {
            ArtRequest req = new ArtRequest(track);
            // The callback keeps the view, the default and the configurer, so the art can be shown
            // when the request answers.
            albumArtLoader.load(req, new TrackArtCallback(this, imageView, defaultResId, configurer));
        }
    }

    /**
     * Only a null url takes the default path. An empty string is recorded and looked up like any
     * other url, unlike displayUrlForTrack, which also treats "" as missing.
     */
    public void displayUrl(String url, ImageView imageView, int defaultResId, ImageDisplayer configurer) {
        if (url == null) {
            if (configurer != null) {
                configurer.displayDefault(imageView, defaultResId);
            } else {
                this.showBitmap(imageView, defaultResId, null);
            }
            return;
        }
        // Recorded before the cache check, so a load still queued for an older url on this view
        // can tell through imageViewReused that it is stale.
        viewUrls.put(imageView, url);

        // A cache hit is shown on the calling thread and nothing is queued.
        Bitmap bmp = memoryCache.get(url);
        if (bmp != null) {
            if (configurer != null) {
                configurer.display(imageView, bmp);
            } else {
                this.showBitmap(imageView, defaultResId, bmp);
            }
            return;
        }
        // The request carries the url, view, default and configurer to UrlLoadRunnable, which runs
        // on this instance's pool.
        UrlImageRequest behavior = new UrlImageRequest(this, url, imageView, defaultResId, configurer);
        Runnable r = new UrlLoadRunnable(this, behavior);
        executor.submit(r);
    }

    /**
     * Same as displayUrl, except that "" also counts as missing and the request also carries
     * assocTrack.
     */
    public void displayUrlForTrack(String url, MusicTrack2 assocTrack, ImageView imageView, int defaultResId, ImageDisplayer configurer) {
        if (TextUtils.isEmpty(url)) {
            if (configurer != null) {
                configurer.displayDefault(imageView, defaultResId);
            } else {
                this.showBitmap(imageView, defaultResId, null);
            }
            return;
        }

        viewUrls.put(imageView, url);

        Bitmap bmp = memoryCache.get(url);
        if (bmp != null) {
            if (configurer != null) {
                configurer.display(imageView, bmp);
            } else {
                this.showBitmap(imageView, defaultResId, bmp);
            }
            return;
        }
        UrlImageRequest behavior = new UrlImageRequest(this, url, imageView, defaultResId, configurer);
        behavior.track = assocTrack;
        Runnable r = new UrlLoadRunnable(this, behavior);
        executor.submit(r);
    }

    /**
     * True when the view has since been bound to another url.
     */
    final boolean imageViewReused(UrlImageRequest behaviour) {
        // Example: for a view bound to "a", a request for "a" gives false; after the view is bound
        // to "b", it gives true. A view with no entry also counts as reused.
        String uri = viewUrls.get(behaviour.imageView);
        boolean viewChanged = (uri == null || !uri.equals(behaviour.url));
        return viewChanged;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            memoryCache.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finalize();
    }

    /**
     * Decodes in two passes: a bounds-only read fills outWidth and outHeight for
     * calculateInSampleSize, then a second read decodes the downsampled pixels. Any Throwable,
     * including running out of memory, gives null. The file must not be null, because exists() is
     * called before the try.
     */
    Bitmap decodeFile(File file) {
        if (!file.exists())
            return null;

        try {
            // decode image size
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            FileInputStream boundsIn = new FileInputStream(file);
            try {
                BitmapFactory.decodeStream(boundsIn, null, opts);
            } finally {
                boundsIn.close();
            }

            // decode with inSampleSize
            opts.inJustDecodeBounds = false;
            opts.inDither = false;
            opts.inPurgeable = true;
            opts.inSampleSize = ImageLoader2.calculateInSampleSize(opts, targetSize.width, targetSize.height);

            Bitmap bi = null;
            // The file is opened again because the first stream was consumed; each stream is
            // closed after its decode.
            FileInputStream pixelsIn = new FileInputStream(file);
            try {
                bi = BitmapFactory.decodeStream(pixelsIn, null, opts);
            } finally {
                pixelsIn.close();
            }
            return bi;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tries the local file keyed by imgUrl first, then fetches imgUrl over HTTP, and returns null
     * when neither works. A stream without mark support is decoded directly. Otherwise the stream
     * is closed and the URL is opened a second time before the same decode, so a stream that
     * supports mark costs a second request.
     */
    Bitmap loadBitmapForTrack(String imgUrl, MusicTrack2 assocTrack) {
        Bitmap bitmap = this.decodeFile(this.localResolver.getFile(imgUrl));

        if (bitmap == null) {
            InputStream inputStream = openStream(imgUrl);
            if (inputStream == null)
                return bitmap;

            BitmapFactory.Options opts = new BitmapFactory.Options();
            try {
                if (!inputStream.markSupported()) {
                    bitmap = saveAndDecode(imgUrl, assocTrack, inputStream, opts);
                    return bitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ex) {
            }

            inputStream = openStream(imgUrl);
            bitmap = saveAndDecode(imgUrl, assocTrack, inputStream, opts);
        }

        return bitmap;
    }

    /**
     * Buffers the whole response in memory so the bytes can be read twice, once for the bounds and
     * once for the downsampled decode. The result is re-encoded as PNG, where the quality value is
     * ignored. It is written to the local file for the track's cover key, or for imgUrl when no
     * track is given, replacing any earlier file.
     */
    private Bitmap saveAndDecode(String imgUrl, MusicTrack2 assocTrack, InputStream inputStream, BitmapFactory.Options opts) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            copyStream(inputStream, raw);
            byte[] data = raw.toByteArray();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);

            opts.inJustDecodeBounds = false;
            opts.inDither = false;
            opts.inPurgeable = true;
            // The size read from the buffered bytes above chooses the sample size.
            opts.inSampleSize = calculateInSampleSize(opts, targetSize.width, targetSize.height);

            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            // Bytes that do not decode as an image give null here, and nothing is written.
            if (bitmap == null) {
                return null;
            }

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            // If compression fails, the bitmap is still returned, only without a file copy.
            if (ok) {
                File out = null;
                String key = (assocTrack != null) ? (AlbumArtLoader.buildCoverKey(assocTrack)) : (imgUrl);
                out = this.localResolver.getFile(key);

                if (!out.exists()) {
                    out.createNewFile();
                }

                ByteArrayInputStream bais = new ByteArrayInputStream(os.toByteArray());
                copyStream(new BufferedInputStream(bais), new BufferedOutputStream(new FileOutputStream(out)));
            }

            try {
                os.close();
            } catch (Exception ex) {
            }

            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Copies in 256-byte chunks and closes both streams whatever happens. A read or write error
     * ends the copy silently, so the output can be partial.
     */
    private static void copyStream(InputStream in, OutputStream out) {
        byte[] buffer = new byte[256];
        int count = 0;
        try {
            while ((count = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, count);
                Arrays.fill(buffer, (byte) 0);
            }
        } catch (Exception ex) {
        }
        Arrays.fill(buffer, (byte) 0);

        try {
            in.close();
        } catch (Exception ex) {
        }

        try {
            out.flush();
            out.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns the response body of a GET with 15-second connect and read timeouts, following
     * redirects within the same protocol. Any failure gives null, including an HTTP error status,
     * for which getInputStream throws.
     */
    private static InputStream openStream(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setInstanceFollowRedirects(true);
            InputStream response = conn.getInputStream();
            return response;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Empties only the shared memory cache; local files and queued loads stay.
     */
    public static void clearCache() {
        memoryCache.clear();
    }

    public static void close() {
        clearCache();
    }

    /** Raised by cancelAll: loads queued before it are dropped when their turn comes. */
    static volatile int loadGeneration = 0;

    /**
     * Only raises the counter; nothing here stops a running load or empties the executor's queue.
     */
    public static void cancelAll() {
        loadGeneration++;
    }

    /**
     * Same as cancelAll, as are pause and clearQueue below.
     */
    public static void cancelPending() {
        cancelAll();
    }

    /** Drops the loads queued so far, when a page goes out of sight. */
    public static void pause() {
        cancelAll();
    }

    public static void clearQueue() {
        cancelAll();
    }

    /**
     * Same as clearCache, as is clearMemoryCache below.
     */
    public static void clear() {
        clearCache();
    }

    public static void clearMemoryCache() {
        clearCache();
    }

    /**
     * Cancels queued loads first, then empties the memory cache; the pool itself keeps running.
     */
    public static void release() {
        cancelAll();
        clearCache();
    }

    /** Shows a drawable resource in a view, as the default image when nothing is loaded. */
    public static void setDefaultImage(ImageView imageView, Context context, int resId) {
        // A null view or context, or a resource id that is not positive, leaves the view as it
        // was.
        if (imageView != null && context != null && resId > 0) {
            imageView.setImageDrawable(context.getResources().getDrawable(resId));
        }
    }

    /**
     * Same as setDefaultImage, as are loadPlaceholder and showImage below.
     */
    public static void showDefaultImage(ImageView imageView, Context context, int resId) {
        setDefaultImage(imageView, context, resId);
    }

    public static void loadPlaceholder(ImageView imageView, Context context, int resId) {
        setDefaultImage(imageView, context, resId);
    }

    public static void showImage(ImageView imageView, Context context, int resId) {
        setDefaultImage(imageView, context, resId);
    }

    /** Takes the blurred cover away from a background, leaving the plain default one. */
    public static void showDefaultBackground(android.view.View view) {
        // A null view is ignored.
        if (view != null) {
            view.setBackgroundResource(com.galsaza.OPURES.R.drawable.global_banner);
        }
    }

    /**
     * setImageSize and setSize both forward to setTargetSize and return this.
     */
    public final ImageLoader2 setImageSize(int width, int height) {
        return setTargetSize(width, height);
    }

    public final ImageLoader2 setSize(int width, int height) {
        return setTargetSize(width, height);
    }

    /**
     * display, both loadImage forms, load with a url and both displayImage forms forward their
     * arguments unchanged to displayUrl or displayTrack, according to the first argument's type.
     */
    public void display(String url, ImageView imageView, int defaultResId, ImageDisplayer displayer) {
        displayUrl(url, imageView, defaultResId, displayer);
    }

    public final void loadImage(String url, ImageView imageView, int defaultResId, ImageDisplayer displayer) {
        displayUrl(url, imageView, defaultResId, displayer);
    }

    public final void load(String url, ImageView imageView, int defaultResId, ImageDisplayer displayer) {
        displayUrl(url, imageView, defaultResId, displayer);
    }

    public final void loadImage(MusicTrack2 track, ImageView imageView, int defaultResId, ImageDisplayer displayer) {
        displayTrack(track, imageView, defaultResId, displayer);
    }

    public final void displayImage(String url, ImageView imageView, int defaultResId, ImageDisplayer displayer) {
        displayUrl(url, imageView, defaultResId, displayer);
    }

    public final void displayImage(MusicTrack2 track, ImageView imageView, int defaultResId, ImageDisplayer displayer) {
        displayTrack(track, imageView, defaultResId, displayer);
    }

    /**
     * Does nothing when the view is null or defaultResId is not positive, even if a bitmap is
     * given. Off the main thread, including threads with no Looper where myLooper() is null, it
     * starts a BitmapDisplayThread; on the main thread it runs BitmapDisplayRunnable inline.
     */
    void showBitmap(ImageView imageView, int defaultResId, Bitmap bitmap) {
        if (imageView == null || defaultResId <= 0)
            return;

        if (Looper.myLooper() != Looper.getMainLooper()) {
            new BitmapDisplayThread(this, imageView, defaultResId, bitmap).start();
        } else {
            new BitmapDisplayRunnable(this, imageView, defaultResId, bitmap).run();
        }
    }

    /** Loads a track's cover into a view off the calling thread, as displayTrackAsync. */
    public final void load(MusicTrack2 track, ImageView imageView, ImageDisplayer displayer) {
        displayTrackAsync(track, imageView, displayer);
    }

    /**
     * Unlike displayTrack, the local file is also decoded on the pool, so the calling thread never
     * reads it; the placeholder is fixed rather than chosen by the caller.
     */
    public final void displayTrackAsync(MusicTrack2 track, ImageView imageView, ImageDisplayer displayer) {
        ImageLoadRunnable runnable = new ImageLoadRunnable(this, track, imageView, displayer);
        executor.execute(runnable);
    }
}
