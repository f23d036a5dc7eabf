/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the int "type" extra that
 * launchWithType sets: 0 is the privacy policy, 2 the purchase notice, and any other value the
 * user agreement. After a page finishes loading, two JavaScript calls pass the company-name and
 * app-name strings into it.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import excel.jdkoqdfg.my.R;

public class PrivacyActivity extends com.rensavex.excel.base.BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    public static void launchWithType(Context mContext, int type){
        Intent intent = new Intent(mContext, PrivacyActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // With no extra, type is 0 and the privacy policy is shown.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the calls made after loading to run functions defined in
        // the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // Runs from onPageFinished, so the page's setCompany and textModify functions
                // already exist when called. The returned values are ignored.
                PrivacyActivity.this.webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                PrivacyActivity.this.webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });

        if(type == 0){
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if(type == 2){
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        }else{
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }
    private void onBackClick(View view){
        finish();
    }
}
