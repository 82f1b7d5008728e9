/*
 * A plain mutable pair with no checks; callers write width and height directly.
 */
package com.galsaza.action.image;

/**
 * The size that ImageLoader2 decodes images down to; 200 x 200 until a caller sets its own.
 */
final class TargetSize {
    int width = 200;
    int height = 200;
}
