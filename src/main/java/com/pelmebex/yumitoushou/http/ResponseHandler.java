/*
 * Base callback for HTTP requests that optionally wraps the request in a loading dialog. When
 * built with showLoading true, onStart shows the dialog and onFinish dismisses it; with false no
 * dialog is created and both do nothing. onSuccess, onFailure and onProgess are empty here for
 * subclasses to override, and refused gives subclasses a shared check of a JSON reply's result
 * field.
 */
package com.pelmebex.yumitoushou.http;

import android.content.Context;

import com.pelmebex.yumitoushou.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler {
    boolean showLoading;// 标记位显示加载对话框;
    LoadingDialog dialog;
    Context context;

    public ResponseHandler(Context context, boolean showLoading) {
        super();
        this.context = context;
        // When false is passed, the flag stays false and dialog stays null, which is why onFinish
        // checks the flag before touching the dialog.
        if (showLoading) {
            this.showLoading = showLoading;
            dialog = new LoadingDialog(context);
        }
    }

    /**
     * 刚一开始的时候会调用
     */
    public void onStart() {
        if (showLoading) {
            showLoading();
        }
    }

    /**
     * 多种运行情况下 ，最终会回调的方法;
     */
    public void onFinish() {
        if (showLoading && dialog.isShowing()) {
            dismissLoading();
        }
    }

    public void onFailure(Throwable error, String response) {
    }

    public void onSuccess(String response) {
    }

    public void onProgess(int progess) {
    }

    /**
     * A normal reply whose result is other than "ok" is a refusal, as the account calls read it; a
     * body without a result is not.
     */
    protected static boolean refused(String response) {
        try {
            // For example, a result of "error" gives true and "ok" gives false; a body that is not
            // JSON also lands in the catch and gives false.
            return !new JSONObject(response).getString("result").equals("ok");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
