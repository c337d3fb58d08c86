/*
 * Inflates roller_layout into itself and exposes its MyRoller as the public roller field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.component.MyRoller;
import cn.ralrotra.client3767383.R;

public final class RollerLayout extends LinearLayout {

    public MyRoller roller;

    public RollerLayout(ModulePageLayout layout, Context context) {
        super(context);
        // Must run before the lookup, which searches this layout's children.
        inflate(context, R.layout.roller_layout, this);
        roller = ((MyRoller) findViewById(R.id.rollerLayout_roller));
    }
}
