package unnamed;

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
        this.parent.holder.adapter.detailView.getCommentListView(this.parent.holder.adapter.detailView).getChildAt(this.parent.holder.position - this.parent.holder.adapter.detailView.getCommentListView(this.parent.holder.adapter.detailView).getFirstVisiblePosition()).startAnimation(alphaAnimation);
    }
}
