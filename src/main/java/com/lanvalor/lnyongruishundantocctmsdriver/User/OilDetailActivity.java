/*
 * Only inflates the oil detail layout and calls ButterKnife.bind; it loads no data and handles no
 * clicks.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;

public class OilDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_detail);
        ButterKnife.bind(this);
    }

}
