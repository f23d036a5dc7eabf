/*
 * A settings screen with links to the privacy policy, the user agreement and feedback, plus a
 * toggle for personalized recommendations whose flag is kept by AdManager. initView sets the
 * toggle icon from the stored flag, and viewClick dispatches on the id of the clicked view.
 */
package com.rensavex.excel.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.common.AdManager;

import excel.jdkoqdfg.my.R;

public class SettingActivity extends com.rensavex.excel.base.BaseActivity {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Chooses the icon from the stored flag, so it matches the saved setting when the screen
        // opens.
        qib_user_notice.setImageResource(AdManager.isNoticeEnabled()?R.mipmap.icon_set_notice_open:R.mipmap.icon_set_notice_close);
    }
    private void onBackClick(View view){
        finish();
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:{
                // Type 0 opens the privacy policy page.
                PrivacyActivity.launchWithType(context,0);
                break;
            }
            case R.id.policy:
                // Type 1 takes PrivacyActivity's default branch, which shows the user agreement.
                PrivacyActivity.launchWithType(context,1);

                break;
            case R.id.feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the current flag, then flips the icon and the stored flag together, so the
                // image stays in step with the saved state.
                if (AdManager.isNoticeEnabled()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setNoticeEnabled(false);
                    Toast.makeText(context, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                }else{
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setNoticeEnabled(true);
                    Toast.makeText(context, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
