/*
 * Wires a button tap straight to the content view's forward navigation, always for the view given
 * at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.ContentShowView;

/**
 * 注释：前进的事件监听
 * 
 */

public final class ForwardClickListener implements View.OnClickListener
{
	private ContentShowView	view;
	public ForwardClickListener(ContentShowView contentShowView){this.view = contentShowView;}

	@Override
	public final void onClick(View v)
	{
		// Called on every tap; unlike the back listener, no history check happens here.
		view.forward();
	}
}
