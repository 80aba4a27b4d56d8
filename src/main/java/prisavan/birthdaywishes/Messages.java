/*
 * Lists the wishes of one category, read in pages from the local database, with ad slots mixed in.
 * The category comes from the "idc" extra, or 100 when absent. The "count" extra picks which DAO
 * query loads the later pages. onCreate builds the first page into a MessageAdapter; each time
 * scrolling settles on the last row, the next page is appended. Banner and interstitial ads load a
 * second after start, and the banner is destroyed with the activity.
 */
package prisavan.birthdaywishes;

import core.BaseActivity;
import core.GlideLoader;
import core.IdRes;
import core.LayoutRes;

import ads.BannerAds;
import ads.InterstitialAds;

import data.AppRepository;

import models.AdItem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Messages extends BaseActivity {
    FrameLayout adContainer;
    public int itemCount;
    private MessageAdapter adapter;
    private int categoryId;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Puts an ad before every message whose index i has i % 10 == 1, reusing one AdItem object.
     * For 12 messages the result is m0, ad, m1 to m10, ad, m11: 14 items. A single message gets no
     * ad.
     */
    private void setupAdapter(List messages) {
        List items = new ArrayList();
        AdItem adItem = new AdItem();
        for (int i = 0; i < messages.size(); i++) {
            if (i % 10 == 1) {
                items.add(adItem);
            }
            items.add(messages.get(i));
        }
        adapter = new MessageAdapter(items, GlideLoader.with(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same interleaving as setupAdapter, but i restarts at 0 for each page, so every appended page
     * gets its own ad after its first message. Items go onto the existing adapter instead of
     * replacing it.
     */
    private void addMessages(List messages) {
        List items = new ArrayList();
        AdItem adItem = new AdItem();
        for (int i = 0; i < messages.size(); i++) {
            if (i % 10 == 1) {
                items.add(adItem);
            }
            items.add(messages.get(i));
        }
        adapter.appendItems(items);
    }

    /**
     * Only hides the spinner; the pull-to-refresh gesture reloads nothing.
     */
    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Hands message, with "..." and a newline appended, to an app that accepts plain-text
     * ACTION_SEND.
     */
    public void shareMessage(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message + "...\n");
        startActivity(intent);
    }

    /**
     * Shows an interstitial if one is ready; the reported adState is ignored.
     */
    public void showInterstitialAd() {
        InterstitialAds.show(this, new InterstitialAds.AdCallback() {
            @Override
            public void onResult(int adState) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMessages);
        recyclerView = findViewById(IdRes.messagesList);
        refreshLayout = findViewById(IdRes.messagesRefresh);
        adContainer = findViewById(IdRes.messagesAdContainer);
        ImageView backButton = findViewById(IdRes.backButton);
        TextView titleView = findViewById(IdRes.toolbarTitle);
        Intent intent = getIntent();
        int count = intent.getIntExtra("count", 0);
        // Read once into a field so the scroll listener can keep paging the same category.
        categoryId = intent.getIntExtra("idc", 100);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The first page always comes from getPageForIdc at offset 0, whatever count is.
        setupAdapter(AppRepository.getInstance(this).getCatyDao().getPageForIdc(categoryId, 0));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                // Checked on every scroll-state change while layoutManager.findLastVisibleItemPosition()
                // equals adapter.getItemCount() - 1.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // A count below 10 pages through getPageForIdcc, otherwise through
                    // getPageForIdc.
                    if (count < 10) {
                        // The offset is the number of wishes already listed, ad items left out.
                        addMessages(AppRepository.getInstance(Messages.this).getCatyDao().getPageForIdcc(categoryId, (int) adapter.items.stream().filter(item -> !(item instanceof AdItem)).count()));
                    } else {
                        // With 14 adapter items of which 2 are ads, the offset passed is 12.
                        addMessages(AppRepository.getInstance(Messages.this).getCatyDao().getPageForIdc(categoryId, (int) adapter.items.stream().filter(item -> !(item instanceof AdItem)).count()));
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stopRefreshing();
            }
        });
        // Ads wait 1000 ms and are skipped if the screen is already finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    InterstitialAds.load(Messages.this);
                    BannerAds.load(Messages.this.adContainer, Messages.this);
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        BannerAds.destroy(adContainer);
        super.onDestroy();
    }
}
