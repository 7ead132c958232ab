/*
 * Shows the startup agreement dialog from dialog_start_the_agreement, sized to the screen width
 * minus a side margin. It has user-agreement and privacy-agreement links plus cancel and confirm
 * buttons. Each of the four views receives exactly the listener the caller passed in: the
 * constructor stores them and onCreate binds them when the dialog is first shown. The class adds
 * no behaviour of its own, and no button dismisses the dialog, so the cancel and confirm listeners
 * must do that if the dialog should close.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;

public class StartAgreementDialog extends Dialog {
    private TextView txt_user_agreement;
    private TextView txt_privacy_agreement;
    private TextView ok_tv2;
    private TextView ok_tv3;
    View.OnClickListener userAgreementListener, privacyAgreementListener, cancelListener,
            confirmListener;
    Context context;

    /**
     * The listeners are taken in the order user agreement, privacy agreement, cancel, confirm,
     * which matches the views they are bound to in onCreate.
     */
    public StartAgreementDialog(@NonNull Context context, int themeResId,
                                View.OnClickListener userAgreementListener,
                                View.OnClickListener privacyAgreementListener,
                                View.OnClickListener cancelListener,
                                View.OnClickListener confirmListener) {
        super(context, themeResId);
        this.userAgreementListener = userAgreementListener;
        this.privacyAgreementListener = privacyAgreementListener;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_start_the_agreement);
        //获取屏幕
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth() - AppUtils.dip2px(80);    //宽度为屏幕宽度减去80dp
        getWindow().setAttributes(p);     //设置生效
        ok_tv2 = (TextView) findViewById(R.id.ok_tv2);
        ok_tv3 = (TextView) findViewById(R.id.ok_tv3);
        txt_user_agreement = (TextView) findViewById(R.id.txt_user_agreement);
        txt_privacy_agreement = (TextView) findViewById(R.id.txt_privacy_agreement);

        // If a listener is null, a tap on that view does nothing.
        txt_user_agreement.setOnClickListener(userAgreementListener);
        txt_privacy_agreement.setOnClickListener(privacyAgreementListener);
        ok_tv2.setOnClickListener(cancelListener);
        ok_tv3.setOnClickListener(confirmListener);
    }
}
