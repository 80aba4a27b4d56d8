/*
 * Renders a 100 by 100 CollageView over a larger red image and checks pixels. A white band eight
 * pixels wide runs from 4 to 11 pixels in from each edge, with red outside and inside it. NATIVE
 * graphics mode makes Robolectric rasterise for real, so getPixel returns drawn colours.
 */
package prisavan.birthdaywishes.Custom_View.Collageviews;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageViewTest {
    @Test
    public void drawsAnEightPixelWhiteFrameOnItsPaddingEdgeOverItsImage() {
        CollageView view = new CollageView(RuntimeEnvironment.getApplication(), null);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // Centred and larger than the view, the image also lies under the padding.
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageBitmap(image);
        int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        // Measuring and laying out give the view its 100 px size; drawing before that would
        // produce nothing.
        view.measure(exactly, exactly);
        view.layout(0, 0, 100, 100);
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        for (int i : new int[] {4, 11, 88, 95}) {
            assertEquals(Color.WHITE, out.getPixel(i, 50));
            assertEquals(Color.WHITE, out.getPixel(50, i));
        }
        // Red at 0 and 12, and at 87 and 99, bounds the band on both sides; 50 is the centre of
        // the image.
        for (int i : new int[] {0, 12, 50, 87, 99}) {
            assertEquals(Color.RED, out.getPixel(i, 50));
        }
    }
}
