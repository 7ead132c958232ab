/*
 * Checks whether MainActivity is running, using AppUtils.isAppRunning. If it is, the activity
 * simply closes. If not, it starts StartActivity and then closes, so it always finishes.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.StartPage.StartActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;

public class TransparentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        if(AppUtils.isAppRunning(this, "com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity")){
            finish();
        }else{
            Intent intent = new Intent(this, StartActivity.class);
            // Starts StartActivity in a new task, as set by this flag, before this activity
            // finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

    }
}
