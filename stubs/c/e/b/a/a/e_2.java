// Stand-in for the AdMob SDK (not the real SDK): native ad loader and its builder a_2.
// c_4.I0(a.a(b, request), count) loads and posts the result to the main thread.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.e.b.a.a.c0.b_2;
import c.e.b.a.h.a.uu;
import c.e.b.a.h.a.vy;
import c.e.b.a.h.a.y90;

public class e_2 {
    public final Context b;
    public final RequestMaker a = new RequestMaker();
    public final Loader c_4;

    e_2(Context context, Loader loader) {
        this.b = context;
        this.c_4 = loader;
    }

    public static class RequestMaker {
        public uu a(Context context, uu request) {
            return request;
        }
    }

    public static class Loader {
        private final String adUnitId;
        private b_2.c_2 nativeListener;
        private c_2 adListener;

        Loader(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void U2(vy options) throws RemoteException {
        }

        /**
         * Loading here is only simulated: a null or empty unit id fails and any other id yields a
         * fixed ad, posted to the main looper without any request. AdMob instead fetches ads from
         * its servers.
         */
        public void I0(uu request, int count) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new m("Empty ad unit id"));
                    }
                } else if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new y90("Ad " + adUnitId));
                }
            });
        }
    }

    public static class a_2 {
        public final Loader b;
        private final Context context;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.b = new Loader(adUnitId);
        }

        public a_2 b(b_2.c_2 listener) {
            b.nativeListener = listener;
            return this;
        }

        public a_2 c(c_2 listener) {
            b.adListener = listener;
            return this;
        }

        public e_2 a() {
            return new e_2(context, b);
        }
    }
}
