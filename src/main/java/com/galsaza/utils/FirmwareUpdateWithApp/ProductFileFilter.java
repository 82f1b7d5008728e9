/*
 * FileFilter for listing a product folder; it keeps directories and the three kept files out of
 * the result.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the old firmware files of a product folder that go before a newer release is fetched:
 * every file but the product description (product.xml), its state (productinfo.txt) and the
 * version file that the checker reads the new release from.
 */
final class ProductFileFilter implements FileFilter {
    final FirmwareChecker checker;

    ProductFileFilter(FirmwareChecker checker) {
        this.checker = checker;
    }

    @Override
    public final boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName();
        if (name.equals("product.xml") || name.equals("productinfo.txt")) {
            return false;
        }
        // The version file is matched by name only: a firmwarePath of "/a/P/v.bin" spares "v.bin"
        // in this folder. With no firmwarePath, every other file is accepted.
        return checker.firmwarePath == null || !name.equals(new File(checker.firmwarePath).getName());
    }
}
