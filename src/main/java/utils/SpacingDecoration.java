/*
 * Gives every row the same four pixel insets; the one-argument form uses one value for all sides.
 */
package utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space in pixels around every list row.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration
{
    private final int left, top, right, bottom;

    public SpacingDecoration(int spacing)
    {
        this(spacing, spacing, spacing, spacing);
    }

    public SpacingDecoration(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Neighbouring offsets add up: with spacing 8, rows are 16 px apart but only 8 px from the
        // list's edges.
        outRect.set(left, top, right, bottom);
    }
}
