/*
 * Builds preview thumbnails for a picked image. loadThumbnail reads the image's size, picks a
 * power-of-two sample size, decodes the reduced bitmap into the public images list and then asks
 * the editor to build its filter list. images keeps growing across calls until reset empties it.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import prisavan.birthdaywishes.Photo_Editor;

/**
 * Holds the small copies of the picked photo that the filter rows preview.
 */
public class ImageManager {
    private static final int THUMB_SIZE = 160;
    public List<Bitmap> images = new ArrayList<>();

    public void reset() {
        images.clear();
    }

    /**
     * Decodes the image at uri scaled down to about THUMB_SIZE px, adds it to images and has the
     * editor build its filter list for that photo.
     */
    public void loadThumbnail(String uri, Context ctx) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try (InputStream in = ctx.getContentResolver().openInputStream(Uri.parse(uri))) {
            // The first pass decodes only the bounds, filling outWidth and outHeight without
            // pixels; the stream is then reopened because this pass used it up.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int sample = 1;
        // Doubles while one more halving still leaves both sides at least THUMB_SIZE. For 1000 by
        // 800, sample 4 gives 250 by 200, and 8 would give 125 by 100, so it stops at 4.
        // Unreadable bounds leave the sample at 1.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = ctx.getContentResolver().openInputStream(Uri.parse(uri))) {
            Bitmap thumb = BitmapFactory.decodeStream(in, null, options);
            // A failed decode adds nothing, yet buildFilterList below still runs; only a failure
            // in the first pass returns early.
            if (thumb != null) {
                images.add(thumb);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((Photo_Editor) ctx).buildFilterList(uri);
    }
}
