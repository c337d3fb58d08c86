/*
 * Runs on the UI handler after a failed comment deletion and shows the server's message through
 * the detail view.
 */
package unnamed;

final class CommentUpdateRunnable implements Runnable {
    private CommentRemoveTask parent;

    private ActionGroup result;

    CommentUpdateRunnable(CommentRemoveTask commentRemoveTask, ActionGroup result) {
        this.parent = commentRemoveTask;
        this.result = result;
    }

    @Override
    public final void run() {
        this.parent.holder.adapter.detailView.showMessage(this.parent.holder.adapter.detailView, this.parent.holder.adapter.detailView.getActivity(this.parent.holder.adapter.detailView), this.result.message);
    }
}
