package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An album of the device's pictures: its name, its bucket, and its pictures' media store ids, led
 * by 0 for the camera entry, with whether each is picked.
 */
public class AlbumItem implements Serializable {
    public String name = "";
    public String bucketId = "";
    public ArrayList<Integer> pictures = new ArrayList<Integer>();
    public ArrayList<Boolean> checkStates = new ArrayList<Boolean>();
}
