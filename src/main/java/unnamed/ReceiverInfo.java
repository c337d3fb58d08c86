/*
 * A receiver address record, filled from JSON by HttpClient.bind or built empty with the
 * no-argument constructor for a new address. Its string fields start empty and its numbers at
 * zero.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver address: who receives, how to reach them (mobile; phone with its area code and
 * extension), where (the province, city and district picked, the street address and postal
 * code; detailAddress is all of it in one line), and how it ships there.
 */
public class ReceiverInfo implements Serializable {
    /**
     * Starts at 0 in a record built with the no-argument constructor.
     */
    public int id;
    public String name = "";
    public String mobile = "";
    public String phone = "";
    public String areaCode = "";
    public String phoneExt = "";
    public int provinceId;
    public int cityId;
    public int districtId;
    public String provinceName = "";
    public String cityName = "";
    public String districtName = "";
    public String address = "";
    public String postCode = "";
    public String detailAddress = "";
    /**
     * ReceiverSetDefaultTask sets this to true before it sends the record to updateReceiver.
     */
    public boolean isDefault;
    public int shippingType;

    public ReceiverInfo() {
    }

    public ReceiverInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
