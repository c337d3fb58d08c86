/*
 * Holds a server answer's status, filled from JSON and turned into dialog entries by labels.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import cn.ralrotra.client3767383.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of an answer ("StatusInfo"): whether it succeeded, the message to show and the
 * actions the user may choose from, with or without a retry entry after them.
 */
public class ActionGroup implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean noRetry;

    /**
     * An empty group has success false and no actions.
     */
    public ActionGroup() {
    }

    public ActionGroup(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** The status dialog's entries: the actions' titles, then retry (unless it says no retry) and cancel. */
    public CharSequence[] labels(Context context) {
        // Two actions with retry give four entries: both titles, then retry, then cancel. With
        // noRetry there are three.
        CharSequence[] labels = new CharSequence[actions.size() + (noRetry ? 1 : 2)];
        for (int i = 0; i < actions.size(); i++) {
            labels[i] = actions.get(i).title;
        }
        if (!noRetry) {
            labels[actions.size()] = context.getString(R.string.btn_retry);
        }
        // Cancel is always the last entry, so its index is labels.length - 1.
        labels[labels.length - 1] = context.getString(R.string.btn_cancel);
        return labels;
    }
}
