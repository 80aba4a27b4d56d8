// Stand-in for Glide's Glide: the registry, disk cache, default options and worker threads that
// requests share.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    /**
     * Always four threads; Glide caps its source pool at four but sizes it by cores.
     */
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-source");
        thread.setDaemon(true);
        return thread;
    });

    final Context context;
    final InternalCacheDiskCacheFactory diskCache;
    final RequestOptions options;
    private final Registry registry = new Registry();

    Glide(Context context, InternalCacheDiskCacheFactory diskCache, RequestOptions options) {
        this.context = context;
        this.diskCache = diskCache;
        this.options = options;
    }

    public Registry getRegistry() {
        return registry;
    }
}
