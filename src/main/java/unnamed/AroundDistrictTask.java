package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Opens the nearby shops of the city whose id the action's param holds: loads the city's
 * districts, then ShopListLoadTask loads the first district's first page and opens the list.
 * Without districts (none, or the call failed) the shops of all districts load.
 */
public final class AroundDistrictTask extends AsyncTask<Object, Void, ArrayList> {
    private final Context context;
    private final ActionItem action;
    private final InnerItem innerItem;

    public AroundDistrictTask(Context context, ActionItem action, InnerItem innerItem) {
        this.context = context;
        this.action = action;
        this.innerItem = innerItem;
    }

    @Override
    protected ArrayList doInBackground(Object... params) {
        try {
            // actionParam is trimmed before parsing. A non-numeric value throws
            // NumberFormatException, and a null result throws NullPointerException on .cities.
            // Both are caught below like a network failure.
            return ImageUrlBuilder.loadCityList(context, Integer.parseInt(action.actionParam.trim())).cities;
        } catch (Exception e) {
            ImageUrlBuilder.logError("ShopDebug", "districts of " + action.actionParam, e);
            // Returns an empty list rather than null, so ShopListLoadTask always receives a list.
            return new ArrayList();
        }
    }

    @Override
    protected void onPostExecute(ArrayList districts) {
        // Runs on the UI thread. The districts list is passed on as it is, together with the fixed
        // arguments 0 and 1.
        new ShopListLoadTask(context, action, 0, districts, 1, innerItem, null, null).execute();
    }
}
