/*
 * An activity that shows a horizontal strip of photos fetched page by page from a remote service,
 * and lets the user pick a device image into a collage view. The share button captures the capture
 * layout as a PNG, saves it, and opens Share_Image with the saved path once the interstitial ad
 * reports a result. The first-page load and the paging load share the single request field. A new
 * call starts only while that field is null or not yet executed, and every callback path that
 * clears it lets the next load start.
 */
package prisavan.birthdaywishes;

import ads.InterstitialAds;
import api.ApiClient;
import core.BaseActivity;
import core.GlideLoader;
import listeners.ItemListener;
import models.AdEvent;
import models.BannerItem;
import touch.TouchListener;
import utils.AppState;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import prisavan.birthdaywishes.Custom_View.Collageviews.CollageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Drag_Effect extends BaseActivity implements ItemListener {

    private LinearLayoutManager layoutManager;
    private MessageAdapter adapter;
    private ConstraintLayout retryLayout;
    /**
     * Holds the one in-flight photo call; cancelPendingRequest resets it to null, which reopens
     * the guard in fetchPhotos and fetchMorePhotos.
     */
    private Call request;
    private ImageView previewImage;
    /**
     * The same list object is handed to the adapter, so fetchPhotos fills it directly and then
     * only has to notify the adapter.
     */
    private List photos;
    private ImageView placeholderImage;
    private TextView messageText;
    private TextView shareButton;
    private Intent shareIntent;
    private ConstraintLayout captureLayout;
    private CollageView collageView;
    ProgressBar progressBar;

    @Override
    public void onItemSelected(final BannerItem item) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_effect);
        collageView = findViewById(R.id.Collageview);
        previewImage = findViewById(R.id.preview_frame);
        RecyclerView recyclerView = findViewById(R.id.list);
        placeholderImage = findViewById(R.id.placeholder_image);
        messageText = findViewById(R.id.loading_message);
        retryLayout = findViewById(R.id.retry_layout);
        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar = findViewById(R.id.progress_bar);
        shareButton = findViewById(R.id.share);
        captureLayout = findViewById(R.id.capture_layout);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        photos = new ArrayList<>();
        adapter = new MessageAdapter(photos, GlideLoader.with(this));
        recyclerView.setAdapter(adapter);

        // The first page is requested before the network check below, so an offline start still
        // issues the call and ends in onFailure.
        fetchPhotos(0);

        captureLayout.setBackgroundColor(Color.WHITE);

        // Only swaps the retry layout's icon and text to the no-internet message; it does not stop
        // the load already requested.
        if (!AppState.isNetworkAvailable(Drag_Effect.this)) {
            placeholderImage.setImageResource(R.drawable.exclamation_white_48dp);
            messageText.setText(getString(R.string.error_no_internet));
        }

        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a connection, a tap both requests the first page again and opens the image
                // picker; offline, it just refreshes the error message.
                if (AppState.isNetworkAvailable(Drag_Effect.this)) {
                    fetchPhotos(0);
                    openImagePicker();
                } else {
                    placeholderImage.setImageResource(R.drawable.exclamation_white_48dp);
                    messageText.setText(getString(R.string.error_no_internet));
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureLayout.setBackgroundColor(Color.WHITE);
                // Turning the cache off and on again discards any earlier snapshot, so
                // getDrawingCache renders the layout as it looks now, on the white background set
                // just above.
                captureLayout.setDrawingCacheEnabled(false);
                captureLayout.setDrawingCacheEnabled(true);
                Bitmap b = captureLayout.getDrawingCache();
                // The long millisecond timestamp is concatenated with the suffix, so a time value
                // of 12345 gives the file name 12345.png.
                String filename = String.valueOf(new Date().getTime() + ".png");
                String path = AppState.saveBitmap(b, filename, Drag_Effect.this);
                Toast.makeText(Drag_Effect.this, getString(R.string.wallpaper_saved), Toast.LENGTH_SHORT).show();
                shareIntent = new Intent(Drag_Effect.this, Share_Image.class).putExtra("path", path);
                InterstitialAds.show(Drag_Effect.this, new InterstitialAds.AdCallback() {
                    @Override
                    public void onResult(int adStatus) {
                        // The share screen opens, and this activity finishes, only for a closed,
                        // rewarded or skipped ad; any other status leaves the user here.
                        if (adStatus == InterstitialAds.RESULT_CLOSED || adStatus == InterstitialAds.RESULT_REWARDED || adStatus == InterstitialAds.RESULT_SKIPPED) {
                            startActivity(shareIntent);
                            finish();
                        }
                    }
                });
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When findLastVisibleItemPosition() equals the last adapter index, the next page is
                // requested with the item count as offset, e.g. 20 items give offset 20. This can fire
                // on every scroll state change; the request guard drops repeats while a call is pending.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    fetchMorePhotos(adapter.getItemCount());
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        collageView.setOnTouchListener(new TouchListener());
        InterstitialAds.load(this);
    }

    private void openImagePicker() {
        // On Android 13 and later, or once write permission is granted, the picker opens straight
        // away; otherwise permission is requested with code 1, and the picker is opened from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(Drag_Effect.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                ActivityCompat.requestPermissions(Drag_Effect.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickImageLauncher.launch(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any photo call still in flight before the activity is torn down.
        cancelPendingRequest();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String storageState;
        // Only the first grant result is checked and the request code is ignored; the picker opens
        // only when external storage reports mounted, otherwise a toast is shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storageState = Environment.getExternalStorageState();
            if (storageState.equals(Environment.MEDIA_MOUNTED) && !storageState.equals(Environment.MEDIA_CHECKING)) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                pickImageLauncher.launch(intent);
            } else {
                Toast.makeText(getApplicationContext(), R.string.image_empty_error, Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
                Intent data = result.getData();
                // A cancelled pick or a null result intent changes nothing.
                if (result.getResultCode() == RESULT_OK && data != null) {
                    retryLayout.setVisibility(View.GONE);
                    GlideLoader.with(Drag_Effect.this).load(data.getData()).into(collageView);
                    // If no photos have arrived yet, the pending call is cancelled first, because
                    // an executed call would otherwise make the guard skip this fresh first-page
                    // request.
                    if (adapter.getItemCount() <= 0) {
                        cancelPendingRequest();
                        progressBar.setVisibility(View.VISIBLE);
                        fetchPhotos(0);
                    }
                }
            });

    /**
     * Nulling the field after cancel is what lets the next fetch pass the request guard.
     */
    private void cancelPendingRequest() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /**
     * Appends the next page through adapter.addItems. A failure only clears the request, with no
     * retry and no progress change, so a later scroll to the end tries again.
     */
    private void fetchMorePhotos(int offset) {
        if (request == null || !request.isExecuted()) {
            request = ApiClient.getInstance().getService().get_drag_photo(offset);
            request.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                    if (!isFinishing()) {
                        cancelPendingRequest();
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    if (!isFinishing()) {
                        // An unsuccessful, null or empty page adds nothing, but the request is
                        // still cleared below.
                        if (response.isSuccessful() && response.body() != null && !((List) response.body()).isEmpty()) {
                            List<Object> photoList = new ArrayList<>();
                            photoList.addAll((List) response.body());
                            adapter.addItems(photoList);
                        }
                        cancelPendingRequest();
                    }
                }
            });
        }
    }

    /**
     * Loads the first page into the shared photos list. A failure clears the request and
     * immediately asks for offset 0 again while the activity is not finishing.
     */
    private void fetchPhotos(int index) {
        if (request == null || !request.isExecuted()) {
            request = ApiClient.getInstance().getService().get_drag_photo(index);
            request.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                    if (!isFinishing()) {
                        cancelPendingRequest();

                        // The spinner stays visible while the list is empty and is hidden once
                        // some photos are on screen.
                        if (adapter.getItemCount() == 0) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                        // cancelPendingRequest above has already nulled the request, so this
                        // repeat call passes the guard.
                        fetchPhotos(0);
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    if (!isFinishing()) {
                        if (response.isSuccessful() && response.body() != null && !((List) response.body()).isEmpty()) {
                            // Items are added only while the list is empty, so a first-page
                            // response that arrives after photos are already shown does not
                            // duplicate them.
                            if (photos.size() == 0) {
                                photos.addAll((List) response.body());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        cancelPendingRequest();
                    }
                }
            });
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        if (shareButton.getVisibility() == View.INVISIBLE) {
            shareButton.setVisibility(View.VISIBLE);
        }
        GlideLoader.with(this);
    }
}
