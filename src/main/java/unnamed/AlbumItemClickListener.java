/*
 * Opens one album by clearing the activity's content and adding a full-size WeShopAlbumView, set
 * up with the album at the captured position and the cover view's selected pictures.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.view.WeShopAlbumCoverView;
import cn.ralrotra.client3767383.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener
{
  private AlbumListAdapter adapter;
  /**
   * This is the index into adapter.albums at the time the row was bound. getView creates a new
   * listener on every bind, so it follows the row's current position.
   */
  private int position;
  
  AlbumItemClickListener(AlbumListAdapter adapter, int position)
  {
	  this.adapter = adapter;
	this.position = position;
  }
  
  @Override
  public final void onClick(View paramView)
  {
	  this.adapter.activity.contentLayout.removeAllViews();
	    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	    WeShopAlbumView localWeShopAlbumView = new WeShopAlbumView(this.adapter.activity);
	    localWeShopAlbumView.setLayoutParams(layoutParams);
	    localWeShopAlbumView.setup(this.adapter.activity, (AlbumItem)adapter.albums.get(position), WeShopAlbumCoverView.getSelectedPics(adapter.albumView));
	    this.adapter.activity.contentLayout.addView(localWeShopAlbumView);
  }
}
