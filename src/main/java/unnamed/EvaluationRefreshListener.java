/*
 * Callback that, when fired, rebinds the evaluation view with the data it already holds, passing
 * the view's own current data back into bindData.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 评论窗口回调监听器类
 *
 */
public final class EvaluationRefreshListener implements ActionCallbackInterface {
    private WeShopEvaluationView view;

    public EvaluationRefreshListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onCallback() {
        WeShopEvaluationView.bindData(this.view, WeShopEvaluationView.getCurrentData(this.view));
    }
}
