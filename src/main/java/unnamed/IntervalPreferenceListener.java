/*
 * Reacts to a new interval choice in three steps. It shows the matching label as the preference
 * summary and saves the raw value under the interval key in the app's preferences file. It then
 * restarts the check service when the build's update mode string is http.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3767383.CheckNewService;
import cn.ralrotra.client3767383.LocalSettingsActivity;
import cn.ralrotra.client3767383.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity settingsActivity;
	private ListPreference intervalPreference;

	public IntervalPreferenceListener(LocalSettingsActivity activity,
			ListPreference intervalPreference) {
		this.settingsActivity = activity;
		this.intervalPreference = intervalPreference;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		int valueIndex = 0;
		// Linear search over the first three values. For example, if newValue equals
		// intervalValues[1], the index stops at 1 and the summary becomes intervalEntries[1].
		while (valueIndex < 3 && !settingsActivity.intervalValues[valueIndex].equals(newValue)) {
			valueIndex++;
		}
		intervalPreference.setSummary(settingsActivity.intervalEntries[valueIndex]);
		// 保存SharedPerferences改变后的值
		final SharedPreferences.Editor editor = settingsActivity.getSharedPreferences("cn.ralrotra.client3767383_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the new value is stored before the service is restarted
		// below.
		editor.commit();
		if (settingsActivity.getString(R.string.updateno).equals("http")) {
			// Stopping before starting replaces any running instance.
			settingsActivity.stopService(new Intent(settingsActivity, CheckNewService.class));
			settingsActivity.startService(new Intent(settingsActivity, CheckNewService.class));
		}
		// Returning true lets the preference accept the new value.
		return true;
	}
}
