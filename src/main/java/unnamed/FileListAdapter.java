/*
 * Backs a ListView with a list of path strings and shows each as one text row; the row at position
 * 0 is always labelled "..", whatever path it holds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3767383.FileListActivity;

/** The file list's rows: first ".." (the folder itself, a tap goes up), then each file's name (folders end in "/"). */
public class FileListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list itself is kept, not a copy, so later changes to that list are what the
     * rows show.
     */
    private final ArrayList items;

    public FileListAdapter(Context context, FileListActivity activity, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; every row is the platform's single-TextView
        // layout, so the cast holds for both branches.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        File file = new File((String) items.get(position));
        // The folder suffix is checked on disk at each draw; a path that no longer exists reads as
        // not a directory and shows without it.
        row.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
        return row;
    }
}
