/*
 * Resolves a uri to a readable path in three tries: a file uri directly, then the media store's
 * DATA column, then a copy of the stream into the cache folder. Failures in the middle step are
 * swallowed, so the copy always gets its chance.
 */
package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's uri into a file path.
 */
public class FileUtils
{
    /**
     * A file uri gives its own path, a media uri the file it names; any other content is copied
     * into the cache folder. Null when the uri cannot be read.
     */
    public static String getPath(Context context, Uri uri)
    {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null))
        {
            // Providers without a DATA column give index -1 and skip straight to the copy.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0)
            {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                // A stored path that cannot be read also falls through to the copy.
                if (path != null && new File(path).canRead())
                    return path;
            }
        }
        catch (Exception ignored)
        {
        }
        // The time stamp gives each pick its own file; copies are not deleted here.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy))
        {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return copy.getPath();
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
