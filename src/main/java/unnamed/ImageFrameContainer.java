/*
 * Inflates image_frame_layout into itself and exposes its FrameImageView through the public image
 * field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.component.FrameImageView;
import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.R;

public final class ImageFrameContainer extends LinearLayout {

    public FrameImageView image;

    public ImageFrameContainer(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.image_frame_layout, this);
        // The lookup searches only this layout's children, so it must follow the inflation.
        image = ((FrameImageView) findViewById(R.id.imageFrame_image));
    }
}
