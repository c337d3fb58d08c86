/*
 * Binds PersonItem entries to list rows, each with an optional avatar, name, subtitle, either a
 * large image or a tag block, and a footer. Each part is shown only when its string is non-empty
 * and hidden otherwise, which also resets recycled rows. Row views are cached in a
 * PersonDetailHolder kept as the view tag. Every bind attaches fresh row listeners, and image
 * listeners that open ImageViewDialogActivity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    BaseActivity activity;
    private ArrayList items;

    /**
     * The PersonDetailPageView argument is not stored. The inflater comes from the activity's
     * system service.
     */
    public PersonDetailAdapter(PersonDetailPageView personDetailPageView, BaseActivity baseActivity, ArrayList arraylist)
    {
        items = arraylist;
        activity=baseActivity;
        inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
        PersonItem item = (PersonItem)items.get(i);
        PersonDetailHolder holder;
        // A null item returns convertView as passed, without binding anything.
        if(item==null)
            return view;

        // A fresh row is inflated unless the recycled view already carries a PersonDetailHolder
        // tag, so views tagged with anything else are not reused.
        if (view==null || view.getTag()==null || !(view.getTag() instanceof PersonDetailHolder)) {
            holder = new PersonDetailHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.person_detail_item, null);
            holder.avatar = (ImageView)view.findViewById(R.id.person_avatar);
            holder.name = (TextView)view.findViewById(R.id.person_name);
            holder.subtitle = (TextView)view.findViewById(R.id.person_subtitle);
            holder.image = (ImageView)view.findViewById(R.id.person_image);
            holder.tagLayout = (RelativeLayout)view.findViewById(R.id.person_tag);
            holder.tagName = (TextView)view.findViewById(R.id.person_tag_name);
            holder.tagDesc = (TextView)view.findViewById(R.id.person_tag_description);
            holder.tagImage = (ImageView)view.findViewById(R.id.person_tag_image);
            holder.footer = (TextView)view.findViewById(R.id.person_footer);
            holder.viewCount = (TextView)view.findViewById(R.id.person_tag_view_count);
            holder.likeCount = (TextView)view.findViewById(R.id.person_tag_like_count);
            view.setTag(holder);
        } else {
            holder = (PersonDetailHolder)view.getTag();
        }

        // Every string field tested with equals must be non-null, or this throws; an empty string
        // means the part is absent.
        if(!item.avatarUrl.equals("")) {
            holder.avatar.setVisibility(View.VISIBLE);
            // The same pixel value j is used as the size passed to ImageUrlBuilder and as the
            // loader's target size.
            int j = DensityUtil.dpToPx(activity, 32F);
            activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, item.avatarUrl, j, j), holder.avatar, activity.defaultImage, j, j, null, 0);
        } else {
            holder.avatar.setVisibility(View.GONE);
        }

        if(!item.name.equals("")) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(item.name);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        if(!item.subtitle.equals("")) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(item.subtitle);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }

        // A non-empty imageUrl takes precedence: the image is shown and the tag block is hidden
        // even when a tag exists. The tag block appears only when imageUrl is empty and tag is
        // non-null.
        if(!item.imageUrl.equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            holder.tagLayout.setVisibility(View.GONE);
            int x = DensityUtil.dpToPx(activity, 150F);
            activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, item.imageUrl, x, x), holder.image, activity.defaultImage, x, x, null, 0);
            holder.image.setOnClickListener(new PersonImageClickListener(this,item));
        } else if(item.tag==null) {
            holder.tagLayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);

            if(item.tag!=null)
            {
                PersonTag tag = item.tag;

                if(!tag.name.equals("")) {
                    holder.tagName.setVisibility(View.VISIBLE);
                    holder.tagName.setText(tag.name);
                } else {
                    holder.tagName.setVisibility(View.GONE);
                }

                if(!tag.description.equals("")) {
                    holder.tagDesc.setVisibility(View.VISIBLE);
                    holder.tagDesc.setText(tag.description);
                } else {
                    holder.tagDesc.setVisibility(View.GONE);
                }

                if(!tag.imageUrl.equals("")) {
                    holder.tagImage.setVisibility(View.VISIBLE);
                    int x = DensityUtil.dpToPx(activity, 150F);
                    activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, tag.imageUrl, x, x), holder.tagImage, activity.defaultImage, x, x, null, 0);
                    // The listener keeps the tag itself, so tapping opens the raw tag.imageUrl
                    // rather than the sized URL loaded here.
                    holder.tagImage.setOnClickListener(new PersonTagImageClickListener(this,tag));
                } else {
                    holder.tagImage.setVisibility(View.GONE);
                }

                // The count is appended straight after the view_count label, with no separator
                // added here.
                holder.viewCount.setText(activity.getString(R.string.view_count) + tag.viewCount);
                holder.likeCount.setText(activity.getString(R.string.like_count) + tag.likeCount);
            }
        }

        if(!item.footer.equals("")) {
            holder.footer.setVisibility(View.VISIBLE);
            holder.footer.setText(item.footer);
        } else {
            holder.footer.setVisibility(View.GONE);
        }

        // The row's touch and click listeners are replaced on every bind, so a recycled row does
        // not act on the item it showed before.
        view.setOnTouchListener(new PersonItemTouchListener(this));

        view.setBackgroundColor(view.getResources().getColor(R.color.very_light_gray));
        view.setClickable(true);
        // The item is captured per bind, so a tap reports the item the row currently shows.
        view.setOnClickListener(new PersonItemClickListener(this,item));

        return view;
    }

}
