/*
 * Logs the load exception, then builds an ActionGroup holding only the load-error text and hands
 * it to the view's GetActionDialog.
 */
package unnamed;

import cn.ralrotra.client3767383.R;

/** The content could not be loaded: says so and offers to try again. */
public final class ContentErrorTask implements Runnable {
    private final HtmlLoadTask task;
    private final Exception error;

    public ContentErrorTask(HtmlLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        ImageUrlBuilder.logError("AppDebug", "content load", error);
        ActionGroup group = new ActionGroup();
        group.message = task.view.context.getString(R.string.loadError);
        task.view.GetActionDialog(task.view.context, group);
    }
}
