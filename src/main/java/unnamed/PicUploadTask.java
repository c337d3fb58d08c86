/*
 * Uploads one evaluation picture in the background and records the result on the evaluation view.
 * The constructor marks the adapter item at position as uploading. doInBackground encodes the
 * picture and sends it as a multipart request, passing the UI handler, adapter and item along to
 * HttpClient.upload. onPostExecute stores the result and marks the item at 100 percent. If
 * anything throws, UploadResetRunnable is posted to put the item back in its deletable state.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask {
	/**
	 * Read by UploadResetRunnable to reach the same adapter item, together with position.
	 */
	final WeShopEvaluationView evaluationView;
	private UploadResult uploadResult;
	int position;

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.uploadPicture();
	}

	@Override
	protected final void onPostExecute(Object data) {
		// The cast expects uploadPicture's UploadResult or null.
		UploadResult result = (UploadResult) data;
		// A failed upload brings no result; UploadResetRunnable has already put its item back.
		if (result == null)
			return;
		WeShopEvaluationView.getUploadResults(this.evaluationView).add(
				result);
		WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(position).progress = 100;
		WeShopEvaluationView.getAdapter(this.evaluationView).notifyDataSetChanged();
	}

	/**
	 * The item is reset at construction, before the task runs. When the adapter refreshes, the
	 * cell shows its 0 percent overlay and hides its delete button straight away.
	 */
	public PicUploadTask(WeShopEvaluationView evaluationView,
			int position) {
		this.evaluationView = evaluationView;
		this.position = position;
		WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(position).deleteFlag = 0;
		WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(position).progress = 0;
		WeShopEvaluationView.getAdapter(this.evaluationView).notifyDataSetChanged();
	}

	private UploadResult uploadPicture() {
		byte[] picBytes = null;
		try {
			// Only type 1 items are read from disk, via the picture path looked up by the item's
			// id; DensityUtil converts the decoded bitmap into bytes.
			if (WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(
					position).type == 1) {
				picBytes = DensityUtil.bitmapToBytes(BitmapFactory
						.decodeFile(WeShopEvaluationView.getPicPath(
								this.evaluationView,
								WeShopEvaluationView.getAdapter(
										this.evaluationView)
										.getEvaluationItem(position).id)), false);
			}
			
			MultipartFile file = new MultipartFile("Camera.jpg", picBytes, ""
					+ WeShopEvaluationView.getAdapter(evaluationView).getEvaluationItem(
							position).id, "image/jpeg");
			BaseActivity activity = WeShopEvaluationView.getActivity(this.evaluationView);
			MultipartFile[] files = {file};
			Handler handler = WeShopEvaluationView.getUiHandler(this.evaluationView);
			WeShopEvaluationAdapter adapter = WeShopEvaluationView.getAdapter(this.evaluationView);
			AlbumPhotoItem picItem = WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(
					position);
			// The upload address starts from the pic_upload_server string resource, not the base
			// URL used for cart requests, followed by /api/PicUpload and the shared extension.
			// itemId=0 and picType=2 travel with the common parameters.
			StringBuilder sb = new StringBuilder().append(activity.getString(R.string.pic_upload_server)).append("/api/PicUpload.").append(UrlBuilder.extension);
			String param = "itemId=0&picType=2" + UrlBuilder.getCommonParams(activity);
			uploadResult = new UploadResult(HttpClient.upload(activity, sb.toString(), param, files, handler, adapter, picItem));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopEvaluationView.getUiHandler(this.evaluationView).post(
					new UploadResetRunnable(this));
		}
		return uploadResult;
	}
}
