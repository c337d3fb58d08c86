/*
 * Inflates the same listview_layout as ListViewLayout and exposes its MyListView as listView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.component.MyListView;
import cn.ralrotra.client3767383.R;

public final class ListViewLayoutAlt extends LinearLayout {

    public MyListView listView;

    public ListViewLayoutAlt(ModulePageLayout layout, Context context) {
        super(context);
        // Inflation attaches the children that the following lookup searches.
        inflate(context, R.layout.listview_layout, this);
        listView =  ((MyListView) findViewById(R.id.listViewLayout_listView));    }
}
