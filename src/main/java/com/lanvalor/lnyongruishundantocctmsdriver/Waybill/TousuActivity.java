package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;

/**
 * 投诉运单: 与异常上报同一表单(投诉类型、投诉内容、照片), 提交到投诉接口; 投诉记录(ComplaintActivity)中可查
 */
public class TousuActivity extends ExceptionReportingActivity {

    @Override
    protected String dictType() {
        return "orderAbnormalType";
    }

    @Override
    protected String submitPath() {
        return HttpPath.yundan_tousu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("投诉");
        ((TextView) findViewById(R.id.tv_type_title)).setText("投诉类型");
        et_remark.setHint("请填写投诉内容");
    }
}
