/*
 * For a checkbox group, keeps a comma-terminated list of checked option values in the ActionPair
 * whose title equals the entry key, adding on check and removing on uncheck.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3767383.view.ActionView;

public final class CatalogCheckListener implements CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private ActionEntry item;

	public CatalogCheckListener(ActionView paramActionView, ActionEntry paramActionEntry) {
		this.view = paramActionView;
		this.item = paramActionEntry;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		FieldOption option = (FieldOption) buttonView.getTag();
		if (isChecked) {
			if ((ActionView.getSelectedValues(view) != null) && (ActionView.getSelectedValues(view).size() > 0)) {
				// Leading commas make the search match whole values: with url "3,5,", checking 5
				// finds ",5," in ",3,5," and adds nothing, while checking 7 gives "3,5,7,".
				for (int i = 0; i < ActionView.getSelectedValues(view).size(); i++)
					if ((((ActionPair) ActionView.getSelectedValues(view).get(i)).title
							.equals(item.key))
							&& (("," + ((ActionPair) ActionView.getSelectedValues(view).get(i)).url)
									.indexOf("," + option.value + ",") < 0)) {
						ActionPair pair = (ActionPair) ActionView.getSelectedValues(view).get(i);
						pair.url = pair.url + option.value + ",";
					}
			} else {
				ActionView.getSelectedValues(view).add(new ActionPair(view, item.key, option.value + ","));
			}
		} else {
			for (int i = 0; i < ActionView.getSelectedValues(view).size(); i++) {
				if ((((ActionPair) ActionView.getSelectedValues(view).get(i)).title.equals(item.key))
						&& (((ActionPair) ActionView.getSelectedValues(view).get(i)).url
								.indexOf(option.value) >= 0)) {
					ActionPair pair = (ActionPair) ActionView.getSelectedValues(view).get(i);
					// Unchecking 3 turns ",3,5," into ",5," and then "5,"; replacing the
					// comma-bounded token leaves values that merely contain 3 untouched.
					pair.url = ("," + pair.url).replace("," + option.value + ",", ",").substring(1);
				}
			}
		}
	}
}
