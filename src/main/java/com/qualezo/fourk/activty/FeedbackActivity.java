/*
 * Checks the feedback box on submit: empty text gets an error tip, and anything else gets a
 * success tip and clears the box.
 */
package com.qualezo.fourk.activty;

import android.text.TextUtils;
import android.widget.EditText;

import com.qualezo.fourk.R;
import com.qualezo.fourk.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTopBar("意见反馈");
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(view -> {
            // isEmpty counts only null or zero length as empty, so spaces alone pass.
            if (TextUtils.isEmpty(content.getText())) {
                showErrorTip(view, "请输入反馈内容");
            } else {
                showSuccessTip(view, "提交成功");
                content.setText("");
            }
        });
    }
}
