/*
 * A tap on a gallery image restarts loading from page 1, with the image's value as the request's
 * action parameter. The loading flag and a fresh progress dialog are set before the load thread
 * starts, so both are in place when the background load runs.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	 private GalleryImageAdapter adapter;
	 private ListEntry image;

	 GalleryImageClickListener(GalleryImageAdapter galleryimageadapter,
	                              ListEntry listentry) {
	     adapter = galleryimageadapter;
	     image = listentry;
	 }


	 @Override
	 public final void onClick(View view) {
	     CListGalleryView.setPage( adapter.galleryView, 1);
	     CListGalleryView.getRequestItem( adapter.galleryView ).actionParam = image.value;
	     CListGalleryView.setLoading( adapter.galleryView, true );
	     CListGalleryView.setProgressDialog( adapter.galleryView, LoadingDialog.create(view.getContext()));
	     CListGalleryView.getProgressDialog(adapter.galleryView).show();
	     new Thread(CListGalleryView.getLoadRunnable(adapter.galleryView)).start();
	 }

}
