/*
 * Holds one list row's child views, kept as the row's tag so recycled rows skip repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.MListView;

public final class ItemViewHolder
{
	ImageView	icon;
	TextView	    title;
	TextView	    subtitle;
	TextView	    extra;
	TextView	    badge;
	ImageView	arrow;
	TextView	    tag;
	ItemViewHolder(MListView listView){

	}

}
