// Stand-in for the ad listener (ad service, not rebuilt).
package c.b.b.a.a;

public abstract class c_2 {
    public void b() {
    }

    public void c(j error) {
    }

    public void f() {
    }

    public void h() {
    }

    public void K() {
    }
}
