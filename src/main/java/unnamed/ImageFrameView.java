/*
 * Inflates the same image_frame_layout as ImageFrameContainer and exposes its FrameImageView as
 * image.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.component.FrameImageView;
import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.R;

public final class ImageFrameView extends LinearLayout {

    public FrameImageView image;

    public ImageFrameView(ModulePageLayout layout,Context context) {
        super(context);
        // Attaches the inflated views to this layout, which the image lookup then searches.
        inflate(context, R.layout.image_frame_layout, this);
        image = ((FrameImageView) findViewById(R.id.imageFrame_image));
    }
}
