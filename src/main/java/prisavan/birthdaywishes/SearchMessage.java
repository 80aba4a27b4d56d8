/*
 * Searches wishes in the local database and shows the matches in a one-column grid. The results
 * list is handed to the adapter, so every change is made in place and then notifyDataSetChanged is
 * called. Submitting a query replaces the results with its first page and stores the query.
 * Scrolling to the last row appends the next page of that query. onStart expands and focuses the
 * search field.
 */
package prisavan.birthdaywishes;

import core.BaseActivity;
import core.GlideLoader;
import core.IdRes;
import core.LayoutRes;

import data.AppRepository;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchMessage extends BaseActivity {
    MessageAdapter adapter;
    public GridLayoutManager layoutManager;
    public String query;
    RecyclerView recyclerView;
    SearchView searchView;
    /**
     * Filled only through clear and addAll, so the list given to the adapter in setupAdapter stays
     * the same object.
     */
    List results = new ArrayList();

    public void shareMessage(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message + "...\n");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activitySearch);
        setSupportActionBar((Toolbar) findViewById(IdRes.searchToolbar));
        searchView = findViewById(IdRes.searchView);
        recyclerView = findViewById(IdRes.searchResults);
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        setupAdapter();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A new submit drops the old matches before loading the first page at offset 0.
                results.clear();
                results.addAll(AppRepository.getInstance(SearchMessage.this).getCatyDao().searchMessages(s, 0));
                adapter.notifyDataSetChanged();
                // Kept so the scroll listener can page the same search later.
                query = s;
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone starts no search; only a submit does.
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                // No ad items are added here, so results.size() serves as the last-row check and
                // as the offset: with 20 results, the next page starts at 20.
                if (layoutManager.findLastVisibleItemPosition() == results.size() - 1) {
                    List list = results;
                    list.addAll(AppRepository.getInstance(SearchMessage.this).getCatyDao().searchMessages(query, results.size()));
                    adapter.notifyDataSetChanged();
                }
                super.onScrollStateChanged(recyclerView, dx);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Runs on each start, so the field is open and focused whenever the screen comes back.
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.requestDisallowInterceptTouchEvent(true);
        super.onStart();
    }

    /**
     * Binds the results list to the adapter before any search has run, so the list starts empty.
     */
    public void setupAdapter() {
        adapter = new MessageAdapter(results, GlideLoader.with(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
