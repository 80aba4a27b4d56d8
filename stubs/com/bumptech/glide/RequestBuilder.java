// Stand-in for Glide's RequestBuilder: loads its model on Glide's worker threads, centre-cropped
// or fit-centred to the size when asked, and hands the bitmap, or the error image when the load
// fails, to an ImageView or a CustomTarget on the main thread.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder<T> {
    private static final int CENTER_CROP = 1, FIT_CENTER = 2;
    /** The token of the latest request into each view or target: an older request delivers nothing. */
    private static final Map<Object, Object> LATEST = new WeakHashMap<>();

    private final Glide glide;
    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private int errorId;
    private int transform;
    private boolean overridden;
    private int width, height;

    RequestBuilder(Glide glide, Context context, boolean asBitmap) {
        this.glide = glide;
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /** The error image. */
    public RequestBuilder<T> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Centre-crop to the size. */
    public RequestBuilder<T> centerCrop() {
        transform = CENTER_CROP;
        return this;
    }

    /** Fit-centre into the size. */
    public RequestBuilder<T> fitCenter() {
        transform = FIT_CENTER;
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        overridden = true;
        return this;
    }

    /**
     * The view's scaleType sets no transform in this stub, while Glide picks centre-crop or
     * fit-centre from it when none was asked for.
     */
    public void into(final ImageView view) {
        final Object token = register(view);
        view.setImageDrawable(null);
        if (failsAtOnce(view)) {
            return;
        }
        // With no size given, a transform waits for the view's layout.
        if (transform != 0 && !overridden && (side(view, true) == 0 || side(view, false) == 0)) {
            view.post(() -> start(view, token, side(view, true), side(view, false)));
        } else {
            // Without a transform the load starts at once here, even at size zero, while Glide
            // always waits for a laid-out size and subtracts the padding.
            start(view, token, overridden ? width : side(view, true), overridden ? height : side(view, false));
        }
    }

    /** The view's width or height; as in Glide, a wrap_content side is the display's longer side. */
    private static int side(ImageView view, boolean width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && (width ? params.width : params.height) == ViewGroup.LayoutParams.WRAP_CONTENT) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            return Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        return width ? view.getWidth() : view.getHeight();
    }

    public void into(CustomTarget<T> target) {
        if (LATEST.containsKey(target)) {
            target.onLoadCleared(null);
        }
        // The target gets no onLoadStarted call here, unlike Glide, which passes it the
        // placeholder as the load begins.
        Object token = register(target);
        if (!failsAtOnce(target)) {
            start(target, token, overridden ? width : 0, overridden ? height : 0);
        }
    }

    /** A null model fails on the spot, without waiting for a size. */
    private boolean failsAtOnce(Object target) {
        if (model != null) {
            return false;
        }
        deliver(target, null, new IOException("Null model"));
        return true;
    }

    private static Object register(Object target) {
        Object token = new Object();
        synchronized (LATEST) {
            LATEST.put(target, token);
        }
        return token;
    }

    private static boolean isLatest(Object target, Object token) {
        synchronized (LATEST) {
            return LATEST.get(target) == token;
        }
    }

    private void start(final Object target, final Object token, final int w, final int h) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each load decodes again because this stub keeps no memory cache, while Glide can return
        // a recent result from memory.
        Glide.EXECUTOR.execute(() -> {
            if (!isLatest(target, token)) {
                return;
            }
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = transform(decode(w, h), w, h);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Exception failure = error;
            main.post(() -> {
                if (isLatest(target, token)) {
                    deliver(target, result, failure);
                }
            });
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object target, Bitmap bitmap, Exception error) {
        Drawable errorImage = null;
        if (bitmap == null) {
            Log.w("Glide", "Load failed for " + model, error);
            errorImage = errorId != 0 ? context.getDrawable(errorId) : null;
        }
        if (target instanceof ImageView) {
            if (bitmap != null) {
                ((ImageView) target).setImageBitmap(bitmap);
            } else {
                ((ImageView) target).setImageDrawable(errorImage);
            }
        } else if (bitmap != null) {
            ((CustomTarget<T>) target).onResourceReady((T) (asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap)), null);
        } else {
            ((CustomTarget<T>) target).onLoadFailed(errorImage);
        }
    }

    /**
     * An animated GIF decodes to its still first frame here, while Glide gives an animated
     * GifDrawable.
     */
    private Bitmap decode(int w, int h) throws IOException {
        Object m = model;
        if (m instanceof Bitmap) {
            return (Bitmap) m;
        }
        if (m instanceof Integer) {
            m = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + m);
        }
        if (m instanceof File) {
            m = ((File) m).getPath();
        }
        if (m instanceof String) {
            String s = (String) m;
            m = s.startsWith("/") || Uri.parse(s).getScheme() == null ? Uri.fromFile(new File(s)) : Uri.parse(s);
        }
        if (m instanceof Uri) {
            Uri uri = (Uri) m;
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                m = new GlideUrl(uri.toString());
            } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
                return resource(uri, w, h);
            } else {
                try (InputStream in = ContentResolver.SCHEME_FILE.equals(scheme) ? new FileInputStream(uri.getPath())
                        : context.getContentResolver().openInputStream(uri)) {
                    // Decoding here is at full size and ignores EXIF orientation, while Glide
                    // downsamples to the target size and applies the rotation.
                    return check(BitmapFactory.decodeStream(in, null, options()));
                }
            }
        }
        if (m instanceof GlideUrl) {
            return fetch((GlideUrl) m, w, h);
        }
        throw new IOException("Cannot load " + model);
    }

    /** Fetches through the registered loader unless the disk cache has the data. */
    private Bitmap fetch(GlideUrl url, int w, int h) throws IOException {
        byte[] data = glide.diskCache.get(url.toStringUrl());
        boolean cached = data != null;
        if (!cached) {
            ModelLoader<GlideUrl, InputStream> loader = glide.getRegistry().get(GlideUrl.class, InputStream.class);
            // A URL fails here unless a loader was registered, while Glide has a default
            // HttpUrlConnection loader for GlideUrl.
            if (loader == null) {
                throw new IOException("No loader for " + url);
            }
            DataFetcher<InputStream> fetcher = loader.buildLoadData(url, w, h);
            try {
                data = fetcher.loadData().readAllBytes();
            } finally {
                fetcher.cleanup();
            }
        }
        Bitmap bitmap = check(BitmapFactory.decodeByteArray(data, 0, data.length, options()));
        if (!cached) {
            glide.diskCache.put(url.toStringUrl(), data);
        }
        return bitmap;
    }

    /** android.resource://package/id or android.resource://package/type/name, drawn as a bitmap. */
    private Bitmap resource(Uri uri, int w, int h) throws IOException {
        List<String> segments = uri.getPathSegments();
        Resources resources = context.getResources();
        int id = segments.size() == 1 ? Integer.parseInt(segments.get(0))
                : resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
        if (id == 0) {
            throw new IOException("No resource " + uri);
        }
        Drawable drawable = context.getDrawable(id);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int dw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
        int dh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
        Bitmap bitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, dw, dh);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private BitmapFactory.Options options() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = glide.options.getFormat().config;
        return options;
    }

    private Bitmap check(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        return bitmap;
    }

    private Bitmap transform(Bitmap bitmap, int w, int h) {
        if (transform == 0 || w <= 0 || h <= 0 || (bitmap.getWidth() == w && bitmap.getHeight() == h)) {
            return bitmap;
        }
        float sx = (float) w / bitmap.getWidth(), sy = (float) h / bitmap.getHeight();
        float scale = transform == CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        int ow = transform == CENTER_CROP ? w : Math.round(bitmap.getWidth() * scale);
        int oh = transform == CENTER_CROP ? h : Math.round(bitmap.getHeight() * scale);
        Bitmap out = Bitmap.createBitmap(ow, oh, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((ow - bitmap.getWidth() * scale) / 2, (oh - bitmap.getHeight() * scale) / 2);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return out;
    }
}
