// Stand-in for the androidx data binding adapters library (androidx.databinding:databinding-adapters), not
// served by any registry: android:checked, set only when it changes so checked listeners don't fire twice.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
