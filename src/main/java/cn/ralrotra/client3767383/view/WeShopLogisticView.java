/*
 * Shows an order's parcels in a row of buttons that scrolls sideways, above a title and the chosen
 * parcel's trail in a vertical scroll. init builds the layout, draws the buttons and then the
 * first trail. Each button's LogisticClickListener gets the whole parcel list and its own item,
 * and reaches the loading dialog and handler through the static accessors. showCompanies shows the
 * loading dialog only once init has created it, so the first drawing does not show it.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionItem;
import unnamed.LabelValue;
import unnamed.LoadingDialog;
import unnamed.LogisticClickListener;
import unnamed.LogisticInfo;

/**
 * An order's shipping (action type 244, "TID=N"): its parcels, one button each, the chosen one
 * marked; below, the chosen parcel's trail, newest step first. Choosing a parcel loads its trail.
 */
public class WeShopLogisticView extends LinearLayout {
    private BaseActivity activity;
    private LinearLayout companyLayout;
    private TextView titleView;
    private LinearLayout trailLayout;
    private LoadingDialog loadingDialog;
    /**
     * Bound to the thread that constructs the view, for listeners that need to post results back
     * to it.
     */
    private final Handler mainHandler = new Handler();

    public WeShopLogisticView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void init(BaseActivity activity, LogisticInfo info) {
        this.activity = activity;
        companyLayout = new LinearLayout(activity);
        HorizontalScrollView companies = new HorizontalScrollView(activity);
        companies.addView(companyLayout);
        addView(companies);
        titleView = new TextView(activity);
        titleView.setPadding(24, 16, 24, 16);
        addView(titleView);
        trailLayout = new LinearLayout(activity);
        trailLayout.setOrientation(VERTICAL);
        ScrollView trail = new ScrollView(activity);
        trail.addView(trailLayout);
        // A height of 0 with weight 1 gives the trail all the space left, so only the trail
        // scrolls while the parcel buttons stay on top.
        addView(trail, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // This runs before the loading dialog exists, which is why the first call skips showing
        // it.
        showCompanies(info.companies, companyLayout);
        loadingDialog = LoadingDialog.create(activity);
        showTrail(info);
    }

    /** Shows the parcels as buttons, the selected one marked; after the first showing a parcel was chosen, whose trail now loads. */
    public void showCompanies(List items, LinearLayout layout) {
        layout.removeAllViews();
        for (Object item : items) {
            // The list is raw, so any element that is not an ActionItem throws a
            // ClassCastException here.
            ActionItem action = (ActionItem) item;
            Button button = new Button(activity);
            button.setText(action.title);
            button.setTextColor(action.selected ? Color.RED : Color.BLACK);
            // The listener gets the whole list so it can change which item is selected and draw
            // the buttons again.
            button.setOnClickListener(new LogisticClickListener(this, items, action));
            layout.addView(button);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /** Shows a parcel's trail. */
    public void showTrail(LogisticInfo info) {
        titleView.setText(info.title);
        trailLayout.removeAllViews();
        // An empty trail gets a single placeholder line; the loop below then adds nothing.
        if (info.trail.isEmpty()) {
            TextView none = new TextView(activity);
            none.setText(R.string.logistic_none);
            none.setPadding(24, 8, 24, 8);
            trailLayout.addView(none);
        }
        for (LabelValue step : info.trail) {
            TextView line = new TextView(activity);
            // Each line shows the step's value, two spaces, then its text, in the order the trail
            // lists them.
            line.setText(step.value + "  " + step.text);
            line.setPadding(24, 8, 24, 8);
            trailLayout.addView(line);
        }
    }

    public static BaseActivity getActivity(WeShopLogisticView view) {
        return view.activity;
    }

    public static LinearLayout getCompanyLayout(WeShopLogisticView view) {
        return view.companyLayout;
    }

    public static LoadingDialog getLoadingDialog(WeShopLogisticView view) {
        return view.loadingDialog;
    }

    public static Handler getMainHandler(WeShopLogisticView view) {
        return view.mainHandler;
    }
}
