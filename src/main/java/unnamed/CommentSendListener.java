/*
 * Sends the comment typed on the item detail page. A new thread runs CommentSendRunnable, which
 * reads the page through the view kept here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/** The item page's send button: posts the typed comment off the UI thread. */
public final class CommentSendListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public CommentSendListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        new Thread(new CommentSendRunnable(this)).start();
    }
}
