package c.b.b.b.z;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener of p's popup: sets the chosen suggestion as the field's text and closes the popup.
 */
public class o implements AdapterView.OnItemClickListener {
    public final p field;

    public o(p field) {
        this.field = field;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        p.a(field, field.getAdapter().getItem(position));
        field.e.dismiss();
    }
}
