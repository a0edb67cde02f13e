/*
 * Shows two server lists in stacked RecyclerViews: a ServerAdapter over serverList and an
 * AdapterAPI over apiList. onCreateView reads flags from two SharedPreferences files and hides
 * either section when its flag is "no". It then fills apiList from the apis table when cached rows
 * exist and the cache stamp is fresh, or from a network GET in getData otherwise. showData hands
 * apiList to the adapter and hides the loading images, and after a parsed fetch ServerListLoader
 * rewrites the table and the stamp. When commercial is "yes" and there is no subscription,
 * startAdsOne sets wrapper adapters on both lists instead of the plain ones.
 */
package com.selvabex.freevpn.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.freevpn.R;
import com.selvabex.freevpn.adapter.AdapterAPI;
import com.selvabex.freevpn.adapter.ServerAdapter;
import com.selvabex.freevpn.model.Api;
import com.selvabex.freevpn.model.Server;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import app.db.ApiDatabaseHelper;
import app.listeners.ApiListTypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServerFreeFragment extends Fragment{


    public ImageView loading, pic_load,backrecom,backstd;
    public TextView txt_rec,txt_std;

    public RecyclerView recyclerView,recyclerViewapi;
    public TextView nodata;

    public List<Server> serverList;
    public ServerAdapter serverAdapter;

    public List<Api> apiList;
    public AdapterAPI adapterAPI;

    public ApiDatabaseHelper sqLiteManager;
    /**
     * prefs (file MyPref) holds the subscription flag, pref (file "key") holds the config strings
     * and the server list URL, and preferences (the default file) holds the cache stamp.
     */
    public SharedPreferences prefs,pref,preferences;

    public final static String PREF_FILE="MyPref";
    /**
     * Each defaults to an empty string; for recom and stand only "no" hides a section, so the
     * empty default shows it, while commercial enables the ad branch only when it is exactly
     * "yes".
     */
    public String nativeid,commercial,recom,stand;

    /**
     * True only when MyPref has "subscribe" set; it turns off the ad branch below.
     */
    public  boolean prem;
    public final static String SUBSCRIBE_KEY = "subscribe";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_server_free,container,false);

        recyclerView=view.findViewById(R.id.recycler);
        recyclerViewapi=view.findViewById(R.id.recyclerapi);
        loading=view.findViewById(R.id.loading);
        pic_load=view.findViewById(R.id.pic_load);
        nodata=view.findViewById(R.id.nodata);
        txt_rec=view.findViewById(R.id.txt_rec);
        backrecom=view.findViewById(R.id.backrecom);
        backstd=view.findViewById(R.id.backstd);
        txt_std=view.findViewById(R.id.txt_std);

        sqLiteManager=new ApiDatabaseHelper(getContext());
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        prefs = getActivity().getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        prem=prefs.getBoolean(SUBSCRIBE_KEY,false);

        pref=getActivity().getSharedPreferences("key",Context.MODE_PRIVATE);
        nativeid=pref.getString("nativeid","");
        commercial=pref.getString("commercial","");
        recom=pref.getString("rcd","");
        stand=pref.getString("std","");

        // The loading images appear before any data; checkServerApi hides them at once when the
        // standard section is off, and otherwise showData or a failed fetch hides them.
        loading.setVisibility(View.VISIBLE);
        pic_load.setVisibility(View.VISIBLE);

        checkServer();
        checkServerApi();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        serverList=new ArrayList<>();
        serverAdapter=new ServerAdapter(getContext(),serverList);

        recyclerViewapi.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(getContext());
        recyclerViewapi.setLayoutManager(linearLayoutManager2);

        apiList = new ArrayList<>();
        // Both adapters must exist before the cache check below, because showData's posted
        // runnable calls setFilter on adapterAPI.
        adapterAPI=new AdapterAPI(getContext(),apiList);

        String querys = "SELECT * FROM apis";
        List<Api> data = sqLiteManager.selectApi(querys);

        // Cached rows are reused only while the saved "cache" timestamp (ms) is at most 60 seconds
        // old. For example, a timestamp 90,000 ms old gives 90 > 60 and forces a fetch. A stored 0
        // means no timestamp and counts as not expired.
        boolean isExpired = false;
        long cache = preferences.getLong("cache", 0);
        if (cache > 0) {
            long now = new Date().getTime();
            long cacheSeconds = (now - cache) / 1000L;
            if (cacheSeconds > 60) { // older than 60 seconds
                isExpired = true;
            }
        }

        if (data.size() > 0 && !isExpired) {
            // This swaps the field to a new list, so the adapter, built on the earlier empty list,
            // receives these rows through the setFilter call in showData.
            apiList = data;
            showData();
        } else {
            // Reached when the table is empty or the stamp is stale, such as a stamp 90,000 ms
            // old.
            getData();
        }

        // In the ad branch, neither RecyclerView has an adapter until startAdsOne's posted
        // runnable runs.
        if(commercial.equals("yes")&& !prem){
            startAdsOne();
        }else {
            recyclerView.setAdapter(serverAdapter);
            recyclerViewapi.setAdapter(adapterAPI);
        }


        return view;
    }

    /**
     * Any value other than "no", the empty default included, shows the recommended heading,
     * background and list.
     */
    private void checkServer(){
        if (recom.equals("no")){
            backrecom.setVisibility(View.GONE);
            txt_rec.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else{
            backrecom.setVisibility(View.VISIBLE);
            txt_rec.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void checkServerApi(){
        if (stand.equals("no")){
            backstd.setVisibility(View.GONE);
            txt_std.setVisibility(View.GONE);
            recyclerViewapi.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            pic_load.setVisibility(View.GONE);
        } else{
            backstd.setVisibility(View.VISIBLE);
            txt_std.setVisibility(View.VISIBLE);
            recyclerViewapi.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds the fragment with no arguments, since all setup reads preferences in onCreateView.
     */
    public static ServerFreeFragment getInstance(){
        return new ServerFreeFragment();
    }

    /**
     * Expects a JSON array of objects, each with all five string keys. One missing key throws
     * JSONException, drops the whole list and shows nodata instead. Volley delivers both callbacks
     * on the main thread, so views are touched directly. A good response is stored by
     * ServerListLoader, with a new "cache" stamp.
     */
    private void getData() {
        // Each call makes its own queue, stopped once its one request is answered.
        final RequestQueue queue = Volley.newRequestQueue(getContext());
        // The URL comes from the "serverlist" entry in the "key" file, with the literal as the
        // fallback when it is unset.
        String url = pref.getString("serverlist", "https://server-list.example/api/posts");
        final StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stopping first shuts the queue down whether or not the response then parses.
                queue.stop();
                try {

                    JSONArray apiArray = new JSONArray(response);
                    List<Api> apis = new ArrayList<>();
                    for (int i = 0; i < apiArray.length(); i++) {
                        JSONObject jo = apiArray.getJSONObject(i);
                        Api s = new Api();
                        s.setVpn_servers(jo.getString("vpn_servers"));
                        s.setField4(jo.getString("field4"));
                        s.setField6(jo.getString("field6"));
                        s.setField7(jo.getString("field7"));
                        s.setField15(jo.getString("field15"));

                        apis.add(s);

                    }

                    // The list is displayed before it is stored, and ServerListLoader parses the
                    // same string again with Gson.
                    apiList = apis;
                    showData();
                    new ServerListLoader(response).run();


                } catch (JSONException e) {
                    e.printStackTrace();
                    loading.setVisibility(View.INVISIBLE);
                    pic_load.setVisibility(View.INVISIBLE);
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                loading.setVisibility(View.INVISIBLE);
                pic_load.setVisibility(View.INVISIBLE);
                nodata.setVisibility(View.VISIBLE);
            }
        });

        // With Volley's HTTP cache off, each fetch goes to the network; the only cache is the apis
        // table.
        request.setShouldCache(false);
        queue.add(request);
    }



    public final void showData() {
        // The Handler binds to the calling thread's looper, the main thread here, so the adapter
        // update runs after the current work, such as onCreateView, has returned.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                adapterAPI.setFilter(apiList);
                loading.setVisibility(View.GONE);
                pic_load.setVisibility(View.GONE);

            }
        });
    }



    /**
     * Each list's adapter goes to h.j.a.d.b.a with nativeid and "small", and a new h.j.a.d built
     * from the resulting settings replaces it on its RecyclerView. The two settings differ only in
     * the value put in c: 10 for the recommended list and 15 for the standard list.
     */
    private void startAdsOne(){
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                final h.j.a.d.c settings = h.j.a.d.b
                        .a(nativeid, serverAdapter, "small").a;

                settings.c = 10;


                final h.j.a.d adapter = new h.j.a.d(settings,null);

                recyclerView.setAdapter(adapter);
                final h.j.a.d.c settings2 = h.j.a.d.b
                        .a(nativeid, adapterAPI, "small").a;

                settings2.c = 15;


                final h.j.a.d adapter2 = new h.j.a.d(settings2,null);

                recyclerViewapi.setAdapter(adapter2);

            }
        });

    }

    /**
     * Stores a fetched server list: its rows replace those of the apis table, and "cache" gets
     * the time of storing (ms).
     */
    public class ServerListLoader implements Runnable {
        public final String response;

        public ServerListLoader(String response) {
            this.response = response;
        }

        @Override
        public void run() {
            // The type token built from ApiListTypeToken tells Gson to produce a List of Api from
            // the JSON array.
            List<Api> apis = new Gson().fromJson(response, new ApiListTypeToken(this).getType());
            // Clearing every row first leaves the table holding only this response, so repeated
            // fetches never pile up duplicates.
            sqLiteManager.getWritableDatabase().delete("apis", null, null);
            for (Api api : apis) {
                sqLiteManager.saveApi(api);
            }
            // The stamp is written only after all rows are saved, and apply writes it to disk
            // asynchronously.
            preferences.edit().putLong("cache", new Date().getTime()).apply();
        }
    }

}
