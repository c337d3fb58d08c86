package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The places under one place of the region tree: whether it has any, and which. */
public class CityListResult implements Serializable {
    public ActionGroup status;
    public boolean hasChildren;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityListResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
