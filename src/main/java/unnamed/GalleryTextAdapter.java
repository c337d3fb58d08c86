/*
 * Renders a list of ActionItems as text rows. The row at the gallery view's selected index is
 * highlighted, and each row gets a pull-down or pull-up icon by iconType. Tapping a row's text
 * selects that item and refreshes the gallery list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter
{

	private ArrayList items;
	private LayoutInflater inflater;
	final CListGalleryView galleryView;
	
	public GalleryTextAdapter(CListGalleryView view, ArrayList arraylist)
    {
		this.galleryView = view;
        items = arraylist;
        inflater = (LayoutInflater)CListGalleryView.getActivity( galleryView ).getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }


	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	
	@Override
	public final View getView(int position, View view, ViewGroup viewgroup)
    {
        ActionItem actionItem = (ActionItem)items.get(position);
        // A null item binds nothing and returns the recycled view as given, which may be null.
        if (actionItem != null) {
			TextHolder holder;
            // Any non-null tag is taken as a TextHolder, since this adapter inflates only the one
            // layout.
            if (view != null && view.getTag() != null) {
                holder = (TextHolder)view.getTag();
            } else {
                holder = new TextHolder(this);
                view = inflater.inflate(R.layout.item_gallery_text, null);
                holder.text = (TextView)view.findViewById(R.id.text);
                holder.icon = (ImageView)view.findViewById(R.id.icon);
                view.setTag(holder);
            }
            
            // The colour is set on every bind because a recycled row may have been the selected
            // one before.
            if( CListGalleryView.getSelectedIndex( galleryView ) == position)
            {
            	holder.text.setTextColor( galleryView.getResources().getColor(R.color.purple_deep));
            }
            else
            {
            	holder.text.setTextColor( galleryView.getResources().getColor(R.color.gray_9));
            }
            
            // 10 sets the pull-down icon and 11 the pull-up icon. Any other value leaves whatever
            // icon the row already had.
            if( actionItem.iconType == 10 )
            {
            	holder.icon.setImageResource(R.drawable.icon_pulldown);
            }
            else if( actionItem.iconType == 11 )
            {
            	holder.icon.setImageResource(R.drawable.icon_pullup);
            }
            
            holder.text.setText(actionItem.title);
            // A new listener on every bind keeps the click tied to this position's item.
            holder.text.setOnClickListener(new GalleryTextClickListener(this , actionItem));
        }
        return view;
    }

}
