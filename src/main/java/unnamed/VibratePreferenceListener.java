/*
 * Updates the vibrate checkbox summary to the open or close text that matches the new state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3767383.LocalSettingsActivity;
import cn.ralrotra.client3767383.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// newValue is the checkbox's Boolean state; for example, true picks the open string.
		this.preference.setSummary(((Boolean) newValue).booleanValue() ? this.activity
				.getString(R.string.open) : this.activity.getString(R.string.close));
		SharedPreferences preferences = this.activity.getSharedPreferences(
				"cn.ralrotra.client3767383_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The new state is put into an editor for the shared settings file under the key
		// "vibrate".
		editor.putBoolean("vibrate", (Boolean) newValue);
		// Returning true lets the checkbox accept the new state.
		return true;
	}

}
