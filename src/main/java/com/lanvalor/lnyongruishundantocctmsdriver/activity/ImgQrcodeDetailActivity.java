/*
 * Shows a vehicle QR code image loaded through GlideUtils from the "imageDetail" extra URL, with
 * the licence plate from the "licenseNumber" extra in the text view. ButterKnife.bind must come
 * after setContentView, because the bound views are looked up in that layout.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;

public class ImgQrcodeDetailActivity extends BaseActivity {

    @BindView(R.id.imageView5)
    ImageView imageView5;

    @BindView(R.id.textView)
    TextView textView;
    private String imageDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_info_qr);
        ButterKnife.bind(this);
        setTitle("车辆信息二维码");
        imageDetail = getIntent().getStringExtra("imageDetail");
        String licenseNumber = getIntent().getStringExtra("licenseNumber");
        // A missing extra produces the label followed by the text "null", because of Java string
        // concatenation.
        textView.setText("车辆牌照号：" + licenseNumber);
        GlideUtils.loadImageView(this, imageDetail, R.mipmap.img_default_image, imageView5);
    }
}
