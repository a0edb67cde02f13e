package app.browser.ui;

import android.view.View;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import com.selvabex.freevpn.R;
import com.selvabex.freevpn.browser.activity.BrowserActivity;

import app.browser.model.Bookmark;

/**
 * Rebuilds the browser layout when a bookmark row is tapped, then binds its views again.
 */
public class BookmarkClickListener implements AdapterView.OnItemClickListener {
    public final BrowserActivity browser;
    public BookmarkClickListener(BrowserActivity activity) {
        this.browser = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The URL is read before setContentView replaces the old WebView.
        browser.currentUrl = browser.webView.getUrl();

        browser.setContentView(R.layout.activity_browser);

        Toolbar toolbar = browser.findViewById(R.id.toolbar);
        browser.setSupportActionBar(toolbar);
        browser.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Views are looked up again because setContentView discarded the previous ones.
        browser.webView = browser.findViewById(R.id.webview);

        browser.webView.setWebViewClient(new WebViewClient());
        browser.searchInput = browser.findViewById(R.id.editsearch);
        // The tapped bookmark's address is loaded into the new WebView
        Bookmark bookmark = browser.bookmarks.get(position);
        browser.webView.loadUrl(bookmark.getUrl());
        browser.searchInput.setText("");

    }
}
