/*
 * Lists stored reminders. onCreate loads every note from the DAO into a list shared with
 * RemindAdapter, hides the empty-state views when notes exist, and wires the add button to open
 * AddRemind. When AddRemind returns RESULT_OK, the list is reloaded in place. A CountDownTimer
 * redraws every row each second while the screen is resumed and the list is not being dragged.
 * onStop calls release on the adapter, and onStart reloads the list if it is empty.
 */
package prisavan.birthdaywishes.Remind;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import adapters.RemindAdapter;
import core.BaseActivity;
import app.DimenRes;
import core.GlideLoader;
import app.IdRes;
import app.LayoutRes;
import utils.SpacingDecoration;
import data.AppRepository;

public class Remind extends BaseActivity {
    private RemindAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is always cleared and refilled in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private List reminders;
    private TextView emptyText;
    LinearLayout emptyContainer;
    CountDownTimer refreshTimer;
    ActivityResultLauncher addRemindLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // A reminder was just saved, so the empty-state views are hidden.
                        if (emptyText != null) {
                            emptyText.setVisibility(View.GONE);
                            emptyContainer.setVisibility(View.GONE);
                        }
                        // Clearing before refilling keeps the list equal to the DAO's getAll, so
                        // no row appears twice.
                        reminders.clear();
                        adapter.notifyDataSetChanged();
                        reminders.addAll(AppRepository.getInstance(Remind.this).getNoteDao().getAll());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_remind);
        FloatingActionButton add_remind = findViewById(IdRes.add_remind);
        reminders = new ArrayList();
        emptyText = findViewById(IdRes.empty_reminders);
        emptyContainer = findViewById(IdRes.add_reminders_container);
        RecyclerView recyclerView = findViewById(IdRes.remind_list);
        ImageView imageClose = findViewById(IdRes.remind_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reminders.addAll(AppRepository.getInstance(this).getNoteDao().getAll());
        // The empty-state views are hidden only when at least one note exists.
        if (!reminders.isEmpty()) {
            emptyText.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        }
        // The adapter gets this same list instance, which later reloads change in place.
        adapter = new RemindAdapter(reminders, GlideLoader.with(this));
        recyclerView.setAdapter(adapter);
        int spacingPx = getResources().getDimensionPixelSize(DimenRes.spacing_default);
        recyclerView.addItemDecoration(new SpacingDecoration(spacingPx, spacingPx, spacingPx, spacingPx));
        add_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addRemindLauncher.launch(new Intent(Remind.this, AddRemind.class));
            }
        });

        // Dragging pauses the per-second refresh and an idle list starts it again;
        // CountDownTimer.start restarts the countdown from its full length.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (refreshTimer != null) {
                        refreshTimer.cancel();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (refreshTimer != null) {
                        refreshTimer.start();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Each tick, every 1000 ms, calls notifyDataSetChanged so the rows redraw. onFinish does
        // nothing, so refreshing stops when the countdown runs out, until the next start.
        refreshTimer = new CountDownTimer(31561410L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The refresh runs only between onResume and onPause.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshTimer != null) {
            refreshTimer.start();
        }
    }

    @Override
    protected void onStart() {
        // onStart runs after onCreate and on each return from the stopped state. It reloads only
        // when the list is empty, so an existing list is not filled twice.
        if (reminders.isEmpty()) {
            reminders.addAll(AppRepository.getInstance(this).getNoteDao().getAll());
            adapter.notifyDataSetChanged();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // release is called on every stop; the adapter object itself is kept and reused when the
        // screen starts again.
        adapter.release();
        super.onStop();
    }
}
