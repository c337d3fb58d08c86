package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One option of a spinner or check list: the label shown, the value sent, whether it starts chosen. */
public class OptionItem2 implements Serializable {
    public String label = "";
    public String value = "";
    public boolean selected;

    public OptionItem2(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
