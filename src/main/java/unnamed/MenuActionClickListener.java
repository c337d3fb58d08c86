/*
 * Click handler that toggles the adapter's menu bar first, so the menu closes, then dispatches its
 * item through the adapter's activity with no extra item.
 */
package unnamed;

import android.view.View;

/** A menu item with an action: closes the menu and runs the action. */
final class MenuActionClickListener implements View.OnClickListener {
    private MenuAdapter adapter;
    private ActionItem item;

    MenuActionClickListener(MenuAdapter a, ActionItem item) {
        this.adapter = a;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.menuBar.toggleMenu();
        ActionDispatcher.dispatch(this.adapter.activity, this.item, null);
    }
}
