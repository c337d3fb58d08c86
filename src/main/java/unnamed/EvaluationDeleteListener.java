/*
 * Each picture cell gets its own listener holding its position. The click passes the adapter's
 * evaluation view and that position to WeShopEvaluationView.removePic.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/** Removes a picked picture (and its upload) from an evaluation. */
final class EvaluationDeleteListener implements View.OnClickListener {
    private final WeShopEvaluationAdapter adapter;
    private final int position;

    EvaluationDeleteListener(WeShopEvaluationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopEvaluationView.removePic(adapter.evaluationView, position);
    }
}
