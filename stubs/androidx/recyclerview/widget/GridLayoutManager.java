// Stand-in for androidx.recyclerview.widget.GridLayoutManager: a vertical list whose rows fill a
// framework GridLayout spanCount columns wide, each column an equal share of the width.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    ViewGroup createRows(Context context) {
        GridLayout rows = new GridLayout(context);
        rows.setColumnCount(spanCount);
        return rows;
    }

    @Override
    ViewGroup.MarginLayoutParams rowParams(ViewGroup.LayoutParams inflated) {
        // Every item takes exactly one column; AndroidX's SpanSizeLookup, which lets an item span
        // several columns, is absent.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = inflated != null ? inflated.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (inflated instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) inflated;
            params.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return params;
    }
}
