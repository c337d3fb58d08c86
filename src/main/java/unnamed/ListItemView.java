package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ActionView;

public final class ListItemView extends LinearLayout {
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView thumbnail;
	public Button actionButton;

	public ListItemView(ActionView av,Context context) {
		super(context);
		
		inflate(context, R.layout.cell_actionright, this);

		// These lookups rely on the right-action cell layout being inflated first. They expose the
		// panels, thumbnail and button to callers.
		this.leftPanel = ((RelativeLayout) findViewById(R.id.LeftPanel));
		this.rightPanel = ((RelativeLayout) findViewById(R.id.RightPanel));
		this.thumbnail = ((ImageView) findViewById(R.id.Image));
		this.actionButton = ((Button) findViewById(R.id.Button));
	}
}
