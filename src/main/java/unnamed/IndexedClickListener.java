/*
 * On each click, switches the activity to the tab whose index was fixed when the listener was
 * created, passing true to selectTab.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;

public final class IndexedClickListener implements View.OnClickListener {
	
	private BaseActivity activity;
	private int index;

	public IndexedClickListener(BaseActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	public final void onClick(View v) {
		activity.selectTab(index, true);
	}

}
