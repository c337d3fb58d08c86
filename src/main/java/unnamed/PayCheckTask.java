/*
 * Background query that asks the server whether the order is paid, sending TID and TIDs from
 * WeShopPayActivity. The result goes back to the UI through the activity's handler.
 * PayCompleteTask runs when the status succeeded and the order is paid. PayCheckFailTask runs in
 * every other case, including any exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.WeShopPayActivity;

final class PayCheckTask implements Runnable
{
	final PayCheckDialogListener owner;
	final DialogInterface dialog;

	PayCheckTask(PayCheckDialogListener owner, DialogInterface dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		try {
			WeShopPayActivity context = owner.activity;
			long TID = WeShopPayActivity.getTid(owner.activity);
			String TIDs = WeShopPayActivity.getTids(owner.activity);
			String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderPayCheck." + UrlBuilder.extension + "?" + "TID=" + TID + "&" + "TIDs=" + TIDs + UrlBuilder.getCommonParams(context);

			PayCheckResult payCheck = new PayCheckResult(HttpClient.request(context, url, 0, true, false));
			// Both conditions are required: a successful call with paid false still counts as a
			// failure.
			if (!payCheck.status.success || !payCheck.paid)
				WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailTask(this));
			else {
				WeShopPayActivity.getHandler(owner.activity).post(new PayCompleteTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailTask(this));
		}
	}
}
