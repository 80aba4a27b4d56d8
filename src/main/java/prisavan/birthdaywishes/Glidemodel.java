/*
 * Configures Glide for the whole app. GlideUrl network loads are routed through an OkHttp stream
 * loader built on the shared HttpClientProvider client. The disk cache is kept in the app's
 * internal cache directory, capped at 50 MB, and images decode as RGB_565 by default.
 */
package prisavan.birthdaywishes;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import network.HttpClientProvider;
import network.OkHttpStreamLoader;

public class Glidemodel extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Class<GlideUrl> modelClass = GlideUrl.class;
        Class<InputStream> streamClass = InputStream.class;
        // replace swaps out Glide's default URL-to-stream loader, so every GlideUrl fetch uses
        // this client.
        registry.replace(modelClass, streamClass, new OkHttpStreamLoader.Factory(HttpClientProvider.getInstance().getClient()));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // 50 * 1024 * 1024 is 52,428,800 bytes. PREFER_RGB_565 stores 2 bytes per pixel instead of
        // 4 and drops alpha, and Glide may still fall back to ARGB_8888 where it needs to.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 50 * 1024 * 1024))
                .setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565));
        super.applyOptions(context, builder);
    }
}
