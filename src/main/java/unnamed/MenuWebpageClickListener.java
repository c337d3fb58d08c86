/*
 * Click handler that closes the menu, then starts an ACTION_VIEW intent on the menu bar's web URL,
 * which lets the system pick the app that opens it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3767383.view.BaseMenuBar;

/** The web-page item: closes the menu and opens the menu bar's web page in the browser. */
final class MenuWebpageClickListener implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuWebpageClickListener(MenuAdapter a) {
        this.adapter = a;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.menuBar.toggleMenu();
        this.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseMenuBar.getWebUrl(this.adapter.menuBar))));
    }
}
