// Stand-in for an outside native-ad RecyclerView adapter (compiled name h.j.a.d), not served
// here. It would mix native ads between the rows of the adapter it wraps; the stand-in serves no
// ad, so it shows every row of that adapter, and nothing else.
package h.j.a;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class d extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The settings: the native ad unit, the wrapped adapter, the ad layout and c, rows between ads. */
    public static class c {
        public final String nativeId;
        public final RecyclerView.Adapter adapter;
        public final String layout;
        public int c;

        c(String nativeId, RecyclerView.Adapter adapter, String layout) {
            this.nativeId = nativeId;
            this.adapter = adapter;
            this.layout = layout;
        }
    }

    public static class b {
        public final c a;

        b(c settings) {
            this.a = settings;
        }

        public static b a(String nativeId, RecyclerView.Adapter adapter, String layout) {
            return new b(new c(nativeId, adapter, layout));
        }
    }

    public final c settings;

    public d(c settings, Object listener) {
        this.settings = settings;
        settings.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return settings.adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        settings.adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return settings.adapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return settings.adapter.getItemCount();
    }
}
