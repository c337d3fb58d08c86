/*
 * Completes the removal of a deleted comment once its fade-out ends: takes it out of the adapter's
 * list, refreshes the comment list, and switches to the empty text if no comment remains. It
 * reaches the adapter and detail view through the parent and holder chain.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3767383.R;

final class CommentRemoveAnimListener implements Animation.AnimationListener {
    private CommentRemoveAnimRunnable parent;

    CommentRemoveAnimListener(CommentRemoveAnimRunnable commentRemoveAnimRunnable) {
        this.parent = commentRemoveAnimRunnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The list is changed before notifyDataSetChanged so the redraw no longer includes the
        // comment.
        this.parent.parent.holder.adapter.comments.remove(this.parent.parent.holder.comment);
        this.parent.parent.holder.adapter.detailView.getCommentAdapter(this.parent.parent.holder.adapter.detailView).notifyDataSetChanged();
        // Shows the empty hint once the last comment is gone.
        if (this.parent.parent.holder.adapter.comments.size() <= 0) {
            this.parent.parent.holder.adapter.detailView.getCommentListView(this.parent.parent.holder.adapter.detailView).setVisibility(View.GONE);
            this.parent.parent.holder.adapter.detailView.getEmptyText(this.parent.parent.holder.adapter.detailView).setVisibility(View.VISIBLE);
            this.parent.parent.holder.adapter.detailView.getEmptyText(this.parent.parent.holder.adapter.detailView).setText( R.string.NoComment);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
