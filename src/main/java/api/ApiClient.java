/*
 * Builds a Retrofit service for two paged photo endpoints and caches it in one shared ApiClient.
 * getInstance reads the base address again on every call and builds a new client only when that
 * address differs from the cached one. getService then hands out the PhotoService whose calls
 * callers enqueue. Responses arrive through the main-thread callback executor.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import models.PhotoItem;
import network.HttpClientProvider;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The photo web API on HttpClientProvider's client. Its base address is the system property
 * BASE_URL_PROPERTY (a localhost address when unset); a changed setting gets a new client.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "photoapi.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    /**
     * Replaced, never changed in place, when the address changes; getInstance's class lock guards
     * it.
     */
    private static ApiClient instance;
    private final String baseUrl;
    private final PhotoService service;

    /** Pages of photos starting at offset. */
    public interface PhotoService {
        @GET("photos")
        Call<List<PhotoItem>> get_photo(@Query("offset") int offset);

        @GET("drag_photos")
        Call<List<PhotoItem>> get_drag_photo(@Query("offset") int offset);
    }

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Callbacks run on the main thread, as the screens that enqueue the calls need.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpClientProvider.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(PhotoService.class);
    }

    public static synchronized ApiClient getInstance() {
        // Retrofit rejects a base address whose path does not end in a slash, so a set property
        // needs the trailing slash the default has.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Compared as strings, so setting the property to the same address again keeps the
        // existing client and service.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    public PhotoService getService() {
        return service;
    }
}
