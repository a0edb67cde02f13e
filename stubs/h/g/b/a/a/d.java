// Stand-in for the Google Mobile Ads SDK's AdLoader and its Builder (compiled names h.g.b.a.a.d
// and d.a), not served here. It serves no ad: each request is answered through the AdListener
// the builder was given.
package h.g.b.a.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzagy;

import h.g.b.a.e.a.m1;

public class d {
    /** The remote loader: it keeps the options and listener and answers each request. */
    public static class Remote {
        public zzagy options;
        public c adListener;

        public void u3(zzagy options) throws RemoteException {
            this.options = options;
        }

        public void Y(m1 request) throws RemoteException {
            if (adListener != null) {
                adListener.c(new l_2("No ad to show."));
            }
        }
    }

    /** Turns a request into the form the remote loader takes. */
    public static class RequestConverter {
        public m1 a(Context context, m1 request) {
            return request;
        }
    }

    public final RequestConverter a = new RequestConverter();
    public final Context b;
    public final Remote c;

    public d(Context context, Remote remote) {
        this.b = context;
        this.c = remote;
    }

    public static class a {
        public final Context context;
        public final String adUnitId;
        public final Remote b = new Remote();

        public a(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public a b(h.g.b.a.a.a0.b.c listener) {
            return this;
        }

        public a c(c listener) {
            b.adListener = listener;
            return this;
        }

        public d a() {
            return new d(context, b);
        }
    }
}
