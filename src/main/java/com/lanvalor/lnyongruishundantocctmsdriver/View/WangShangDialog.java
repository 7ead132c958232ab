/*
 * Provides a verification-code dialog: the user requests a code with the old_yanzheng button,
 * types it into edit_code and confirms. Requesting a code sends a PUT through OkgoUtils with the
 * stored count as the "code" parameter. On success, a 60-second countdown shows the remaining
 * seconds on the button; on failure, the returned message is shown as a toast. The isRun flag is
 * set when a request starts and cleared on failure, when the countdown finishes, or in onStop.
 * While it is set, further requests are blocked. The entered code reaches the caller's confirm
 * listener through the confirm button's tag.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ToolAlert;

import java.util.HashMap;

public class WangShangDialog extends Dialog {
    private TextView txt_title,txt_count;
    private EditText edit_code;
    private TextView old_yanzheng;
    String title,count;
    private TextView ok_tv2;
    private TextView ok_tv3;
    View.OnClickListener confirmListener;
    Context context;
    CountdownThread countdownThread;
    /**
     * Stays true from the start of a code request until the request fails or its countdown
     * finishes or is cancelled.
     */
    boolean isRun=false;
    public WangShangDialog(@NonNull Context context, int themeResId, String title,String count, View.OnClickListener confirmListener) {
        super(context, themeResId);
        this.confirmListener = confirmListener;
        this.count = count;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wangshang);
        //获取屏幕
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth() - AppUtils.dip2px(80);    //宽度为屏幕宽度减去80dp
        getWindow().setAttributes(p);     //设置生效

        ok_tv2 = (TextView) findViewById(R.id.ok_tv2);
        ok_tv3 = (TextView)findViewById(R.id.ok_tv3);
        txt_title = (TextView)findViewById(R.id.txt_title);
        txt_count = (TextView)findViewById(R.id.txt_count);
        edit_code = (EditText)findViewById(R.id.edit_code);
        old_yanzheng = (TextView)findViewById(R.id.old_yanzheng);
        if(!TextUtils.isEmpty(title)){
            txt_title.setText(title);
        }
        ok_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WangShangDialog.this.dismiss();
            }
        });

        old_yanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while a request or countdown is in progress, so at most one
                // code is requested per 60-second window.
                if(isRun){
                    return;
                }
                getMobileReset();
            }
        });
        // On ACTION_DOWN, the typed code is copied into the button's tag, and returning false lets
        // the event continue to normal click handling. That is how confirmListener, which has no
        // access to edit_code, can read the code with view.getTag().
        ok_tv3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setTag(edit_code.getText().toString()); //按下时把输入的验证码存入tag，供点击回调读取
                }
                return false;
            }
        });
        ok_tv3.setOnClickListener(confirmListener);
    }

    private void getMobileReset() {
        isRun=true;
        //发送数据
        HashMap<String, String> params = new HashMap<String, String>();
        // The count value given to the constructor is the value sent under the "code" key.
        params.put("code", count);

        OkgoUtils.put(HttpPath.MybankWithdrawWithdrawApply, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String message) {
                ToolAlert.toastShort("验证码已发送");
                // The countdown runs for 60000 ms in 1000 ms steps, so the button updates once a
                // second for one minute.
                countdownThread = new CountdownThread(60000, 1000);
                countdownThread.start();// 开始计时
            }
            @Override
            public void onTransformError(ErrorBean errorBean) {
                ToolAlert.toastShort(errorBean.msg);
                isRun = false;
            }
        });

    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the dialog cancels a running countdown and restores the button text, so a new
        // code can be requested the next time the dialog is shown.
        if (countdownThread != null) {
            countdownThread.cancel();
            countdownThread = null;
            old_yanzheng.setText("验证码");
            isRun = false;
        }
    }

    /**
     * A CountDownTimer whose callbacks rewrite the request button's text and re-enable requests
     * when it ends.
     */
    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows "59S".
            old_yanzheng.setText(millisUntilFinished / 1000 + "S");
        }
        @Override
        public void onFinish() {
            old_yanzheng.setText("验证码");
            isRun = false;
        }
    }
}
