// Stand-in for the ads initialisation status (ad service, not rebuilt).
package c.b.b.a.a.u;

public class b_2 {
}
