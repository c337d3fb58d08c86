/*
 * On tap, hides the keyboard. If the view reports invalid input, it shows a toast asking for
 * input. Otherwise it joins the uploaded picture ids and sends the evaluation on a new thread
 * through SubmitEvaluationRunnable, which reads the view and the action from this listener.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 发送点击事件监听器类
 * 
 * 
 */
public final class SendEvaluationClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;
	final ActionItem action;

	/**
	 * 构造方法
	 * 
	 * @param action 动作项目对象
	 */
	public SendEvaluationClickListener(WeShopEvaluationView view, ActionItem action) {
		this.view = view;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		// 隐藏软键盘
		InputMethodManager manager = WeShopEvaluationView.getInputManager(view);
		manager.hideSoftInputFromWindow(WeShopEvaluationView.getInputEdit(this.view).getWindowToken(), 0);
		
		if(!WeShopEvaluationView.isInputValid(this.view)) {
            Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.prompt_input_evaluation_hint, Toast.LENGTH_SHORT).show();
        } else {
            String picIds = "";

            // 拼接图片ID
            for( int indexPic = 0; indexPic < WeShopEvaluationView.getUploadResults(this.view).size(); ++ indexPic ) {
                // Takes the id of the first picture of each upload result and adds a comma after
                // each one. Ids 7 and 9 give "7,9,", and no uploads leave the string empty.
                picIds += WeShopEvaluationView.getUploadResults(this.view).get(indexPic).pics.get(0).id + ",";
            }

            // 开启评论发送线程
            new Thread(new SubmitEvaluationRunnable(this, picIds)).start();
        }
    }
}
