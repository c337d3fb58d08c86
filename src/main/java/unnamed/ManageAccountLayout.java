/*
 * Builds the account management screen: a list of four fixed text rows whose item clicks go to
 * ManageAccountItemClickListener, plus the screen title. The list view is stored on the activity
 * itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.ManageAccountActivity;
import cn.ralrotra.client3767383.R;

public final class ManageAccountLayout extends RelativeLayout {

	public ManageAccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.manage_account_layout, this);
		activity.listView = (ListView) findViewById(R.id.listview);
		activity.listView.setDividerHeight(1);
		// The row order here defines the positions the item listener switches on, so reordering
		// rows means changing its cases too.
		activity.listView.setAdapter(new ArrayAdapter<String>(this.activity, android.R.layout.simple_list_item_1, new String[] {
				activity.getString(R.string.change_username), activity
						.getString(R.string.modify_password), activity.getString(R.string.change_bind),
				activity.getString(R.string.perfect_info) }));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setTitleText(getResources().getString(R.string.manage_account), null);
	}

	final ManageAccountActivity activity;

}
