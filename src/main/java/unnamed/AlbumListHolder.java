/*
 * Caches a row's icon and title views; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopAlbumCoverView;

public final class AlbumListHolder
{
  ImageView icon;
  TextView title;
  
  AlbumListHolder(WeShopAlbumCoverView view) {}
}
