/*
 * Both fields start non-null before HttpClient.bind fills them from the catalog JSON.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The catalog's answer (/action/Catalog): the options under the chosen value. */
public class ResponseWrapper {
    public ActionGroup status = new ActionGroup();
    public ArrayList<FieldOption> options = new ArrayList<FieldOption>();

    public ResponseWrapper(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
