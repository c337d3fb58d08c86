/*
 * Adapts the gallery view's card items, drawing each CardItem in one of two layouts. Cards whose
 * innerItem has type 1 use the recommendation layout with image, title, price and struck-out old
 * price. Every other card, including one with no innerItem, uses the image list layout with image,
 * title and subtitle. Each layout keeps its own holder type in the view tag, and a recycled row is
 * reused only when its tag has the matching type, so a row of one layout is never bound as the
 * other.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryPageAdapter extends BaseAdapter {

	private CListGalleryView galleryView;
	private BaseActivity activity;
	/**
	 * Package-visible so GalleryRefreshTask can swap in the current list before calling
	 * notifyDataSetChanged.
	 */
	ArrayList items;
	private LayoutInflater inflater;

	GalleryPageAdapter(CListGalleryView gallery, BaseActivity activity) {
		galleryView = gallery;
		this.items = CListGalleryView.getCardItems(gallery);
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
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
	public final View getView(int position, View convertView,
			ViewGroup viewgroup) {
		CardItem cardItem;
		// Set once the type-1 branch has bound the row; otherwise the generic card branch below
		// runs.
		boolean flag;
		
		cardItem = (CardItem) items.get(position);
		
		flag = false;
		
		// innerItem type 0, or any type other than 1, falls through to the generic card path.
		if (cardItem.innerItem != null
                && cardItem.innerItem.type != 0) {
            switch (cardItem.innerItem.type) {
                case 1:
                    InnerCardHolder holder;
                    // The instanceof check keeps a recycled row from the card layout, which
                    // carries a CardHolder, from being reused here.
                    if (convertView != null
                            && convertView.getTag() != null
                            && (convertView.getTag() instanceof InnerCardHolder)) {
                        holder = (InnerCardHolder) convertView.getTag();
                    } else {
                        holder = new InnerCardHolder(this, (byte) 0);
                        convertView = inflater.inflate(R.layout.item_detail_reccommend, null);
                        holder.image = (ImageView) convertView.findViewById(R.id.item_image);

                        holder.title = (TextView) convertView.findViewById(R.id.item_title);
                        holder.price = (TextView) convertView.findViewById(R.id.item_price_new);
                        holder.oldPrice = (TextView) convertView.findViewById(R.id.item_price_old);
                        
                        // The title takes three fifths of the screen width, so a 1080 px screen
                        // gives 648 px.
                        holder.title.getLayoutParams().width = (activity.screenWidth * 3 / 5);
                        convertView.setTag(holder);
                    }
                    
                    // content.image, text and price must be non-null, since equals is called on
                    // them; an empty string hides the matching view.
                    if(!cardItem.innerItem.content.image.equals("")){
                    	holder.image.setVisibility(View.VISIBLE);
                    	// The image is square, with the gallery image width on both sides, while
                    	// its URL and load use height 0.
                    	holder.image.getLayoutParams().width = CListGalleryView.getImageWidth(galleryView);
                        holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(galleryView);
                        activity.imageLoader.loadImage(activity,
                                ImageUrlBuilder.buildImageUrl(activity, cardItem.innerItem.content.image, CListGalleryView.getImageWidth(galleryView), 0),
                                holder.image,
                                activity.defaultImage,
                                CListGalleryView.getImageWidth(galleryView), 0, null, 0);
                    }
                    else
                    {
                    	holder.image.setVisibility(View.GONE);
                    }
                    
                    if(!cardItem.innerItem.content.text.equals("")){
                    	holder.title.setVisibility(View.VISIBLE);
                    	holder.title.setText(Html.fromHtml(cardItem.innerItem.content.text));
                    }
                    else
                    {
                    	holder.title.setVisibility(View.GONE);
                    }
                    
                    if(!cardItem.innerItem.content.price.equals("")){
                    	holder.price.setVisibility(View.VISIBLE);
                    	// The priceShow resource picks the format. "0" puts the Dollar string
                    	// before the raw price. "2" formats the price with DensityUtil.format and
                    	// appends a fixed suffix character. Any other value puts the Dollar string
                    	// before the formatted price.
                    	if(activity.getString(R.string.priceShow).equals("0"))
                        {
                        	holder.price.setText(activity.getString(R.string.Dollar)+cardItem.innerItem.content.price);
                        }
                        else if(activity.getString(R.string.priceShow).equals("2"))
                        {
                        	String _price = DensityUtil.format(cardItem.innerItem.content.price);
                        	holder.price.setText(_price+"\u5186");
                        }
                        else
                        {
                        	String _price = DensityUtil.format(cardItem.innerItem.content.price);
                        	holder.price.setText(activity.getString(R.string.Dollar)+_price);
                        }
                    }
                    else
                    {
                    	holder.price.setVisibility(View.GONE);
                    }
                    
                    // The old price is hidden when it is "0" or empty. Otherwise it is shown with
                    // the Dollar prefix and struck through.
                    if(!cardItem.innerItem.content.oldPrice.equals("0") && !cardItem.innerItem.content.oldPrice.equals(""))
                    {
                    	holder.oldPrice.setVisibility(View.VISIBLE);
                    	holder.oldPrice.setText(activity.getString(R.string.Dollar)+cardItem.innerItem.content.oldPrice);
                    	holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    else
                    {
                    	holder.oldPrice.setVisibility(View.GONE);
                    }
                    // Marks the row as bound so the generic path below is skipped.
                    flag = true;
                    break;
                default:
                    break;
            }
        }
		if (!flag) {
            // Logs a fixed message each time a generic card row is bound.
            ImageUrlBuilder.log("\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
            CardHolder holder;
            // This is the same instanceof guard as the type-1 path, reversed, so a row inflated
            // for the recommendation layout is not reused here.
            if (convertView != null && convertView.getTag() != null
                    && (convertView.getTag() instanceof CardHolder)) {
                holder = (CardHolder) convertView.getTag();
            } else {
                holder = new CardHolder(this, (byte) 0);
                convertView = inflater.inflate(R.layout.item_entry_image_list, null);
                holder.image = (ImageView) convertView.findViewById(R.id.item_image);
                // Both minimum sides are the gallery image width, so the image view is at least
                // that square.
                holder.image.setMinimumHeight(CListGalleryView.getImageWidth(galleryView));
                holder.image.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
                convertView.setTag(holder);
            }
            // Unlike the type-1 path, which passes height 0, this URL uses both the gallery image
            // width and height.
            activity.imageLoader.loadImage( activity, 
                    ImageUrlBuilder.buildImageUrl( activity, cardItem.imageUrl, CListGalleryView.getImageWidth( galleryView ), CListGalleryView.getImageHeight( galleryView ) ), 
                    holder.image, 
                    activity.defaultImage, 
                    CListGalleryView.getImageWidth( galleryView ), CListGalleryView.getImageHeight( galleryView ), null, 0);
            // cardItem.title and subtitle must be non-null. An empty string hides the view, and
            // any other value is rendered as HTML.
            if (cardItem.title.equals("")) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html.fromHtml(cardItem.title));
            }
            if (cardItem.subtitle.equals("")) {
                holder.subtitle.setVisibility(View.GONE);
            } else {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(Html.fromHtml(cardItem.subtitle));
            }
        }
		// Either branch inflates a row when no matching one was recycled, so this is never null.
		return convertView;
	}
}
