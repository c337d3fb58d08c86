package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A receiver address: who receives, how to reach them, where, and how it ships there. */
public class ReceiverInfo implements Serializable {
    public int id;
    public String name = "";
    public String mobile = "";
    public String phone = "";
    public int cityId;
    public String address = "";
    public String detailAddress = "";
    public boolean isDefault;
    public int shippingType;

    public ReceiverInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
