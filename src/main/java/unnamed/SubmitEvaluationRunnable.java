/*
 * Sends the evaluation text and picture ids off the UI thread and posts each outcome to the view's
 * UI handler. In comment mode it calls ImageUrlBuilder.sendComment; otherwise it requests the
 * order-finish URL and reads its StatusInfo. A failure posts a message runnable, a success posts a
 * runnable that closes the screen, and any exception posts ShowErrorMessageRunnable.
 */
package unnamed;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * 评论发送任务类
 * 
 * 
 */
final class SubmitEvaluationRunnable implements Runnable {
	final SendEvaluationClickListener listener;
	private String picIds;
	
	/**
	 * 构造方法
	 * 
	 * @param listener 发送点击事件监听器
	 * @param picIds 待发送的图片id字符串
	 */
	SubmitEvaluationRunnable(SendEvaluationClickListener listener, String picIds) {
		this.listener = listener;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			// 获得评论内容
			String commentText = WeShopEvaluationView.getInputEdit(listener.view).getText().toString();
			
			// The text is replaced by the share-picture string only when it is empty and at least
			// one picture id exists; empty text with no pictures is sent as it is.
			if(commentText.equals("") && !this.picIds.equals("")) {// 评论内容为空但有图片
				commentText = WeShopEvaluationView.getActivity(listener.view).getString(R.string.share_pic);
			}
			
			if (listener.action.commentMode) {
			    // 发送评论
			    CommentHolder sendResult = ImageUrlBuilder.sendComment(
			            WeShopEvaluationView.getActivity(this.listener.view),
			            0,
			            commentText,
			            0,
			            0,
			            0,
			            this.picIds,
			            WeShopEvaluationView.getOrderParams(this.listener.view));
			    
			    if(!sendResult.status.success) {// 发送失败
			        // 提示发送出错信息
			        WeShopEvaluationView.getUiHandler(listener.view).post(new ShowResultMessageRunnable(this, sendResult));
                } else {// 发送成功
                	// 提示发送成功
                	WeShopEvaluationView.getUiHandler(listener.view).post(new SubmitSuccessRunnable(this));
                }
            } else {
            	BaseActivity context = WeShopEvaluationView.getActivity(this.listener.view);
            	String input = WeShopEvaluationView.getOrderParams(this.listener.view);
            	
				// Only the message and the picture ids are URL-encoded. The order parameter string
				// follows the ? unchanged, and picIds keeps its trailing comma.
				String url = UrlBuilder.getBaseUrl(context, "") 
						+ "/weshop/order/WsOrderFinish." + UrlBuilder.extension + "?" + input 
						+ "&msg=" + URLEncoder.encode(commentText) 
						+ "&PicIds=" + URLEncoder.encode(this.picIds) 
						+ UrlBuilder.getCommonParams(context);
				
				// 返回结果类实例化
				ActionGroup resultList = new ActionGroup(
						HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
        		
        		// Success goes to SubmitFinishRunnable, which sets a different result code from
        		// the one SubmitSuccessRunnable sets on the comment-mode path.
        		if(!resultList.success) {// 发送失败
        			// 提示发送出错信息
					WeShopEvaluationView.getUiHandler(listener.view).post(new ShowStatusMessageRunnable(this, resultList));
        		} else {
        			// 提示发送成功
					WeShopEvaluationView.getUiHandler(listener.view).post(new SubmitFinishRunnable(this));
        		}
			}
		} catch( Exception e ) {
			// 提示发送出错信息
			WeShopEvaluationView.getUiHandler(this.listener.view).post(new ShowErrorMessageRunnable(this, e));
		}
	}
}
