package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container a loaded page is shown in, inside a screen or embedded in another page. */
public class LayoutRelative extends RelativeLayout {

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
