/*
 * Covers the photo list, the drag-and-collage screen, the share screen and GlideLoader against a
 * local PhotoApiServer serving the images folder. Each test starts a fresh server on a free port
 * and points ApiClient at it through a system property before launching an activity. Offline cases
 * instead point the property at a stopped server's URL. Network and decoding finish on other
 * threads, so waitFor alternates idling the main looper with short sleeps until views are filled.
 */
package prisavan.birthdaywishes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import core.GlideLoader;
import models.AdEvent;
import models.AdItem;
import models.PhotoItem;
import photoapi.PhotoApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {
    private static final File IMAGES = new File("stubs/photoapi/images");
    /**
     * Colour the red-circle image is expected to have at its centre, used for the collage and
     * Glide checks.
     */
    private static final int RED = 0xffe53935;
    private final Context app = RuntimeEnvironment.getApplication();
    private PhotoApiServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 takes any free port; the URL must be set before an activity reads the API base
        // URL.
        server = new PhotoApiServer(IMAGES, 0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds, then fails if the condition is
     * still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap bitmapOf(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Returns null while no bitmap has loaded, so waitFor conditions can test for completion.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Points the API at a port nothing listens on. */
    private void apiUnreachable() throws IOException {
        // Starting and then stopping a server leaves its URL pointing at a port with nothing
        // listening, so requests fail to connect.
        PhotoApiServer gone = new PhotoApiServer(IMAGES, 0);
        gone.stop();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, gone.url());
    }

    private ImageView row(RecyclerView list, int position) {
        // Only works for a row that is laid out; the row's thumbnail view is in the item layout.
        return (ImageView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.photo_thumb);
    }

    @Test
    public void photoListsPagesAndOpensTheEditor() throws Exception {
        Photo photo = Robolectric.buildActivity(Photo.class).setup().get();
        RecyclerView list = photo.findViewById(R.id.photoList);
        // The first page holds 6 entries, one of which is an AdItem at index 1, so not every row
        // is a photo.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        assertTrue(adapter.items.get(1) instanceof AdItem);
        waitFor(() -> bitmapOf(row(list, 0)) != null);
        // Thumbnails are loaded at the server's thumbnail width, not the full image width.
        assertEquals(PhotoApiServer.THUMB_WIDTH, bitmapOf(row(list, 0)).getWidth());

        // Scrolling to the last row triggers the next page, taking the list to 10 entries.
        list.smoothScrollToPosition(5);
        waitFor(() -> adapter.getItemCount() == 10);
        List<String> listed = new ArrayList<>(), served = new ArrayList<>();
        for (Object item : adapter.items) {
            if (item instanceof PhotoItem) {
                listed.add(((PhotoItem) item).getBackUrl());
            }
        }
        // The listed photos, in order, must be exactly the served files sorted by name, so paging
        // skips and repeats none.
        for (String name : new TreeSet<>(Arrays.asList(IMAGES.list()))) {
            served.add(server.url() + "images/" + name);
        }
        assertEquals(served, listed);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent editor = shadowOf(photo).getNextStartedActivity();
        assertEquals(Photo_Editor.class.getName(), editor.getComponent().getClassName());
        // Opening a row passes that photo's full image URL to the editor as back_url.
        assertEquals(server.url() + "images/01_red_circle.png", editor.getStringExtra("back_url"));
    }

    @Test
    public void photoShowsBundledPlaceholdersWhenOffline() throws Exception {
        apiUnreachable();
        Photo photo = Robolectric.buildActivity(Photo.class).setup().get();
        RecyclerView list = photo.findViewById(R.id.photoList);
        waitFor(() -> list.getAdapter() != null);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        // With the API unreachable the list falls back to 6 bundled entries whose thumbnails are
        // app resource URIs.
        assertEquals(6, adapter.getItemCount());
        assertEquals("android.resource://prisavan.birthdaywishes/drawable/birhday_photo", ((PhotoItem) adapter.items.get(5)).getThumbUrl());
        // The resource thumbnail must still load into the row.
        waitFor(() -> bitmapOf(row(list, 5)) != null);
    }

    @Test
    public void photoStopsTheSpinnerOnAnEmptyFirstPage() throws Exception {
        server.stop();
        // A server over an empty temp folder returns an empty first page.
        server = new PhotoApiServer(Files.createTempDirectory("none").toFile(), 0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Photo photo = Robolectric.buildActivity(Photo.class).setup().get();
        SwipeRefreshLayout spinner = photo.findViewById(R.id.photoRefresh);
        // The refresh spinner must stop even though nothing arrived, and no adapter is set.
        waitFor(() -> !spinner.isRefreshing());
        assertNull(photo.<RecyclerView>findViewById(R.id.photoList).getAdapter());
    }

    @Test
    public void dragEffectPagesPicksDragsAndShares() throws Exception {
        Drag_Effect drag = Robolectric.buildActivity(Drag_Effect.class).setup().get();
        RecyclerView list = drag.findViewById(R.id.list);
        // The first page gives 5 rows and hides the progress bar; scrolling to row 4 loads more,
        // reaching 8.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, drag.findViewById(R.id.progress_bar).getVisibility());
        list.smoothScrollToPosition(4);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Rows here span the list width, wider than the served thumbnail width.
        assertTrue(row.getWidth() > PhotoApiServer.THUMB_WIDTH);
        assertEquals(list.getWidth(), row.getWidth());

        View shareButton = drag.findViewById(R.id.share);
        // Hidden by hand so the check shows that an ad event makes the share button visible.
        shareButton.setVisibility(View.INVISIBLE);
        drag.onAdEvent(new AdEvent());
        assertEquals(View.VISIBLE, shareButton.getVisibility());

        View retry = drag.findViewById(R.id.retry_layout);
        // The retry area opens the gallery picker when the network is available.
        retry.performClick();
        Intent pick = shadowOf(drag).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.fromFile(new File(IMAGES, "01_red_circle.png").getAbsoluteFile());
        shadowOf(drag).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ImageView collage = drag.findViewById(R.id.Collageview);
        // The picked image loads into the collage view asynchronously, and once it does the retry
        // area is hidden.
        waitFor(() -> bitmapOf(collage) != null);
        assertEquals(View.GONE, retry.getVisibility());
        Bitmap shot = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(shot));
        // Drawing the collage into a bitmap shows a white frame at the left padding and the picked
        // red at the centre.
        assertEquals(Color.WHITE, shot.getPixel(collage.getPaddingLeft(), shot.getHeight() / 2));
        assertEquals(RED, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));

        float x = collage.getX(), y = collage.getY();
        collage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        collage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        // A drag from (10,10) to (40,30) moves the view by the finger's delta, 30 on X and 20 on
        // Y.
        assertEquals(x + 30, collage.getX(), 0.5f);
        assertEquals(y + 20, collage.getY(), 0.5f);

        // Sharing saves the collage, shows the wallpaper toast, starts Share_Image with the file
        // path and finishes this screen.
        drag.findViewById(R.id.share).performClick();
        assertEquals(drag.getString(R.string.wallpaper_saved), ShadowToast.getTextOfLatestToast());
        Intent share = shadowOf(drag).getNextStartedActivity();
        assertEquals(Share_Image.class.getName(), share.getComponent().getClassName());
        byte[] png = Files.readAllBytes(new File(share.getStringExtra("path")).toPath());
        // Bytes 1 to 3 of a PNG file spell "PNG", which proves the saved file is a PNG.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        assertTrue(drag.isFinishing());
    }

    @Test
    public void dragEffectWithoutNetworkSaysSoAndRetryOpensNothing() throws Exception {
        apiUnreachable();
        // A null active network makes the screen report no internet.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<Drag_Effect> controller = Robolectric.buildActivity(Drag_Effect.class).setup();
        Drag_Effect drag = controller.get();
        ImageView placeholder = drag.findViewById(R.id.placeholder_image);
        // The placeholder swaps to the exclamation drawable and the message to the no-internet
        // string.
        assertEquals(R.drawable.exclamation_white_48dp, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
        assertEquals(drag.getString(R.string.error_no_internet), ((TextView) drag.findViewById(R.id.loading_message)).getText().toString());
        drag.findViewById(R.id.retry_layout).performClick();
        // Without a connection, retry starts no picker and the list stays empty.
        assertNull(shadowOf(drag).getNextStartedActivityForResult());
        assertEquals(0, drag.<RecyclerView>findViewById(R.id.list).getAdapter().getItemCount());
        // finishing stops the failure path's re-requests
        drag.finish();
        controller.destroy();
    }

    @Test
    public void shareImageSharesAFileProviderUri() throws Exception {
        File file = new File(app.getFilesDir(), "card.png");
        // The file must sit under the app files dir so the FileProvider can hand out a URI for it.
        Files.copy(new File(IMAGES, "02_blue_square.png").toPath(), file.toPath());
        Share_Image screen = Robolectric.buildActivity(Share_Image.class,
                new Intent(app, Share_Image.class).putExtra("path", file.getPath())).setup().get();
        waitFor(() -> bitmapOf(screen.findViewById(R.id.share_image_view)) != null);
        screen.findViewById(R.id.share_image_button).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent is typed image/jpeg and grants read access to the receiving app.
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("prisavan.birthdaywishes.MyFileProvider", uri.getAuthority());
        // The content URI must resolve back to the same bytes as the source file.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    private ImageView load(Object model) throws InterruptedException {
        ImageView view = new ImageView(app);
        // Every load gets the exclamation drawable as its error image, so a failed load still ends
        // with a drawable and waitFor returns.
        GlideLoader.with(view).load(model).error(R.drawable.exclamation_white_48dp).into(view);
        waitFor(() -> view.getDrawable() != null);
        return view;
    }

    @Test
    public void imagesLoadFromEverySourceAndShowTheErrorImageOnFailure() throws Exception {
        // Loads from an HTTP URL, a plain file path, a FileProvider content URI and an app
        // resource URI must all decode.
        assertEquals(RED, bitmapOf(load(server.url() + "images/01_red_circle.png")).getPixel(24, 24));
        File file = new File(app.getFilesDir(), "green.png");
        Files.copy(new File(IMAGES, "03_green_triangle.png").toPath(), file.toPath());
        assertEquals(0xff43a047, bitmapOf(load(file.getPath())).getPixel(40, 24));
        Uri content = FileProvider.getUriForFile(app, "prisavan.birthdaywishes.MyFileProvider", file);
        assertEquals(0xff43a047, bitmapOf(load(content)).getPixel(40, 24));
        assertTrue(bitmapOf(load(Uri.parse("android.resource://prisavan.birthdaywishes/drawable/birhday_photo"))).getWidth() > 0);
        // A missing URL, a missing file and a null model must each end in the error drawable.
        for (Object broken : new Object[] {server.url() + "images/none.png", new File(app.getFilesDir(), "none.png").getPath(), null}) {
            assertEquals(R.drawable.exclamation_white_48dp, shadowOf(load(broken).getDrawable()).getCreatedFromResId());
        }

        AtomicReference<Bitmap> cropped = new AtomicReference<>();
        // Bitmap loads go to a custom target; centerCrop with override must return exactly the
        // requested 20 by 10 size.
        GlideLoader.with(app).asBitmap().load(file.getPath()).centerCrop().override(20, 10).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Stored in an AtomicReference because the callback runs later and the lambda in
                // waitFor reads it.
                cropped.set(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        // Polled instead of asserted at once, since the target is filled after the request
        // completes.
        waitFor(() -> cropped.get() != null);
        assertEquals(20, cropped.get().getWidth());
        assertEquals(10, cropped.get().getHeight());
    }
}
