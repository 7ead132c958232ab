/*
 * Lets the user pick a start and an end region from a three-level province, city and county list
 * in a bottom popup, then posts the pair as a frequent route. Tapping start or end empties the
 * current pick, requests the province list and opens the popup. Picking a province requests its
 * cities, and picking a city requests its counties; each reply fills a shared list that one of
 * three nested adapters shows. The pick lives in activity fields that the adapters write directly,
 * and the confirm button copies it into the start or end text and code. The apply button posts
 * both sides only once each has text.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CityBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CountyBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.province;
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

/**
 * Holds one popup at a time: rv1, rv2 and rv3 point into whichever popup was inflated last, and
 * the three inner adapters read and write this activity's selection fields directly.
 */
public class OftenActivity extends BaseActivity {

    @BindView(R.id.startdess)
    TextView startdess;
    @BindView(R.id.enddess)
    TextView enddess;
    /**
     * The popup currently shown; each start or end tap replaces it, and the views tap, cancel,
     * confirm and dismiss handlers all act on this field.
     */
    private PopupWindow popupWindow;
    RecyclerView rv1,rv2,rv3;
    TextView cancle, sure;
    View views;
    YanshouAdapter mAdapter;
    CityAdapter Adapter;
    QuAdapter adapter;
    /**
     * Province, city and county records. Each adapter is built over these same list objects, so
     * clearing or filling them here and then calling notifyDataSetChanged changes what the popup
     * shows.
     */
    private List<province.DataBean.RecordsBean> beanList = new ArrayList<>();
    private List<CityBean.DataBean.RecordsBean> beanList2 = new ArrayList<>();
    private List<CountyBean.DataBean.RecordsBean> beanList3 = new ArrayList<>();
    /**
     * The pick inside the open popup. These are empty strings after clearSelection and are set by
     * the adapters on a tap, and a new pick at one level empties the levels below it. They must
     * stay non-null, because the confirm handlers call isEmpty on them.
     */
    String pro_code,city_code,county_code,pro_name,city_name,county_name;
    /**
     * Confirmed start (zhuang) and end (xie) text and codes. The code belongs to the deepest level
     * picked, so province A with city B and no county gives text AB and the city's code.
     */
    String zhuang,xie,zhuang_code,xie_code;
    /**
     * Emptied on every cancel, confirm and dismiss; selectionLevel becomes "1" once a province is
     * picked.
     */
    String selectionLevel = "";
    String draftFirstPart = "";
    String draftSecondPart = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_detail);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back,R.id.start,R.id.end,R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.end:
                // Empty the pick first so the popup starts at the province level, and so the
                // confirm checks see empty strings rather than null.
                clearSelection();
                // The province request goes out before the popup builds mAdapter; its callback
                // reads the mAdapter field only when the reply arrives.
                initData();
                showPopupspWindow_end(view);
                break;
            case R.id.start:
                clearSelection();
                initData();
                showPopupspWindow(view);
                break;
            case R.id.tv_apply:
                // TextUtils.isEmpty treats null as empty, so both the start and the end must have
                // been confirmed in this screen before anything is posted.
                if (!TextUtils.isEmpty(zhuang) && !TextUtils.isEmpty(xie)){
                    adddata();
                }else {
                    toast("请填写信息");
                }
                break;
        }
    }

    /**
     * Posts the confirmed codes and address texts for both sides. On success the screen closes; on
     * failure the server message is shown and the screen stays, so the user can try again.
     */
    private void adddata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("consignorCountyCode", zhuang_code);
        map.put("consignorAddress", zhuang);
        map.put("consigneeCountyCode", xie_code);
        map.put("consigneeAddress", xie);
        OkgoUtils.post(HttpPath.add_often, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String result) {
                toast("添加成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Sets the six pick fields to empty strings rather than null. The equals checks in the
     * adapters and the isEmpty checks in the confirm handlers depend on non-null values.
     */
    private void clearSelection() {
        pro_code = "";
        city_code = "";
        county_code = "";
        pro_name = "";
        city_name = "";
        county_name = "";
    }

    /**
     * Empties all three lists before the request, so a reopened popup shows no cities or counties
     * from the last visit, then fills the province list from the reply.
     */
    private void initData() {
        beanList.clear();
        beanList2.clear();
        beanList3.clear();
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.item_provin, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    province bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), province.class);
                    // A null parse result leaves the province list empty; a JSON parse error is
                    // only printed, with the same effect.
                    if (bean != null) {
                        beanList.addAll(bean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Builds a new province adapter over the shared list and attaches it to rv1 of the latest
     * popup; a one-column vertical grid lays it out as a plain list.
     */
    public void setAdapter() {
        mAdapter = new YanshouAdapter(this, beanList);
        rv1.setLayoutManager(new GridLayoutManager(OftenActivity.this,1,GridLayoutManager.VERTICAL,false));
        rv1.setAdapter(mAdapter);
    }

    /**
     * Same for cities in rv2; called on each province pick, so the city list always gets a fresh
     * adapter.
     */
    public void setAdapter2() {
        Adapter = new CityAdapter(this, beanList2);
        rv2.setLayoutManager(new GridLayoutManager(OftenActivity.this,1,GridLayoutManager.VERTICAL,false));
        rv2.setAdapter(Adapter);
    }

    /**
     * Same for counties in rv3; called on each city pick.
     */
    public void setAdapter3() {
        adapter = new QuAdapter(this, beanList3);
        rv3.setLayoutManager(new GridLayoutManager(OftenActivity.this,1,GridLayoutManager.VERTICAL,false));
        rv3.setAdapter(adapter);
    }

    /**
     * Builds the end-address popup: it inflates the picker layout, binds the three lists and
     * buttons, dims the activity, shows the popup at the bottom and finally attaches the province
     * adapter. On confirm it accepts a pick at any level.
     */
    private void showPopupspWindow_end(final View parent) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_today, null);
        rv1 = (RecyclerView) view.findViewById(R.id.rv1);
        rv2 = (RecyclerView) view.findViewById(R.id.rv2);
        rv3 = (RecyclerView) view.findViewById(R.id.rv3);
        cancle = (TextView) view.findViewById(R.id.cancle);
        sure = (TextView) view.findViewById(R.id.sure);
        views = view.findViewById(R.id.views);
        // Tapping the views area only dismisses, so the pick stays in the fields but is not copied
        // to the end address.
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Cancel drops the drafts and closes, leaving enddess, xie and xie_code as they were.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionLevel="";
                draftFirstPart="";
                draftSecondPart="";
                popupWindow.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionLevel="";
                draftFirstPart="";
                draftSecondPart="";
                popupWindow.dismiss();
                // Confirm needs at least a province. After that, the deepest level with a name
                // decides both the text and the code.
                if (pro_name.isEmpty()){
                    toast("请至少选择一个");
                }else {
                    if (city_name.isEmpty()){
                        // Province only: the text and code are the province's own.
                        enddess.setText(pro_name);
                        xie = pro_name;
                        xie_code = pro_code;
                    }else {
                        if (county_name.isEmpty()){
                            // Province and city: for example A and B give enddess and xie equal to
                            // AB, with the city code.
                            enddess.setText(pro_name+city_name);
                            xie=city_name;xie=pro_name+city_name;
                            xie_code = city_code;
                        }else {
                            // All three levels: the full name chain with the county code.
                            enddess.setText(pro_name + city_name + county_name);
                            xie=pro_name+city_name+county_name;
                            xie_code = county_code;
                        }
                    }
                }
            }
        });

        // A focusable popup takes touch and key focus away from the activity. The activity
        // window's alpha drops to 0.4 while it shows, and onDismiss sets it back to 1.0.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // Full width, anchored to the bottom of the screen with no offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // PopupWindow calls this on every way of closing (views tap, cancel, confirm,
                // outside touch), so the draft reset and the brightness restore are both done
                // here.
                selectionLevel="";
                draftFirstPart="";
                draftSecondPart="";
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Called last, after rv1 is bound; the province reply started in initData refreshes this
        // adapter through the mAdapter field.
        setAdapter();
    }

    /**
     * Built the same way as the end popup, but confirm writes the start address and first requires
     * a county to be picked.
     */
    private void showPopupspWindow(final View parent) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_today, null);
        rv1 = (RecyclerView) view.findViewById(R.id.rv1);
        rv2 = (RecyclerView) view.findViewById(R.id.rv2);
        rv3 = (RecyclerView) view.findViewById(R.id.rv3);
        cancle = (TextView) view.findViewById(R.id.cancle);
        sure = (TextView) view.findViewById(R.id.sure);
        views = view.findViewById(R.id.views);
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionLevel="";
                draftFirstPart="";
                draftSecondPart="";
                popupWindow.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionLevel="";
                draftFirstPart="";
                draftSecondPart="";
                popupWindow.dismiss();
                // The start address must reach county level. Picking a new province or city
                // empties county_code again, so a confirm after changing a higher level needs a
                // fresh county tap.
                if (county_code.isEmpty()){
                    toast("地址请精确到县区");
                }else {
                    // Once that check passes, the same deepest-level branching as the end confirm
                    // fills startdess, zhuang and zhuang_code.
                    if (city_name.isEmpty()){
                        startdess.setText(pro_name);
                        zhuang = pro_name;
                        zhuang_code = pro_code;
                    }else {
                        if (county_name.isEmpty()){
                            startdess.setText(pro_name+city_name);
                            zhuang=pro_name+city_name;
                            zhuang_code = city_code;
                        }else {
                            startdess.setText(pro_name+city_name+county_name);
                            zhuang=pro_name+city_name+county_name;
                            zhuang_code = county_code;
                        }
                    }
                }
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectionLevel="";
                draftFirstPart="";
                draftSecondPart="";
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Attached last, as in the end popup, so the pending province reply finds mAdapter set.
        setAdapter();
    }



    /**
     * Requests the counties for city code s and fills beanList3 from the reply. Errors are
     * ignored, and the county list stays empty.
     */
    private void loadCounties(final String s) {
        beanList3.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("cityCode", s);
        OkgoUtils.get(HttpPath.county, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    CountyBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), CountyBean.class);
                    // Drop a reply for a city that is no longer picked: if city X is tapped and
                    // then city Y before X's reply arrives, s is X while city_code is Y, so X's
                    // counties never replace Y's.
                    if (!s.equals(city_code)) {
                        return;
                    }
                    // Cleared again at reply time so the list holds only this reply's records.
                    beanList3.clear();
                    beanList3.addAll(bean.getData().getRecords());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
            }
        });
    }

    /**
     * Empties the city and county lists and refreshes the county view at once, so the old
     * province's counties disappear before the new cities arrive. The adapter field stays null
     * until the first city pick in this activity, hence the check.
     */
    private void loadCities(final String s) {
        beanList2.clear();
        beanList3.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("provinceCode", s);
        OkgoUtils.get(HttpPath.item_city, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    CityBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), CityBean.class);
                    // Same stale-reply rule as for counties: a reply for a province other than the
                    // current pro_code is skipped.
                    if (!s.equals(pro_code)) {
                        return;
                    }
                    beanList2.clear();
                    beanList2.addAll(bean.getData().getRecords());
                    Adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
            }
        });
    }


    /**
     * Lists the counties from beanList3; tapping a county name records it as the pick and shows it
     * in red.
     */
    public class QuAdapter extends RecyclerView.Adapter<QuAdapter.MyViewHolder> {
        private OnItemClickListener onItemClickListener;
        private Context mContext;
        private List<CountyBean.DataBean.RecordsBean> beanList = new ArrayList<>();

        public QuAdapter(Context mContext, List<CountyBean.DataBean.RecordsBean> beanList) {
            this.mContext = mContext;
            // Keeps the activity's list object itself, so the activity's clear and addAll calls
            // are what this adapter shows.
            this.beanList = beanList;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_address, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The row-level listener is optional; when one is set, it gets the holder's current
            // layout position rather than the position captured at bind time.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
            holder.diqu.setText(beanList.get(position).getCountyName());
            // iccheck marks the picked record: it is drawn red and the others black.
            if (beanList.get(position).isIccheck()){
                holder.diqu.setTextColor(mContext.getResources().getColor(R.color.colorred));
            }else {
                holder.diqu.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            holder.diqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the county already picked does nothing. Otherwise it becomes the
                    // pick, and the flags are rewritten so only it is marked; for example, tapping
                    // index 2 of 5 sets index 2 true and indexes 0, 1, 3 and 4 false.
                    if (county_code == null || "".equals(county_code) ||
                            !county_code.equals(beanList.get(position).getCountyCode())) {
                        county_code = beanList.get(position).getCountyCode();
                        county_name = beanList.get(position).getCountyName();
                        for (int i = 0; i< beanList.size(); i++) {
                            if (i == position) {
                                beanList.get(i).setIccheck(true);
                            } else {
                                beanList.get(i).setIccheck(false);
                            }
                        }
                        // Refreshes through the activity's adapter field, which setAdapter3 points
                        // at the newest county adapter.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }

        /**
         * Holds the single name view of the activity_address row.
         */
        public class MyViewHolder extends BaseRecyclerViewHolder {
            private TextView diqu;

            public MyViewHolder(View itemView) {
                super(itemView);
                diqu = (TextView) itemView.findViewById(R.id.diqu);
            }
        }
    }

    /**
     * Lists the cities of the picked province from beanList2; tapping a new city records it,
     * highlights it and starts loading its counties.
     */
    public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {
        private OnItemClickListener onItemClickListener;
        private Context mContext;
        private List<CityBean.DataBean.RecordsBean> beanList = new ArrayList<>();

        public CityAdapter(Context mContext, List<CityBean.DataBean.RecordsBean> beanList) {
            this.mContext = mContext;
            this.beanList = beanList;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_address, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
            holder.diqu.setText(beanList.get(position).getCityName());
            if (beanList.get(position).isIccheck()){
                holder.diqu.setTextColor(mContext.getResources().getColor(R.color.colorred));
            }else {
                holder.diqu.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            holder.diqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A province pick empties city_code, so the first city tap after it always
                    // passes this check; tapping the city already picked does nothing.
                    if (city_code == null || "".equals(city_code) ||
                            !city_code.equals(beanList.get(position).getCityCode())) {
                        city_code = beanList.get(position).getCityCode();
                        city_name = beanList.get(position).getCityName();
                        for (int i = 0; i< beanList.size(); i++) {
                            if (i == position) {
                                beanList.get(i).setIccheck(true);
                            } else {
                                beanList.get(i).setIccheck(false);
                            }
                        }
                        Adapter.notifyDataSetChanged();
                        // city_code is already the new code, which is what the stale-reply check
                        // in loadCounties compares with. The reply reads the adapter field when it
                        // arrives, so it refreshes the adapter that setAdapter3 installs next.
                        loadCounties(city_code);
                        setAdapter3();
                        // a new city clears the county selection
                        county_code = "";
                        county_name = "";
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return beanList.size();
        }

        /**
         * Holds the single name view of the activity_address row.
         */
        public class MyViewHolder extends BaseRecyclerViewHolder {
            private TextView diqu;

            public MyViewHolder(View itemView) {
                super(itemView);
                diqu = (TextView) itemView.findViewById(R.id.diqu);
            }
        }
    }

    /**
     * Lists the provinces from beanList; tapping a new province records it and opens the city
     * level.
     */
    public class YanshouAdapter extends RecyclerView.Adapter<YanshouAdapter.MyViewHolder> {
        private OnItemClickListener onItemClickListener;
        private Context mContext;
        private List<province.DataBean.RecordsBean> beanList = new ArrayList<>();

        public YanshouAdapter(Context mContext, List<province.DataBean.RecordsBean> beanList) {
            this.mContext = mContext;
            this.beanList = beanList;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_address, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
            holder.diqu.setText(beanList.get(position).getProvinceName());
            if (beanList.get(position).isIccheck()){
                holder.diqu.setTextColor(mContext.getResources().getColor(R.color.colorred));
            }else {
                holder.diqu.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            holder.diqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A repeated tap on the picked province is ignored, so its cities are not
                    // reloaded and the city and county picks are kept.
                    if (pro_code == null || "".equals(pro_code) ||
                            !pro_code.equals(beanList.get(position).getProvinceCode())) {
                        pro_code = beanList.get(position).getProvinceCode();
                        pro_name = beanList.get(position).getProvinceName();
                        for (int i = 0; i< beanList.size(); i++) {
                            if (i == position) {
                                beanList.get(i).setIccheck(true);
                            } else {
                                beanList.get(i).setIccheck(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // pro_code is already the new code here, which is what the stale-reply
                        // check in loadCities compares with; setAdapter2 then gives rv2 a fresh
                        // adapter for the reply to refresh.
                        loadCities(pro_code);
                        setAdapter2();
                        selectionLevel = "1";
                        // a new province clears the city and county selection
                        county_code = "";
                        county_name = "";
                        city_code = "";
                        city_name = "";
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }

        /**
         * Holds the single name view of the activity_address row.
         */
        public class MyViewHolder extends BaseRecyclerViewHolder{
            private TextView diqu;
            public MyViewHolder(View itemView) {
                super(itemView);
                diqu = (TextView) itemView.findViewById(R.id.diqu);
            }
        }
    }
}
