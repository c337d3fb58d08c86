/*
 * A Handler subclass whose constructor ignores its gallery view argument and whose handleMessage
 * just defers to Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3767383.view.CListGalleryView;

public final class GalleryHandler extends Handler
{

	public GalleryHandler(CListGalleryView listView) {
		
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
