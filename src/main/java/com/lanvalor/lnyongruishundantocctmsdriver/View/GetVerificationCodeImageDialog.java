/*
 * Dialog that shows an image captcha for a phone number, lets the user type the code and hands
 * both buttons to caller-supplied listeners. Glide loads the image from
 * HttpPath.GetVerificationCodeImage, with the phone and a 500×200 size in the query, when the
 * dialog opens and again on every tap of the image. The confirm listener gets the typed code from
 * the button's tag, which the touch listener fills in before the click is delivered.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public class GetVerificationCodeImageDialog extends Dialog {
    String phone;
    Context context;

    /**
     * context must be an Activity, because it is cast to one before each image load.
     */
    public GetVerificationCodeImageDialog(@NonNull Context context, int themeResId,String phone,View.OnClickListener ok2ClickListener,View.OnClickListener ok3ClickListener) {
        super(context, themeResId);
        this.ok3ClickListener=ok3ClickListener;
        this.ok2ClickListener=ok2ClickListener;
        this.phone=phone;
        this.context= context;
    }
    View.OnClickListener ok2ClickListener;
    View.OnClickListener ok3ClickListener;
    private TextView ok_tv2;
    private TextView old_yanzheng;
    private ImageView imageView3;
    private EditText edit_code;
    private TextView ok_tv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_getverification_codeimage);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        // Example: on a 1080px-wide screen where dip2px(80) returns 240, the dialog is 840px wide.
        p.width = d.getWidth() - AppUtils.dip2px(80); // 宽度设置为屏幕宽度减去80dp

        getWindow().setAttributes(p); // 设置生效

        ok_tv2=findViewById(R.id.ok_tv2);
        ok_tv3=findViewById(R.id.ok_tv3);
        imageView3=findViewById(R.id.imageView3);
        edit_code=findViewById(R.id.edit_code);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap loads a new image only while AppUtils.isDestroy reports false. The
                // timestamp signature gives each load its own cache key, so Glide does not reuse
                // the previous image.
                if (!AppUtils.isDestroy((Activity) context))
                Glide.with(context).load(HttpPath.GetVerificationCodeImage+"?phone="+phone+"&imageWith=500&imageHeigth=200").apply(new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()))).into(imageView3);
            }
        });
        if (!AppUtils.isDestroy((Activity) context))
        Glide.with(context).load(HttpPath.GetVerificationCodeImage+"?phone="+phone+"&imageWith=500&imageHeigth=200").apply(new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()))).into(imageView3);
        // 按下时把输入的验证码存到按钮的tag上，供点击回调读取
        ok_tv3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN arrives before the click, so ok3ClickListener can read the code with
                // v.getTag(); returning false lets normal click handling continue.
                if (event.getAction()==MotionEvent.ACTION_DOWN)
                    v.setTag(edit_code.getText().toString());
                return false;
            }
        });
        ok_tv3.setOnClickListener(ok3ClickListener);
        ok_tv2.setOnClickListener(ok2ClickListener);
    }
}
