/*
 * Drives BrowserActivity through Robolectric. Addresses are typed by firing the search field's
 * editor action, and bookmarking and the bookmark list are reached through the options menu. The
 * tests check the https prefix, that a tapped bookmark loads into the browser and that typing
 * still works after that, and the binding of bookmark rows.
 */
package com.selvabex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.selvabex.freevpn.browser.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.browser.adapter.BookmarkAdapter;
import app.browser.model.Bookmark;

/** The browser, its bookmarks and their list. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    private static void go(BrowserActivity browser, String address) {
        browser.searchInput.setText(address);
        // Firing the editor action calls the listener bound in onContentChanged, the same path as
        // pressing Go on the keyboard.
        browser.searchInput.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    @Test
    public void tappedBookmarkLoadsInTheRebuiltBrowser() {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        go(browser, "one.test");
        assertEquals("https://one.test", shadowOf(browser.webView).getLastLoadedUrl());
        shadowOf(browser).clickMenuItem(R.id.add_bookmark);
        go(browser, "http://two.test/page");
        shadowOf(browser).clickMenuItem(R.id.add_bookmark);

        shadowOf(browser).clickMenuItem(R.id.show_bookmarks);
        ListView list = browser.findViewById(R.id.bookmark_list);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second bookmark, saved after the second address had loaded.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        assertEquals("http://two.test/page", shadowOf(browser.webView).getLastLoadedUrl());
        // Typing again checks that the search field is still bound after the bookmark tap changed
        // the layout.
        go(browser, "three.test");
        assertEquals("https://three.test", shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void bookmarkRowsShowTitleAndAddress() {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BookmarkAdapter adapter = new BookmarkAdapter(browser, Arrays.asList(
                new Bookmark("One", "https://one.test"), new Bookmark("Two", "https://two.test")));
        View row = adapter.getView(0, null, null);
        // Passing the first row as convertView checks that a recycled row is rebound to the second
        // bookmark.
        row = adapter.getView(1, row, null);
        assertEquals("Two", ((TextView) row.findViewById(R.id.bookmark_view_title)).getText().toString());
        assertEquals("https://two.test", ((TextView) row.findViewById(R.id.bookmark_view_subtitle)).getText().toString());
    }
}
