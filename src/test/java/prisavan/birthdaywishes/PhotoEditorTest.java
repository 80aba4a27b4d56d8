/*
 * Drives the photo editor screen end to end under Robolectric with native graphics. A local
 * PhotoApiServer serves the background image named by the back_url extra. Each test then picks a
 * solid-colour photo through the gallery intent, taps filter rows, moves seek bars, edits the
 * overlay text or saves. Setup points ApiClient at the server through a system property, launches
 * Photo_Editor and waits for the background bitmap, so every test starts with photoView loaded.
 * Image work finishes off the main thread, so checks go through waitFor, and colours are read from
 * the centre pixel of each view's bitmap.
 */
package prisavan.birthdaywishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import models.BannerItem;
import photoapi.PhotoApiServer;
import utils.AppState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /**
     * Colour of the photo that pick() feeds in, so any filter result can be computed from the
     * channels 200, 60 and 40.
     */
    private static final int PICKED = Color.rgb(200, 60, 40);
    private final Application app = RuntimeEnvironment.getApplication();
    private PhotoApiServer server;
    private Photo_Editor editor;

    @Before
    public void open() throws Exception {
        // Port 0 lets the server take any free port, so url() is only known after construction and
        // must be read before the property and intent are built.
        server = new PhotoApiServer(new File("stubs/photoapi/images"), 0);
        // Must be set before the activity is built, because the activity reads the API base URL
        // while it starts.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Intent intent = new Intent(app, Photo_Editor.class).putExtra("back_url", server.url() + "images/02_blue_square.png");
        editor = Robolectric.buildActivity(Photo_Editor.class, intent).setup().get();
        // The background loads off the main thread, so setup blocks here until photoView holds a
        // bitmap.
        waitFor(() -> bitmap(R.id.photoView) != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 500 times, running pending main-looper tasks and sleeping 10 ms each round,
     * which is about 5 seconds in all, then fails if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private Bitmap bitmap(int id) {
        Object d = ((ImageView) editor.findViewById(id)).getDrawable();
        // Returns null for an empty view or a non-bitmap drawable, which lets waitFor conditions
        // test for a finished load without throwing.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private int centre(int id) {
        Bitmap b = bitmap(id);
        // Every test image is a solid colour, so the middle pixel is enough to check the colour
        // after a filter.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private RecyclerView list() {
        return editor.findViewById(R.id.filter_list);
    }

    /** Picks a solid PICKED photo through the gallery with the storage permission. */
    private void pick() throws Exception {
        // Granted first because the chooser button only sends the gallery intent when storage
        // access is held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(app.getCacheDir(), "picked.png");
        // A 40 by 30 PNG written to the cache dir gives the editor a real file Uri to decode.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PICKED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.photo_chooser_button).performClick();
        // Takes the intent the chooser started and checks it is a gallery pick before feeding back
        // the file as the result.
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Both the decoded photo and the filter adapter arrive asynchronously, and tests need both
        // before tapping filters.
        waitFor(() -> bitmap(R.id.edited_image) != null && list().getAdapter() != null);
    }

    /** Taps the filter row with that name. */
    private void tap(String name) throws Exception {
        // Matches rows by BannerItem name in the adapter's items list, so the name must equal the
        // label exactly, for example "gray" or "Non".
        MessageAdapter adapter = (MessageAdapter) list().getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((BannerItem) adapter.items.get(i)).getName().equals(name)) {
                // Scrolling and idling lays out the row first; findViewHolderForAdapterPosition
                // returns null for a row that is not bound yet.
                list().smoothScrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list().findViewHolderForAdapterPosition(i).itemView.performClick();
                // The click handler may post work, so the looper is drained again before the
                // caller checks the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The missing name becomes the failure message.
        throw new AssertionError(name);
    }

    /**
     * Calling setProgress from code does not fire start or stop tracking, so the listener's
     * onStopTrackingTouch is called by hand to act as a finger release.
     */
    private void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void backgroundLoadsBackUrl() {
        int c = centre(R.id.photoView);
        // Expected background centre channels, each allowed 8 off so decoding and scaling
        // differences do not fail the check.
        assertEquals(0x1e, Color.red(c), 8);
        assertEquals(0x88, Color.green(c), 8);
        assertEquals(0xe5, Color.blue(c), 8);
    }

    @Test
    public void pickingLoadsThePhotoAndBuildsTheFilterList() throws Exception {
        View save = editor.findViewById(R.id.save_button), filters = editor.findViewById(R.id.filter_toggle_button);
        // The save button stays hidden until a photo has been picked.
        assertEquals(View.INVISIBLE, save.getVisibility());
        pick();
        assertEquals(PICKED, centre(R.id.edited_image));
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(View.VISIBLE, filters.getVisibility());
        List<String> names = new ArrayList<>();
        for (Object item : ((MessageAdapter) list().getAdapter()).items) {
            names.add(((BannerItem) item).getName());
        }
        // Expected order is "Non" first, then every name from the saved AppState catalogue, then
        // the two control filters flip and scale.
        List<String> expected = new ArrayList<>();
        expected.add("Non");
        expected.addAll(new AppState().load().names);
        expected.add("flip");
        expected.add("scale");
        assertEquals(expected, names);
        // The toggle flips the list between VISIBLE and GONE on each click.
        filters.performClick();
        assertEquals(View.VISIBLE, list().getVisibility());
        filters.performClick();
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void catalogueEffectRecoloursBothImagesAndNonRestores() throws Exception {
        pick();
        tap("gray");
        // Luminance of the picked colour: 0.299·200 + 0.587·60 + 0.114·40 = 59.8 + 35.22 + 4.56 =
        // 99.58, truncated to 99.
        int grey = (int) (.299f * 200 + .587f * 60 + .114f * 40);
        // A catalogue effect applies to both the picked photo and the background, so both centres
        // must come out with equal channels.
        for (int id : new int[]{R.id.edited_image, R.id.photoView}) {
            int c = centre(id);
            assertEquals(Color.red(c), Color.green(c));
            assertEquals(Color.green(c), Color.blue(c));
        }
        assertEquals(grey, Color.red(centre(R.id.edited_image)), 2);
        // Tapping scale in between checks that the control filters do not stop a later catalogue
        // effect from applying.
        tap("scale");
        tap("invert");
        // Invert is checked against the picked red 200, giving 55, and against the background red
        // channel, giving 255 − 0x1e = 225, with looser tolerance for the background.
        assertEquals(255 - 200, Color.red(centre(R.id.edited_image)), 2);
        assertEquals(255 - 0x1e, Color.red(centre(R.id.photoView)), 8);
        // "Non" reloads the unfiltered images asynchronously, so both are polled: the photo
        // returns exactly to PICKED, and the background's blue channel goes back above 200.
        tap("Non");
        waitFor(() -> bitmap(R.id.edited_image) != null && centre(R.id.edited_image) == PICKED);
        waitFor(() -> bitmap(R.id.photoView) != null && Color.blue(centre(R.id.photoView)) > 200);
    }

    @Test
    public void embossRunsOnce() throws Exception {
        pick();
        tap("emboss");
        waitFor(() -> bitmap(R.id.edited_image) != null);
        // Embossing a flat colour leaves no edges, so every pixel comes out mid-grey 128.
        assertEquals(Color.rgb(128, 128, 128), centre(R.id.edited_image));
        Bitmap embossed = bitmap(R.id.edited_image);
        assertTrue(embossed.getWidth() >= 40);
        // The embossed bitmap may be resized but keeps the 40:30 ratio, about 1.333, within 0.05.
        assertEquals(40f / 30, (float) embossed.getWidth() / embossed.getHeight(), 0.05f);
        tap("invert");
        Bitmap inverted = bitmap(R.id.edited_image);
        // Invert of the embossed 128 gives 255 − 128 = 127.
        assertEquals(127, Color.red(centre(R.id.edited_image)), 1);
        tap("emboss");
        // Sleeping and idling give any background work from the second emboss tap time to land, so
        // the same-instance check below proves that tap changed nothing.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(inverted, bitmap(R.id.edited_image));
    }

    @Test
    public void flipTurnsByTheBarOnRelease() throws Exception {
        pick();
        tap("flip");
        SeekBar bar = editor.findViewById(R.id.seekBar4);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.scale_flip_layout).getVisibility());
        // The flip bar covers 0 to 360, so progress is a rotation in degrees.
        assertEquals(360, bar.getMax());
        bar.setProgress(90);
        // Moving the bar only updates the label; the rotation is applied only when tracking stops.
        assertEquals(0f, editor.findViewById(R.id.edited_image).getRotation(), 0);
        assertEquals("Value: 90", ((TextView) editor.findViewById(R.id.seekbar_textview)).getText().toString());
        release(bar, 90);
        // Release applies the bar value as the view's rotation, so 90 gives 90 degrees.
        assertEquals(90f, editor.findViewById(R.id.edited_image).getRotation(), 0);
    }

    @Test
    public void scaleRedrawsFromTheBar() throws Exception {
        pick();
        int width = bitmap(R.id.edited_image).getWidth();
        tap("scale");
        SeekBar bar = editor.findViewById(R.id.seekBar4);
        TextView label = editor.findViewById(R.id.seekbar_textview);
        // The scale bar runs 0 to 50 and starts at 25, and the label shows progress minus 25, so 0
        // reads "-25" and 50 reads "25".
        assertEquals(50, bar.getMax());
        assertEquals(25, bar.getProgress());
        bar.setProgress(0);
        assertEquals("-25", label.getText().toString());
        release(bar, 50);
        assertEquals("25", label.getText().toString());
        // Full right redraws the photo at 1.5 times its width, rounded; for a 40 px bitmap that is
        // 60.
        waitFor(() -> bitmap(R.id.edited_image) != null && bitmap(R.id.edited_image).getWidth() == Math.round(width * 1.5f));
        release(bar, 25);
        // Releasing back at the centre redraws at the original width.
        waitFor(() -> bitmap(R.id.edited_image) != null && bitmap(R.id.edited_image).getWidth() == width);
    }

    @Test
    public void textIsPlacedSizedStyledColouredAndDragged() throws Exception {
        TextView text = editor.findViewById(R.id.textEditDemo);
        editor.findViewById(R.id.open_dialog_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming with no text typed leaves the overlay empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text.getText().toString());
        editor.findViewById(R.id.open_dialog_button).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_et)).setText("Happy birthday");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View photo = editor.findViewById(R.id.photoView);
        assertEquals("Happy birthday", text.getText().toString());
        // Entered text is placed with its top-left at the middle of the background view.
        assertEquals(photo.getWidth() / 2f, text.getX(), 0);
        assertEquals(photo.getHeight() / 2f, text.getY(), 0);

        // Clicking the overlay text opens the styling popup, whose icons are looked up in the
        // popup view.
        text.performClick();
        assertTrue(editor.colorPopup.isShowing());
        int[] ids = {R.id.zoomIn, R.id.zoomOut, R.id.boldText, R.id.italicText, R.id.underLineText, R.id.imageView5};
        View[] icons = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            icons[i] = editor.popupView.findViewById(ids[i]);
        }
        // scaledDensity converts the sp limits to the pixel sizes getTextSize reports.
        float density = editor.getResources().getDisplayMetrics().scaledDensity;
        // 70 zoom-in clicks go past the upper limit, so the size must stop at 300 sp.
        for (int i = 0; i < 70; i++) {
            icons[0].performClick();
        }
        assertEquals(300 * density, text.getTextSize(), 0.5);
        // 200 zoom-out clicks go past the lower limit, so the size must stop at 1 sp.
        for (int i = 0; i < 200; i++) {
            icons[1].performClick();
        }
        assertEquals(1 * density, text.getTextSize(), 0.5);
        // Bold and italic toggle separately and combine: bold, then italic gives BOLD_ITALIC, and
        // clearing each in turn goes back to NORMAL.
        icons[2].performClick();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        icons[3].performClick();
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
        icons[2].performClick();
        assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());
        icons[3].performClick();
        // Plain style can leave the typeface null, which counts as style 0.
        assertEquals(Typeface.NORMAL, text.getTypeface() == null ? 0 : text.getTypeface().getStyle());
        // The underline icon toggles the underline paint flag on and off.
        icons[4].performClick();
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        icons[4].performClick();
        assertEquals(0, text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);

        icons[5].performClick();
        // The colour picker is a dialog whose content view holds a grid of rows; the fourth swatch
        // in the first row is expected to be red.
        ViewGroup grid = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        firstRow.getChildAt(3).performClick();
        assertEquals(Color.RED, text.getCurrentTextColor());
        // The colour icon is tinted with the picked colour in SRC_ATOP mode, so it shows the
        // current text colour.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), ((ImageView) icons[5]).getColorFilter());

        // The same drag rule holds for the text and for the picked photo: the move from (100,100)
        // to (150,130) adds 50 to the left margin and 30 to the top margin.
        for (View dragged : new View[]{text, editor.findViewById(R.id.edited_image)}) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dragged.getLayoutParams();
            int left = params.leftMargin, top = params.topMargin;
            dragged.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
            dragged.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 130, 0));
            assertEquals(left + 50, params.leftMargin);
            assertEquals(top + 30, params.topMargin);
        }
    }

    @Test
    public void saveWritesTheImageOnlyWithTheStoragePermission() throws Exception {
        pick();
        View photo = editor.findViewById(R.id.edited_image);
        // The pixel position is taken from the edited view before saving, for checking the
        // background afterwards.
        int x = photo.getWidth() / 2, y = photo.getHeight() / 2;
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Denied first so the save button has to request the permission instead of writing.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.save_button).performClick();
        // Request code 2 must match what onRequestPermissionsResult is called with below.
        assertEquals(2, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
        // Nothing may be written and no toast shown while the permission is missing; listFiles can
        // return null if the folder does not exist yet.
        assertTrue(dir.listFiles() == null || dir.listFiles().length == 0);
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Calling the result handler with a grant completes the pending save without another
        // permission request.
        editor.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertEquals(editor.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // The save writes a JPEG that must decode again.
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        // a second save keeps the saved picture as the background
        editor.findViewById(R.id.save_button).performClick();
        // After the second save the background holds the picked colour at the same spot.
        assertEquals(PICKED, bitmap(R.id.photoView).getPixel(x, y));
    }

    @Test
    public void effectsAfterSaveStartFromTheSavedPicture() throws Exception {
        pick();
        tap("gray");
        View photo = editor.findViewById(R.id.edited_image);
        int x = photo.getWidth() / 2, y = photo.getHeight() / 2;
        // Saving makes the filtered picture the new background, so its centre then holds the grey
        // from the gray effect.
        editor.findViewById(R.id.save_button).performClick();
        int grey = Color.red(bitmap(R.id.photoView).getPixel(x, y));
        assertEquals((int) (.299f * 200 + .587f * 60 + .114f * 40), grey, 2);
        tap("scale");
        // After a save, tapping scale does not show the scale and flip bar.
        assertEquals(View.GONE, editor.findViewById(R.id.scale_flip_layout).getVisibility());
        tap("invert");
        // After a save an effect clears the edited image and applies to the background only, so
        // invert turns the saved grey g into 255 − g.
        assertNull(bitmap(R.id.edited_image));
        assertEquals(255 - grey, Color.red(bitmap(R.id.photoView).getPixel(x, y)), 2);
    }
}
