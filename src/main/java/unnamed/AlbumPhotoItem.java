package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture: its media store id, its kind (1 a device picture, 3 the list's closing "add"
 * entry), and its upload state (progress in percent, deleteFlag 1 while it may be removed).
 */
public class AlbumPhotoItem implements Parcelable {
    public String id = "";
    public int type;
    public int deleteFlag;
    public int progress;

    public static final Parcelable.Creator<AlbumPhotoItem> CREATOR = new Parcelable.Creator<AlbumPhotoItem>() {
        public AlbumPhotoItem createFromParcel(Parcel in) {
            AlbumPhotoItem item = new AlbumPhotoItem();
            item.id = in.readString();
            item.type = in.readInt();
            item.deleteFlag = in.readInt();
            item.progress = in.readInt();
            return item;
        }

        public AlbumPhotoItem[] newArray(int size) {
            return new AlbumPhotoItem[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(type);
        out.writeInt(deleteFlag);
        out.writeInt(progress);
    }
}
