/*
 * Fixes the start-up order that every page follows: layout, view binding, initViews, then
 * initListeners, so both hooks can use the bound views. It also owns at most one loading dialog,
 * offers short-lived tips, and passes permission results on to PermissionUtil so that its
 * callbacks fire.
 */
package com.pelvoria.ioeyun.nuzai.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pelvoria.ioeyun.nuzai.util.PermissionUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds the views, then runs initViews and initListeners.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Points at this same page. It is set in onCreate before any hook runs and is null until then.
     */
    protected BaseActivity activity;
    /**
     * The loading dialog now shown, or null. Only showLoading sets it and only hideLoading clears
     * it.
     */
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initListeners() {
    }

    protected BaseActivity getBaseActivity() {
        return activity;
    }

    protected Context getHostContext() {
        return activity;
    }

    protected void showLoading(String message) {
        // Dismissing first keeps at most one dialog, so a second call replaces the first instead
        // of leaving it open.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message).create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showProgressDialog(String message) {
        showLoading(message);
    }

    protected void hideProgressDialog() {
        hideLoading();
    }

    /**
     * A success tip that closes itself after a moment, unless the page is gone by then.
     */
    protected void showSuccessTip(View view, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(message).create();
        tip.show();
        view.postDelayed(() -> {
            if (!isDestroyed()) {
                tip.dismiss();
            }
        }, 1500);
    }

    /**
     * A short message just below the given bar.
     */
    protected void showTipOnTopBar(View topBar, String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // The y offset is the bar's bottom edge within its parent, so the toast sits just under a
        // bar at the top of the screen. Before layout this value is 0.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, topBar.getBottom());
        toast.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this hand-off PermissionUtil never learns the outcome, and its pending callback
        // never runs.
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the page goes away keeps it from outliving its window.
        hideLoading();
        super.onDestroy();
    }
}
