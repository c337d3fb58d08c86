/*
 * Builds the settings screen in code, with no XML. Each preference is keyed into the file named by
 * PREFERENCES, shows its kept value as summary and default, and is handed to a listener that
 * receives the activity and the preference itself. The preference manager is pointed at that file
 * before any preference is added, so the values read here and the values the preferences write go
 * to one store.
 */
package cn.ralrotra.client3767383;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings of the background news check: on or off, the hours it may notify between,
 * vibration and how often it checks. They are kept in the app's preferences file, where
 * BootReceiver, CheckAlarmReceiver and CheckNewService read them.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    /**
     * Names the manager's file and is also used to read values directly, so the two always agree.
     */
    static final String PREFERENCES = "cn.ralrotra.client3767383_preferences";
    /**
     * Filled in onCreate from resources; the two arrays pair by index, so value i is shown as
     * entry i.
     */
    public String[] intervalValues;
    public String[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalEntries = getResources().getStringArray(R.array.interval_entries);
        getPreferenceManager().setSharedPreferencesName(PREFERENCES);
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);

        // The default comes from a string resource: the check starts on only when that string is
        // "1".
        boolean on = preferences.getBoolean("bgnotification", getString(R.string.bgnotification_default).equals("1"));
        CheckBoxPreference notify = add(screen, new CheckBoxPreference(this), "bgnotification", R.string.settings_bgnotification, on);
        notify.setSummary(on ? R.string.open : R.string.close);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));

        // Hours are kept as the strings "0" to "23"; when unset, the window runs from 7 to 20.
        ListPreference start = hours(screen, "starttime", R.string.settings_starttime, preferences.getString("starttime", "7"));
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        ListPreference end = hours(screen, "endtime", R.string.settings_endtime, preferences.getString("endtime", "20"));
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

        boolean vibrate = preferences.getBoolean("vibrate", false);
        CheckBoxPreference vibratePreference = add(screen, new CheckBoxPreference(this), "vibrate", R.string.settings_vibrate, vibrate);
        vibratePreference.setSummary(vibrate ? R.string.open : R.string.close);
        vibratePreference.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibratePreference));

        ListPreference interval = new ListPreference(this);
        interval.setEntries(intervalEntries);
        interval.setEntryValues(intervalValues);
        interval.setDialogTitle(R.string.settings_interval);
        // The default is the third interval value, so interval_values must hold at least three
        // items or this throws.
        add(screen, interval, "interval", R.string.settings_interval, intervalValues[2]);
        // getEntry maps the kept value back to its label; a kept value not in intervalValues gives
        // a null summary.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
    }

    /** A list of the hours of the day, its summary the chosen hour. */
    private ListPreference hours(PreferenceScreen screen, String key, int title, String value) {
        // Entries and values are the same strings, so the dialog shows the bare hour number, e.g.
        // "7".
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.valueOf(i);
        }
        ListPreference preference = new ListPreference(this);
        preference.setEntries(hours);
        preference.setEntryValues(hours);
        preference.setDialogTitle(title);
        add(screen, preference, key, title, value);
        // The summary is the hour passed in, which is the kept one, followed by the click hint
        // text.
        preference.setSummary(value + getString(R.string.click));
        return preference;
    }

    /** Adds the preference under its key, showing the kept value or else the default. */
    private <T extends Preference> T add(PreferenceScreen screen, T preference, String key, int title, Object defaultValue) {
        preference.setKey(key);
        preference.setTitle(title);
        preference.setDefaultValue(defaultValue);
        screen.addPreference(preference);
        return preference;
    }
}
