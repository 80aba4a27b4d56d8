/*
 * Gathers static helpers used across screens plus the Effect catalogue. load lists the effects
 * with lower-case names in declaration order, and createFilter wraps an effect's matrix in a
 * GPUImage filter. saveBitmap and isNetworkAvailable stand alone. init must run before a reminder
 * notification is posted.
 */
package utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * App-wide state and helpers: network check, image files, the reminder channel and the editor's
 * filter catalogue.
 */
public class AppState
{
    /** The notification channel reminders are posted on. */
    public static final String CHANNEL_ID = "reminders";
    /** 0 until the splash has started the ad manager. */
    public static int initFlag = 0;
    /** 1: a failed first photo page shows the bundled placeholder photos. */
    public static int offlinePhotos = 1;

    /** The editor's colour effects, each a 4x5 colour matrix over channel values 0 to 255. */
    public enum Effect
    {
        /**
         * Every colour row is the same weighted sum, so (200, 100, 0) becomes 118.5 in all three
         * channels, a grey; the last row passes alpha unchanged in every effect.
         */
        GRAY(new float[]{.299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0}),
        SEPIA(new float[]{.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0}),
        /**
         * Each channel becomes 255 minus itself, e.g. 200 turns into 55.
         */
        INVERT(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}),
        /**
         * The weights sum to 1.5 and -64 darkens, so grey 100 maps to 86.
         */
        EMBOSS(new float[]{.45f, .88f, .17f, 0, -64, .45f, .88f, .17f, 0, -64, .45f, .88f, .17f, 0, -64, 0, 0, 0, 1, 0}),
        BRIGHT(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0}),
        /**
         * Red is scaled by 1.2 plus 10 and blue by 0.8, so grey 100 becomes (130, 100, 80).
         */
        WARM(new float[]{1.2f, 0, 0, 0, 10, 0, 1, 0, 0, 0, 0, 0, .8f, 0, 0, 0, 0, 0, 1, 0});

        final float[] matrix;

        Effect(float[] matrix)
        {
            this.matrix = matrix;
        }
    }

    /** The catalogue as two parallel lists: names.get(i) is the row name of effects.get(i). */
    public static class Options
    {
        public final List<String> names = new ArrayList<>();
        public final List<Effect> effects = new ArrayList<>();
    }

    public Options load()
    {
        // A fresh Options on each call; names come from the constants, e.g. SEPIA gives "sepia",
        // at the same index as its effect.
        Options options = new Options();
        for (Effect effect : Effect.values())
        {
            options.names.add(effect.name().toLowerCase());
            options.effects.add(effect);
        }
        return options;
    }

    public static GPUImageFilter createFilter(Context context, Effect effect)
    {
        return new GPUImageFilter(new ColorMatrix(effect.matrix));
    }

    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Writes the bitmap into the app's pictures folder; see the four-argument form. */
    public static String saveBitmap(Bitmap bitmap, String name, Context context)
    {
        return saveBitmap(bitmap, null, name, context);
    }

    /**
     * Writes the bitmap as name (PNG for a ".png" name, JPEG otherwise) into folder inside the
     * app's pictures folder and returns the file's path, or null when it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String folder, String name, Context context)
    {
        // The external pictures folder when storage is available, otherwise internal files; a
        // given folder adds one level below it.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null)
            dir = context.getFilesDir();
        if (folder != null)
            dir = new File(dir, folder);
        // If the folder cannot be created, opening the stream fails and the method returns null.
        dir.mkdirs();
        File file = new File(dir, name);
        // Case is ignored, so "card.PNG" is saved as PNG; any other name, even "x.webp", gets JPEG
        // bytes.
        boolean png = name.toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // PNG is lossless, so its 100 is only a hint, while JPEG uses quality 95; an existing
            // file of that name is overwritten.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 95, out);
            return file.getPath();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** Creates the reminders' notification channel (a no-op once it exists; none before API 26). */
    public static void init(Context context)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // IMPORTANCE_HIGH lets reminders make sound and pop up; "Reminders" is the name users see
        // in the app's notification settings.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH));
    }
}
