// Stand-in for the AdMob SDK (not the real SDK): an ad error; it holds nothing itself.
package c.e.b.a.a;

public class a_2 {
}
