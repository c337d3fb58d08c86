/*
 * Replaces the host activity's content with a new full-size WeShopAlbumCoverView set up with the
 * album view's selected pictures, then sets the title button to the cancel text.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAlbumCoverView;
import cn.ralrotra.client3767383.view.WeShopAlbumView;

public final class AlbumCoverClickListener implements View.OnClickListener
{
  private WeShopAlbumView albumView;
  
  public AlbumCoverClickListener(WeShopAlbumView albumView)
  {
	  this.albumView = albumView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
	  // Clearing first makes the new cover view the only child of contentLayout.
	  WeShopAlbumView.getHostActivity(this.albumView).contentLayout.removeAllViews();
    // Both dimensions are MATCH_PARENT, so the cover view fills contentLayout.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    WeShopAlbumCoverView localWeShopAlbumCoverView = new WeShopAlbumCoverView(WeShopAlbumView.getHostActivity(this.albumView));
    localWeShopAlbumCoverView.setLayoutParams(layoutParams);
    localWeShopAlbumCoverView.setup(WeShopAlbumView.getHostActivity(this.albumView), WeShopAlbumView.getSelectedPics(this.albumView));
    WeShopAlbumView.getHostActivity(this.albumView).contentLayout.addView(localWeShopAlbumCoverView);
    WeShopAlbumView.getHostActivity(this.albumView).setTitleButton(WeShopAlbumView.getHostActivity(this.albumView).getString(R.string.case_cancel), null);
  }
}
