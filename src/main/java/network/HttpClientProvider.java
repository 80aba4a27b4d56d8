/*
 * A lazily created, process-wide holder of one configured OkHttpClient. getInstance is
 * synchronized, so two threads asking at the same first moment cannot create two holders.
 */
package network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that the API and image loading share, so they share its connections.
 */
public class HttpClientProvider {
    private static HttpClientProvider instance;
    /**
     * Connecting may take up to 15 seconds and each read may wait up to 30 before the call fails
     * with an IOException.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpClientProvider getInstance() {
        if (instance == null) {
            instance = new HttpClientProvider();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
