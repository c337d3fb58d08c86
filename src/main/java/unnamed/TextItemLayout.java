/*
 * Builds a text cell from textitem_layout and styles it from a ListConfig. For display modes above
 * 1 the width is shared between columns, subtitleStyle picks the frame mode and colour, size and
 * padding are fixed, and gravity comes last.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.component.FrameTextView;
import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.R;

public final class TextItemLayout extends LinearLayout {

    public FrameTextView textView;

    public TextItemLayout(ModulePageLayout layout, Context context,
                          ListConfig style, boolean subtitleStyle) {
        super(context);
        inflate(context, R.layout.textitem_layout, this);
        this.textView = ((FrameTextView) findViewById(R.id.textItemLayout_textView));
        if ((style.columns > 0) && (style.displayMode > 1)) {
            // The page width minus 20 px is split between the columns, less 3 px each; a 720 px
            // page with 3 columns gives 700/3 - 3 = 230.
            this.textView.getLayoutParams().width = (-3 + (ModulePageLayout
                    .getPageWidth(layout) - 20) / style.columns);
            if (style.displayMode == 3)
                this.textView.setSingleLine(true);
        }
        // A subtitle cell uses frame mode 1 and subtitleColor; any other cell uses frame mode 2
        // and titleColor.
        int frameMode;
        if (subtitleStyle)
            frameMode = 1;
        else
            frameMode = 2;
        this.textView.setStyle(style, frameMode, ModulePageLayout
                .getColors(layout));
        if (subtitleStyle)
            this.textView.setTextColor(style.subtitleColor);
        else
            this.textView.setTextColor(style.titleColor);
        // setTextSize with a float takes sp units, while the padding below is in raw pixels.
        this.textView.setTextSize(15.0F);
        this.textView.setPadding(10, 10, 10, 10);
        // Gravity 1 centres the text, 2 puts it left and vertically centred, and 3 puts it
        // right and vertically centred. Other values keep the inflated gravity.
        switch (style.gravity) {
            default:
                break;
            case 1:
                this.textView.setGravity(Gravity.CENTER);
                break;
            case 2:
                this.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                this.textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }

    }
}
