/*
 * Submits the cart order. It first appends seller notes and chosen coupons to the cart view's
 * parameter strings. It then sends one request with the cart id, those strings, the receiver id
 * and the order identity. On success it sets result 10009 on the activity and opens either the
 * payment activity or a BaseActivity with action type 200003 and the "buyok" flag, both under
 * request code 60234. A failed reply's message is posted to the UI handler.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.WeShopPayActivity;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class SubmitOrderWorker implements Runnable {

	/**
	 * Reached through task.listener.cartView, the cart view whose notes, selections and parameter
	 * strings this worker reads and extends.
	 */
	final CheckoutRunnable task;

	SubmitOrderWorker(CheckoutRunnable runnable) {
		this.task = runnable;
	}
	@Override
	public final void run() {
		int i;
        try {
        	 // Empty notes are skipped; each other note becomes "&sellerComment_<shopId>=<note>",
        	 // e.g. shop 3 and "hi there" give "&sellerComment_3=hi+there".
        	 for (i = 0; i < task.listener.cartView.sellerNotes.size(); i++) {
                if (!task.listener.cartView.sellerNotes.get(i).note.equals("")) {
                	WeShopOrderCartView.appendSellerComment(task.listener.cartView,"&sellerComment_" + task.listener.cartView.sellerNotes.get(i).shopId + "=" + URLEncoder.encode(task.listener.cartView.sellerNotes.get(i).note));
                }
            }
            // A coupon is sent only when its selection is checked and its id is not -1; a checked
            // selection at index 2 with id 15 adds "&counponId_2=15".
            for (i = 0; i < task.listener.cartView.selections.size(); i++) {
                if (task.listener.cartView.selections.get(i).checked && task.listener.cartView.selections.get(i).selectedId != -1) {
                	WeShopOrderCartView.appendCouponParam(task.listener.cartView,"&counponId_" + task.listener.cartView.selections.get(i).index + "=" + task.listener.cartView.selections.get(i).selectedId);
                }
            }
            // The parameter strings are read after the loops, so they include what was just
            // appended.
            BaseActivity activity = WeShopOrderCartView.getActivity(task.listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(task.listener.cartView);
            String sellerCommentParams = WeShopOrderCartView.getSellerCommentParams(task.listener.cartView);
            String couponParams = WeShopOrderCartView.getCouponParams(task.listener.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(task.listener.cartView);
            String orderIndentity = WeShopOrderCartView.getCartInfo(task.listener.cartView).orderIdentity;
            JSONObject submitResult = HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + UrlBuilder.extension + "?CartID=" + cartId + sellerCommentParams + couponParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIndentity + UrlBuilder.getCommonParams(activity), 0, true, false);
            CartSubmitResult cartSubmitResult = new CartSubmitResult(submitResult);
            // The progress dialog shown by CheckoutClickListener is dismissed before the result is
            // examined, and again in the catch, so it closes on every path.
            WeShopOrderCartView.getProgressDialog(task.listener.cartView).dismiss();
            if (cartSubmitResult.result.success) {
            	Intent intent1 = new Intent();
            	WeShopOrderCartView.getActivity(task.listener.cartView).setResult(10009,intent1);
                // needsPayment chooses the payment screen, which gets the TIDs and the pay type
                // list from the reply.
                if (cartSubmitResult.needsPayment) {
                    Intent intent = new Intent(WeShopOrderCartView.getActivity(task.listener.cartView), WeShopPayActivity.class);
                    intent.putExtra("TIDs",  cartSubmitResult.tids);
                    intent.putExtra("PayTypeList",  cartSubmitResult.payTypeList);
                    WeShopOrderCartView.getActivity(task.listener.cartView).startActivityForResult(intent, 60234);
                } else {
                    Intent intent = new Intent(WeShopOrderCartView.getActivity(task.listener.cartView), BaseActivity.class);
                    ActionItem currentPageAction = new ActionItem();
                    currentPageAction.actionType = 200003;
                    intent.putExtra("buyok",true);
                    intent.putExtra("ActionItem", currentPageAction);
                    WeShopOrderCartView.getActivity(task.listener.cartView).startActivityForResult(intent, 60234);
                }
            } else {
                // The failure message is posted rather than shown here because showing it touches
                // views.
                WeShopOrderCartView.getUiHandler(task.listener.cartView).post(new SubmitOrderResultRunnable(this,cartSubmitResult));
            }
          
        } catch (Exception e) {
        	
        	WeShopOrderCartView.getProgressDialog(task.listener.cartView).dismiss();
            e.printStackTrace();
        }
	}
}
