/*
 * Saves the chosen start time from a list preference and shows it in the summary. The value is
 * stored as a string under "starttime" in the same settings file the other settings listeners
 * write, using a synchronous commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3767383.LocalSettingsActivity;
import cn.ralrotra.client3767383.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// The summary is the chosen value followed by the click string.
		this.preference.setSummary((String) newValue + activity.getString(R.string.click));
		SharedPreferences preferences = activity.getSharedPreferences("cn.ralrotra.client3767383_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		// Returning true lets the list preference keep the new value.
		return true;
	}

}
