/*
 * Triggers the shake detector that CShakeView exposes for the wrapped view.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CShakeView;

public class ShakeViewHelper {

	public ShakeViewHelper(CShakeView view) {
		this.shakeView = view;
	}

	public final CShakeView shakeView;

	public void triggerShake() {
		CShakeView.getShakeDetector(this.shakeView).trigger();
	}
}
