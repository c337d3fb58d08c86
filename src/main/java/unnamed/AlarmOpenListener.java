/*
 * Dialog button handler that leaves the alarm alert for the main activity, handing over the pushed
 * message's fields as extras and then finishing the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3767383.AlarmAlert;
import cn.ralrotra.client3767383.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {

	/**
	 * 闹铃警报Activity
	 */
	private AlarmAlert alarm;

	/**
	 * 消息数据存储结构
	 */
	private PushMessage zhuiInfo;

	/**
	 * 闹铃按钮监听器
	 * 
	 * @param alarm
	 *            闹铃警报Activity
	 * @param zhuiInfo
	 *            消息数据存储结构
	 */
	public AlarmOpenListener(AlarmAlert alarm, PushMessage zhuiInfo) {
		this.alarm = alarm;
		this.zhuiInfo = zhuiInfo;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 选择打开
		Intent intent = new Intent(alarm, main.class);

		// Intent标记
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// The six PushMessage fields go into one Bundle under their own field names, so the
		// receiver must read them back with the same keys and types: SCID, SoftID, ZhuiType and
		// ZhuiID as int, NewLastID as long, NewContent as String.
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", zhuiInfo.SCID);
		bundle.putInt("SoftID", zhuiInfo.SoftID);
		bundle.putLong("NewLastID", zhuiInfo.NewLastID);
		bundle.putString("NewContent", zhuiInfo.NewContent);
		bundle.putInt("ZhuiType", zhuiInfo.ZhuiType);
		bundle.putInt("ZhuiID", zhuiInfo.ZhuiID);
		intent.putExtras(bundle);
		alarm.startActivity(intent);
		alarm.finish();
	}

}
