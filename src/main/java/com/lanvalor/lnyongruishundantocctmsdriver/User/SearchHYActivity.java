/*
 * Runs a freight-source search screen where the user picks goods types, a loading place and an
 * unloading place, then sends the chosen codes to the results screen. Each place is picked in a
 * bottom popup with three lists (province, city, county), filled by three requests that run one
 * after another: provinces when the popup opens, cities after a province tap, and counties after a
 * city tap. The three adapters and both popups share one set of activity fields: the lists, the
 * current province/city/county codes and names, and the confirmed loading and unloading values.
 * Confirming a popup copies the deepest level picked into the loading or unloading fields, which
 * the apply button then reads.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.lanvalor.lnyongruishundantocctmsdriver.goods.GoodsNameActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.goods.ReleaseSourceBean;
import com.lanvalor.lnyongruishundantocctmsdriver.goods.SearchHuoYuanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.goods.SelectGoodsBean;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding the search form; its inner adapters are non-static so they can write the
 * selection fields and start the next level's request.
 */
public class SearchHYActivity extends BaseActivity {

    /**
     * Reused for both the goods-type picker and the results screen, so it only holds whichever
     * intent was built last.
     */
    Intent intent;
    /**
     * Request code passed when opening the goods-type picker; onActivityResult checks the result
     * code 101, not this value.
     */
    public static final int RELEASE_SOURCE_CODE = 100;
    /**
     * Collects the picked big type and the joined small-type names and codes; created in onCreate,
     * so it exists before any picker result arrives.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    private SelectGoodsBean mSelectGoodsBean;
    @BindView(R.id.et_danhao)
    EditText et_danhao;
    @BindView(R.id.huowu_name)
    TextView huowu_name;
    /**
     * Comma-joined display names of the picked small types; an empty value counts as "no goods
     * condition" in the apply check.
     */
    String coalTypeName = "";
    /**
     * Comma-joined small-type codes in the same order as coalTypeName; sent to the results screen
     * as "xiaocode".
     */
    String coalType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_huoyuan);
        ButterKnife.bind(this);
        // Must run before onActivityResult, which writes into this bean without a null check.
        mReleaseSourceBean = new ReleaseSourceBean();
    }

    /**
     * One handler for the back button, goods picker, both place pickers and the apply button.
     */
    @OnClick({R.id.back,R.id.huowu,R.id.start,R.id.end,R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.huowu:
                intent = new Intent(SearchHYActivity.this, GoodsNameActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.start:
                // Clears the previous province/city/county pick so the new popup starts empty,
                // then starts the province request before the popup and its adapter are built.
                clearSelection();
                initData();
                showPopupspWindow(view);
                break;
            case R.id.end:
                clearSelection();
                initData();
                showPopupspWindow_end(view);
                break;
            case R.id.tv_apply:
                // TextUtils.isEmpty treats the still-null zhuang and xie as empty, so with nothing
                // picked and a blank demand field all four tests pass and only the toast is shown.
                if (TextUtils.isEmpty(zhuang)&&TextUtils.isEmpty(xie)&&et_danhao.getText().toString().isEmpty()&&TextUtils.isEmpty(coalTypeName)){
                    toast("请至少填写一个搜索条件");
                }else {
                    intent=new Intent(SearchHYActivity.this,SearchHuoYuanActivity.class);
                    // zhuang_code and xie_code stay null until a popup is confirmed, so a search
                    // made with only goods or demand text sends null place codes.
                    intent.putExtra("consignorCountyCode",zhuang_code);
                    intent.putExtra("consigneeCountyCode",xie_code);
                    // Sends the codes, not the display names, of the picked small types.
                    intent.putExtra("xiaocode",coalType);
                    intent.putExtra("xuqiu",et_danhao.getText().toString());
                    startActivity(intent);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only result code 101 from the goods picker; any other result leaves the previous
        // goods choice in place.
        if (resultCode == 101) {
            // Reset first so a new pick replaces the old one instead of being appended to it.
            coalTypeName = "";
            coalType = "";
            mSelectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
            List<SelectGoodsBean.SmallType> mSmallTypeList = mSelectGoodsBean.getSmallTypes ();
            // Builds each string with a leading comma; for types A (code a1) and B (code b2) this
            // gives ",A,B" and ",a1,b2".
            for (int i = 0; i < mSmallTypeList.size(); i++) {
                coalTypeName = coalTypeName + "," + mSmallTypeList.get(i).getSmallTypeName();
                coalType = coalType + "," + mSmallTypeList.get(i).getSmallTypeCode();
            }
            mReleaseSourceBean.setCoalBigTypeName(mSelectGoodsBean.getGoodsTypeName());
            mReleaseSourceBean.setCoalBigType (mSelectGoodsBean.getGoodsTypeCode ());
            // Drops the leading comma, so ",A,B" becomes "A,B"; the code string is trimmed the
            // same way below.
            coalTypeName = coalTypeName.substring(1, coalTypeName.length());
            mReleaseSourceBean.setCoalTypeName (coalTypeName);
            huowu_name.setText(coalTypeName);
            coalType = coalType.substring(1, coalType.length());
            mReleaseSourceBean.setCoalType (coalType);
        }
    }

    /**
     * Resets only the in-popup pick; the confirmed zhuang/xie values and their codes stay as they
     * were.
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
     * Empties all three lists, so city and county rows from the last popup don't show, then loads
     * the province list.
     */
    private void initData() {
        beanList.clear ();
        beanList2.clear ();
        beanList3.clear ();
        HashMap<String, String> map = new HashMap<> ();
        OkgoUtils.get (HttpPath.item_provin, map, new MyStringCallback () {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject (s);
                    province provinceBean = GsonUtil.gsonIntance ().gsonToBean (jsonObject.toString (), province.class);
                    if (provinceBean != null) {
                        // Appends into the list the province adapter holds; mAdapter is created by
                        // setAdapter in the same click handler, right after this request is
                        // started.
                        beanList.addAll (provinceBean.getData ().getRecords ());
                        mAdapter.notifyDataSetChanged ();
                    }
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
            }
        });
    }

    /**
     * Backing lists for the three levels; the adapters hold these same list objects, so clearing
     * or filling them here changes what the lists show after a notify.
     */
    private List<province.DataBean.RecordsBean> beanList = new ArrayList<> ();
    private List<CityBean.DataBean.RecordsBean> beanList2 = new ArrayList<> ();
    private List<CountyBean.DataBean.RecordsBean> beanList3 = new ArrayList<> ();

    /**
     * Builds a new province adapter over beanList and attaches it to rv1 of the popup just
     * inflated.
     */
    public void setAdapter() {
        mAdapter = new YanshouAdapter (SearchHYActivity.this, beanList);
        rv1.setLayoutManager (new GridLayoutManager (SearchHYActivity.this, 1, LinearLayoutManager.VERTICAL, false));
        rv1.setAdapter (mAdapter);
    }

    /**
     * Called after each province tap, so every tap replaces the city adapter while the list object
     * stays the same.
     */
    public void setAdapter2() {
        Adapter = new CityAdapter (SearchHYActivity.this, beanList2);
        rv2.setLayoutManager (new GridLayoutManager (SearchHYActivity.this, 1, LinearLayoutManager.VERTICAL, false));
        rv2.setAdapter (Adapter);
    }

    /**
     * Called after each city tap to attach a new county adapter to rv3.
     */
    public void setAdapter3() {
        adapter = new QuAdapter (SearchHYActivity.this, beanList3);
        rv3.setLayoutManager (new GridLayoutManager (SearchHYActivity.this, 1, LinearLayoutManager.VERTICAL, false));
        rv3.setAdapter (adapter);
    }

    /**
     * The three adapters are named only by case (mAdapter, Adapter, adapter); the request
     * callbacks and click handlers below refer to them by these names.
     */
    YanshouAdapter mAdapter;
    CityAdapter Adapter;
    QuAdapter adapter;
    /**
     * Point at the views of the most recently inflated popup; each popup open reassigns them.
     */
    RecyclerView rv1;
    RecyclerView rv2;
    RecyclerView rv3;
    TextView cancle;
    TextView sure;
    View views;
    /**
     * The one popup on screen; the dismiss, cancel and sure handlers all close this field's
     * current popup.
     */
    private PopupWindow popupWindow;

    /**
     * Builds the unloading-place picker; it matches showPopupspWindow except that confirming
     * writes to enddess, xie and xie_code.
     */
    private void showPopupspWindow_end(View parent) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService (LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate (R.layout.activity_today, null);
        rv1 = (RecyclerView) view.findViewById (R.id.rv1);
        rv2 = (RecyclerView) view.findViewById (R.id.rv2);
        rv3 = (RecyclerView) view.findViewById (R.id.rv3);
        cancle = (TextView) view.findViewById (R.id.cancle);
        sure = (TextView) view.findViewById (R.id.sure);
        views = (View) view.findViewById (R.id.views);

        // Tapping this view closes the popup; the pick is kept in the fields but not copied to the
        // unloading values.
        views.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss ();
            }
        });

        // Cancel closes the popup without copying the pick to the unloading fields.
        cancle.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                selectionStage = "";
                cityPickFlag = "";
                countyPickFlag = "";
                popupWindow.dismiss ();
            }
        });

        // Confirm closes first, then copies the deepest picked level into the unloading text and
        // code.
        sure.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                selectionStage = "";
                cityPickFlag = "";
                countyPickFlag = "";
                popupWindow.dismiss ();
                // No province means nothing was picked, so the confirmed unloading values are left
                // unchanged.
                if (pro_name.isEmpty ()) {
                    toast ("请至少选择一个");
                } else {
                    // Chooses the most specific level: with a province and city but no county,
                    // city_name is shown and city_code is stored; a county pick wins over both.
                    if (city_name.isEmpty ()) {
                        enddess.setText (pro_name);
                        xie = pro_name;
                        xie_code = pro_code;
                    } else if (county_name.isEmpty ()) {
                        enddess.setText (city_name);
                        xie = city_name;
                        xie_code = city_code;
                    } else {
                        enddess.setText (county_name);
                        xie = county_name;
                        xie_code = county_code;
                    }
                }
            }
        });

        // The last argument makes the popup focusable; it is as wide as the screen and as tall as
        // its content.
        popupWindow = new PopupWindow (view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable (true);
        //设置添加屏幕的背景透明度
        WindowManager.LayoutParams params = this.getWindow ().getAttributes ();
        // Dims the whole activity window while the popup is open; the dismiss listener sets it
        // back to 1.
        params.alpha = 0.4f;
        this.getWindow ().setAttributes (params);
        //点击外部popueWindow消失
        popupWindow.setBackgroundDrawable (new BitmapDrawable (null, ""));
        WindowManager windowManager = (WindowManager) this.getSystemService (Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay ().getWidth ();
        int popuwidth = popupWindow.getWidth ();
        int x;
        int y;
        x = width / 2 - popuwidth / 2;
        y = 0;
        // Shown at the bottom edge of the parent's window with no offset.
        popupWindow.showAtLocation (parent, Gravity.BOTTOM, 0, 0);
        // Every way of closing the popup ends here, so the window's alpha is always set back to 1.
        popupWindow.setOnDismissListener (new PopupWindow.OnDismissListener () {

            @Override
            public void onDismiss() {
                selectionStage = "";
                cityPickFlag = "";
                countyPickFlag = "";
                WindowManager.LayoutParams params = SearchHYActivity.this.getWindow ().getAttributes ();
                params.alpha = 1f;
                SearchHYActivity.this.getWindow ().addFlags (WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                SearchHYActivity.this.getWindow ().setAttributes (params);

            }
        });
        // Attaches the province adapter last, after rv1 has been found in this popup's view.
        setAdapter ();
    }

    /**
     * Builds the loading-place picker; confirming writes to startdess, zhuang and zhuang_code.
     */
    private void showPopupspWindow(View parent) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService (LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate (R.layout.activity_today, null);
        rv1 = (RecyclerView) view.findViewById (R.id.rv1);
        rv2 = (RecyclerView) view.findViewById (R.id.rv2);
        rv3 = (RecyclerView) view.findViewById (R.id.rv3);
        cancle = (TextView) view.findViewById (R.id.cancle);
        sure = (TextView) view.findViewById (R.id.sure);
        views = (View) view.findViewById (R.id.views);

        views.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss ();
            }
        });
        cancle.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                selectionStage = "";
                cityPickFlag = "";
                countyPickFlag = "";
                popupWindow.dismiss ();
            }
        });
        // Same rule as the unloading picker: county if picked, else city, else province; with no
        // province only the toast is shown.
        sure.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                selectionStage = "";
                cityPickFlag = "";
                countyPickFlag = "";
                popupWindow.dismiss ();
                if (pro_name.isEmpty ()) {
                    toast ("请至少选择一个");
                } else {
                    if (city_name.isEmpty ()) {
                        startdess.setText (pro_name);
                        zhuang = pro_name;
                        zhuang_code = pro_code;
                    } else if (county_name.isEmpty ()) {
                        startdess.setText (city_name);
                        zhuang = city_name;
                        zhuang_code = city_code;
                    } else {
                        startdess.setText (county_name);
                        zhuang = county_name;
                        zhuang_code = county_code;
                    }
                }
            }
        });

        popupWindow = new PopupWindow (view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable (true);
        //设置添加屏幕的背景透明度
        WindowManager.LayoutParams params = this.getWindow ().getAttributes ();
        params.alpha = 0.4f;
        this.getWindow ().setAttributes (params);
        popupWindow.setBackgroundDrawable (new BitmapDrawable (null, ""));
        WindowManager windowManager = (WindowManager) this.getSystemService (Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay ().getWidth ();
        int popuwidth = popupWindow.getWidth ();
        int x;
        int y;
        x = width / 2 - popuwidth / 2;
        y = 0;
        popupWindow.showAtLocation (parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener (new PopupWindow.OnDismissListener () {
            @Override
            public void onDismiss() {
                selectionStage = "";
                cityPickFlag = "";
                countyPickFlag = "";
                WindowManager.LayoutParams params = SearchHYActivity.this.getWindow ().getAttributes ();
                params.alpha = 1f;
                SearchHYActivity.this.getWindow ().addFlags (WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                SearchHYActivity.this.getWindow ().setAttributes (params);

            }
        });
        setAdapter ();
    }

    /**
     * Set to "1" when a province is tapped and reset to empty on cancel, confirm and dismiss.
     */
    String selectionStage = "";  //选中省后为"1"
    String cityPickFlag = "";
    String countyPickFlag = "";

    @BindView(R.id.startdess)
    TextView startdess;
    @BindView(R.id.enddess)
    TextView enddess;

    /**
     * Current in-popup pick at each level; the adapters set them on tap, and clearSelection and
     * the upper levels reset them.
     */
    String city_code;
    String city_name;
    String pro_code;
    String county_code;
    String pro_name;
    String county_name;

    /**
     * Code of the confirmed loading place, at whatever level was deepest when it was confirmed.
     */
    String zhuang_code;

    String xie_code;

    /**
     * Display names of the confirmed loading and unloading places; the apply check reads these,
     * not the codes.
     */
    String zhuang;
    String xie;

    // 请求县级列表
    private void loadCounties(final String code) {
        // Cleared before the request so counties of a previously tapped city are not shown while
        // this one loads.
        beanList3.clear ();
        HashMap<String, String> map = new HashMap<> ();
        map.put ("cityCode", code);
        OkgoUtils.get (HttpPath.county, map, new MyStringCallback () {
            @Override
            public void onTransformSuccess(String s) {
                CountyBean countyBeans;
                try {
                    JSONObject jsonObject = new JSONObject (s);
                    countyBeans = GsonUtil.gsonIntance ().gsonToBean (jsonObject.toString (), CountyBean.class);
                    // Drops a late response: if the user taps city X and then city Y before X's
                    // counties arrive, city_code is Y and X's reply is ignored.
                    if (!code.equals (city_code)) {
                        return;
                    }
                    // Cleared again because another response may have filled the list after the
                    // request was sent.
                    beanList3.clear ();
                    beanList3.addAll (countyBeans.getData ().getRecords ());
                    adapter.notifyDataSetChanged ();
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
            }
        });
    }

    // 请求地级市列表
    private void loadCities(final String code) {
        // Clears both lower levels because a new province invalidates every city and county shown.
        beanList2.clear ();
        beanList3.clear ();
        // The county adapter exists only after a city has been tapped at least once, hence the
        // null check before refreshing it.
        if (adapter != null) {
            adapter.notifyDataSetChanged ();
        }
        HashMap<String, String> map = new HashMap<> ();
        map.put ("provinceCode", code);
        OkgoUtils.get (HttpPath.item_city, map, new MyStringCallback () {
            @Override
            public void onTransformSuccess(String s) {
                CityBean countyBeans;
                // Same late-response guard as the county request, keyed on the current province
                // code and checked before parsing.
                if (!code.equals (pro_code)) {
                    return;
                }
                // Cleared on arrival too, so two responses for the same province don't leave
                // duplicate rows.
                beanList2.clear ();
                try {
                    JSONObject jsonObject = new JSONObject (s);
                    countyBeans = GsonUtil.gsonIntance ().gsonToBean (jsonObject.toString (), CityBean.class);
                    beanList2.addAll (countyBeans.getData ().getRecords ());
                    // Notifies the adapter built by setAdapter2, which replaces Adapter right
                    // after this request is started.
                    Adapter.notifyDataSetChanged ();
                } catch (JSONException e) {
                    e.printStackTrace ();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
            }
        });
    }

    /**
     * Province list adapter; rows are red when their check flag is set, and a tap selects that
     * province and starts the city request.
     */
    public class YanshouAdapter extends RecyclerView.Adapter<YanshouAdapter.MyViewHolder> {
        private Context mContext;
        private List<province.DataBean.RecordsBean> beanList = new ArrayList<> ();
        private OnItemClickListener onItemClickListener;//点击事件

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public YanshouAdapter(Context mContext, List<province.DataBean.RecordsBean> beanList) {
            this.mContext = mContext;
            // Keeps the list it was given, not a copy, so the activity's later clear and addAll
            // are seen after a notify.
            this.beanList = beanList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder (LayoutInflater.from (mContext).inflate (R.layout.activity_address, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The whole-row listener is set only if a listener was registered; the name text has
            // its own tap handler below.
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition ();
                        onItemClickListener.onItemClick (holder.itemView, position);
                    }
                });
            }
            holder.diqu.setText (beanList.get (position).getProvinceName ());
            // The check flag on each record drives the highlight, so it survives rebinding when
            // rows scroll.
            if (beanList.get (position).isIccheck ()) {
                holder.diqu.setTextColor (mContext.getResources ().getColor (R.color.colorred));
            } else {
                holder.diqu.setTextColor (mContext.getResources ().getColor (R.color.black));
            }
            holder.diqu.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // Acts only when the tapped province differs from the current one, so a second
                    // tap on it keeps the loaded cities and any city or county pick.
                    if (pro_code == null || "".equals (pro_code) || !pro_code.equals (beanList.get (position).getProvinceCode ())) {
                        pro_code = beanList.get (position).getProvinceCode ();
                        pro_name = beanList.get (position).getProvinceName ();
                        // Marks only the tapped row as checked, so at most one province is
                        // highlighted.
                        for (int i = 0; i < beanList.size (); i++) {
                            if (i == position) {
                                beanList.get (i).setIccheck (true);
                            } else {
                                beanList.get (i).setIccheck (false);
                            }
                        }
                        // Refreshes the province list for the new highlight, then requests its
                        // cities and resets the city and county pick.
                        mAdapter.notifyDataSetChanged ();
                        // 接口调用，请求地级市
                        loadCities (pro_code);
                        // Attaches a fresh city adapter to rv2 over the same list the request
                        // callback fills.
                        setAdapter2 ();
                        selectionStage = "1";
                        // Clears the lower picks so a later confirm can't send a city or county
                        // from the previous province.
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
            return beanList.size ();
        }

        public class MyViewHolder extends BaseRecyclerViewHolder {
            private TextView diqu;

            public MyViewHolder(View view) {
                super (view);
                diqu = (TextView) view.findViewById (R.id.diqu);
            }
        }
    }

    /**
     * City list adapter; a tap selects the city, clears any county pick and loads that city's
     * counties.
     */
    public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {
        private Context mContext;
        private List<CityBean.DataBean.RecordsBean> beanList = new ArrayList<> ();
        private OnItemClickListener onItemClickListener;//点击事件

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public CityAdapter(Context mContext, List<CityBean.DataBean.RecordsBean> beanList) {
            this.mContext = mContext;
            this.beanList = beanList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder (LayoutInflater.from (mContext).inflate (R.layout.activity_address, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition ();
                        onItemClickListener.onItemClick (holder.itemView, position);
                    }
                });
            }
            holder.diqu.setText (beanList.get (position).getCityName ());
            if (beanList.get (position).isIccheck ()) {
                holder.diqu.setTextColor (mContext.getResources ().getColor (R.color.colorred));
            } else {
                holder.diqu.setTextColor (mContext.getResources ().getColor (R.color.black));
            }
            holder.diqu.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // Acts only for a different city, so a second tap on the picked city doesn't
                    // reload its counties.
                    if (city_code == null || "".equals (city_code) || !city_code.equals (beanList.get (position).getCityCode ())) {
                        city_code = beanList.get (position).getCityCode ();
                        city_name = beanList.get (position).getCityName ();
                        for (int i = 0; i < beanList.size (); i++) {
                            if (i == position) {
                                beanList.get (i).setIccheck (true);
                            } else {
                                beanList.get (i).setIccheck (false);
                            }
                        }
                        Adapter.notifyDataSetChanged ();
                        // The request uses the new city_code, which the county callback compares
                        // to drop responses for older taps.
                        loadCounties (city_code);
                        setAdapter3 ();
                        // A new city makes any earlier county pick invalid, so confirm then falls
                        // back to this city.
                        county_code = "";
                        county_name = "";
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return beanList.size ();
        }

        public class MyViewHolder extends BaseRecyclerViewHolder {
            private TextView diqu;

            public MyViewHolder(View view) {
                super (view);
                diqu = (TextView) view.findViewById (R.id.diqu);
            }
        }
    }

    /**
     * County list adapter, the deepest level; a tap only records and highlights the county, with
     * no further request.
     */
    public class QuAdapter extends RecyclerView.Adapter<QuAdapter.MyViewHolder> {
        private Context mContext;
        private List<CountyBean.DataBean.RecordsBean> beanList = new ArrayList<> ();
        private OnItemClickListener onItemClickListener;//点击事件

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public QuAdapter(Context mContext, List<CountyBean.DataBean.RecordsBean> beanList) {
            this.mContext = mContext;
            this.beanList = beanList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder (LayoutInflater.from (mContext).inflate (R.layout.activity_address, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition ();
                        onItemClickListener.onItemClick (holder.itemView, position);
                    }
                });
            }
            holder.diqu.setText (beanList.get (position).getCountyName ());
            if (beanList.get (position).isIccheck ()) {
                holder.diqu.setTextColor (mContext.getResources ().getColor (R.color.colorred));
            } else {
                holder.diqu.setTextColor (mContext.getResources ().getColor (R.color.black));
            }
            holder.diqu.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // Any county tapped in the current list becomes the pick that confirm prefers
                    // over the city and province.
                    if (county_code == null || "".equals (county_code) || !county_code.equals (beanList.get (position).getCountyCode ())) {
                        county_code = beanList.get (position).getCountyCode ();
                        county_name = beanList.get (position).getCountyName ();
                        for (int i = 0; i < beanList.size (); i++) {
                            if (i == position) {
                                beanList.get (i).setIccheck (true);
                            } else {
                                beanList.get (i).setIccheck (false);
                            }
                        }
                        // Refreshes the county list so only the tapped county is shown in red.
                        adapter.notifyDataSetChanged ();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return beanList.size ();
        }

        public class MyViewHolder extends BaseRecyclerViewHolder {
            private TextView diqu;

            public MyViewHolder(View view) {
                super (view);
                diqu = (TextView) view.findViewById (R.id.diqu);
            }
        }
    }
}
