package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;

/**
 * 运单—查看图片: 整屏显示传入的一张图片(extra "img"), 点击图片返回
 **/
public class WayChakanActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_chakan);
        ButterKnife.bind(this);
        GlideUtils.loadImageView(this, getIntent().getStringExtra("img"), R.mipmap.img_default_image, img);
    }

    @OnClick({R.id.img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                finish();
                break;
        }
    }
}
