/*
 * Feeds a list of AlbumItem entries to a list view, with one row per album showing an icon and a
 * title made of the name and a picture count. Rows reuse inflated views through an AlbumListHolder
 * stored as the view tag. Each bind attaches an AlbumItemClickListener that opens that album.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter 
{
  public BaseActivity activity;
  public List albums;
  
  final WeShopAlbumCoverView albumView;
  
  public AlbumListAdapter(WeShopAlbumCoverView albumView, List albums, BaseActivity activity)
  {
	  this.albumView = albumView;
	    this.albums = albums;
	    this.activity = activity;
  }
  
  @Override
  public final int getCount()
  {
    return this.albums.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return this.albums.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final View getView(final int position, View paramView, ViewGroup paramViewGroup)
  {
   
    AlbumItem localAlbumItem = (AlbumItem)this.albums.get(position);
    AlbumListHolder holder;
    // A view with no tag is replaced by a fresh inflation, so the holder cast below always gets a
    // non-null tag.
    if ((paramView == null)||(paramView.getTag() == null))
    {
      holder = new AlbumListHolder(this.albumView);
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.weshop_album_list_item_view, null);
      holder.icon = ((ImageView)paramView.findViewById(R.id.weshpo_album_list_icon));
      holder.title = ((TextView)paramView.findViewById(R.id.weshpo_album_list_title));
      paramView.setTag(holder);
    }
    else
    {
      holder = (AlbumListHolder)paramView.getTag();
    }
    
    // Index 0 of pictures is left out: the icon comes from index 1 and the count subtracts one.
    // For example, four entries give the title "Trip(3)" and the icon from entry 1, while one
    // entry gives "Trip(0)" and the default picture.
    if((localAlbumItem.pictures.size()>1) && (localAlbumItem.pictures.get(1) != null))
    {
      this.activity.imageLoader.loadImage(this.activity, ""+localAlbumItem.pictures.get(1), holder.icon, null, 0, 0, null, 5);
    }
    else
    {
      holder.icon.setImageResource(R.drawable.weshop_headpic);
    }
    holder.title.setText(localAlbumItem.name+"("+(localAlbumItem.pictures.size()-1)+")");
    
   paramView.setOnClickListener(new AlbumItemClickListener(this,position));

    return paramView;
  }
}
