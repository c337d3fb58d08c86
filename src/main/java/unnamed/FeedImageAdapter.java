/*
 * Adapter that shows the grid view's list entries as square image cells, each loaded through the
 * activity's image loader. Tapping a cell reloads the grid from page 1, filtered by that entry's
 * value. The adapter starts from the view's entry list, and a later page can point it at the grown
 * list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.MyGridImageView;
import cn.ralrotra.client3767383.view.CListGridView;

import java.util.ArrayList;

public final class FeedImageAdapter extends BaseAdapter {
	
	final CListGridView view;
	/**
	 * Package-visible so the refresh task can point it at the grown entry list before it calls
	 * notifyDataSetChanged.
	 */
	ArrayList items;
        private BaseActivity activity;
        
	FeedImageAdapter(CListGridView view,BaseActivity activity) {
		super();
		this.view = view;
		this.items = CListGridView.getEntryList(view);
		this.activity = activity;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	public final long getItemId(int arg0) {
		return arg0;
	}

	public final View getView(int arg0, View arg1, ViewGroup arg2) {
                MyGridImageView smv = null;

		// Only a new cell is built and sized here. A recycled cell already has its square layout
		// and CENTER scaling.
		if (arg1 == null) {
                        final ListEntry item = (ListEntry) this.items.get(arg0);
                        if (item == null){
                                return smv;
                        }
                        smv = new MyGridImageView(this.activity,true );

                        smv.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(this.view), CListGridView.getImageSize(this.view)));
			smv.setAdjustViewBounds(false);
			smv.setScaleType(ImageView.ScaleType.CENTER);

		} else {
                        smv = (MyGridImageView)arg1;
		}
                final ListEntry item = (ListEntry) this.items.get(arg0);
                                                
                // Width is the cell size and height is 0, both in the URL and in the loader call.
                activity.imageLoader.loadImage(activity, 
                                ImageUrlBuilder.buildImageUrl(this.activity, item.imageUrl, CListGridView.getImageSize(this.view), 0), smv,
                                activity.defaultImage,
                                CListGridView.getImageSize(this.view), 0,
                                null, 0);
		
		smv.setClickable(true);
		// A new listener is set on every bind, because a recycled cell moves between positions and
		// must report the entry now at its position.
		smv.setOnClickListener(new FeedItemClickListener(this,item));
		return smv;
	}
}
