/*
 * Two stateless bitmap transforms that always return a new bitmap and leave the source as it was.
 * blur reads all pixels into an int array, runs a horizontal box pass into a second array and a
 * vertical pass back, then writes the result into a mutable copy. roundCorners paints a
 * rounded-rectangle mask and draws the source through it with SRC_IN.
 */
package com.views.view.images;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap helpers for covers and backgrounds: a blurred copy and a copy with rounded corners.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Returns a blurred copy of the bitmap: a box blur of the given radius, run once across and
     * once down. A null bitmap or a radius below 1 gives the bitmap back unchanged.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        if (source == null || radius < 1) {
            return source;
        }
        // A mutable ARGB_8888 copy lets setPixels write back and makes each pixel one packed ARGB
        // int.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // Across into temp, then down back into pixels, so pixels ends up holding the finished
        // two-way blur.
        boxBlur(pixels, temp, w, h, radius, true);
        boxBlur(temp, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One pass of a box blur over rows (across) or columns (down), from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean across) {
        // lines is how many rows or columns there are; length is how many pixels each one holds.
        int lines = across ? h : w;
        int length = across ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // Primes the window for pixel 0 with indices -radius to radius, keeping only those
            // inside the line; with radius 2 that is pixels 0 to 2, count 3, so edges average only
            // pixels that exist.
            for (int i = -radius; i <= radius; i++) {
                if (i >= 0 && i < length) {
                    int p = src[index(line, i, w, across)];
                    // Alpha uses an unsigned shift so a set top bit is not sign-extended; the
                    // other channels are masked to 0 to 255.
                    a += (p >>> 24); r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                // Each channel average is at most 255, so the shifted parts do not overlap when
                // packed back into ARGB.
                dst[index(line, i, w, across)] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
                // After writing pixel i the window slides one step: pixel i - radius leaves and i
                // + radius + 1 enters, giving the window for i + 1. Count never reaches zero
                // because the window always holds the current pixel.
                int out = i - radius;
                if (out >= 0) {
                    int p = src[index(line, out, w, across)];
                    a -= (p >>> 24); r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                int in = i + radius + 1;
                if (in < length) {
                    int p = src[index(line, in, w, across)];
                    a += (p >>> 24); r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean across) {
        // Across walks along a row as line * w + i; down walks along column line as i * w + line.
        return across ? line * w + i : i * w + line;
    }

    /**
     * Returns a copy of the bitmap with its corners rounded to the given radius in pixels.
     */
    public static Bitmap roundCorners(Bitmap source, float roundPx) {
        if (source == null) {
            return null;
        }
        // A fresh ARGB_8888 bitmap of the same size holds the result, so the source is never drawn
        // on.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        // Clears to fully transparent so everything outside the rounded rectangle stays empty.
        canvas.drawARGB(0, 0, 0, 0);
        // The rounded rectangle, drawn opaque with the default paint, is the mask that the next
        // draw is kept inside.
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the mask was drawn, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return output;
    }
}
