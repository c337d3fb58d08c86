/*
 * Adapter that shows the grid view's card list as square image cells. It asks for each image at
 * the cell size in both dimensions through the activity's image loader. It is built for page 1,
 * and later pages reuse it by replacing items and notifying.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.MyGridImageView;
import cn.ralrotra.client3767383.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

	/**
	 * Package-visible so later pages can replace it with the grown card list.
	 */
	ArrayList items;
        BaseActivity activity;
	private CListGridView view;

	GridImageAdapter(CListGridView view, BaseActivity activity) {
		super();
		this.view = view;
		this.items = CListGridView.getCardList(view);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
                MyGridImageView smv = null;
	
		// The card is fetched before the recycling check, because both the null guard and the
		// image load need it.
		final CardItem item = (CardItem) this.items.get(arg0);
                if (arg1 == null) {
                        if (item == null){
                                return smv;
                        }
                        smv = new MyGridImageView(this.activity, true);
                        
                        smv.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(this.view), CListGridView.getImageSize(this.view)));
                        smv.setAdjustViewBounds(false);

                } else {
                        // A recycled cell keeps the layout size it was created with.
                        smv = (MyGridImageView)arg1;
                }
		activity.imageLoader.loadImage(activity, 
                                ImageUrlBuilder.buildImageUrl(this.activity, item.imageUrl, CListGridView.getImageSize(this.view), CListGridView.getImageSize(this.view)),smv,
                                activity.defaultImage,
                                CListGridView.getImageSize(this.view), CListGridView.getImageSize(this.view),
                                null, 0);

		smv.setClickable(true);
		// Rebound on every call so that a recycled cell reports the card now at its position.
		smv.setOnClickListener(new GridImageClickListener(this, item));
		return smv;
	}
}
