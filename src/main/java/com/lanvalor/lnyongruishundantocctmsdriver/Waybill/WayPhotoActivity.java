/*
 * Shows a four-column grid of the image addresses passed in the "data" extra. A placeholder is
 * shown when the list is empty, and the title depends on the "type" extra. Tapping a cell opens
 * ImgDetailActivity on the whole list at the tapped index. The back view closes the screen.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Interface.OnItemClickListener;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.WayPhotoAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;

import java.util.ArrayList;

public class WayPhotoActivity extends BaseActivity {
    Intent intent;

    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.txt_tishi)
    TextView txtTishi;

    WayPhotoAdapter mAdapter;
    String type;
    ArrayList<String> data=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_item);
        ButterKnife.bind(this);
        type=getIntent().getStringExtra("type");
        // The extra's list replaces the empty list created at declaration. The adapter and the
        // detail screen both use this same list.
        data=getIntent().getStringArrayListExtra("data");
       // An empty list shows the placeholder view and hides the tip text. The empty grid is still
       // set up below.
       if(data.size()==0){
           default_img.setVisibility(View.VISIBLE);
           txtTishi.setVisibility(View.GONE);
       }if("0".equals(type)){
            tv_name.setText("装货图片");
        }else{
            tv_name.setText("卸货图片");
        }

        setAdapter();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
        }
    }
    private void setAdapter() {
        mAdapter = new WayPhotoAdapter(this, data);
        rvOffice.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the full list with the tapped position, so the detail screen opens on
                // that image. For example, tapping the sixth cell sends currentPos 5. The "xiazai"
                // flag is set to false.
                Intent intent = new Intent(WayPhotoActivity.this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", data);
                intent.putExtra("currentPos", position);
                intent.putExtra("xiazai", false);
                startActivity(intent);
            }
        });
    }
}
