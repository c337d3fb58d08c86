/*
 * Lists the given friend updates through FriendDynamicAdapter and hands a tapped entry's action to
 * ActionDispatcher.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.ralrotra.client3767383.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.FriendDynamic;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicList;

/** What the user's friends did lately; a tap on an entry opens what it is about. */
public class WeShopFriendDynamicView extends FrameLayout {

    public WeShopFriendDynamicView(Context context) {
        super(context);
    }

    /** Shows the loaded entries. */
    public void init(final BaseActivity activity, final FriendDynamicList list) {
        ListView listView = new ListView(activity);
        // The adapter and the click handler share list.items, so the row positions line up with
        // the list indexes.
        listView.setAdapter(new FriendDynamicAdapter(this, activity, list.items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The list has no header, so position indexes list.items directly.
                FriendDynamic item = list.items.get(position);
                // Entries without an action do nothing when tapped.
                if (item.action != null) {
                    ActionDispatcher.dispatch(activity, item.action, null);
                }
            }
        });
        addView(listView);
    }
}
