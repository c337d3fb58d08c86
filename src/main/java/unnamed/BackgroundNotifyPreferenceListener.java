/*
 * Reacts to the background-notification checkbox by starting or stopping the push service and
 * recording the choice. The push_type string resource picks the service: "http" uses
 * CheckNewService and "socket" uses TuisongService. Any other value touches neither service but
 * still updates the summary and the stored flag.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3767383.CheckNewService;
import cn.ralrotra.client3767383.LocalSettingsActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client3767383_preferences", 0);
		SharedPreferences.Editor editor = preferences.edit();
		// newValue is the checkbox's new checked state, so it arrives as a Boolean.
		if (((Boolean) newValue).booleanValue()) {
			if (activity.getString(R.string.push_type).equals(
					"http"))
				activity.startService(new Intent(activity,
						CheckNewService.class));
			boolean type1 = activity.getString(
					R.string.push_type).equals("socket");
			if (type1)
				activity.startService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(this.activity.getString(R.string.open));
			// The flag is written under "bgnotification" with commit, which writes synchronously,
			// so it is stored before the method returns.
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (this.activity.getString(R.string.push_type).equals(
					"http"))
				this.activity.stopService(new Intent(this.activity,
						CheckNewService.class));
			boolean type2 = this.activity
					.getString(R.string.push_type).equals(
							"socket");
			if (type2)
				this.activity.stopService(new Intent(this.activity,
						TuisongService.class));
			this.preference.setSummary(this.activity.getString(R.string.close));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox accept the new state.
		return true;
	}

}
