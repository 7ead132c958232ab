/*
 * Handles responses the same way as MyStringCallback, except that a successful reply is also
 * mapped onto an ErrorBean and passed to onTransformSuccess. Subclasses therefore get bean fields
 * rather than the raw JSON. When org.json cannot parse the body, Gson gets a second attempt before
 * the code falls back to error 8888. Status 21332 triggers the same delayed logout: a background
 * thread waits 500 ms, then message 11 on the main-thread handler clears the JPush alias and tags
 * and the stored session keys, and opens LoginActivity unless it is already on top. Transport
 * failures become error 9999.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Utils_head;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseApp;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyStringTestback extends StringCallback
{
    static Gson GSON = new GsonBuilder()
            .serializeNulls()
            .create();

    @Override
    public void onSuccess(Response<String> response)
    {
        String json = response.body();
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");

            Log.w("dq", "onSuccess: " + status);

            if ("0".equals(status))
            {
                // Only what maps onto ErrorBean reaches the subclass; the raw JSON is not passed
                // on.
                onTransformSuccess(GSON.fromJson(json, ErrorBean.class));
            }
            else if ("21332".equals(status))//无认证
            {
                onTransformError(GSON.fromJson(json, ErrorBean.class));
                handleTokenFailure();
            }
            else
            {
                onTransformError(GSON.fromJson(json, ErrorBean.class));
            }
        }
        catch (JSONException e)
        {
            ErrorBean errorbean;
            try
            {
                // Gson reads JSON leniently, so some bodies rejected by org.json may still map
                // here. At end of input, for example with an empty body, fromJson returns null and
                // the 8888 bean below is used.
                errorbean = GSON.fromJson(json, ErrorBean.class);
            }
            catch (JsonParseException ex)
            {
                // JsonParseException covers Gson's syntax and mapping errors; catching it leaves
                // errorbean null for the fallback.
                errorbean = null;
            }
            if (errorbean == null)
            {
                errorbean = new ErrorBean();
                errorbean.setStatus(8888);
                errorbean.setMsg("解析失败");
            }
            onTransformError(errorbean);
        }

    }

    private  Handler mHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 11:
                    //删除极光推送的别名
                    JPushInterface.deleteAlias(BaseApp.getContext(), 101);
                    //删除极光推送的标签
                    JPushInterface.cleanTags(BaseApp.getContext(), 102);
                    // oldcode must be written before code is cleared, or the previous code is
                    // lost.
                    MyPreferenceManager.commitString("oldcode", MyPreferenceManager.getString("code",""));
                    MyPreferenceManager.commitString("token", "");
                    MyPreferenceManager.commitString("code", "");
                    MyPreferenceManager.commitString("deviceid", "");
                    MyPreferenceManager.commitString("type", "");
                    MyPreferenceManager.commitString("pay",""); // 是否设置支付密码
                    MyPreferenceManager.commitString("balance","");
                    MyPreferenceManager.commitString("pushbean","");
                    MyPreferenceManager.commitString("phone",""); // 本机号

                    MyPreferenceManager.commitLong("serviceId",0L); // 服务器响应息屏推送bean中的service字段
                    MyPreferenceManager.commitLong("terminalId",0L); // 司机所属车队编码
                    MyPreferenceManager.commitLong("trackId",0L); // 轨迹编号

                    Intent intent = new Intent();
                    intent.setClass(BaseApp.getContext(),LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String loginPackageName = "com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity";
                    // Avoids a second login screen when several requests hit 21332 together.
                    // FLAG_ACTIVITY_NEW_TASK is set because the start comes from the application
                    // context.
                    if (!AppUtils.isActivityTopRunning(BaseApp.getContext(),loginPackageName)) {
                        BaseApp.getContext().startActivity(intent);
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Blocks the caller only long enough to start the delay thread. The 500 ms sleep happens on
     * that new thread, and an interrupt just cuts the wait short before message 11 is posted.
     */
    private synchronized void handleTokenFailure(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(11);
            }
        }).start();
    }
    @Override
    public void onError(Response<String> response)
    {
        super.onError(response);
        ErrorBean errorbean = new ErrorBean();
        // 9999 separates HTTP or network failures from the 8888 parse failure; msg holds the raw
        // response body.
        errorbean.setStatus(9999);
        errorbean.setMsg(response.body());
        onTransformError(errorbean);
    }

    public abstract void onTransformSuccess(ErrorBean t);

    public abstract void onTransformError(ErrorBean errbean);
}
