/*
 * Handles a tap on one logistic company: it clears every item's selection, marks only its own
 * action, redraws the company list, and starts a thread running LogisticLoadRunnable, which reads
 * the view and action from this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopLogisticView;

import java.util.List;

public final class LogisticClickListener implements View.OnClickListener {
    final WeShopLogisticView view;
    private List items;
    final ActionItem action;

    public LogisticClickListener(WeShopLogisticView weShopLogisticView, List items, ActionItem action) {
        this.view = weShopLogisticView;
        this.items = items;
        this.action = action;
    }

    // Marks only the clicked item as selected, redraws the list and loads its details.
    @Override
    public final void onClick(View v) {
        for (int i = 0; i < items.size(); i++) {
            ((ActionItem) this.items.get(i)).selected = false;
        }
        this.action.selected = true;
        this.view.showCompanies(this.items, WeShopLogisticView.getCompanyLayout(this.view));
        // The details load on a separate thread; LogisticLoadRunnable posts the result back
        // through the view's main handler.
        new Thread(new LogisticLoadRunnable(this)).start();
    }
}
