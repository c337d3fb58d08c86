package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAlbumView;

/**
 * Grid of an album's pictures. Entries are Integer media ids, and checkStates runs parallel to
 * pictures by position.
 */
public final class PicGridAdapter
  extends BaseAdapter
{
  final WeShopAlbumView albumView;
  
  public PicGridAdapter(WeShopAlbumView t)
  {
	  this.albumView = t;
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return WeShopAlbumView.getAlbum(this.albumView).pictures.get(paramInt);
  }
  
  @Override
  public final int getCount()
  {
    return WeShopAlbumView.getAlbum(this.albumView).pictures.size();
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @SuppressLint("NewApi")
  @Override
public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    int i = WeShopAlbumView.getAlbum(this.albumView).pictures.get(paramInt).intValue();
    PicGridHolder localPicGridHolder;
    // Any view with a non-null tag is taken to carry a PicGridHolder.
    if ((paramView == null)||(paramView.getTag() == null))
    {
     localPicGridHolder = new PicGridHolder(this);
      paramView = LayoutInflater.from(WeShopAlbumView.getHostActivity(this.albumView)).inflate(R.layout.weshop_pic_grid_item_view, null);
      localPicGridHolder.picture = ((ImageView)paramView.findViewById(R.id.weshop_pic_grid_picture));
      // Each cell is a quarter of the screen width, 270 px on a 1080 px screen. It is set only on
      // inflate, because recycled views keep it.
      localPicGridHolder.picture.getLayoutParams().width = (WeShopAlbumView.getHostActivity(this.albumView).screenWidth / 4);
      localPicGridHolder.picture.getLayoutParams().height = (WeShopAlbumView.getHostActivity(this.albumView).screenWidth / 4);
      localPicGridHolder.checkIcon = ((ImageView)paramView.findViewById(R.id.weshop_pic_grid_checked_icon));
      paramView.setTag(localPicGridHolder);
    }
    else
    {
    	localPicGridHolder = (PicGridHolder)paramView.getTag();
    }
    // the first cell opens the camera
    if (paramInt != 0)
    {
    	// The scale type is reset on every bind because the camera cell uses a different one.
    	localPicGridHolder.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
    	// The media id is passed to the loader as a string.
    	WeShopAlbumView.getHostActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getHostActivity(this.albumView), "" + i, localPicGridHolder.picture, null, 0, 0, null, ImageLoader.LOCAL);
    	// The position and id are captured for this bind, so a recycled cell toggles the picture
    	// it now shows.
    	localPicGridHolder.picture.setOnClickListener(new PicItemClickListener(this,localPicGridHolder, paramInt,i));
      if (i != 0)
      {
    	  if (WeShopAlbumView.getAlbum(this.albumView).checkStates.get(paramInt).booleanValue())
    		  localPicGridHolder.checkIcon.setVisibility(View.VISIBLE);
    	  else
    		  localPicGridHolder.checkIcon.setVisibility(View.GONE);
      }
    }
    else
    {
    	localPicGridHolder.picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    	localPicGridHolder.picture.setImageResource(R.drawable.weshop_headpic);
    	localPicGridHolder.picture.setOnClickListener(new AlbumCameraClickListener(this));
    }
    return paramView;
  }
}
