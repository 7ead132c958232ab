/*
 * Dialog that shows the huoyuan, yundan and phone values, sends an SMS code on request and passes
 * the confirm tap to a caller-supplied listener. Tapping old_yanzheng sends a PUT carrying code to
 * HttpPath.EecSignSendSms. On success, a 60-second countdown shows the seconds left on that button
 * and blocks new requests until it ends. The isRun flag is the shared guard: it is set before the
 * request, and cleared when the request fails, when the countdown finishes, and in onStop if a
 * countdown was running. The typed code reaches the confirm listener through the button's tag.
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

public class HeTongDialog extends Dialog {
    String huoyuan, yundan, phone,code;
    Context context;
    /**
     * True from the moment an SMS request starts until it fails or its countdown ends, so repeated
     * taps send only one request.
     */
    boolean isRun=false;

    public HeTongDialog(@NonNull Context context, int themeResId, String code,String huoyuan, String yundan, String phone, View.OnClickListener onClickListener) {
        super(context, themeResId);
        this.onClickListener = onClickListener;
        this.huoyuan = huoyuan;
        this.yundan = yundan;
        this.phone = phone;
        this.code=code;
        this.context = context;
    }

    View.OnClickListener onClickListener;
    private TextView ok_tv2;
    private TextView old_yanzheng;
    private EditText edit_code;
    private TextView ok_tv3;
    private TextView txt_hetong;
    private TextView txt_yundan;
    private TextView txt_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hetong);


        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        p.width = d.getWidth() - AppUtils.dip2px(80); // 宽度设置为屏幕宽度减去80dp

        getWindow().setAttributes(p); // 设置生效

        ok_tv2 = findViewById(R.id.ok_tv2);
        ok_tv3 = findViewById(R.id.ok_tv3);
        edit_code = findViewById(R.id.edit_code);
        old_yanzheng = findViewById(R.id.old_yanzheng);
        txt_hetong = findViewById(R.id.txt_hetong);
        txt_yundan = findViewById(R.id.txt_yundan);
        txt_phone = findViewById(R.id.txt_phone);

        // Null or empty values keep the layout's default text instead of overwriting it.
        if (!TextUtils.isEmpty(huoyuan))
            txt_hetong.setText(huoyuan);
        if (!TextUtils.isEmpty(yundan))
            txt_yundan.setText(yundan);
        if (!TextUtils.isEmpty(phone))
            txt_phone.setText(phone);
        ok_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        old_yanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRun)
                return;
                getMobileReset();
            }
        });
        // 按下时把输入的验证码存到按钮的tag上，供点击回调读取
        ok_tv3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on ACTION_DOWN, before the click, so onClickListener reads the typed code
                // with v.getTag(); returning false keeps normal click handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    v.setTag(edit_code.getText().toString());
                return false;
            }
        });
        ok_tv3.setOnClickListener(onClickListener);
    }
    private void getMobileReset() {
        ToolAlert.loading(context);
        // Set before sending, so taps made while the request is in flight are ignored.
        isRun=true;

        HashMap<String, String> map = new HashMap<>();
        map.put("code",code);
        OkgoUtils.put(HttpPath.EecSignSendSms, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                ToolAlert.closeLoading();
                ToolAlert.toastShort("验证码已发送");
                // Counts 60,000 ms in 1,000 ms steps; isRun stays true through the countdown and
                // is cleared only by onFinish or onStop.
                countdownThread = new CountdownThread(60 * 1000, 1000);
                countdownThread.start();

            }

            @Override
            public void onTransformError(ErrorBean bean) {
                ToolAlert.closeLoading();
                ToolAlert.toastShort(bean.msg);
                // Only failure reopens the button at once; success leaves it blocked for the whole
                // countdown.
                isRun=false;
            }
        });
    }


    CountdownThread countdownThread;

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown when the dialog is no longer visible and restores the button text,
        // so the next open starts with a usable button.
        if (countdownThread != null) {
            countdownThread.cancel();
            countdownThread = null;
            old_yanzheng.setText("获取验证码");
            isRun = false;
        }
    }

    class CountdownThread extends CountDownTimer {

        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows as "59S".
            old_yanzheng.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            old_yanzheng.setText("获取验证码");
            isRun=false;
        }
    }

}
