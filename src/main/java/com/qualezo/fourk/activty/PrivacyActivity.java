/*
 * Shows one of two static texts, as both title and body, chosen by the int extra type. A value of
 * 0 or a missing extra gives the privacy policy, and any other value gives the user agreement.
 */
package com.qualezo.fourk.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qualezo.fourk.R;
import com.qualezo.fourk.base.BaseActivity;

/**
 * The privacy policy for type 0, the user agreement for type 1.
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Callers pass 0 for the policy and 1 for the agreement.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        initTopBar(getString(policy ? R.string.privacy_policy : R.string.user_agreement));
        ((TextView) findViewById(R.id.text)).setText(policy ? R.string.privacy_policy_text : R.string.user_agreement_text);
    }
}
