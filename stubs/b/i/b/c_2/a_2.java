// Stand-in for the compat permission result callback (outside code).
package b.i.b.c_2;

public interface a_2 {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
