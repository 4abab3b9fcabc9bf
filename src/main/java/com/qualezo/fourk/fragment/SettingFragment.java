/*
 * Builds the personal-centre page: it titles the top bar and routes four item taps through one
 * handler. The handler either opens FeedbackActivity or AboutActivity, or opens PrivacyActivity
 * with 0 for the policy and 1 for the user rules. The topBar field and the click wiring come from
 * the ButterKnife binding class.
 */
package com.qualezo.fourk.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualezo.fourk.R;
import com.qualezo.fourk.activty.AboutActivity;
import com.qualezo.fourk.activty.FeedbackActivity;
import com.qualezo.fourk.activty.PrivacyActivity;
import com.qualezo.fourk.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViewsOnCreate() {
        topBar.addLeftTextButton("个人中心",R.id.qmui_topbar_item_left_back);
    }


    @OnClick({R.id.feedback,R.id.policy,R.id.userRule,R.id.about})
    public void viewClick(View view){
     // Ids outside the four bound ones fall through the switch and do nothing.
     switch (view.getId()){
         case R.id.feedback:
             startActivity(new Intent(getActivity(), FeedbackActivity.class));
             break;
         case R.id.policy:
             // The integer tells PrivacyActivity which text to show: 0 here and 1 for the user
             // rules.
             PrivacyActivity.start(getContext(),0);
             break;
         case R.id.userRule:
             PrivacyActivity.start(getContext(),1);
             break;
         case R.id.about:
             startActivity(new Intent(getActivity(), AboutActivity.class));
             break;
     }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
