/*
 * View that inflates main_option_list into itself and stores its ListView in activity.optionList
 * with 1-pixel dividers. It then calls OptionListActivity.setupList, with optionList already
 * assigned.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.OptionListActivity;
import cn.ralrotra.client3767383.R;

public final class OptionListLayout extends RelativeLayout {
	public OptionListLayout(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.main_option_list, this);
		activity.optionList = ((ListView) findViewById(R.id.mainOptionList));
		activity.optionList.setDividerHeight(1);
		OptionListActivity.setupList(activity);
	}
}
