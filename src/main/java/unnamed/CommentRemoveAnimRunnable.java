package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class CommentRemoveAnimRunnable implements Runnable {
    final CommentRemoveTask parent;

    CommentRemoveAnimRunnable(CommentRemoveTask commentRemoveTask) {
        this.parent = commentRemoveTask;
    }

    // Fades out the row of the deleted comment.
    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation( 1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new CommentRemoveAnimListener( this));
        // The child index is position minus the first visible position; e.g. position 7 with row 5
        // at the top is child 2.
        View row = this.parent.holder.adapter.detailView.getCommentListView(this.parent.holder.adapter.detailView).getChildAt(this.parent.holder.position - this.parent.holder.adapter.detailView.getCommentListView(this.parent.holder.adapter.detailView).getFirstVisiblePosition());
        // A row no longer shown has no view to fade: the comment leaves the list at once.
        if (row != null) {
            row.startAnimation(alphaAnimation);
        } else {
            new CommentRemoveAnimListener(this).onAnimationEnd(alphaAnimation);
        }
    }
}
