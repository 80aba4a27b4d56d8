// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: rows one after another in a
// framework LinearLayout, vertical or horizontal.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout is not supported; the app always passes false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int findLastVisibleItemPosition() {
        return view == null ? RecyclerView.NO_POSITION : view.lastVisiblePosition();
    }

    @Override
    boolean vertical() {
        return orientation == VERTICAL;
    }

    @Override
    ViewGroup createRows(Context context) {
        LinearLayout rows = new LinearLayout(context) {
            /** As in RecyclerView, a match_parent row of a horizontal list is as wide as the list. */
            @Override
            protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
                if (!vertical() && child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // The HorizontalScrollView passes the list's width, UNSPECIFIED.
                    widthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.EXACTLY);
                    widthUsed = 0;
                }
                super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
            }
        };
        rows.setOrientation(orientation);
        return rows;
    }

    @Override
    ViewGroup.MarginLayoutParams rowParams(ViewGroup.LayoutParams inflated) {
        if (inflated instanceof ViewGroup.MarginLayoutParams) {
            return new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) inflated);
        }
        // With no inflated params a row fills the list's cross axis, whereas AndroidX's
        // LinearLayoutManager defaults to wrap_content both ways.
        return inflated != null ? new LinearLayout.LayoutParams(inflated) : vertical()
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
