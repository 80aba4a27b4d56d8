/*
 * Three bitmap transforms that never modify src. Each reads src into an ARGB int array, builds a
 * new pixel array and wraps that array in a new ARGB_8888 bitmap through the shared pixels and
 * make helpers. emboss keeps the size, flip enlarges the canvas to fit the turned image, and scale
 * resamples to a new size.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Effects the editor computes itself, pixel by pixel: emboss, turn by an angle and scale.
 */
public final class ImageEffects {

    private ImageEffects() {
    }

    /** Grey relief: each channel is 128 plus the difference along the top-left to bottom-right diagonal. */
    public static Bitmap emboss(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = pixels(src), out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Coordinates are clamped to the image, so on the border the missing diagonal
                // neighbour is replaced by the nearest edge pixel.
                int a = in[Math.max(y - 1, 0) * w + Math.max(x - 1, 0)];
                int b = in[Math.min(y + 1, h - 1) * w + Math.min(x + 1, w - 1)];
                // Example: red 200 at the lower-right neighbour and 50 at the upper-left gives 128
                // + 150 = 278, clamped to 255. Equal neighbours give 128, a mid grey.
                int r = clamp(128 + Color.red(b) - Color.red(a));
                int g = clamp(128 + Color.green(b) - Color.green(a));
                int bl = clamp(128 + Color.blue(b) - Color.blue(a));
                int grey = (r + g + bl) / 3;
                // The three channels are averaged into one grey, and the source pixel's own alpha
                // is kept.
                out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]), grey, grey, grey);
            }
        }
        return make(out, w, h);
    }

    /** Turns the image clockwise by degrees; the result grows to hold the whole turned image. */
    public static Bitmap flip(Bitmap src, int degrees) {
        double rad = Math.toRadians(degrees), cos = Math.cos(rad), sin = Math.sin(rad);
        int w = src.getWidth(), h = src.getHeight();
        // Bounding box of the turned rectangle. For a 100 by 50 image at 90 degrees, cos is about
        // 0 and sin is 1, so nw is 50 and nh is 100.
        int nw = Math.max(1, (int) Math.round(Math.abs(w * cos) + Math.abs(h * sin)));
        int nh = Math.max(1, (int) Math.round(Math.abs(w * sin) + Math.abs(h * cos)));
        int[] in = pixels(src), out = new int[nw * nh];
        for (int y = 0; y < nh; y++) {
            for (int x = 0; x < nw; x++) {
                // Each output pixel centre is mapped back into the source by the inverse turn
                // about both centres and takes the nearest source pixel. Points that fall outside
                // the source stay 0, which is fully transparent.
                double dx = x + 0.5 - nw / 2.0, dy = y + 0.5 - nh / 2.0;
                int sx = (int) Math.floor(dx * cos + dy * sin + w / 2.0);
                int sy = (int) Math.floor(-dx * sin + dy * cos + h / 2.0);
                if (sx >= 0 && sx < w && sy >= 0 && sy < h) {
                    out[y * nw + x] = in[sy * w + sx];
                }
            }
        }
        return make(out, nw, nh);
    }

    /** Progress 0 to 50 with 25 as the unchanged size: 0 gives half the size, 50 one and a half. */
    public static Bitmap scale(Bitmap src, int progress) {
        // Progress is not clamped: 75 gives a factor of 2. A negative factor, or one that rounds
        // to zero, is floored by Math.max below to a 1 by 1 result.
        float factor = 1f + (progress - 25) / 50f;
        int w = src.getWidth(), h = src.getHeight();
        int nw = Math.max(1, Math.round(w * factor)), nh = Math.max(1, Math.round(h * factor));
        int[] in = pixels(src), out = new int[nw * nh];
        for (int y = 0; y < nh; y++) {
            // Nearest-neighbour sampling; the long product keeps y*h from overflowing int. For
            // example, halving 4000 rows maps output row 10 to source row 20.
            int sy = Math.min(h - 1, (int) (y * (long) h / nh));
            for (int x = 0; x < nw; x++) {
                out[y * nw + x] = in[sy * w + Math.min(w - 1, (int) (x * (long) w / nw))];
            }
        }
        return make(out, nw, nh);
    }

    private static int[] pixels(Bitmap src) {
        int[] px = new int[src.getWidth() * src.getHeight()];
        // The stride equals the width, so row y starts at index y*w, the layout every effect
        // indexes with.
        src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return px;
    }

    private static Bitmap make(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Keeps a channel within 0 to 255 before it goes into Color.argb.
     */
    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
