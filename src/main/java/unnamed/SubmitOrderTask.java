/*
 * Worker-thread job that submits the order from the order page. It copies the comment from the
 * edit field and rebuilds the deliver parameters with an optional coupon id. It then puts the
 * item, count, receiver, order identity and deliver type into the submit URL and sends it. On
 * success it opens either the payment activity or the success screen under request code 60234. A
 * refused submit is shown through SubmitErrorPoster, and an exception only closes the loading
 * dialog.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.WeShopPayActivity;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable {

	final SubmitOrderClickListener listener;

	SubmitOrderTask(final SubmitOrderClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// The comment is stored on the view before the URL is built, so getBuyComment below
			// returns it.
			if (!WeShopOrderSubmitView.getCommentEdit(listener.view).getText().equals("")) {
				WeShopOrderSubmitView.setBuyComment(listener.view, WeShopOrderSubmitView.getCommentEdit(listener.view).getText().toString());
			}

			// -1 means no coupon. Otherwise a couponId fragment is passed to appendParam, after
			// the params of an earlier (refused) submit are dropped.
			WeShopOrderSubmitView.setDeliverParams(listener.view, "");
			if (WeShopOrderSubmitView.getCouponId(listener.view) != -1) {
				WeShopOrderSubmitView.appendParam(listener.view, (Object) ("&couponId=" + WeShopOrderSubmitView.getCouponId(listener.view)));
			}

			// urlを作る
			BaseActivity context = WeShopOrderSubmitView.getActivity(listener.view);
			// The count comes from the item info, so it is the last committed count, not a pending
			// picker value.
			int buyCount = WeShopOrderSubmitView.getItemInfo(listener.view).buyCount;
			long itemId = WeShopOrderSubmitView.getItemInfo(listener.view).itemId;
			long skuId = WeShopOrderSubmitView.getItemInfo(listener.view).skuId;
			String buyComment = WeShopOrderSubmitView.getBuyComment(listener.view);
			long receiverId = WeShopOrderSubmitView.getReceiverId(listener.view);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(listener.view).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliverType(listener.view);

			String base = UrlBuilder.getBaseUrl(context,
					"");
			// Only the comment is URL-encoded, and encode without a charset uses the platform
			// default. The other values are appended as they are, followed by the common
			// parameters.
			String url = base
					+ "/weshop/order/WsOrderSubmit."
					+ UrlBuilder.extension
					+ "?BuyCount=" + buyCount
					+ "&ItemId=" + itemId
					+ "&SkuId=" + skuId
					+ "&BuyComment=" + URLEncoder.encode(buyComment)
					+ "&ReceiverId=" + receiverId
					+ "&OrderIdentity=" + orderIdentity
					+ "&deliver=" + deliver
					+ UrlBuilder.getCommonParams(context);

			// サーバーの結果
			SubmitOrderResult result = new SubmitOrderResult(HttpClient.request(context, url, 0, true, false));

			// ローディングダイアログを閉じる
			WeShopOrderSubmitView.getLoadingDialog(listener.view).dismiss();

			// At this point the loading dialog is already closed, whatever the outcome.
			if (result.status.success) {
				// 成功する
				if (result.needPayment) {
					// 決済が必要な場合、決済ページに進む
					Intent i = new Intent(WeShopOrderSubmitView.getActivity(listener.view), WeShopPayActivity.class);
					// The payment screen receives the first order item's seller, the transaction
					// id and the offered pay types, so items must hold at least one entry.
					i.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(listener.view).items.get(0).sellerId);
					i.putExtra("TID", result.tid);
					i.putExtra("PayTypeList", result.payTypeList);
					WeShopOrderSubmitView.getActivity(listener.view).startActivityForResult(i, 60234);
				} else {
					// 決済が必要じゃない場合、直接に成功ページに進む
					Intent i = new Intent(WeShopOrderSubmitView.getActivity(listener.view), BaseActivity.class);
					ActionItem item = new ActionItem();
					// Without payment, BaseActivity opens with action type 200003 and the buyok
					// flag. Here the first item's userId, not its sellerId, is passed as toUID.
					item.actionType = 200003;
					i.putExtra("buyok", true);
					i.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(listener.view).items.get(0).userId);
					i.putExtra("ActionItem", item);
					WeShopOrderSubmitView.getActivity(listener.view).startActivityForResult(i, 60234);
				}
			} else {
				// エラー情報を表示する
				WeShopOrderSubmitView.getHandler(listener.view).post(new SubmitErrorPoster(this, result));
			}
		} catch (Exception er) {
			// Any exception lands here, whether from reading the views, building the URL, the
			// request or parsing. The dialog is closed and nothing else is shown.
			WeShopOrderSubmitView.getLoadingDialog(listener.view).dismiss();
			er.printStackTrace();
		}
	}
}
