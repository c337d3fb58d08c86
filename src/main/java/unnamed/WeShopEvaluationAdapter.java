/*
 * Feeds the evaluation screen's picture grid from a list of AlbumPhotoItem entries shared with the
 * caller. Type 3 entries draw the add-picture cell, whose tap runs EvaluationAddPicListener. Other
 * entries draw a picture cell through a recycled EvaluationHolder: type 1 images are loaded,
 * upload progress below 100 percent is overlaid, and a nonzero deleteFlag shows a delete button.
 * PicUploadTask and UploadResetRunnable change progress and deleteFlag on these items and then
 * call notifyDataSetChanged to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationAdapter extends BaseAdapter {
	/**
	 * Read by the listeners and upload runnables to reach the evaluation view's activity and
	 * helpers.
	 */
	final WeShopEvaluationView evaluationView;

	@Override
	public final Object getItem(int position) {
		return this.getEvaluationItem(position);
	}

	/**
	 * The constructor replaces this empty list with the caller's list without copying it. Changes
	 * made by the caller or through getItems therefore show up in the grid on the next redraw.
	 */
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public WeShopEvaluationAdapter(
			WeShopEvaluationView paramWeShopEvaluationView,
			ArrayList paramArrayList) {
		this.evaluationView = paramWeShopEvaluationView;
		this.items = paramArrayList;
		inflater = LayoutInflater.from(WeShopEvaluationView
				.getActivity(paramWeShopEvaluationView));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	public final ArrayList getItems() {
		return this.items;
	}

	public final AlbumPhotoItem getEvaluationItem(int position) {
		return (AlbumPhotoItem) this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions, so an item's id shifts when entries before it are inserted or
		// removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		AlbumPhotoItem localAlbumPhotoItem = (AlbumPhotoItem) this.items
				.get(position);
		EvaluationHolder hd = null;
		// A null entry is not drawn; convertView is returned as it came in.
		if (localAlbumPhotoItem == null)
			return v;

		// type 3 is the "add picture" cell
		if (localAlbumPhotoItem.type == 3) {
			// The add cell is inflated fresh each time and never tagged. A recycled add cell
			// therefore fails the holder check below and is replaced by a new picture cell.
			v = inflater.inflate(R.layout.evaluation_add_item, null);
			ImageView localImageView = (ImageView) v
					.findViewById(R.id.evaluation_add_pic);
			localImageView.setImageResource(R.drawable.evaluation_add_pic);
			localImageView
					.setOnClickListener(new EvaluationAddPicListener(this));
		} else {
			// A recycled view is reused only when it carries an EvaluationHolder; otherwise a
			// picture cell is inflated and its holder stored as the tag.
			if (v == null || v.getTag() == null
					|| !(v.getTag() instanceof EvaluationHolder)) {
				hd = new EvaluationHolder(this);
				v = inflater.inflate(R.layout.evaluation_pic_item, null);
				hd.picView = (ImageView) v.findViewById(R.id.evaluation_pic);
				hd.percentText = (TextView) v
						.findViewById(R.id.evaluation_percent);
				hd.progressView = v.findViewById(R.id.evaluation_progress);
				hd.deleteView = (ImageView) v.findViewById(R.id.evaluation_del);
				v.setTag(hd);
			} else {
				hd = (EvaluationHolder) convertView.getTag();
			}

			// Only type 1 items load an image, keyed by the item's id as text.
			if (localAlbumPhotoItem.type == 1) {
				final WeShopEvaluationView wev = this.evaluationView;
				final ImageView iv = hd.picView;
				WeShopEvaluationView.getActivity(wev).imageLoader.loadImage(
						WeShopEvaluationView.getActivity(wev),
						String.valueOf(localAlbumPhotoItem.id), iv, null, 0, 0,
						null, 5);
			}

			// below 100 percent the upload is still running: show the progress overlay
			if (localAlbumPhotoItem.progress != 100) {
				hd.percentText.setVisibility(View.VISIBLE);
				hd.progressView.setVisibility(View.VISIBLE);
				hd.percentText.setText(localAlbumPhotoItem.progress + "%");
				try {
					ViewGroup.LayoutParams localLayoutParams = hd.progressView
							.getLayoutParams();
					// The overlay covers the part of the picture not yet uploaded; at 40 percent
					// on a 200 px picture it is 200*60/100 = 120 px high. Integer math rounds
					// down, and an exception here, such as missing layout params, is printed
					// without breaking the row.
					localLayoutParams.height = (hd.picView.getLayoutParams().height
							* (100 - localAlbumPhotoItem.progress) / 100);
				} catch (Exception localException) {
					localException.printStackTrace();
				}
			} else {
				hd.percentText.setVisibility(View.GONE);
				hd.progressView.setVisibility(View.GONE);
			}

			// Any nonzero deleteFlag shows the delete button, wired to this row's position.
			// PicUploadTask sets the flag to 0 while uploading and UploadResetRunnable sets it to
			// 1 after a failure.
			if (localAlbumPhotoItem.deleteFlag != 0) {
				hd.deleteView.setVisibility(View.VISIBLE);
				hd.deleteView
						.setOnClickListener(new EvaluationDeleteListener(this,
								position));
			} else {
				hd.deleteView.setVisibility(View.GONE);
			}

		}

		return v;
	}
}
