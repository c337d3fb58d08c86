package unnamed;

import cn.ralrotra.client3767383.view.ActionView;

/**
 * Plain holder of a title and url pair, both public and mutable.
 */
public final class ActionPair {
	public String title;
	public String url;

	public ActionPair(ActionView av,String title, String url) {
		this.title = title;
		this.url = url;
	}
}
