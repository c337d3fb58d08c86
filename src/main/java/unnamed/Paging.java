/*
 * Serializable paging data that HttpClient.bind fills from JSON; totalPages defaults to zero and
 * lastTime to an empty string.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A list's paging: its page count and the time of this page's last entry. */
public class Paging implements Serializable {
    public int totalPages;
    public String lastTime = "";

    public Paging(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
