/*
 * Toggles one grid picture's selection, with the check icon's visibility deciding the direction.
 * It updates the album's checkStates entry and the selected-pictures list to match, refreshes the
 * selected adapter, and rewrites the count text and the selected count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopAlbumView;

final class PicItemClickListener
  implements View.OnClickListener
{
  private PicGridAdapter adapter;
  private PicGridHolder holder;
  private int position;
  private int mediaId;
  
  PicItemClickListener(PicGridAdapter adapter, PicGridHolder holder, int position, int mediaId)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
    this.mediaId = mediaId;
  }
  
  @Override
  public final void onClick(View v)
  {
    // GONE and INVISIBLE both count as unselected.
    if ((this.holder.checkIcon.getVisibility() == View.GONE) || (this.holder.checkIcon.getVisibility() == View.INVISIBLE)) {
      // at most nine pictures can be selected
      if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() >= 10)
      {
    	  WeShopAlbumView.getLimitView(this.adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.adapter.albumView));
      }
      else
      {
        this.holder.checkIcon.setVisibility(View.VISIBLE);
        this.holder.checkIcon.startAnimation(WeShopAlbumView.getCheckAnimation(this.adapter.albumView));
        WeShopAlbumView.getAlbum(this.adapter.albumView).checkStates.set(this.position, Boolean.valueOf(true));
       
        AlbumPhotoItem photoItem = new AlbumPhotoItem();
	    photoItem.id = ""+this.mediaId;
	    photoItem.type = 1;
	    photoItem.deleteFlag = 0;
	    // New entries go in at the front, so the entry already last stays last. The id is the
	    // media id as a decimal string, which is the form the removal loop compares.
	    WeShopAlbumView.getSelectedPics(this.adapter.albumView).add(0, photoItem);
        WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
      }
    
    } else {
    	this.holder.checkIcon.setVisibility(View.GONE);
    	WeShopAlbumView.getAlbum(this.adapter.albumView).checkStates.set(this.position, Boolean.valueOf(false));
      // The loop stops one short of the end, so the last entry is never checked, and only the
      // first matching id is removed.
      for (int i = 0; i < WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1; i++) {
          if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(i).id.equals(""+this.mediaId)) {
        	  WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(i);
            break;
          }
        }
    
      WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
    // This runs on every click, including a refused pick. For example, eight entries give "7/9".
    WeShopAlbumView.getCountText(this.adapter.albumView).setText(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1 + "/9");
    WeShopAlbumView.setSelectedCount(this.adapter.albumView, WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1);
  }
}
