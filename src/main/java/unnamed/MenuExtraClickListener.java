/*
 * Click handler that closes the menu, collects the adapter's items into a new action group titled
 * with the adapter's title, and shows that group as a chooser.
 */
package unnamed;

import android.view.View;

/** The "more" item: closes the menu and offers all of the menu's actions by title to choose from. */
final class MenuExtraClickListener implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuExtraClickListener(MenuAdapter a) {
        this.adapter = a;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.menuBar.toggleMenu();
        ActionGroup group = new ActionGroup();
        group.message = this.adapter.title;
        for (int i = 0; i < this.adapter.getCount(); i++) {
            ActionItem item = (ActionItem) this.adapter.getItem(i);
            // Only items with a menuType below 100 are offered: an item of type 99 is included,
            // while one of type 100 or more is left out.
            if (item.menuType < 100) {
                group.actions.add(item);
            }
        }
        ActionDispatcher.showError(this.adapter.activity, group.message, group);
    }
}
