/*
 * Shows a four-column grid of top-level goods categories, fetched with parentCode goodsBigType.
 * Tapping a category colours it red, requests that category's children by its code and shows them
 * in a second grid. onResume fetches the categories and installs the first grid's adapter each
 * time isLogin is true. getData fills the shared beanList that GoodAdapter wraps directly, so a
 * notify redraws it. A tap calls loadSubGoods, which empties beanList1 and codes, and setAdapter2 then
 * puts a new ErGoodAdapter over beanList1; the reply fills both lists in the same order, so a
 * child's grid position indexes its code.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.GoodsBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Interface.BaseRecyclerViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.Interface.OnItemClickListener;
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

public class SearchGoodActivity extends BaseActivity {


    @BindView(R.id.wareList)
    RecyclerView wareList;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.goodsList)
    GridView goodsList;
    /**
     * Top-level categories; this same list object is handed to GoodAdapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<GoodsBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    /**
     * Child categories of the last tapped top-level category, read directly by ErGoodAdapter.
     */
    private List<GoodsBean.DataBean.RecordsBean> beanList1 = new ArrayList<>();
    GoodAdapter mAdapter;
    ErGoodAdapter Adapter;
    String[] strs;
    /**
     * Codes of beanList1 in the same order, so index i here is the code of child grid item i.
     */
    List<String> codes = new ArrayList<>();
    /**
     * Set to the position of the last tapped top-level category.
     */
    int selectedPosition = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
    }
    /**
     * Builds a fresh GoodAdapter over beanList on every call and lays it out four items per row,
     * scrolling vertically.
     */
    public void  setAdapter(){
        mAdapter = new GoodAdapter(this, beanList);
        wareList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        wareList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is fetched or shown when isLogin returns false.
        if (isLogin()){
            getData();
            setAdapter();
        }

    }
    /**
     * On success the reply is parsed into GoodsBean with Gson and its records replace beanList; an
     * error reply is ignored and a JSON parse failure is only printed.
     */
    private void getData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("parentCode", "goodsBigType");
        OkgoUtils.get(HttpPath.search_goods, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // The text goes through JSONObject and back to a string first, so malformed
                    // JSON fails here with JSONException before Gson sees it.
                    GoodsBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), GoodsBean.class);
                    if (bean != null) {
                        // onResume reloads the list each time, so drop the previous entries first
                        beanList.clear();
                        beanList.addAll(bean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onTransformError(ErrorBean error) {

            }
        });
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Puts a new ErGoodAdapter on the child grid on each category tap; the adapter reads beanList1
     * and codes from the activity instead of keeping its own copy.
     */
    private void setAdapter2(){
        Adapter = new ErGoodAdapter(SearchGoodActivity.this);

        goodsList.setAdapter(Adapter);
    }
    /**
     * Empties beanList1 and codes before sending the request, so the child grid has no items until
     * the reply for parentCode s arrives; that reply's records and their codes are then appended
     * in matching order.
     */
    private void loadSubGoods(String s){
        beanList1.clear();
        codes.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("parentCode",s);
        OkgoUtils.get(HttpPath.search_goods, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    GoodsBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), GoodsBean.class);
                    if (bean != null) {
                        beanList1.addAll(bean.getData().getRecords());
                        // codes is filled in the same order as beanList1, which the child click
                        // handler relies on when it turns checked positions into codes.
                        for (int i = codes.size(); i <beanList1.size() ; i++) {
                            codes.add(beanList1.get(i).getCode());
                        }

                        // Adapter is the instance set by setAdapter2, which the tap handler calls
                        // right after loadSubGoods.
                        Adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onTransformError(ErrorBean error) {

            }
        });

    }
    /**
     * GridView adapter over the activity's beanList1; the count is zero when that list is null.
     */
    class ErGoodAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ErGoodAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return beanList1 ==null ?0: beanList1.size();
        }

        @Override
        public Object getItem(int position) {
            return beanList1.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled view already carries its ViewHolder as its tag; otherwise activity_goods is
         * inflated and tagged with a new holder.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.activity_goods, parent, false);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            }
            holder.diqu.setText(beanList1.get(position).getName());
            // Collects the grid's checked positions, maps each to codes and shows them
            // comma-joined in a long toast. For example, positions 0 and 2 with codes A, B, C
            // build ",A,C", and dropping the first character gives "A,C". With nothing checked, a
            // fixed message is shown instead.
            holder.diqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long[] resulets = ErGoodAdapter.this.getListSelectededItemIds(goodsList);
                    String s = "";
                    if (resulets.length>0) {
                        for (int i = 0; i <resulets.length ; i++) {
                            s+=","+codes.get((int) resulets[i]);
                        }
                        s=s.substring(1);
                    }else{
                        s="请至少选择一位作家！";
                    }

                    Toast.makeText(SearchGoodActivity.this,s,Toast.LENGTH_LONG).show();
                    ErGoodAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.diqu)
            TextView diqu;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


        /**
         * Returns the checked positions of lv in ascending order, using a buffer as long as the
         * item count that is then trimmed to the number found. For example, 5 items with 1 and 3
         * checked give {1, 3}. If every item is checked, the full buffer is returned, and an empty
         * grid gives an empty array.
         */
        public long[] getListSelectededItemIds(GridView lv) {
            long[] temp = new long[lv.getCount()];
            int counter = 0;
            for (int i = 0; i < lv.getCount(); i++) {
                if (lv.isItemChecked(i)) {
                    temp[counter] = i;
                    counter++;
                }
            }
            if (counter<lv.getCount()) {
                long[] revalue = new long[counter];
                System.arraycopy(temp, 0, revalue, 0, counter);
                return revalue;
            }
            return temp;
        }
    }


    /**
     * RecyclerView adapter over the list passed in, which is the activity's beanList itself, so
     * changes there appear after a notify.
     */
    public class GoodAdapter extends RecyclerView.Adapter<GoodAdapter.MyViewHolder> {


        private OnItemClickListener onItemClickListener;
        private List<GoodsBean.DataBean.RecordsBean> beanList = new ArrayList<>();
        private Context mContext;

        public GoodAdapter(Context context, List<GoodsBean.DataBean.RecordsBean> beanList) {
            this.beanList = beanList;
            this.mContext = context;
        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        @Override
        public GoodAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new GoodAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_goods, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final GoodAdapter.MyViewHolder holder, final int position) {
            // The row listener is attached only if one was set before binding, and it reports the
            // holder's current layout position rather than the bound position.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }

            holder.diqu.setText(beanList.get(position).getName());
            holder.diqu.setBackgroundDrawable(position == selectedPosition
                    ? new ColorDrawable(getResources().getColor(R.color.colorred)) : holder.normalBg);
            // Tapping a name colours it red, loads that category's children by its code, installs
            // a new child adapter and records the tapped position.
            holder.diqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String code = beanList.get(position).getCode();

                    loadSubGoods(code);
                    setAdapter2();
                    selectedPosition=position;
                    GoodAdapter.this.notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }

        /**
         * Looks up diqu by id with findViewById rather than through ButterKnife.
         */
        public class MyViewHolder extends BaseRecyclerViewHolder {
            private TextView diqu;
            private Drawable normalBg;

            public MyViewHolder(View view) {
                super(view);
                diqu = (TextView) view.findViewById(R.id.diqu);
                normalBg = diqu.getBackground();
            }

        }
    }




}
