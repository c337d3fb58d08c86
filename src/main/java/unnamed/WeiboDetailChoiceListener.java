/*
 * Handles a tap in a choice dialog built from an ActionGroup. An index below the action count
 * dispatches that ActionItem with no extra data, and the index right after the actions restarts
 * the detail page's load unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

/**
 * Choice handler for a list of actions followed by an optional retry entry.
 */
public final class WeiboDetailChoiceListener implements DialogInterface.OnClickListener {
    private Context context;
    private ActionGroup item;
    private WeiboDetailPageView page;
    private CharSequence[] choices;

    public WeiboDetailChoiceListener (WeiboDetailPageView page, ActionGroup item, Context context, CharSequence[] choices) {
        this.page = page;
        this.item = item;
        this.context = context;
        this.choices = choices;
    }


    /**
     * Any other index, or the retry index when noRetry is true, does nothing, and the dialog is
     * left to its own handling.
     */
    @Override
    public final void onClick (DialogInterface dialog, int which) {
        // With 3 actions, choices 0 to 2 dispatch the matching action and choice 3 retries.
        if (which < this.item.actions.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem)this.item.actions.get(which), null);
        }
        else if ((which == this.item.actions.size()) && (!this.item.noRetry)) {
            // Retry runs the page's load runnable again on a new thread.
            new Thread(WeiboDetailPageView.getLoadRunnable(this.page)).start();
        }
    }
}
