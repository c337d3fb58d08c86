/*
 * Sets activity result 60235, the code ActivityResultRefreshListener answers by reloading the
 * latest-message list.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

public final class ResultFinishCallback implements ResultCallback {
	private WeShopMessageHistroyListView view;

	public ResultFinishCallback(WeShopMessageHistroyListView weShopMessageHistroyListView) {
		view = weShopMessageHistroyListView;
	}

	@Override
	public void finishWithResult() {
		view.getActivity().setResult(60235);
	}

}
