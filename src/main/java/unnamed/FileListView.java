/*
 * Builds the file browser's single full-size ListView, stores it on the activity, and picks the
 * starting folder from the intent. Each folder change lists and sorts that folder's children and
 * hands them to FileListActivity.loadDirectory. Taps are then resolved against whatever paths the
 * list currently holds. The intent's "isExtends" flag decides whether tapping a file returns it as
 * the activity result or opens it in another app.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import cn.ralrotra.client3767383.FileListActivity;

/**
 * The file list's content: the files of a folder (the "path" extra, else the device's storage).
 * A tap on the first row (the folder) goes up, on a folder lists it, on a file opens it, or, when
 * a screen asked for a file ("isExtends"), hands it back.
 */
public class FileListView extends LinearLayout implements AdapterView.OnItemClickListener {
    private final FileListActivity activity;

    public FileListView(Context context, FileListActivity activity) {
        super(context);
        this.activity = activity;
        // The list view belongs to the activity; this layout only wraps it at full size and
        // listens for its taps.
        activity.listView = new ListView(context);
        activity.listView.setOnItemClickListener(this);
        addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        String path = activity.getIntent().getStringExtra("path");
        open(path == null || path.equals("") ? Environment.getExternalStorageDirectory() : new File(path));
    }

    private void open(File folder) {
        // listFiles answers null for an unreadable or non-folder path; that null is still passed
        // on, so loadDirectory decides what such a folder shows.
        File[] files = folder.listFiles();
        if (files != null) {
            // Sorting File objects orders them by path name, so folders and files are interleaved
            // alphabetically rather than folders first.
            Arrays.sort(files);
        }
        FileListActivity.loadDirectory(activity, folder.getPath(), files);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's path comes from the list shown: a folder that could not be read left it as it was.
        File file = new File((String) parent.getItemAtPosition(position));
        if (position == 0) {
            // At the filesystem root there is no parent, so the tap does nothing.
            if (file.getParentFile() != null) {
                open(file.getParentFile());
            }
        } else if (file.isDirectory()) {
            open(file);
        } else if (activity.getIntent().getBooleanExtra("isExtends", false)) {
            // The picked file goes back as a file URI in the result intent's data, and the screen
            // closes.
            activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            activity.finish();
        } else {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
            Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
            // A chooser titled with the file name is shown every time, so no default handler is
            // remembered.
            activity.startActivity(Intent.createChooser(open, file.getName()));
        }
    }
}
