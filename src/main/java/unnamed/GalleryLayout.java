/*
 * Wraps a MyGallery with a PointPageView of page dots and registers the gallery in the shared
 * ModulePageLayout's pressed and enabled state lists. The slot it gets there is kept in index.
 * GalleryTouchListener uses that index to set or clear this gallery's pressed flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.component.MyGallery;
import cn.ralrotra.client3767383.component.PointPageView;
import cn.ralrotra.client3767383.R;

public final class GalleryLayout extends LinearLayout {

    public MyGallery gallery;
    public PointPageView pointPageView;
    private RelativeLayout galleryContainer;
    boolean enabled = true;
    int index;
    final ModulePageLayout layout;

    public GalleryLayout(ModulePageLayout layout,
            Context context) {
        super(context);
        this.layout = layout;
        inflate(context, R.layout.gallery_layout, this);
        this.gallery = ((MyGallery) findViewById(R.id.galleryLayout_gallery));
        this.galleryContainer = ((RelativeLayout) findViewById(R.id.galleryLayout_galleryContainer));
        this.pointPageView = ((PointPageView) findViewById(R.id.galleryLayout_points));
        this.pointPageView.setVisibility(View.VISIBLE);
        this.galleryContainer.setVisibility(View.GONE);
        this.gallery.setSpacing(-1);
        // Both lists are appended together, so one index addresses this gallery in each. index is
        // the new last slot, so the third gallery created gets 2.
        ModulePageLayout.getPressedStates(layout).add(
                Boolean.valueOf(false));
        ModulePageLayout.getEnabledStates(layout).add(
                Boolean.valueOf(true));
        this.index = (-1 + ModulePageLayout
                .getPressedStates(layout).size());
        this.gallery.setOnTouchListener(new GalleryTouchListener(this,
                layout));
    }

    /**
     * Forwards the current page to the dot indicator.
     */
    public final void setPageIndex(int pageIndex) {
        this.pointPageView.setPageIndex(pageIndex);
    }
}
