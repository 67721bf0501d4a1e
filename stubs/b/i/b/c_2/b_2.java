// Stand-in for the compat permission request code check (outside code).
package b.i.b.c_2;

public interface b_2 {
    void b(int requestCode);
}
