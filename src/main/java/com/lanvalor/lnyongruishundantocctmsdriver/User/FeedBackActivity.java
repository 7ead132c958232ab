/*
 * Collects free-text feedback and posts it as the "content" parameter to HttpPath.fankui. The text
 * field gets a MySpecificationTextWatcher built with a PropertysBean whose last argument is 255.
 * The back button finishes the screen, and the submit button rejects empty text with a toast
 * before calling initData. On success the server's message is shown and the screen closes; on
 * error only the message is shown and the screen stays open, so the user can submit again.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        ButterKnife.bind(this);
        // The watcher receives both this activity and the EditText it is attached to.
        et_content.addTextChangedListener(new MySpecificationTextWatcher(this,new PropertysBean(
                "",false,"",255),et_content));
    }

    @OnClick({R.id.back, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                // TextUtils.isEmpty rejects only zero-length text, so input made only of spaces
                // still passes and is sent.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    toast("请填写内容");
                    return;
                }

                initData(et_content.getText().toString());
                break;
        }
    }

    private void initData(String s) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", s);
        OkgoUtils.post(HttpPath.fankui, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean s) {
                // On success the callback receives an ErrorBean; its msg is shown and then the
                // screen closes.
                toast(s.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);

            }
        });

    }

}
