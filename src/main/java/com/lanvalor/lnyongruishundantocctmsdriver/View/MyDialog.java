/*
 * Shows a confirmation dialog from the dialog_loginout layout, sized to the screen width minus a
 * side margin, with an optional title and an optional count row. The constructor only stores the
 * caller's title, count and confirm listener. onCreate runs when the dialog is first shown and
 * copies them into the views, so changing them afterwards does not affect a dialog that has
 * already been created.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;

public class MyDialog extends Dialog {
    private TextView txt_title,txt_count;
    private LinearLayout lay_count;
    String title,count;
    private TextView ok_tv2;
    private TextView ok_tv3;
    View.OnClickListener confirmListener;
    Context context;

    public MyDialog(@NonNull Context context, int themeResId,  String title,String count, View.OnClickListener confirmListener) {
        super(context, themeResId);
        this.confirmListener = confirmListener;
        this.count = count;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loginout);
        //获取屏幕
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth() - AppUtils.dip2px(80);    //宽度为屏幕宽度减去80dp
        getWindow().setAttributes(p);     //设置生效

        ok_tv2 = (TextView) findViewById(R.id.ok_tv2);
        ok_tv3 = (TextView)findViewById(R.id.ok_tv3);
        txt_title = (TextView)findViewById(R.id.txt_title);
        txt_count = (TextView)findViewById(R.id.txt_count);
        lay_count = (LinearLayout)findViewById(R.id.lay_count);
        // An empty or null title leaves the text the layout already defines.
        if(!TextUtils.isEmpty(title)){
            txt_title.setText(title);
        }
      // When count is null or empty, the whole lay_count row is removed from the layout with GONE,
      // so it takes no space, rather than just hidden.
      if(!TextUtils.isEmpty(count)){
          lay_count.setVisibility(View.VISIBLE);
          txt_count.setText(count);
      }else {
          lay_count.setVisibility(View.GONE);
      }
        ok_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.this.dismiss();
            }
        });
        // The confirm button runs only the caller's listener, which must dismiss the dialog itself
        // if it should close. The cancel button above dismisses the dialog directly.
        ok_tv3.setOnClickListener(confirmListener);
    }
}
