package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place of the region tree (province, city, district), as the city list call answers it. The
 * city picker hands the chosen chain back as a parcelable list ("preCity").
 */
public class CityItem implements Serializable, Parcelable {
    public int id;
    public String name = "";

    public CityItem(JSONObject json) {
        HttpClient.bind(this, json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }

    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            CityItem item = new CityItem(null);
            item.id = in.readInt();
            item.name = in.readString();
            return item;
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
