/*
 * Shows photos fetched page by page from a remote service through Retrofit, with ad slots mixed
 * into the list. onCreate requests offset 0 and builds the adapter from that answer; later pages
 * go through loadPhotos, which appends. loading stops the scroll listener from asking for another
 * page while it is set. photoRequest holds the latest call so onDestroy can cancel it. A failed
 * first request fills the list with five local placeholders when AppState.offlinePhotos is 1.
 */
package prisavan.birthdaywishes;

import core.BaseActivity;
import core.DimenRes;
import core.GlideLoader;
import core.IdRes;
import core.LayoutRes;

import utils.AppState;
import utils.SpacingDecoration;

import api.ApiClient;

import models.AdItem;
import models.PhotoItem;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Photo extends BaseActivity {
    private MessageAdapter adapter;
    /**
     * Set before each request and cleared on a non-empty answer or a failure; the scroll listener
     * requests nothing while it is true.
     */
    private boolean loading;
    /**
     * Raw first-page items without ad slots; the offline path adds its placeholders here and
     * builds the adapter from it.
     */
    private List photos;
    /**
     * Only the latest enqueued call; each request overwrites it, so onDestroy cancels just the
     * most recent one.
     */
    private Call photoRequest;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Puts one shared AdItem before each item at an index i with i % 10 == 1: 12 photos give p0,
     * ad, p1 to p10, ad, p11, so 14 rows.
     */
    private void setupAdapter(List items) {
        List adapterItems = new ArrayList();
        AdItem adItem = new AdItem();
        for (int i = 0; i < items.size(); i++) {
            if (i % 10 == 1) {
                adapterItems.add(adItem);
            }
            adapterItems.add(items.get(i));
        }
        adapter = new MessageAdapter(adapterItems, GlideLoader.with(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same interleaving, restarted at index 0 for this page, and added to the current adapter
     * through addItems.
     */
    private void addPhotos(List items) {
        List adapterItems = new ArrayList();
        AdItem adItem = new AdItem();
        for (int i = 0; i < items.size(); i++) {
            if (i % 10 == 1) {
                adapterItems.add(adItem);
            }
            adapterItems.add(items.get(i));
        }
        adapter.addItems(adapterItems);
    }

    /**
     * Shows the spinner, sets loading and enqueues the page at offset. A non-empty answer is
     * appended through addPhotos; any other answer only stops the spinner.
     */
    private void loadPhotos(int offset) {
        refreshLayout.setRefreshing(true);
        loading = true;
        photoRequest = ApiClient.getInstance().getService().get_photo(offset);
        photoRequest.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The answer can arrive after the activity began finishing, so the list is changed
                // only while it is not.
                if (!isFinishing() && response.isSuccessful() && response.body() != null && !((List) response.body()).isEmpty()) {
                    loading = false;
                    addPhotos((List) response.body());
                    stopRefreshing();
                } else if (!isFinishing()) {
                    stopRefreshing();
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                loading = false;
                stopRefreshing();
            }
        });
    }

    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityPhoto);
        recyclerView = findViewById(IdRes.photoList);
        ArrayList photoItems = new ArrayList();
        ImageView backButton = findViewById(IdRes.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(DimenRes.listSpacing)));
        photos = new ArrayList();
        refreshLayout = findViewById(IdRes.photoRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stopRefreshing();
            }
        });
        // Issued directly rather than through loadPhotos because this answer builds the adapter
        // instead of appending to one.
        refreshLayout.setRefreshing(true);
        loading = true;
        photoRequest = ApiClient.getInstance().getService().get_photo(0);
        photoRequest.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only a non-empty first page builds the adapter. photos keeps the raw items,
                // without ads. Any other answer only stops the spinner, as a later page does.
                if (!isFinishing() && response.isSuccessful() && response.body() != null && !((List) response.body()).isEmpty()) {
                    loading = false;
                    photos.addAll((Collection) response.body());
                    setupAdapter((List) response.body());
                    stopRefreshing();
                } else if (!isFinishing()) {
                    stopRefreshing();
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                loading = false;
                // Placeholders are made only when the activity is not finishing and offlinePhotos
                // is 1. Each of the five gets id and order 0 to 4 and the same bundled image URI
                // for image and thumbnail.
                if (!isFinishing() && AppState.offlinePhotos == 1) {
                    // Fall back to placeholder photos bundled with the app
                    Uri offlinePhoto = Uri.parse("android.resource://" + getPackageName() + "/drawable/birhday_photo");
                    for (int i = 0; i < 5; i++) {
                        PhotoItem photoItem = new PhotoItem();
                        photoItem.setId(i);
                        photoItem.setOrder(i);
                        photoItem.setImageUrl(offlinePhoto.toString());
                        photoItem.setThumbUrl(offlinePhoto.toString());
                        photoItem.setType(1);
                        photoItem.setStatus(1);
                        photoItem.setCount(0);
                        photos.add(photoItem);
                    }
                    setupAdapter(photos);
                    stopRefreshing();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                // Requests the next page only when not loading. The offset is the number of
                // photos already listed, ad items left out.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 && !loading) {
                    loadPhotos((int) adapter.items.stream().filter(item -> !(item instanceof AdItem)).count());
                }
                super.onScrollStateChanged(recyclerView, dx);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending page request and drops the reference before the activity is
        // destroyed.
        if (photoRequest != null) {
            photoRequest.cancel();
            photoRequest = null;
        }
        super.onDestroy();
    }
}
