/*
 * Lists the newest wishes from the local database with ad slots mixed in, under the new-messages
 * title. The first page comes from getNewFullShown at offset 0. Each time scrolling settles on the
 * last row, the next page is appended. Its offset is the number of non-ad items already in the
 * adapter. Ads load one second after creation, and the banner is destroyed with the activity.
 */
package prisavan.birthdaywishes;

import core.BaseActivity;
import core.GlideLoader;
import core.IdRes;
import core.LayoutRes;
import core.StringRes;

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

public class New extends BaseActivity {
    private MessageAdapter adapter;
    FrameLayout adContainer;
    public int itemCount;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Puts one shared AdItem before each message at an index i with i % 10 == 1. For 12 messages:
     * m0, ad, m1 to m10, ad, m11, so 14 rows.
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
     * Interleaves a page the same way, with i counted from 0 within the page, and appends the
     * result to the adapter.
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
     * Only clears the spinner; pulling to refresh loads nothing new.
     */
    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends message as plain text through ACTION_SEND, with "..." and a newline added to its end.
     */
    public void shareMessage(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message + "...\n");
        startActivity(intent);
    }

    /**
     * Shows a ready interstitial; its result is not acted on.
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
        TextView titleTextView = findViewById(IdRes.toolbarTitle);
        int count = getIntent().getIntExtra("count", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        titleTextView.setText(getString(StringRes.newMessagesTitle));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // offset 0 asks the DAO for the first page of new wishes.
        setupAdapter(AppRepository.getInstance(this).getCatyDao().getNewFullShown(0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                // Appends only while layoutManager.findLastVisibleItemPosition() equals
                // adapter.getItemCount() - 1, and this is checked on every scroll-state change.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    if (count < 10) {
                        // The offset is the number of wishes already listed, ads left out.
                        addMessages(AppRepository.getInstance(New.this).getCatyDao().getNewFullShown((int) adapter.items.stream().filter(item -> !(item instanceof AdItem)).count()));
                        return;
                    }
                    // If 14 rows are shown and 2 are ads, 12 is passed as the offset.
                    addMessages(AppRepository.getInstance(New.this).getCatyDao().getNewFullShown((int) adapter.items.stream().filter(item -> !(item instanceof AdItem)).count()));
                }
            }
        });
        // The refresh gesture only stops the spinner again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stopRefreshing();
            }
        });
        // Ads wait 1000 ms and are not loaded once the activity is finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    InterstitialAds.load(New.this);
                    BannerAds.load(New.this.adContainer,  New.this);
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Frees the banner held in adContainer before the activity is destroyed.
        BannerAds.destroy(adContainer);
        super.onDestroy();
    }
}
