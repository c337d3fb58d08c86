/*
 * Handles the result of request code 50001 by showing the album view's progress dialog and posting
 * a PickedImageRunnable to the view's handler, which processes the camera file.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopAlbumView;

public final class AlbumActivityResultListener
  implements ActivityResultListener
{
  /**
   * This field is package-visible so that PickedImageRunnable can reach the album view.
   */
  final WeShopAlbumView albumView;
  
  public AlbumActivityResultListener(WeShopAlbumView albumView)
  {
	  this.albumView = albumView;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Other results and other request codes are ignored.
    if ((resultCode == Activity.RESULT_OK) && (requestCode == 50001))
    {
    	WeShopAlbumView.getProgressDialog(this.albumView).show();
    	WeShopAlbumView.getUiHandler(this.albumView).post(new PickedImageRunnable(this));
    }
  }
}
