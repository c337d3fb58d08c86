package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.LocalSettingsActivity;

/**
 * Opens the local settings screen from the adapter's activity when the view is clicked.
 */
final class SettingsOpenListener implements View.OnClickListener {

	private OptionListAdapter settingsHolder;

	SettingsOpenListener(OptionListAdapter settingsHolder) {
		this.settingsHolder = settingsHolder;
	}

	@Override
	public final void onClick(View v) {
		Intent _settingsListIntent = new Intent(settingsHolder.activity, LocalSettingsActivity.class);
		settingsHolder.activity.startActivity(_settingsListIntent);
	}
}
