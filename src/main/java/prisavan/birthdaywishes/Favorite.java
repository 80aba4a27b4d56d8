/*
 * An activity that shows the favorites stored in the local repository in a vertical list, with an
 * ad row inserted among them. Pulling to refresh only stops the spinner and does not reload the
 * data. Ads are loaded one second after creation, and the banner is destroyed in onDestroy. It
 * also builds a plain-text share intent for a given string.
 */
package prisavan.birthdaywishes;

import ads.BannerAds;
import ads.InterstitialAds;
import core.BaseActivity;
import core.GlideLoader;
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

public class Favorite extends BaseActivity {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    FrameLayout shimmerContainer;
    public int pageIndex;
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        recyclerView = findViewById(R.id.favorite_list);
        refreshLayout = findViewById(R.id.swipeRefresh);
        shimmerContainer = findViewById(R.id.shimer_container);
        ImageView imageView = findViewById(R.id.favorite_back);
        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.favorite));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The favorites are read once here; nothing else in this activity reloads them.
        List list = AppRepository.getInstance(this).getCatyDao().getFavorites();
        setItems(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stopRefreshing();
            }
        });
        // Posts to the current thread's looper, here the main thread, after 1000 ms; the
        // isFinishing check skips loading ads if the user has already left.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    InterstitialAds.load(Favorite.this);
                    BannerAds.show(shimmerContainer, Favorite.this);
                }
            }
        }, 1000);
    }

    /**
     * Wraps the favorites with an ad row before every index where i % 10 == 1, always reusing the
     * same AdItem instance. For example, 12 favorites give fav0, ad, fav1..fav10, ad, fav11, which
     * is 14 rows. An empty list gives an empty adapter with no ad.
     */
    private void setItems(List items) {
        List<Object> item = new ArrayList<>();
        AdItem adItem = new AdItem();
        for (int i = 0; i < items.size(); i++) {
            if (i % 10 == 1) {
                item.add(adItem);
            }
            item.add(items.get(i));
        }
        adapter = new MessageAdapter(item, GlideLoader.with(this));
        recyclerView.setAdapter(adapter);
    }

    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        BannerAds.destroy(shimmerContainer);
        super.onDestroy();
    }

    /**
     * Sends the text as a plain ACTION_SEND with "...\n" appended, so "Happy" is shared as
     * "Happy...\n".
     */
    public void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text + "...\n");
        startActivity(shareIntent);
    }

    public void showShareDialog() {
        InterstitialAds.show(this, new InterstitialAds.AdCallback() {
            @Override
            public void onResult(int adStatus) {
                if (adStatus != InterstitialAds.RESULT_CLOSED) {
                    boolean isEnable = InterstitialAds.enabled;
                }
            }
        });
    }
}
