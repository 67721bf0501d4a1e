// Stand-in for the ads initialisation listener (ad service, not rebuilt).
package c.b.b.a.a.u;

public interface c_2 {
    void a(b_2 initializationStatus);
}
