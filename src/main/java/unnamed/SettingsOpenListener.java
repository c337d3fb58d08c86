/*
 * Click listener in the option list that opens the local settings screen from the adapter's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.LocalSettingsActivity;

final class SettingsOpenListener implements View.OnClickListener {

	private OptionListAdapter adapter;

	SettingsOpenListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}
}
