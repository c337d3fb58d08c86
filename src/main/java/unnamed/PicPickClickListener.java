/*
 * Opens the picture picker when the evaluation view has at least one cover; otherwise it posts a
 * hint through the view's UI handler. The picker is started for result with request code 60234,
 * which PicSelectResultHandler checks. It receives the first cover, an action of type 200007 and
 * the currently selected pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 挑一张点击事件监听器类
 * 
 * 
 */
public final class PicPickClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;
	
	public PicPickClickListener(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// 检查是否存在封面信息
		if (WeShopEvaluationView.getCovers(this.view).size() > 0) {
			// 构建跳转页面意图并跳转
			Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCovers(this.view).get(0));
			intent.putExtra("ActionItem", actionItem);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
			WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234); 
		} else {
			// 显示提示
			WeShopEvaluationView.getUiHandler(this.view).post(new ShowPicPickerHintRunnable(this));
		}
	}
}
