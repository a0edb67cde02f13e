/*
 * A WebView browser whose address field is bound in onContentChanged rather than in onCreate, so
 * the binding is redone whenever the content view changes. The field and the toolbar's bookmark
 * items both act on the webView field. Bookmarks live only in this activity instance's in-memory
 * list, and showing them swaps the whole content view for the bookmark list.
 */
package com.selvabex.freevpn.browser.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selvabex.freevpn.R;

import java.util.ArrayList;
import java.util.List;

import app.browser.adapter.BookmarkAdapter;
import app.browser.model.Bookmark;
import app.browser.ui.BookmarkClickListener;

/**
 * A small browser: the search field loads the typed address, and the toolbar bookmarks the page
 * or lists the bookmarks.
 */
public class BrowserActivity extends AppCompatActivity {

    /**
     * Set to each address typed into the search field; bookmarks read the page's URL from webView
     * instead.
     */
    public String currentUrl;
    public WebView webView;
    public EditText searchInput;
    public List<Bookmark> bookmarks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        searchInput = findViewById(R.id.editsearch);
    }

    /**
     * Each time the browser layout is set, here or by BookmarkClickListener, its search field is
     * bound again: its enter action loads the typed address.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        EditText search = findViewById(R.id.editsearch);
        // A layout without an editsearch view, which the bookmark list may be, gets no binding.
        if (search == null) {
            return;
        }
        // The listener reads the webView field when an action fires, not when it is bound. Binding
        // during setContentView, before onCreate assigns webView, therefore still works.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                String address = view.getText().toString().trim();
                if (!address.contains("://")) {
                    address = "https://" + address;
                }
                currentUrl = address;
                webView.loadUrl(address);
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_bookmark) {
            // Stores the current page's title and URL; the same page can be added twice.
            bookmarks.add(new Bookmark(webView.getTitle(), webView.getUrl()));
            return true;
        }
        if (item.getItemId() == R.id.show_bookmarks) {
            // Replaces the browser layout in this same activity instead of starting a new screen;
            // the adapter gets the bookmarks list itself.
            setContentView(R.layout.bookmark_list);
            ListView list = findViewById(R.id.bookmark_list);
            list.setAdapter(new BookmarkAdapter(this, bookmarks));
            list.setOnItemClickListener(new BookmarkClickListener(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
