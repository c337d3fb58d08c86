/*
 * Requests shipping fees for the cart and a receiver's city, builds a YunfeiResult from the reply,
 * and posts a YunfeiResultRunnable to the cart view's UI handler to apply it.
 */
package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;

final class YunfeiCalculateRunnable implements Runnable {
	final ReceiverAddressResultListener listener;
	private ReceiverInfo receiverInfo;

	YunfeiCalculateRunnable(ReceiverAddressResultListener listener,ReceiverInfo receiverInfo) {
		this.listener = listener;
		this.receiverInfo = receiverInfo;
	}
	@Override
	public final void run() {
	        try {
	        	BaseActivity activity = WeShopOrderCartView.getActivity(listener.cartView);
	        	String cartId =  WeShopOrderCartView.getCartId(listener.cartView);
	        	int cityId = receiverInfo.cityId;
	        	// The receiver id is read from the cart view, which ReceiverAddressResultListener
	        	// sets before starting this thread; the city comes from the ReceiverInfo passed
	        	// in.
	        	long receiverId = WeShopOrderCartView.getReceiverId(listener.cartView);
	        	JSONObject json = HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlBuilder.extension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + UrlBuilder.getCommonParams(activity), 0, true, false);
	            YunfeiResult yunfeiResult = new YunfeiResult(json);
	            WeShopOrderCartView.getUiHandler(listener.cartView).post(new YunfeiResultRunnable(this,yunfeiResult));
	        } catch (Exception e) {
	            // On an exception nothing is posted, so the cart keeps its earlier fees and total.
	            e.printStackTrace();
	        }
	}
}
