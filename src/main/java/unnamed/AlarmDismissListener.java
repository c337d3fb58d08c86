/*
 * Dialog button handler that closes the alarm alert activity. Every button routed to it does the
 * same thing, since the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.AlarmAlert;

/**
 * 闹铃按钮监听器
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener {

	/**
	 * 闹铃警报Activity
	 */
	private AlarmAlert alarm;

	/**
	 * 闹铃按钮监听器
	 * 
	 * @param alarm
	 *            闹铃警报Activity
	 */
	public AlarmDismissListener(AlarmAlert alarm) {
		this.alarm = alarm;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 取消警报
		alarm.finish();
	}

}
