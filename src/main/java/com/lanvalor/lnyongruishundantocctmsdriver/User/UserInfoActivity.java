package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserInfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.UserTeansactionRecordsActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.UserWithdrawalRecordActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 我的—账户明细: 账户余额、提现, 以及交易记录与提现记录入口
 **/
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView txt_balance, txt_name, txt_phone, txt_card_num;
    private EditText edt_amount;
    private TextView txt_withdraw;
    private String balance = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setTitle("账户明细");
        txt_balance = findViewById(R.id.txt_balance);
        txt_name = findViewById(R.id.txt_name);
        txt_phone = findViewById(R.id.txt_phone);
        txt_card_num = findViewById(R.id.txt_card_num);
        edt_amount = findViewById(R.id.edt_amount);
        txt_withdraw = findViewById(R.id.txt_withdraw);
        edt_amount.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("float", true, "", 17), edt_amount));
        txt_withdraw.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ll_transaction).setOnClickListener(this);
        findViewById(R.id.ll_withdrawal).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin()) {
            getData();
        }
    }

    private void getData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.user_detail, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                UserInfoBean bean = GsonUtil.gsonIntance().gsonToBean(s, UserInfoBean.class);
                if (bean == null || bean.getData() == null) {
                    return;
                }
                UserInfoBean.DataBean data = bean.getData();
                balance = TextUtils.isEmpty(data.getBalance()) ? "0" : data.getBalance();
                txt_balance.setText(balance);
                txt_name.setText(data.getName());
                txt_phone.setText(data.getPhone());
                txt_card_num.setText((TextUtils.isEmpty(data.getBankCardNum()) ? "0" : data.getBankCardNum()) + "张");
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    //提现: 金额不能为空、不能为0、不能超过余额
    private void withdraw() {
        String amount = edt_amount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            toast("请输入提现金额");
            return;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            toast("请输入正确的提现金额");
            return;
        }
        if (value.signum() <= 0) {
            toast("提现金额必须大于0");
            return;
        }
        if (value.compareTo(new BigDecimal(balance)) > 0) {
            toast("提现金额不能大于账户余额");
            return;
        }
        txt_withdraw.setClickable(false);
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("totalAmount", amount);
        OkgoUtils.post(HttpPath.MybankWithdrawCreateWithdraw, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                txt_withdraw.setClickable(true);
                toast(errorBean.msg);
                edt_amount.setText("");
                getData();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                txt_withdraw.setClickable(true);
                toast(errorBean.msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.txt_withdraw:
                withdraw();
                break;
            case R.id.ll_transaction:
                startActivity(new Intent(this, UserTeansactionRecordsActivity.class));
                break;
            case R.id.ll_withdrawal:
                startActivity(new Intent(this, UserWithdrawalRecordActivity.class));
                break;
        }
    }
}
