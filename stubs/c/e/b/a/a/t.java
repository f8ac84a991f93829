// Stand-in for the AdMob SDK (not the real SDK): video options and their builder a_2.
package c.e.b.a.a;

public class t {
    public t(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}
