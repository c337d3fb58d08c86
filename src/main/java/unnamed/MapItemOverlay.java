/*
 * Overlay of card markers on the map. The constructor turns each card's latitude and longitude
 * strings into a point, adds an overlay item for that point to the map view's shared list and
 * keeps the matching card. A first tap on a marker opens a popup with its title and remembers the
 * index. A second tap on the same marker runs its action, and a tap elsewhere hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3767383.MapCardActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	private TextView textView;
	private CListMapView view;
	/**
	 * Cards that received a marker, indexed to match the overlay item indexes used in onTap.
	 */
	private ArrayList items;
	private GeoPoint[] points;

	public MapItemOverlay(CListMapView view, Drawable marker,
			ArrayList items, MapView map) {
		super(marker, map);
		this.view = view;
		this.items = new ArrayList();
		// The array is sized to every card. A card with an empty lat or lng leaves a null entry
		// and gets no overlay item; the cards kept in items are those with one, in the same order.
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++) {
			if (((CardItem) items.get(i)).detail.mapItem.lat.equals(""))
				continue;
			if (((CardItem) items.get(i)).detail.mapItem.lng.equals(""))
				continue;
			// Degrees are multiplied by 1e6 and truncated to int: a lat of "30.5" becomes
			// 30500000.
			points[i] = new GeoPoint(
					(int) (Double.parseDouble(((CardItem) items
							.get(i)).detail.mapItem.lat) * 1e6),
					(int) (Double.parseDouble(((CardItem) items
							.get(i)).detail.mapItem.lng) * 1e6));
			CListMapView.getOverlayItems(this.view).add(
					new OverlayItem(points[i], "", ""));
			this.items.add(items.get(i));
		}
	}

	@Override
	protected final boolean onTap(int i) {
		// A tap on the marker that is already selected acts on it instead of reopening the popup.
		if (CListMapView.getSelectedIndex(view) == i) {
			final CardItem item = ((CardItem) this.items
					.get(CListMapView.getSelectedIndex(view)));
			if (item.actions != null && item.actions.size() > 0) {
				// The first action flagged as selected wins, and the first action is the fallback.
				ActionItem actionItem = item.actions.get(0);

				for (int j = 0; j < item.actions.size(); j++) {
					if (item.actions.get(j).selected) {
						actionItem = item.actions.get(j);
						break;
					}
				}
				if (actionItem != null) {
					// Clearing the selection makes the next tap on this marker show the popup
					// again.
					CListMapView.setSelectedIndex(view, -1);

					// Action type 16 opens MapCardActivity with the card's map item in the extras.
					// Any other type goes to the dispatcher.
					if (actionItem.actionType == 16) {
						final Intent intent = new Intent(
								CListMapView.getActivity(view),MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						final Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem",item.detail.mapItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(view).startActivity(intent);
					} else {
						ActionDispatcher.dispatch(CListMapView.getActivity(view),
								actionItem, null);
					}
				}
				return true;
			}
			return true;
		}
		final GeoPoint p = CListMapView.getOverlayItems(this.view)
				.get(i).getPoint();
		// Moves the popup to the tapped marker's point before showing it.
		CListMapView.getMapView().updateViewLayout(
				CListMapView.getPopupView(),
				new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, p,
						1));
		CListMapView.getPopupView().setVisibility(View.VISIBLE);
		textView = ((TextView) CListMapView.getPopupView().findViewById(
				R.id.mappop_text));
		textView.setText(((CardItem) this.items.get(i)).detail.mapItem.title);
		CListMapView.setSelectedIndex(view, i);
		return true;
	}

	@Override
	public final boolean onTap(final GeoPoint arg0, final MapView arg1) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(arg0, arg1);
	}
}
