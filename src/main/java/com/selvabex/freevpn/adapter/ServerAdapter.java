/*
 * Shows recommended servers as item_server rows and owns select, the one path by which both server
 * lists hand a choice back to MainActivity. select first records in the "key" preferences which
 * list the server came from. It then starts MainActivity with the server as a serializable extra,
 * which onCreate picks up.
 */
package com.selvabex.freevpn.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.freevpn.R;
import com.selvabex.freevpn.model.Server;
import com.selvabex.freevpn.view.MainActivity;

import java.util.List;

/**
 * Rows of recommended servers. A tapped server goes back to MainActivity, which connects to it
 * with the config downloaded from its ovpn address ("adapter" = "firebase").
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {

    /**
     * Looks up the name and country views once per inflated row, so rebinding a recycled row needs
     * no view search; AdapterAPI uses this holder too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name, country;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.server_name);
            country = view.findViewById(R.id.server_country);
        }
    }

    public final Context context;
    public final List<Server> servers;

    public ServerAdapter(Context context, List<Server> servers) {
        this.context = context;
        this.servers = servers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Server server = servers.get(position);
        holder.name.setText(server.getCountry());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(context, server, "firebase");
            }
        });
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    /**
     * Stores where the server's config comes from and returns to MainActivity with the server.
     */
    public static void select(Context context, Server server, String adapter) {
        // apply updates the in-memory preferences at once and writes to disk later, so the tag can
        // be read as soon as MainActivity starts. In this code the lists store "firebase" and
        // "api", and MainActivity stores "auto".
        context.getSharedPreferences("key", Context.MODE_PRIVATE).edit().putString("adapter", adapter).apply();
        Intent intent = new Intent(context, MainActivity.class);
        // With MainActivity already in the task, the screens above it are closed rather than a
        // second MainActivity being stacked on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("server", server);
        // context must be an Activity, because starting an activity from another context without
        // FLAG_ACTIVITY_NEW_TASK throws.
        context.startActivity(intent);
    }
}
