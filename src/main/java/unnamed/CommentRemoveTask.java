/*
 * Deletes a comment on the server from whichever thread runs it, then posts the outcome to the
 * detail view's UI handler: a failed result shows its message through CommentUpdateRunnable, a
 * successful one starts the row's fade-out through CommentRemoveAnimRunnable.
 */
package unnamed;

final class CommentRemoveTask implements Runnable {
    final CommentDeleteListener holder;

    CommentRemoveTask(CommentDeleteListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            ActionGroup result = ImageUrlBuilder.deleteComment(this.holder.adapter.detailView.getActivity(this.holder.adapter.detailView), this.holder.comment.id);
            if (!result.success) {
                this.holder.adapter.detailView.getUiHandler(this.holder.adapter.detailView).post(new CommentUpdateRunnable( this, result));
            } else {
                this.holder.adapter.detailView.getUiHandler(this.holder.adapter.detailView).post(new CommentRemoveAnimRunnable( this));
            }
        } catch (Exception e) {
            // An exception is only printed; nothing is posted, so the comment stays in the list.
            e.printStackTrace();
        }
    }
}
