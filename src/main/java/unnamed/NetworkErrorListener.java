package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Logs map SDK state errors and tells the user with a long toast.
 */
public final class NetworkErrorListener implements MKGeneralListener {
	public final void onGetNetworkState(int iError) {
		ImageUrlBuilder
				.log("MyGeneralListener", "onGetNetworkState error is "
						+ iError);
		Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.map_network_error), Toast.LENGTH_LONG)
				.show();
	}

	public final void onGetPermissionState(int iError) {
		ImageUrlBuilder
				.log("MyGeneralListener", "onGetPermissionState error is "
						+ iError);
		// Code 0 is a granted key; any other code shows the toast and marks map permission as not
		// granted.
		if (iError != 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.map_network_error), Toast.LENGTH_LONG)
					.show();
			MyApplication.instance.mapPermissionOk = false;
		}
	}
}
