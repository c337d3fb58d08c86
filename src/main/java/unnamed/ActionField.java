/*
 * Pairs a form entry with the view that shows it and the options it offers now.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A form field as shown: its entry, the view that holds its value and the options it offers now. */
public class ActionField {
    public ActionEntry entry;
    public View view;
    public ArrayList<FieldOption> options;

    public ActionField(ActionEntry entry, View view) {
        this.entry = entry;
        this.view = view;
        // The options are copied, so changes here leave the entry's own list untouched.
        this.options = new ArrayList<FieldOption>(entry.options);
    }
}
