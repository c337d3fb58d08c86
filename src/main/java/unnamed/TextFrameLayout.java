/*
 * Inflates textitem_layout into itself and exposes its FrameTextView as textView, with no styling
 * applied.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.component.FrameTextView;
import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.R;

public final class TextFrameLayout extends LinearLayout {

    public FrameTextView textView;

    public TextFrameLayout(ModulePageLayout layout,
            Context context) {
        super(context);
        // The lookup depends on this inflation having attached the text view.
        inflate(context, R.layout.textitem_layout, this);
        this.textView = ((FrameTextView) findViewById(R.id.textItemLayout_textView));
    }
}
