/*
 * Footer view for XListView that shows a status text and a progress indicator inflated from
 * xlist_footer. setState switches what is visible, and the content view's bottom margin can be
 * read and set. hide and show collapse the content to zero height or restore wrap-content height.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.XListView;

/**
 * 下拉刷新和加载更多底层
 */

public final class XListFooter extends LinearLayout {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;
	private Context context;
	private View contentView;
	private View progressView;
	private TextView statusText;

	public XListFooter(XListView xListView, Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.xlist_footer, null);
		addView(linearLayout);
		linearLayout
				.setLayoutParams(new LayoutParams(
						LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));
		contentView = linearLayout.findViewById(R.id.footer_content);
		progressView = linearLayout.findViewById(R.id.footer_progressbar);
		statusText = (TextView) linearLayout.findViewById(R.id.footer_text);
	}

	public final void setState(int state) {
		// Both views start INVISIBLE on every call so no earlier state leaks through. STATE_NORMAL
		// hides both with GONE, STATE_READY shows the ready hint, and STATE_LOADING shows the
		// progress with whatever text was set last. Any other value shows the more hint.
		statusText.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if(state==STATE_NORMAL){
			statusText.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
			
		}
		else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.footer_hint_more);
		}
	}

	public final void setBottomMargin(int margin) {
		// Negative margins are ignored, so the current margin stays.
		if (margin < 0)
			return;
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = margin;
		contentView.setLayoutParams(lp);
	}

	public final int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	public final void hide() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// Height 0 collapses only the content view; the footer layout itself is not removed.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	public final void show() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
}
