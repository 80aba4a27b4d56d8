/*
 * Robolectric tests for the wish list screens Messages, New, Favorite and SearchMessage, driven
 * through their RecyclerViews and the MessageAdapter items list. Setup adds 40 new wishes to
 * category 9 so that lists run past one page. Adapter rows mix CatyDao wishes with AdItem rows, so
 * wishIds drops the ads before lists are compared with DAO query results. checkRowActions is the
 * shared check for a row's copy, share and remind buttons.
 */
package prisavan.birthdaywishes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.messages.CatyDao;
import androidx.sqlite.db.SupportSQLiteStatement;
import data.AppRepository;
import holders.MessageViewHolder;
import models.AdItem;
import prisavan.birthdaywishes.Database.Data_Base;
import prisavan.birthdaywishes.Remind.AddRemind;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WishesScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The repository's database, the same one the screens read, so DAO queries give the expected
     * rows.
     */
    private Data_Base db;

    /** 40 more new wishes in category 9, so its list and the new and search lists page on. */
    @Before
    public void moreWishes() {
        db = AppRepository.getInstance(app);
        SupportSQLiteDatabase w = db.getOpenHelper().getWritableDatabase();
        for (int i = 0; i < 40; i++) {
            // Rows are written through the open helper: category 9 in idcinfo, the text, and newm
            // set to 1, so they also count as new wishes.
            SupportSQLiteStatement insert = w.compileStatement("INSERT INTO messages (idcinfo, messages, newm) VALUES (?, ?, ?)");
            insert.bindLong(1, 9);
            insert.bindString(2, "Lesson wish " + i);
            insert.bindLong(3, 1);
            insert.executeInsert();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the caller's intent at the screen, so callers only supply extras. The
        // idle afterwards lets the first page load.
        T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MessageAdapter adapter(RecyclerView list) {
        return (MessageAdapter) list.getAdapter();
    }

    private static List<Integer> wishIds(List rows) {
        List<Integer> ids = new ArrayList<>();
        // The list is raw because adapter items mix types. Order is kept so page order can be
        // compared.
        for (Object row : rows) if (row instanceof CatyDao) ids.add(((CatyDao) row).getId());
        return ids;
    }

    private static void scrollToEnd(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // The first idle lays out the list. Scrolling to the last item then idling lets
        // end-of-list paging load and append the next page.
        list.smoothScrollToPosition(adapter(list).getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Copy, share and remind on the row at position, as the user taps them. */
    private void checkRowActions(Activity screen, RecyclerView list, int position) {
        // Holders exist only for laid-out rows, so the position must be on screen.
        MessageViewHolder row = (MessageViewHolder) list.findViewHolderForAdapterPosition(position);
        String text = row.getMessageText().getText().toString();
        row.getCopyButton().performClick();
        assertEquals(text, ((ClipboardManager) app.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        row.getShareButton().performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the wish followed by "...\n".
        assertEquals(text + "...\n", share.getStringExtra(Intent.EXTRA_TEXT));
        row.getRemindButton().performClick();
        Intent remind = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddRemind.class.getName(), remind.getComponent().getClassName());
        assertEquals(text, remind.getStringExtra("messages"));
    }

    @Test
    public void messagesListsTheCategoryWithAdRowsAndPagesOnAtTheEnd() {
        Messages screen = open(Messages.class, new Intent().putExtra("idc", 9));
        RecyclerView list = screen.findViewById(R.id.messagesList);
        List rows = adapter(list).items;
        // 30 wishes plus ads at positions 1, 12 and 23, one every 11 positions, give 33 rows.
        assertEquals(33, rows.size());
        for (int ad : new int[]{1, 12, 23}) assertTrue(rows.get(ad) instanceof AdItem);
        assertEquals(wishIds(db.getCatyDao().getPageForIdc(9, 0)), wishIds(rows));
        scrollToEnd(list);
        // The second page adds 12 wishes, and ads continue at 34 and 45, giving 47 rows. Its ids
        // must equal the DAO page at offset 30.
        assertEquals(33 + 12 + 2, rows.size());
        List<Integer> all = wishIds(db.getCatyDao().getPageForIdc(9, 0));
        all.addAll(wishIds(db.getCatyDao().getPageForIdc(9, 30)));
        assertEquals(all, wishIds(rows));
        // A further scroll at the end appends nothing, so paging stops after the last wish.
        scrollToEnd(list);
        assertEquals(all, wishIds(rows));
        screen.findViewById(R.id.backButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newListsTheNewWishesUnderItsTitle() {
        New screen = open(New.class, new Intent());
        assertEquals(app.getString(R.string.newMessagesTitle), ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.messagesList);
        // The first page matches getNewFullShown(0), and an ad sits at position 1.
        assertEquals(wishIds(db.getCatyDao().getNewFullShown(0)), wishIds(adapter(list).items));
        assertTrue(adapter(list).items.get(1) instanceof AdItem);
        scrollToEnd(list);
        scrollToEnd(list);
        // After two end scrolls all 45 new wishes are listed, including the 40 added in setup.
        assertEquals(45, wishIds(adapter(list).items).size());
    }

    @Test
    public void favoriteListsFavouritesAndUnfavouritingRemovesThem() {
        List<Integer> nine = wishIds(db.getCatyDao().getPageForIdc(9, 0));
        db.getCatyInfoDao().setFavorite(nine.get(0), 1);
        db.getCatyInfoDao().setFavorite(nine.get(5), 1);
        Favorite screen = open(Favorite.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.favorite_list);
        List rows = adapter(list).items;
        // Two favourites and an ad between them make 3 rows.
        assertEquals(3, rows.size());
        assertTrue(rows.get(1) instanceof AdItem);
        assertEquals(List.of(nine.get(0), nine.get(5)), wishIds(rows));
        ((MessageViewHolder) list.findViewHolderForAdapterPosition(0)).getFavoriteButton().performClick();
        // The heart on the first row clears it in the database and in the adapter, leaving 2 rows:
        // the remaining wish and the ad.
        assertEquals(List.of(nine.get(5)), wishIds(db.getCatyDao().getFavorites()));
        assertEquals(List.of(nine.get(5)), wishIds(rows));
        assertEquals(2, list.getAdapter().getItemCount());
        screen.findViewById(R.id.favorite_back).performClick();
        assertTrue(screen.isFinishing());

        // Exactly one favourite this time. The row actions are checked on it, and clearing it
        // empties the list and finishes the screen.
        db.getCatyInfoDao().setFavorite(nine.get(5), 0);
        db.getCatyInfoDao().setFavorite(nine.get(2), 1);
        Favorite single = open(Favorite.class, new Intent());
        RecyclerView one = single.findViewById(R.id.favorite_list);
        checkRowActions(single, one, 0);
        ((MessageViewHolder) one.findViewHolderForAdapterPosition(0)).getFavoriteButton().performClick();
        assertTrue(db.getCatyDao().getFavorites().isEmpty());
        assertTrue(single.isFinishing());
    }

    @Test
    public void searchListsMatchesAndPagesOn() {
        SearchMessage screen = open(SearchMessage.class, new Intent());
        SearchView field = screen.findViewById(R.id.searchView);
        // The search field opens expanded.
        assertFalse(field.isIconified());
        RecyclerView list = screen.findViewById(R.id.searchResults);
        // A submitted query fills results, which hold no ads, so its size equals the adapter
        // count.
        field.setQuery("Dad", true);
        assertEquals(2, screen.results.size());
        for (Object row : screen.results) assertTrue(((CatyDao) row).getMessages().contains("Dad"));
        assertEquals(2, list.getAdapter().getItemCount());
        checkRowActions(screen, list, 1);
        field.setQuery("no wish says this", true);
        assertEquals(0, list.getAdapter().getItemCount());
        // All 40 added wishes match. The first page holds 30, and one end scroll loads the
        // remaining 10.
        field.setQuery("Lesson wish", true);
        assertEquals(30, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(40, list.getAdapter().getItemCount());
    }

    @Test
    public void rowActionsCopyShareRemindAndTheHeart() {
        Messages screen = open(Messages.class, new Intent().putExtra("idc", 18));
        RecyclerView list = screen.findViewById(R.id.messagesList);
        checkRowActions(screen, list, 0);
        // Position 2 pairs with the second wish id because the ad sits at position 1.
        MessageViewHolder row = (MessageViewHolder) list.findViewHolderForAdapterPosition(2);
        int idm = wishIds(adapter(list).items).get(1);
        // The heart toggles the favourite in the database and the button's activated state, both
        // on and then off.
        row.getFavoriteButton().performClick();
        assertEquals(List.of(idm), wishIds(db.getCatyDao().getFavorites()));
        assertTrue(row.getFavoriteButton().isActivated());
        row.getFavoriteButton().performClick();
        assertTrue(db.getCatyDao().getFavorites().isEmpty());
        assertFalse(row.getFavoriteButton().isActivated());
        // The row actions must also work on a list with no category extra.
        New fresh = open(New.class, new Intent());
        checkRowActions(fresh, fresh.findViewById(R.id.messagesList), 0);
    }
}
