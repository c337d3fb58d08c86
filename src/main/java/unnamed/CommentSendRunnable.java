/*
 * Runs on a worker thread. It reads the typed text and sends it with ImageUrlBuilder.sendComment.
 * It then posts AddCommentRunnable on success, or ShowDetailRunnable otherwise, to the page's UI
 * handler.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * Posts the item page's typed comment, as an answer while the "@name:" prefix of the comment
 * answered is still in it, and hands the outcome to the page's UI handler.
 */
final class CommentSendRunnable implements Runnable {
    final CommentSendListener parent;

    CommentSendRunnable(CommentSendListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        WeShopDetailPageView view = parent.view;
        String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
        String prefix = WeShopDetailPageView.getReplyPrefix(view);
        // If no reply was started, or the user erased the "@name:" prefix, both reply ids are
        // reset to 0 and the text goes out as a plain comment.
        if (prefix == null || !text.contains(prefix)) {
            WeShopDetailPageView.setReplyCommentId(view, 0);
            WeShopDetailPageView.setReplyTargetId(view, 0);
        }
        try {
            CommentHolder result = ImageUrlBuilder.sendComment(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopItemId(view), text,
                    WeShopDetailPageView.getReplyCommentId(view), WeShopDetailPageView.getReplyTargetId(view), WeShopDetailPageView.getDetail(view).shop.id, "", "");
            WeShopDetailPageView.getUiHandler(view).post(result.status.success ? new AddCommentRunnable(this, result) : new ShowDetailRunnable(this, result));
        } catch (Exception e) {
            // Errors are only logged and nothing is posted to the UI handler.
            ImageUrlBuilder.logError("CommentSendRunnable", "comment", e);
        }
    }
}
