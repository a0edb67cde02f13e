package app.browser.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvabex.freevpn.R;

import java.util.List;

import app.browser.model.Bookmark;

/**
 * Feeds the bookmark list to a list view, using a ViewHolder per row.
 */
public class BookmarkAdapter extends BaseAdapter {

    public static class ViewHolder {
        public TextView titleView ;
        public TextView subtitleView ;
    }

    public LayoutInflater inflater;

    public List<Bookmark> bookmarks;

    public BookmarkAdapter(Activity activity, List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.bookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        return this.bookmarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;
        View view = convertView;
        // Only a fresh row is inflated and its two text views cached; recycled rows reuse the
        // holder stored in their tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.bookmark_item, null);
            holder.titleView = view.findViewById(R.id.bookmark_view_title);
            holder.subtitleView = view.findViewById(R.id.bookmark_view_subtitle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Each row shows the bookmark's title over its address
        Bookmark bookmark = bookmarks.get(position);
        holder.titleView.setText(bookmark.getTitle());
        holder.subtitleView.setText(bookmark.getUrl());

        return view;
    }

}
