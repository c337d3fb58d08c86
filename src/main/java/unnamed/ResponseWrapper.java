package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The catalog's answer (/action/Catalog): the options under the chosen value. */
public class ResponseWrapper {
    public ActionGroup status = new ActionGroup();
    public ArrayList<OptionItem2> options = new ArrayList<OptionItem2>();

    public ResponseWrapper(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
