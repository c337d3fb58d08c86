/*
 * On a spinner selection, requests the Catalog action for the chosen value and refills a field's
 * spinner with the returned options. The URL is built from the view's ActionItem and common
 * params, fetched with HttpClient.request, and the response is wrapped in ResponseWrapper. A
 * failed status or any exception is shown as a toast through ToastMessageRunnable or
 * ErrorToastRunnable, posted to the view's handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.ActionView;

import java.util.ArrayList;

public final class CatalogSpinnerListener
	implements AdapterView.OnItemSelectedListener
  {
    final ActionView actionView;
    private ActionField item;
	private ActionField nextItem;

    public CatalogSpinnerListener(ActionView paramActionView, ActionField paramActionField,ActionField nextItem)
    {
      this.actionView = paramActionView;
      this.item = paramActionField;
      this.nextItem = nextItem;
    }
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			BaseActivity activity = ActionView.getActivity(this.actionView);
			int zid = ActionView.getActionItem(this.actionView).zid;
			int actionID = ActionView.getActionItem(actionView).actionId;
			String catalogID = item.entry.catalogId;
			// The value comes from nextItem's options at the selected position, while item is the
			// field whose spinner is refilled below.
			String cataValue = ((FieldOption) this.nextItem.options
					.get(position)).value;
			ActionItem action = ActionView.getActionItem(actionView);
			String sourceID = ActionView.getActionItem(actionView).sourceId;
			String actionParam = ActionView.getActionItem(actionView).actionParam;

			String mUrl = UrlBuilder.getBaseUrl(activity,
					action.siteUrl)
					+ "/action/Catalog."
					+ UrlBuilder.extension
					+ "?ActionID="
					+ actionID
					+ "&ZID="
					+ zid
					+ "&CataLogID="
					+ catalogID
					+ UrlBuilder.getCommonParams(activity);

			// Optional parts are appended only when non-null, e.g.
			// "...&CataLogID=4&SourceID=9&CataValue=2"; actionParam is added with no separator of
			// its own.
			if (sourceID != null) {
				mUrl = mUrl + "&SourceID=" + sourceID;
			}
			if (cataValue != null) {
				mUrl = mUrl + "&CataValue=" + cataValue;
			}
			if (actionParam != null) {
				mUrl = mUrl + actionParam;
			}

			// The cacheTime is passed on, and a negative one also turns the cache flag off.
			ResponseWrapper localResponse = new ResponseWrapper(HttpClient
					.request(activity, mUrl, action.cacheTime,
							action.cacheTime >= 0, false));
			if (localResponse.status.success) {
				if (item.view instanceof Spinner) {
					Spinner localSpinner = (Spinner) this.item.view;
					int count=localResponse.options.size(); 
					ArrayList<FieldOption> options = item.options;
					// The list is cleared in place, so the field's own options list holds the new
					// choices. Labels are built in the same order, so spinner position i maps to
					// options.get(i).
					options.clear();

					ArrayList<String> labels = new ArrayList<String>();
					for (int i = 0; i < count; i++) {
						options.add((FieldOption) localResponse.options.get(i));
						labels
								.add(((FieldOption) localResponse.options.get(i)).label);
					}

					ArrayAdapter<String> adapter=new ArrayAdapter<String>(ActionView
							.getActivity(actionView),
							2130903215, labels.toArray(new String[0]));
					adapter.setDropDownViewResource(2130903215);
					localSpinner.setAdapter(adapter);
				}
			} else {
				String message=localResponse.status.message;
				ToastMessageRunnable runnable=new ToastMessageRunnable(this,message);
				actionView.handler.post(runnable);
			}
		} catch (Exception ex) {
			ErrorToastRunnable errorRunnable=new ErrorToastRunnable(this,ex);
			actionView.handler.post(errorRunnable);
		}
	}

    public final void onNothingSelected(AdapterView<?> paramAdapterView)
    {
    }
  }
