// Stand-in for the AdMob SDK (not the real SDK): ad request and its builder a_2.
package c.e.b.a.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
