/*
 * Builds the swatch grid in code inside the constructor. The given colour plus the fixed palette
 * become square views laid out in rows of COLUMNS. Each swatch has a click handler that reports
 * its colour and then dismisses the dialog.
 */
package tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * A grid of colour swatches, the given colour first; a tap hands that colour to the listener and
 * closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
    /**
     * Fifteen colours; with the given colour in front that makes 16 swatches, exactly four rows of
     * four.
     */
    private static final int[] PALETTE = {Color.WHITE, Color.GRAY, Color.RED, Color.rgb(255, 128, 0),
            Color.YELLOW, Color.GREEN, Color.rgb(0, 128, 0), Color.CYAN, Color.BLUE, Color.rgb(128, 0, 255),
            Color.MAGENTA, Color.rgb(255, 105, 180), Color.rgb(128, 64, 0), Color.DKGRAY, Color.BLACK};
    private static final int COLUMNS = 4;

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public ColorPickerDialog(Context context, final OnColorPickedListener listener, int color) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 48 dp in pixels; at density 2 the swatches are 96 px and the grid's padding is 24 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(size / 4, size / 4, size / 4, size / 4);
        LinearLayout row = null;
        // Runs PALETTE.length + 1 times because index 0 is the given colour, so palette entries
        // are read at i - 1.
        for (int i = 0; i <= PALETTE.length; i++) {
            // Starts a new row at i = 0, 4, 8 and 12, and later swatches are added to that row.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            final int swatchColor = i == 0 ? color : PALETTE[i - 1];
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(v -> {
                listener.onColorPicked(swatchColor);
                dismiss();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The 4 px margins are raw pixels, not scaled by density.
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
        }
        setContentView(grid);
    }
}
