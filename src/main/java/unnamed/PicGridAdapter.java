/*
 * Supplies the grid of an album's pictures as square cells a quarter of the screen wide, reading
 * the album from WeShopAlbumView.getAlbum on every call. Position 0 is a camera cell with a fixed
 * picture and an AlbumCameraClickListener. Every other cell loads the local image for its media
 * id, shows a check icon from the album's checkStates, and toggles selection through
 * PicItemClickListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAlbumView;

public final class PicGridAdapter
  extends BaseAdapter
{
  final WeShopAlbumView albumView;
  
  public PicGridAdapter(WeShopAlbumView albumView)
  {
	  this.albumView = albumView;
  }
  
  @Override
  public final Object getItem(int position)
  {
    return WeShopAlbumView.getAlbum(this.albumView).pictures.get(position);
  }
  
  @Override
  public final int getCount()
  {
    return WeShopAlbumView.getAlbum(this.albumView).pictures.size();
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @SuppressLint("NewApi")
  @Override
public final View getView(int position, View convertView, ViewGroup parent)
  {
    // This value is read before the position-0 branch, so pictures must hold a non-null Integer at
    // every index, including 0.
    int mediaId = WeShopAlbumView.getAlbum(this.albumView).pictures.get(position).intValue();
    PicGridHolder holder;
    if ((convertView == null)||(convertView.getTag() == null))
    {
     holder = new PicGridHolder(this);
      convertView = LayoutInflater.from(WeShopAlbumView.getHostActivity(this.albumView)).inflate(R.layout.weshop_pic_grid_item_view, null);
      holder.picture = ((ImageView)convertView.findViewById(R.id.weshop_pic_grid_picture));
      // Sizing happens only at inflation. For example, a screenWidth of 1080 gives cells of 270 by
      // 270.
      holder.picture.getLayoutParams().width = (WeShopAlbumView.getHostActivity(this.albumView).screenWidth / 4);
      holder.picture.getLayoutParams().height = (WeShopAlbumView.getHostActivity(this.albumView).screenWidth / 4);
      holder.checkIcon = ((ImageView)convertView.findViewById(R.id.weshop_pic_grid_checked_icon));
      convertView.setTag(holder);
    }
    else
    {
    	holder = (PicGridHolder)convertView.getTag();
    }
    // the first cell opens the camera
    if (position != 0)
    {
    	holder.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
    	// The media id is handed to the loader as a decimal string, in LOCAL mode.
    	WeShopAlbumView.getHostActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getHostActivity(this.albumView), "" + mediaId, holder.picture, null, 0, 0, null, ImageLoader.LOCAL);
    	holder.picture.setOnClickListener(new PicItemClickListener(this,holder, position, mediaId));
      // checkStates is read at the same position as pictures, so the two lists must stay aligned.
      // For media id 0, the check icon is left as it is.
      if (mediaId != 0)
      {
    	  if (WeShopAlbumView.getAlbum(this.albumView).checkStates.get(position).booleanValue())
    		  holder.checkIcon.setVisibility(View.VISIBLE);
    	  else
    		  holder.checkIcon.setVisibility(View.GONE);
      }
    }
    else
    {
    	holder.picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    	holder.picture.setImageResource(R.drawable.weshop_headpic);
    	holder.picture.setOnClickListener(new AlbumCameraClickListener(this));
    }
    return convertView;
  }
}
