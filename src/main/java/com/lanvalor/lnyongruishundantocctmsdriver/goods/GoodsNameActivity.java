package com.lanvalor.lnyongruishundantocctmsdriver.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.GoodsBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Interface.BaseRecyclerViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//选择货物: 左侧货物大类, 右侧所选大类下的货物(可多选), 确定后以 resultCode 101 返回 SelectGoodsBean
public class GoodsNameActivity extends BaseActivity {

    RecyclerView rv_big;
    RecyclerView rv_small;
    private List<GoodsBean.DataBean.RecordsBean> bigList = new ArrayList<>();
    private List<GoodsBean.DataBean.RecordsBean> smallList = new ArrayList<>();
    private List<GoodsBean.DataBean.RecordsBean> checkedList = new ArrayList<>();
    private GoodsBean.DataBean.RecordsBean bigType;
    GoodAdapter bigAdapter;
    GoodAdapter smallAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_name);
        rv_big = (RecyclerView) findViewById(R.id.rv_big);
        rv_small = (RecyclerView) findViewById(R.id.rv_small);
        bigAdapter = new GoodAdapter(this, bigList, true);
        rv_big.setLayoutManager(new LinearLayoutManager(this));
        rv_big.setAdapter(bigAdapter);
        smallAdapter = new GoodAdapter(this, smallList, false);
        rv_small.setLayoutManager(new LinearLayoutManager(this));
        rv_small.setAdapter(smallAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        getData("goodsBigType", bigList, bigAdapter);
    }

    private void sure() {
        if (bigType == null) {
            toast("请选择货物类型");
            return;
        }
        if (checkedList.isEmpty()) {
            toast("请至少选择一个货物");
            return;
        }
        SelectGoodsBean bean = new SelectGoodsBean();
        bean.setGoodsTypeCode(bigType.getCode());
        bean.setGoodsTypeName(bigType.getName());
        List<SelectGoodsBean.SmallType> smallTypes = new ArrayList<>();
        for (GoodsBean.DataBean.RecordsBean item : checkedList) {
            SelectGoodsBean.SmallType smallType = new SelectGoodsBean.SmallType();
            smallType.setSmallTypeCode(item.getCode());
            smallType.setSmallTypeName(item.getName());
            smallTypes.add(smallType);
        }
        bean.setSmallTypes(smallTypes);
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(101, intent);
        finish();
    }

    //按上级编码请求货物类型
    private void getData(String parentCode, final List<GoodsBean.DataBean.RecordsBean> list, final GoodAdapter adapter) {
        list.clear();
        adapter.notifyDataSetChanged();
        HashMap<String, String> map = new HashMap<>();
        map.put("parentCode", parentCode);
        OkgoUtils.get(HttpPath.search_goods, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    GoodsBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), GoodsBean.class);
                    if (bean != null && bean.getData() != null && bean.getData().getRecords() != null) {
                        list.addAll(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                toast(error.msg);
            }
        });
    }

    public class GoodAdapter extends RecyclerView.Adapter<GoodAdapter.MyViewHolder> {
        private Context mContext;
        private List<GoodsBean.DataBean.RecordsBean> beanList;
        private boolean big;

        public GoodAdapter(Context mContext, List<GoodsBean.DataBean.RecordsBean> beanList, boolean big) {
            this.mContext = mContext;
            this.beanList = beanList;
            this.big = big;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final GoodsBean.DataBean.RecordsBean item = beanList.get(position);
            holder.diqu.setText(item.getName());
            boolean checked = big ? item == bigType : checkedList.contains(item);
            holder.diqu.setTextColor(mContext.getResources().getColor(checked ? R.color.colorred : R.color.black));
            holder.diqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (big) {
                        if (item != bigType) {
                            bigType = item;
                            checkedList.clear();
                            notifyDataSetChanged();
                            getData(item.getCode(), smallList, smallAdapter);
                        }
                    } else {
                        if (checkedList.contains(item)) {
                            checkedList.remove(item);
                        } else {
                            checkedList.add(item);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }

        public class MyViewHolder extends BaseRecyclerViewHolder {
            private TextView diqu;

            public MyViewHolder(View view) {
                super(view);
                diqu = (TextView) view.findViewById(R.id.diqu);
            }
        }
    }
}
