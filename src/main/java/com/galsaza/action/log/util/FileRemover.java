/*
 * Deletes depth-first: the children go before the folder, because a folder can only be deleted
 * once it is empty.
 */
package com.galsaza.action.log.util;

import java.io.File;

/**
 * Deletes a file, or a folder with everything in it.
 */
public final class FileRemover {

    private FileRemover() {
    }

    /** Returns whether nothing is left at the path. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles gives null for a plain file, so a plain file skips the loop.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The children's results are ignored; any child left behind makes the final delete
                // fail and return false.
                delete(child);
            }
        }
        return file.delete();
    }
}
