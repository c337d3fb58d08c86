/*
 * Shows how many characters are left after each edit of the evaluation input. afterTextChanged
 * subtracts the text length from 140 and writes the number into the view's counter text through a
 * string template.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 评论窗口字数计数器类
 *
 */
public final class CharCounterWatcher implements TextWatcher {
    /** 评论控件对象 */
    private WeShopEvaluationView view;

    public CharCounterWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    /**
     * Nothing clamps the value, so 150 typed characters give 140 - 150 = -10. Every # in the
     * string resource is replaced by that number.
     */
    @Override
    public final void afterTextChanged(Editable edit) {
        // 计算剩余可输入字数
        int count = 140 - edit.length();

        // 显示计算后的值
        WeShopEvaluationView.getCounterText(this.view).setText(
                WeShopEvaluationView.getActivity(this.view).getString(R.string.chat_input_box_remaining_word)
                .replace("#", String.valueOf(count))
        );
    }
}
