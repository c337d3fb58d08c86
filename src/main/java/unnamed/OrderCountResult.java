/*
 * Bound from JSON by HttpClient.bind in the constructor; status holds the request's outcome, and
 * the five counts default to zero.
 */
package unnamed;

import org.json.JSONObject;

/** The user's order counts by state: to pay, to ship, to receive, completed and cancelled. */
public class OrderCountResult {
    public ActionGroup status;
    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public int fourthCount;
    public int fifthCount;

    public OrderCountResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
