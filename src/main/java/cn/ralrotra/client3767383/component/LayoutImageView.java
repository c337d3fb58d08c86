/*
 * Lays out a comment's pictures as rows of square thumbnails sized from the screen width. Each
 * call to setImageResource rebuilds the rows and loads each thumbnail at thumbnail size through
 * the activity's image loader. Each thumbnail gets its own click listener from listener, which
 * receives the shared intent for ImageViewDialogActivity and the whole picture list.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import unnamed.Attachment;
import unnamed.DensityUtil;
import unnamed.EighthAttachmentClickListener;
import unnamed.FifthAttachmentClickListener;
import unnamed.FirstAttachmentClickListener;
import unnamed.FourthAttachmentClickListener;
import unnamed.ImageUrlBuilder;
import unnamed.SecondAttachmentClickListener;
import unnamed.SeventhAttachmentClickListener;
import unnamed.SixthAttachmentClickListener;
import unnamed.ThirdAttachmentClickListener;

/**
 * The pictures of a comment as a grid of thumbnails, four a row and at most eight; a tap on one
 * opens it full size in ImageViewDialogActivity.
 */
public class LayoutImageView extends LinearLayout {
    private static final int COLUMNS = 4;
    private static final int MAX = 8;

    public LayoutImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the pictures' thumbnails, each opening its own picture. */
    public void setImageResource(BaseActivity activity, ArrayList<Attachment> pictures) {
        // Rows from an earlier call are removed, so the same view can be reused for another
        // comment.
        removeAllViews();
        // The target screen is named by a class name string, and this one intent is shared by
        // every thumbnail's listener.
        Intent intent = new Intent().setClassName(activity, "cn.ralrotra.client3767383.ImageViewDialogActivity");
        int gap = DensityUtil.dpToPx(activity, 4);
        // Four columns share the width left after 80 dp, less one gap each. Example: if the screen
        // width is 1080 and dpToPx gives 240 for 80 and 12 for 4, size is (1080 - 240) / 4 - 12 =
        // 198.
        int size = (activity.screenWidth - DensityUtil.dpToPx(activity, 80)) / COLUMNS - gap;
        LinearLayout row = null;
        // Pictures past the eighth are never shown. With 10 pictures you get two full rows of
        // four; with 5, a row of four and a row of one.
        for (int i = 0; i < pictures.size() && i < MAX; i++) {
            // A new row starts at index 0 and index 4; since index 0 always opens a row, row is
            // set before it is used.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                addView(row);
            }
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // Top and right margins of one gap space the thumbnails apart and the rows from each
            // other.
            params.setMargins(0, gap, gap, 0);
            row.addView(image, params);
            // The thumbnail address asks for size by size, and the same size and the activity's
            // default picture go to loadImage.
            activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, pictures.get(i).sourceId, size, size), image, activity.defaultImage, size, size, null, 0);
            image.setOnClickListener(listener(i, intent, pictures, activity));
        }
    }

    private View.OnClickListener listener(int index, Intent intent, ArrayList<Attachment> pictures, BaseActivity activity) {
        // One listener class per position, 0 to 7. Every index from 7 up falls to the default, and
        // the cap of eight keeps the index at 7 or below.
        switch (index) {
            case 0: return new FirstAttachmentClickListener(this, intent, pictures, activity);
            case 1: return new SecondAttachmentClickListener(this, intent, pictures, activity);
            case 2: return new ThirdAttachmentClickListener(this, intent, pictures, activity);
            case 3: return new FourthAttachmentClickListener(this, intent, pictures, activity);
            case 4: return new FifthAttachmentClickListener(this, intent, pictures, activity);
            case 5: return new SixthAttachmentClickListener(this, intent, pictures, activity);
            case 6: return new SeventhAttachmentClickListener(this, intent, pictures, activity);
            default: return new EighthAttachmentClickListener(this, intent, pictures, activity);
        }
    }
}
