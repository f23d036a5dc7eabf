/*
 * Runs each screen's setup in one fixed order: content view from getLayoutId, ButterKnife binding,
 * EventBus registration when needed, then initView and initData, so both hooks can use the bound
 * views. It owns at most one loading dialog at a time and shows short-lived success and failure
 * tips. The back button is routed through handleBackPress so subclasses can intercept it.
 */
package com.rensavex.excel.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of every screen: sets the layout, binds its views, then runs initView and initData. A screen
 * with @Subscribe methods is registered with EventBus while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this at the start of onCreate, so subclasses and lambdas can pass a Context without
     * naming the activity.
     */
    protected Context context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void onRetry() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // getMethods returns only public methods, inherited ones included, so only a public
        // @Subscribe method leads to registration. The loop stops at the first match because
        // EventBus throws if the same subscriber registers twice.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closes a loading dialog that is still open so it does not outlive the activity's window.
        hideLoading();
        super.onDestroy();
    }

    public void showLoading(String message) {
        // Any earlier loading dialog is closed first, so dialogs are replaced rather than stacked
        // and only one reference is ever held.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showError(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    public void showSuccess(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
    }

    /** Shows a tip that closes itself after 1.5 s. */
    private void showTip(View view, int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(message).create();
        tip.show();
        // The view only provides the message queue for the delayed dismissal; the tip itself
        // belongs to this activity.
        view.postDelayed(tip::dismiss, 1500);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Subclasses override this rather than onBackPressed, and calling it keeps the default back
     * behaviour.
     */
    protected void handleBackPress() {
        super.onBackPressed();
    }
}
