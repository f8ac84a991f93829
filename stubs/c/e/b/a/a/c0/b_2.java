// Stand-in for the AdMob SDK (not the real SDK): a native ad's assets and its load listener c_2.
package c.e.b.a.a.c0;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Object d();

    public abstract Double e();

    public interface c_2 {
        void onNativeAdLoaded(b_2 ad);
    }
}
