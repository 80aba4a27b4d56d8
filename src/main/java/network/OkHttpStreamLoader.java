/*
 * Adapts image loading to OkHttp. The Factory hands every loader the same client, and
 * buildLoadData wraps one URL in a fetcher. loadData runs the request on the calling thread and
 * returns the body stream, and cleanup closes the response afterwards. The fetcher keeps the
 * response between those two calls, so the stream stays open until cleanup runs.
 */
package network;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Glide's loader for http(s) images: opens a GlideUrl's body stream with OkHttp.
 */
public class OkHttpStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    private final OkHttpClient client;

    public OkHttpStreamLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> buildLoadData(final GlideUrl url, int width, int height) {
        return new DataFetcher<InputStream>() {
            private Response response;

            @Override
            public InputStream loadData() throws IOException {
                // execute blocks until the response headers arrive, so loadData must not run on
                // the main thread.
                response = client.newCall(new Request.Builder().url(url.toStringUrl()).build()).execute();
                // A non-2xx status becomes an IOException carrying the code and URL, e.g. "HTTP
                // 404 for" plus the address, instead of handing back an error page's bytes; the
                // failed response stays in the field, so cleanup still closes it.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return response.body().byteStream();
            }

            @Override
            public void cleanup() {
                // Does nothing when loadData never got a response, e.g. when the connection itself
                // failed.
                if (response != null) {
                    response.close();
                }
            }
        };
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build() {
            return new OkHttpStreamLoader(client);
        }
    }
}
