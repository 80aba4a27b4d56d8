package prisavan.birthdaywishes.Custom_View.Collageviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.r_2;

/**
 * Both constructors reach initPaint through the three-argument one, so paint exists before the
 * first onDraw.
 */
public class CollageView extends r_2 {

    private Paint paint;

    public CollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setPadding(8, 8, 8, 8);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8);
    }

    /**
     * The 8 px stroke is centred on a rectangle 4 px in, so it covers the 8 px padding from each side.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // White frame over the padding
        canvas.drawRect(4, 4, getWidth() - 4, getHeight() - 4, paint);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
