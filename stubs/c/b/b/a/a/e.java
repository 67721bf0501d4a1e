// Stand-in for the ad request and its builder (ad service, not rebuilt).
package c.b.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
