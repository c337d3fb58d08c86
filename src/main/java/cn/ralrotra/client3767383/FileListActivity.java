/*
 * Lists a directory's entries. onCreate installs a FileListView, and callers then pass a path and
 * its files to loadDirectory. loadDirectory sets the title to the path and builds a fresh item
 * list: the path first, then each file's path. It backs the list view with a FileListAdapter over
 * that list.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity
{
	public ListView listView;
	private ArrayList items = null;
	
	public static void loadDirectory(FileListActivity activity, String newPath, File[] files)
	{
		try
		{
			activity.setTitleText(newPath, null);
			activity.items = new ArrayList();
			// The directory itself is item 0, so file entries start at index 1; for 3 files the
			// list holds 4 items.
			activity.items.add(newPath);
			for(final File eachFile : files)
				activity.items.add(eachFile.getPath());
			activity.listView.setAdapter(new FileListAdapter(activity,activity, activity.items));
		}
		catch(Exception ex)
		{
			// Any failure, such as a null files array or an unset listView, is shown as the
			// exception message in a toast.
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        contentLayout.removeAllViews();
    	contentLayout.addView(new FileListView(this, this));
    }

	public static ArrayList getItems(FileListActivity activity)
	{
		return activity.items;
	}
}
