/*
 * Shows the oil card screen and opens OilDetailActivity when the ll_you view is clicked.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;

public class OilActivity extends BaseActivity {

    /**
     * Reused for each launch.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_you})
    public void onClick(View view) {
        int id = view.getId();
        // ll_you is the only id bound to this handler, so no other view reaches this code.
        if (id == R.id.ll_you) {
            intent = new Intent(this,OilDetailActivity.class);
            startActivity(intent);
        }
    }
}
