/*
 * Entry screen that shows the privacy dialog when PrivacyDialog says it is needed, and otherwise
 * goes straight to LauncherActivity. Agreeing opens LauncherActivity and disagreeing only closes
 * this screen. In every path StartActivity finishes, so Back does not return to it.
 */
package com.rensavex.excel.activty;

import android.content.Intent;

import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.view.PrivacyDialog;

import excel.jdkoqdfg.my.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        boolean showing = PrivacyDialog.showIfNeeded(this, new PrivacyDialog.PrivacyDialogCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        // When showIfNeeded reports that no dialog is shown, this branch opens LauncherActivity
        // directly.
        if(!showing){
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
