/*
 * Draws the image as usual, then paints a white rectangle outline with an 8-pixel stroke on top of
 * it, inset 8 pixels from each edge.
 */
package prisavan.birthdaywishes.Custom_View.Collageviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CollageView extends AppCompatImageView {

    private Paint paint;

    public CollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Padding of 8 on every side keeps the image inside the frame; the three-argument
        // constructor does not set this padding.
        setPadding(8, 8, 8, 8);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // White frame inset by the padding
        canvas.drawRect(8, 8, getWidth() - 8, getHeight() - 8, paint);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paint is built here so that every constructor path has it before onDraw runs.
        initPaint();
    }
}
