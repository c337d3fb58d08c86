/*
 * Returns the album view's selected pictures to the calling activity as the SelectedPics extra
 * under result code 50000, then finishes the host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopAlbumView;

public final class AlbumConfirmClickListener implements View.OnClickListener
{
  private WeShopAlbumView albumView;
  
  public AlbumConfirmClickListener(WeShopAlbumView albumView)
  {
	  this.albumView = albumView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
	  
    Intent localIntent = new Intent();
    // Because the list is sent as a parcelable list extra, its items must be Parcelable.
    localIntent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.albumView));
    WeShopAlbumView.getHostActivity(this.albumView).setResult(50000, localIntent);
    WeShopAlbumView.getHostActivity(this.albumView).finish();
  }
}
