/*
 * Inflates edittext_layout into itself and exposes its editText and partTitle views as public
 * fields.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.R;

public final class EditTextLayout extends LinearLayout {

    public EditText editText;
    public TextView textView;

    public EditTextLayout(ModulePageLayout layout,
            Context context) {
        super(context);
        // Inflation has to come first, because the lookups below search this layout's own
        // children.
        inflate(context, R.layout.edittext_layout, this);
        editText = ((EditText) findViewById(R.id.editTextLayout_editText));
        textView = ((TextView) findViewById(R.id.editTextLayout_partTitle));    }
}
