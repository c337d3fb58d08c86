/*
 * Opens the phone dialer with the current map card's number filled in. The number is read at click
 * time, and ACTION_DIAL only shows the dialer without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3767383.MapCardActivity;

final class CallClickListener implements View.OnClickListener {
	
	private MapCardLoader loader;
	
	CallClickListener(MapCardLoader loader) {
		this.loader = loader;
	}

	public final void onClick(View v) {
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(this.loader.activity).phone);
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		this.loader.activity.startActivity(intent);
	}

}
