/*
 * Binds server-list API entries into item_server rows and, on a tap, hands the chosen entry to
 * ServerAdapter.select tagged "api". It reuses ServerAdapter's ViewHolder and row layout, so both
 * server lists share one row shape. The list is held by reference and is swapped whole by
 * setFilter.
 */
package com.selvabex.freevpn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.freevpn.R;
import com.selvabex.freevpn.model.Api;
import com.selvabex.freevpn.model.Server;

import java.util.List;

/**
 * Rows of standard servers from the server-list API. A tapped server goes back to MainActivity
 * with its Base64 config ("adapter" = "api").
 */
public class AdapterAPI extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {

    public final Context context;
    public List<Api> apis;

    public AdapterAPI(Context context, List<Api> apis) {
        this.context = context;
        this.apis = apis;
    }

    /**
     * Replaces the held list rather than copying or filtering it, then redraws every row. The
     * caller passes the list already filtered; later changes to that list show only after another
     * notify.
     */
    public void setFilter(List<Api> apis) {
        this.apis = apis;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServerAdapter.ViewHolder holder, int position) {
        final Api api = apis.get(position);
        holder.name.setText(api.getVpn_servers());
        holder.country.setText(api.getField6());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // field15 becomes the Server's ovpn value and field6 its country; credentials stay
                // null for API servers.
                ServerAdapter.select(context, new Server(api.getField15(), api.getField6(), null, null), "api");
            }
        });
    }

    @Override
    public int getItemCount() {
        return apis.size();
    }
}
