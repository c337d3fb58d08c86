/*
 * Filled from JSON by HttpClient.bind. It is Serializable so it can travel in an Intent or Bundle,
 * and serializing it needs its LabelValue and ActionItem fields to be serializable too.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A coupon: its kind, state, value and threshold, validity, and the order it belongs to. */
public class CouponItem implements Serializable {
    public int id;
    public int type;
    public int status;
    /**
     * Strings default to empty, so readers get "" rather than null when bind leaves them unset.
     */
    public String name = "";
    public String remark = "";
    public LabelValue value;
    public LabelValue threshold;
    public LabelValue discount;
    public LabelValue label;
    public boolean hasTimeLimit;
    public String startDate = "";
    public String endDate = "";
    public int orderId;
    public String orderNo = "";
    public String orderInfo = "";
    public boolean selected;
    public ActionItem action;

    public CouponItem(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
