/*
 * Lists the logged-in user's bank cards in a swipe-menu list and lets the user set a default card,
 * delete a card, or go add one. Every time the screen returns to the foreground, onResume reloads
 * the cards with a GET to search_card, so a card added in AddCardDetailActivity shows up on
 * return. The shared list field backs the adapter, and the item callbacks read card codes from it
 * by position. Delete and set-default each send one request and, on success, call initDate again
 * to refresh the list.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.IdCardBean;
import com.lanvalor.lnyongruishundantocctmsdriver.LeftSwipe.LeftSwipeMenuRecyclerView;
import com.lanvalor.lnyongruishundantocctmsdriver.LeftSwipe.OnItemActionListener;
import com.lanvalor.lnyongruishundantocctmsdriver.LeftSwipe.RVAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的—添加银行卡
 **/
public class AddCardActivity extends BaseActivity {


    @BindView(R.id.rv)
    LeftSwipeMenuRecyclerView rv;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    Intent intent;
    private MyDialog loginOutDialog;
    /**
     * Cleared and refilled on each successful load; the adapter wraps this same instance, so a
     * position in an item callback indexes straight into it.
     */
    private List<IdCardBean.DataBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cards are requested only for a logged-in user; otherwise the list is left as it is.
        if (isLogin()) {
            initDate();
        }
    }

    private void initDate() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();

        // The map stays empty, so the GET carries no extra parameters.
        OkgoUtils.get(HttpPath.search_card, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                // Clearing first keeps repeated onResume loads from stacking duplicate rows.
                list.clear();
                try {
                    JSONObject object = new JSONObject(s);
                    IdCardBean mIdCardBean = GsonUtil.gsonIntance().gsonToBean(object.toString(), IdCardBean.class);
                    // A null records list and an empty one are handled alike: the empty-state view
                    // is shown and no adapter is built.
                    if (mIdCardBean.getData().getRecords() == null || mIdCardBean.getData().getRecords().size() == 0) {
                        loading(false);
                        if (rv.getAdapter() != null) {
                            rv.getAdapter().notifyDataSetChanged();
                        }
                        default_img.setVisibility(View.VISIBLE);
                    } else {
                        list.addAll(mIdCardBean.getData().getRecords());
                        // A fresh layout manager and adapter are installed on every load that
                        // returns cards.
                        setAdapter();
                        loading(false);
                        default_img.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }
    //设置适配器
    public void setAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        final RVAdapter adapter = new RVAdapter(this, list);
        rv.setAdapter(adapter);
        rv.setOnItemActionListener(new OnItemActionListener() {
            @Override
            public void OnItemClick(int position) {
                // The code is read when the row is tapped, so the dialog's listener stays tied to
                // that card even if the list reloads later.
                final String code = list.get(position).getCode();
                loginOutDialog = new MyDialog(AddCardActivity.this, R.style.CustomDialog,
                        "操作提醒", "确定要设置此银行卡为默认银行卡吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginOutDialog.dismiss();
                        // The dialog is dismissed before the set-default request goes out.
                        Data(code);
                    }
                });
                loginOutDialog.show();
            }

            @Override
            public void OnItemTop(int position) {
                // Removes the row from the local list only; no request is sent, so the next reload
                // brings the card back.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnItemDelete(int position) {
                String code = list.get(position).getCode();
                // The row is not removed here; it disappears only when the refresh after a
                // successful delete reloads the list.
                indata(code);

            }
        });
    }

    private void indata(String code) {
        HashMap<String, String> map = new HashMap<>();
        // The card code is sent under the key "codes".
        map.put("codes", code);
        // Uses the same search_card path as the list query, but as a DELETE.
        OkgoUtils.del(HttpPath.search_card, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                initDate();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    private void Data(String code) {
        // The body is empty; the card is named in the path, e.g. code "A1" gives mod_mo + "/A1".
        HashMap map = new HashMap<>();

        OkgoUtils.put(HttpPath.mod_mo + "/" + code, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                toast("修改成功");
                initDate();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    @OnClick({R.id.tv_apply, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                // The detail screen is opened on top of this one; when it closes, onResume reloads
                // the cards.
                intent = new Intent(AddCardActivity.this, AddCardDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
