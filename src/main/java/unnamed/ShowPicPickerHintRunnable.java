/*
 * Shows the pick-one prompt in the evaluation view. PicPickClickListener posts it to the view's UI
 * handler when there is no cover, and the view is read from that listener.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 显示挑图提示任务类
 * 
 * 
 */
final class ShowPicPickerHintRunnable implements Runnable {
	/** 挑一张点击事件监听器 */
	private PicPickClickListener listener;
	
	/**
	 * 构造方法
	 * 
	 * @param listener 挑一张点击事件监听器
	 */
	ShowPicPickerHintRunnable(PicPickClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// 显示提示
		WeShopEvaluationView.showMessage(this.listener.view, 
				WeShopEvaluationView.getActivity(this.listener.view), 
				WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.prompt_pick_one)
		);
	}
}
