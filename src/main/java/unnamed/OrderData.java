/*
 * Serializable page of order groups that HttpClient.bind fills from JSON; pageIndex and pageCount
 * default to zero and orderGroups starts as an empty list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of the user's orders in one state (/weshop/order/WsOrderList): the order groups and the paging. */
public class OrderData implements Serializable {
    public ActionGroup result;
    public ArrayList<OrderGroup> orderGroups = new ArrayList<OrderGroup>();
    public int pageIndex;
    public int pageCount;

    public OrderData(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
