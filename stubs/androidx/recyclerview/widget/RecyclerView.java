// Stand-in for androidx.recyclerview.widget.RecyclerView on framework views: a FrameLayout holding
// the layout manager's ScrollView (vertical) or HorizontalScrollView (horizontal) around a
// LinearLayout or GridLayout with one row per adapter item (every row is created and bound; the
// adapter's notify calls insert, remove and rebind them). Scrolling by touch reports DRAGGING, a
// scroll with no finger down SETTLING, and IDLE once the scroll has stopped.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    /**
     * IDLE is inferred once scroll changes stop for this long; AndroidX reports it when the drag
     * or fling actually ends.
     */
    private static final long IDLE_DELAY_MS = 50;

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;
        final Rect baseMargins = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * Both positions are the same number here; in AndroidX they can differ while adapter
         * updates await the next layout.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class Adapter {
        private RecyclerView view;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.dataSetChanged();
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            if (view != null) {
                view.rangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            if (view != null) {
                view.removed(position);
            }
        }

        /** The holder's row left the list. */
        public void onViewRecycled(ViewHolder holder) {
        }
    }

    /** Builds the scrolling container and the rows' parent; LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView view;

        abstract boolean vertical();

        abstract ViewGroup createRows(Context context);

        abstract ViewGroup.MarginLayoutParams rowParams(ViewGroup.LayoutParams inflated);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Carries no data here; AndroidX's State reports the item count and more.
     */
    public static class State {
    }

    /**
     * Only item offsets exist, applied as extra row margins by decorate; AndroidX decorations can
     * also draw through onDraw and onDrawOver.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private Adapter adapter;
    private LayoutManager layout;
    private FrameLayout scroller;
    private ViewGroup rows;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean touching;
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (!touching) {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        clearRows();
        if (scroller != null) {
            removeView(scroller);
        }
        layout = layoutManager;
        // Unlike AndroidX, which accepts a null layout manager, this dereferences layoutManager at
        // once.
        layout.view = this;
        rows = layout.createRows(getContext());
        scroller = layout.vertical() ? new android.widget.ScrollView(getContext())
                : new android.widget.HorizontalScrollView(getContext());
        scroller.addView(rows, layout.vertical()
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                setScrollState(touching ? SCROLL_STATE_DRAGGING : SCROLL_STATE_SETTLING);
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrolled(RecyclerView.this, x - oldX, y - oldY);
                }
                if (!touching) {
                    waitForIdle();
                }
            }
        });
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dataSetChanged();
    }

    public void setAdapter(Adapter newAdapter) {
        clearRows();
        if (adapter != null) {
            adapter.view = null;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.view = this;
        }
        dataSetChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        decorate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every row exists, so off-screen positions also give a holder; AndroidX gives null for
        // rows not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Scrolls until the row at position shows (SETTLING), then reports IDLE. */
    public void smoothScrollToPosition(int position) {
        if (scroller == null || position < 0 || position >= holders.size()) {
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        View row = holders.get(position).itemView;
        boolean vertical = layout.vertical();
        int start = vertical ? row.getTop() : row.getLeft();
        int end = vertical ? row.getBottom() : row.getRight();
        int offset = offset();
        int size = vertical ? scroller.getHeight() : scroller.getWidth();
        int target = start < offset ? start : end > offset + size ? end - size : offset;
        // Jumps straight to the target rather than animating as AndroidX does; the posted
        // idleCheck then reports IDLE.
        scroller.scrollTo(vertical ? 0 : target, vertical ? target : 0);
        removeCallbacks(idleCheck);
        post(idleCheck);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (scrollState == SCROLL_STATE_DRAGGING) {
                waitForIdle();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int offset() {
        return layout.vertical() ? scroller.getScrollY() : scroller.getScrollX();
    }

    /** The last row that is at least partly inside the visible part of the list. */
    int lastVisiblePosition() {
        if (scroller == null) {
            return NO_POSITION;
        }
        boolean vertical = layout.vertical();
        int offset = offset();
        int end = offset + (vertical ? scroller.getHeight() : scroller.getWidth());
        int last = NO_POSITION;
        for (int i = 0; i < holders.size(); i++) {
            View row = holders.get(i).itemView;
            if ((vertical ? row.getTop() : row.getLeft()) < end && (vertical ? row.getBottom() : row.getRight()) > offset) {
                last = i;
            }
        }
        return last;
    }

    private void waitForIdle() {
        removeCallbacks(idleCheck);
        postDelayed(idleCheck, IDLE_DELAY_MS);
    }

    private void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, newState);
        }
    }

    private void clearRows() {
        while (!holders.isEmpty()) {
            recycle(holders.size() - 1);
        }
    }

    private void addRow(int position, int viewType) {
        ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
        holder.viewType = viewType;
        ViewGroup.MarginLayoutParams params = layout.rowParams(holder.itemView.getLayoutParams());
        holder.baseMargins.set(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        holders.add(position, holder);
        rows.addView(holder.itemView, position, params);
    }

    private void recycle(int position) {
        ViewHolder holder = holders.remove(position);
        rows.removeView(holder.itemView);
        holder.position = NO_POSITION;
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    private void bind(int position) {
        ViewHolder holder = holders.get(position);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    private void renumber(int from) {
        for (int i = from; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    /** Rebinds every row, making a new one where the view type changed. */
    void dataSetChanged() {
        if (adapter == null || layout == null) {
            return;
        }
        // Rebinds at once, while AndroidX defers rebinding to its next layout pass.
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int viewType = adapter.getItemViewType(i);
            if (i < holders.size() && holders.get(i).viewType != viewType) {
                recycle(i);
            }
            if (i >= holders.size() || holders.get(i).viewType != viewType) {
                addRow(i, viewType);
            }
            bind(i);
        }
        while (holders.size() > count) {
            recycle(holders.size() - 1);
        }
        decorate();
    }

    void rangeInserted(int start, int count) {
        if (adapter == null || layout == null) {
            return;
        }
        for (int i = start; i < start + count; i++) {
            addRow(i, adapter.getItemViewType(i));
            bind(i);
        }
        renumber(start + count);
        decorate();
    }

    void removed(int position) {
        if (layout == null || position < 0 || position >= holders.size()) {
            return;
        }
        recycle(position);
        renumber(position);
        decorate();
    }

    /** Each row's margins are its own plus the offsets the decorations give it. */
    private void decorate() {
        if (decorations.isEmpty()) {
            return;
        }
        Rect offsets = new Rect();
        Rect sum = new Rect();
        for (ViewHolder holder : holders) {
            sum.set(holder.baseMargins);
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this, state);
                sum.left += offsets.left;
                sum.top += offsets.top;
                sum.right += offsets.right;
                sum.bottom += offsets.bottom;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(sum.left, sum.top, sum.right, sum.bottom);
            holder.itemView.setLayoutParams(params);
        }
    }
}
