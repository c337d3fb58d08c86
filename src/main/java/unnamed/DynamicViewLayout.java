/*
 * Inflates a layout found by its resource name into itself, then sizes itself to the page width
 * with a height of five eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.component.ModulePageLayout;

public final class DynamicViewLayout extends LinearLayout {

    public View view;

    public DynamicViewLayout(ModulePageLayout layout,
            Context context, String layoutName) {
        super(context);
        view = View.inflate(context,
                DensityUtil.getLayoutId(context, layoutName), this);
        // With a non-null root, View.inflate returns that root, so view is this layout; a 720 px
        // page gives 720 by 450.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ModulePageLayout.getPageWidth(layout),
                5 * ModulePageLayout.getPageWidth(layout) / 8);
        this.view.setLayoutParams(params);
    }
}
