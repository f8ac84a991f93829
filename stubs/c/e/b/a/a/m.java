// Stand-in for the AdMob SDK (not the real SDK): a load error whose message is field b.
package c.e.b.a.a;

public class m extends a_2 {
    public final String b;

    public m(String message) {
        this.b = message;
    }
}
