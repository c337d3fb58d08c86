/*
 * Closes the host activity with result code 50000 and an intent that carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopAlbumView;

public final class AlbumCancelClickListener implements View.OnClickListener
{
  private WeShopAlbumView albumView;
  
  public AlbumCancelClickListener(WeShopAlbumView albumView)
  {
	  this.albumView = albumView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Uses the same result code as the confirm button, so only the absence of the SelectedPics
    // extra marks a cancel.
    Intent localIntent = new Intent();
    WeShopAlbumView.getHostActivity(this.albumView).setResult(50000, localIntent);
    WeShopAlbumView.getHostActivity(this.albumView).finish();
  	}
  }
