/*
 * Background job that sends the message typed into WeShopArgueActivity to the server for the
 * chosen order item, then reports the outcome. The progress dialog shown by ArgueSubmitListener is
 * dismissed on every path: success, refusal by the server, or exception. Only the toasts are
 * posted to the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {

		private ArgueSubmitListener owner;
		
	ArgueSubmitTask(ArgueSubmitListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		try {
			WeShopArgueActivity context = owner.activity;
			String tids = WeShopArgueActivity.getOrderItem(owner.activity).actionParam;
			String msg = WeShopArgueActivity.getMessageInput(owner.activity).getText().toString();
			// actionParam is appended raw right after '?', so it must already be a query fragment.
			// Only the typed message is URL-encoded.
			String url = UrlBuilder.getBaseUrl(context,"") + "/weshop/order/WsOrderArgue." + UrlBuilder.extension + "?"+tids + "&msg=" + URLEncoder.encode(msg) + UrlBuilder.getCommonParams(context);
			// Only the StatusInfo object of the response is read. Any exception from the request
			// or from parsing goes to the catch below.
			final ActionGroup group = new ActionGroup(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
			if (!group.success) {
				owner.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(owner.activity, group.message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				// Success closes the screen and returns result code 60235 to the caller.
				owner.activity.setResult(60235);
				owner.activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
			owner.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(owner.activity, R.string.common_badnetwork, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
