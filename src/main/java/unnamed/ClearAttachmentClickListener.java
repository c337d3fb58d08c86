/*
 * Removes the chosen attachment from an ActionView by clearing its Uri, emptying the preview image
 * and hiding the preview hint.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3767383.view.ActionView;

public final class ClearAttachmentClickListener 
	implements View.OnClickListener
  {
	private ActionView view;
	
    public ClearAttachmentClickListener(ActionView view)
    {
    	this.view = view;
    }

    public final void onClick(View paramView)
    {
      ActionView.setAttachmentUri(view, (Uri) null);
      (ActionView.getAttachmentPreview(view)).image.setImageBitmap(null);
      (ActionView.getAttachmentPreview(view)).hint.setVisibility(View.GONE);
    }
  }
