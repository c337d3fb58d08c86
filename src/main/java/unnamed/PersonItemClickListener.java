/*
 * Click listener that holds the adapter and the row's item. It reads item.action at click time and
 * dispatches it through ActionDispatcher with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** A tap on a person detail row runs the row's action, if it has one. */
final class PersonItemClickListener implements View.OnClickListener {
    private final PersonDetailAdapter adapter;
    private final PersonItem item;

    PersonItemClickListener(PersonDetailAdapter adapter, PersonItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.action != null) {
            ActionDispatcher.dispatch(adapter.activity, item.action, null);
        }
    }
}
