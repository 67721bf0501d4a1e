// Stand-in for the material styleable arrays (outside code): the attributes that p reads.
package c.b.b.b;

public class b_2 {
    public static final int[] k = {android.R.attr.inputType};
}
