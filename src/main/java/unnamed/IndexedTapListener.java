/*
 * On each click, selects the tab at the index given at construction through the activity's
 * selectTab, with true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;

public final class IndexedTapListener implements View.OnClickListener {
	
	private BaseActivity activity;
	private int index;
	
	public IndexedTapListener(BaseActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	public final void onClick(View v) {
		this.activity.selectTab(this.index, true);
	}

}
