/*
 * When the evaluation grid's add-picture cell is tapped, starts a BaseActivity for result. The
 * intent carries an action of type 200007, the evaluation view's first cover as CoverInfo, and the
 * currently selected pictures as SelectedPics. The result returns to the evaluation view's
 * activity under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

import java.io.Serializable;

final class EvaluationAddPicListener implements View.OnClickListener {
	private WeShopEvaluationAdapter adapter;

	EvaluationAddPicListener(WeShopEvaluationAdapter paramWeShopEvaluationAdapter) {
		this.adapter = paramWeShopEvaluationAdapter;
	}

	@Override
    public final void onClick(View paramView) {
		Intent localIntent = new Intent(
				WeShopEvaluationView.getActivity(this.adapter.evaluationView),
				BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 200007;
		// Only the first cover is sent, so the cover list must not be empty or get(0) throws.
		localIntent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView
				.getCovers(this.adapter.evaluationView).get(0));
		localIntent.putExtra("ActionItem", localActionItem);
		localIntent.putParcelableArrayListExtra("SelectedPics",
				WeShopEvaluationView.getSelectedPics(this.adapter.evaluationView));
		WeShopEvaluationView.getActivity(this.adapter.evaluationView).startActivityForResult(
				localIntent, 60234);
	}
}
