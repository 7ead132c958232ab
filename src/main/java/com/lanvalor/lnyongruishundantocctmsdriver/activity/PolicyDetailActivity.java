/*
 * Shows a details screen and keeps the pdf URL passed in the launching Intent under the key "pdf".
 * downloadPdf fetches that URL with OkGo into a "pdf" folder on external storage, names the file
 * after the current time, and shows a loading indicator until the request finishes.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.os.Bundle;
import android.os.Environment;

import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PolicyDetailActivity extends BaseActivity {
    String pdf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_detail);
        ButterKnife.bind(this);
        setTitle("详情");
        // Null when the extra is absent; downloadPdf passes this value straight to the request.
        pdf = getIntent().getStringExtra("pdf");
    }

    private void downloadPdf() {
        loading(true);
        Date date = new Date();
        // The pattern uses dashes and an underscore instead of colons and spaces, so the result
        // can serve as a file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String fileName = sdf.format(date);
        String path = Environment.getExternalStorageDirectory() + "/pdf";
        File dir = new File(path);
        // mkdir creates only the last directory level.
        if (!dir.exists()) {
            dir.mkdir();
        }
        OkGo.<File>get(pdf)
                .execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {

                        loading(false);

                    }

                    @Override
                    public void onError(Response<File> response) {
                        // super.onError runs first so FileCallback's own error handling still
                        // happens; the loading indicator is cleared on both success and failure.
                        super.onError(response);
                        toast("下载失败");
                        loading(false);
                    }
                });

    }
}
