/*
 * Reads the level, the places picked so far and the place list from the intent that opened this
 * screen, and shows the places through a CityListAdapter. The adapter and the
 * CitySelectActivityResultHandler set as the activity's result listener both take this view. They
 * reach the level, preCities, the activity and the progress dialog through the static accessors.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectActivityResultHandler;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (type 200005): level 0 lists the provinces, level 1 a province's
 * cities and level 2 a city's districts, each below the places picked so far ("preCity", as
 * header rows). A tapped place opens the next level; a district ends the pick, which goes back
 * through the levels to the screen that opened the picker.
 */
public class WeShopSelectCityView extends LinearLayout {
    private BaseActivity activity;
    private int level;
    /**
     * Starts empty, so getPreCities returns a list even when the intent carries no "preCity".
     */
    private ArrayList preCities = new ArrayList();
    private LoadingDialog progressDialog;

    public WeShopSelectCityView(Context context) {
        super(context);
    }

    /** Shows the places the intent carries ("cityListInfo") at its "level". */
    public void init(BaseActivity activity, Intent intent) {
        this.activity = activity;
        // A missing "level" extra means level 0, the province list.
        level = intent.getIntExtra("level", 0);
        // The first read only tests for the extra, so an absent one keeps the empty list.
        if (intent.getParcelableArrayListExtra("preCity") != null) {
            preCities = intent.getParcelableArrayListExtra("preCity");
        }
        progressDialog = LoadingDialog.create(activity);
        activity.setTitleText(activity.getString(R.string.city_select_title), null);
        activity.resultListener = new CitySelectActivityResultHandler(this);
        ListView list = new ListView(activity);
        // The intent must carry a CityListResult under "cityListInfo"; without it the cast gives
        // null and init throws a NullPointerException.
        list.setAdapter(new CityListAdapter(this, activity, ((CityListResult) intent.getSerializableExtra("cityListInfo")).cities));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static BaseActivity getActivity(WeShopSelectCityView view) {
        return view.activity;
    }

    public static int getLevel(WeShopSelectCityView view) {
        return view.level;
    }

    public static ArrayList getPreCities(WeShopSelectCityView view) {
        return view.preCities;
    }

    public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
        return view.progressDialog;
    }
}
