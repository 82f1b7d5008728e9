/*
 * Creates the albumart folder under the cache directory once, at construction, and maps keys to
 * files in it; getCacheFile and resolve return the same file as getFile.
 */
package com.galsaza.action.image;

import android.content.Context;

import java.io.File;

/**
 * Where cover art is kept on the phone: one file per art key (a URL or "artist_title") in the
 * app's cache folder, named by the key's hash.
 */
public final class LocalArtResolver {
    private final File cacheDir;

    public LocalArtResolver(Context context) {
        // Without a context, the folder is placed under java.io.tmpdir.
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        this.cacheDir = new File(base, "albumart");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /** The file for a key; it may not exist yet. */
    public File getFile(String key) {
        // Example: the key "ab" has hashCode 3105 and maps to albumart/3105; a null key maps to
        // the file named null.
        String name = key == null ? "null" : String.valueOf(key.hashCode());
        return new File(cacheDir, name);
    }

    public File getCacheFile(String key) {
        return getFile(key);
    }

    public File resolve(String key) {
        return getFile(key);
    }

    /** Deletes every kept file. */
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
