/* Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry serves: the scan frame over the camera preview, here just its tip text. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ScanBoxView extends TextView {
    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setText("将二维码放入框内，即可自动扫描");
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
