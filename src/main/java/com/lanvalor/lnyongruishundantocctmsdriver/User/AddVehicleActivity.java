/*
 * Runs a screen for adding a new vehicle-source record or editing one passed in the intent. The
 * user builds three place lists (departure, destination and through points) from a three-level
 * address picker, plus free text, and the record is sent by POST when new or by PUT when edited.
 * The address tree is read from a preferences cache, or fetched from HttpPath.AreaProvince when
 * the cache is empty, and is flattened into three nested option lists on a worker thread. mHandler
 * coordinates that load: it starts the thread, records success in addressok and clears mThread on
 * failure so a later tap can retry. Submission joins each list's names with "/" and its codes with
 * ",".
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AllAddressBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusYuanBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ChooceCityBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CityModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DistrictModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ProvinceModel;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.NotScrollListview;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class AddVehicleActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.LL_yinc)
    LinearLayout LL_yinc;
    @BindView(R.id.LL_yincang)
    LinearLayout LL_yincang;
    @BindView(R.id.tv_yc)
    TextView tv_yc;
    @BindView(R.id.tv_ck)
    TextView tv_ck;
    @BindView(R.id.wareList)
    NotScrollListview wareList;
    @BindView(R.id.lv)
    NotScrollListview lv;
    @BindView(R.id.edt_count)
    EditText edtCount;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.lv_tujing)
    NotScrollListview lvTujing;
    @BindView(R.id.tv_ck_tujing)
    TextView tvCkTujing;
    @BindView(R.id.tv_adds_tujing)
    TextView tvAddsTujing;
    @BindView(R.id.ll_tujing)
    LinearLayout llTujing;
    @BindView(R.id.LL_yinc_tujing)
    LinearLayout LLYincTujing;
    /**
     * Worker thread that runs initProvinceDatas. It is null before the first load and after a
     * failure. MSG_LOAD_DATA starts a thread only while this is null, so repeated taps never start
     * a second parse while one exists. After a success it stays set, so later MSG_LOAD_DATA
     * messages do nothing.
     */
    private Thread mThread;
    TAdapter adapter;
    MuTAdapter adapters;
    TuJingAdapter tuJingAdapter;
    /**
     * Each toggle holds "0" while its list panel is hidden and "1" while it is shown; onClick
     * flips it together with the panel visibility and the hint text.
     */
    String departureToggle = "0";
    String destinationToggle = "0";
    String throughToggle = "0";
    //出发地

    List<ChooceCityBean> datas;
    /**
     * Record passed under the "beanList" extra; non-null means edit mode, and onCreate fills the
     * three lists and the text field from it.
     */
    BusYuanBean.DataBean.RecordsBean detailbean;
    //地址
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * 0 sends a new record through SetData (POST); 1 sends an edit through PutData (PUT).
     */
    int flag = 0;
    List<ChooceCityBean> datass;//目的地
    List<ChooceCityBean> datasstjd;//途经地
    /**
     * Set only in edit mode, from the passed record, and sent as the "code" field by PutData.
     */
    String code;//车源编码
    /**
     * Parsed address tree. initProvinceDatas pads it so every entry has at least one city and
     * every city at least one district, which keeps the three-index lookups in the picker
     * callbacks in range.
     */
    private List<ProvinceModel> lisdata;//AllAddressBean

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Becomes true only on MSG_LOAD_SUCCESS and is never reset; all three pickers are gated on it.
     */
    boolean addressok = false;//地址是否解析完成
    /**
     * Created on the UI thread during activity construction, so these messages are handled there
     * even when the worker thread sends them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initProvinceDatas();
                            }
                        });
                        mThread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    addressok = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Dropping the finished thread lets the next MSG_LOAD_DATA, sent when a picker
                    // is tapped before data is ready, start a fresh attempt.
                    mThread = null;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_vehicle);
        ButterKnife.bind(this);
        datas = new ArrayList<>();
        datass = new ArrayList<>();
        datasstjd = new ArrayList<>();
        detailbean = (BusYuanBean.DataBean.RecordsBean) getIntent().getSerializableExtra("beanList");
        edtCount.addTextChangedListener(new MySpecificationTextWatcher(AddVehicleActivity.this, new PropertysBean("", false, "", 255), edtCount));
        // Edit mode: stored names are "/"-separated and codes ","-separated, and they are paired
        // by index. For example, names "A/B" with codes "110,120" become two beans, (A,110) and
        // (B,120). Each loop runs over the code count, so the name at the same index is used for
        // each code.
        if (detailbean != null) {//修改
            txtTitle.setText("修改车源信息");
            flag = 1;
            if (!TextUtils.isEmpty(detailbean.getDepartureCode())) {
                String addres[] = detailbean.getDeparture().split("/");
                String code[] = detailbean.getDepartureCode().split(",");
                for (int i = 0; i < code.length; i++) {
                    ChooceCityBean datasBean = new ChooceCityBean();
                    datasBean.setName(addres[i]);
                    datasBean.setCode(code[i]);
                    datas.add(datasBean);
                }
            }
            if (!TextUtils.isEmpty(detailbean.getDestinationCode())) {
                String addrs[] = detailbean.getDestination().split("/");
                String code[] = detailbean.getDestinationCode().split(",");
                for (int i = 0; i < code.length; i++) {
                    ChooceCityBean datasBean = new ChooceCityBean();
                    datasBean.setName(addrs[i]);
                    datasBean.setCode(code[i]);
                    datass.add(datasBean);
                }
            }
            if (!TextUtils.isEmpty(detailbean.getThroughCode())) {
                String addrs[] = detailbean.getThrough().split("/");
                String code[] = detailbean.getThroughCode().split(",");
                for (int i = 0; i < code.length; i++) {
                    ChooceCityBean datasBean = new ChooceCityBean();
                    datasBean.setName(addrs[i]);
                    datasBean.setCode(code[i]);
                    datasstjd.add(datasBean);
                }
            }

            edtCount.setText(detailbean.getContent());
            code = detailbean.getCode();
        } else {
            txtTitle.setText("新增车源");
            flag = 0;
        }
        // The adapters read the activity's lists directly, so they are built after the lists are
        // filled in edit mode.
        adapter = new TAdapter(AddVehicleActivity.this);
        adapters = new MuTAdapter(AddVehicleActivity.this);
        tuJingAdapter = new TuJingAdapter(AddVehicleActivity.this);
        wareList.setAdapter(adapter);
        lv.setAdapter(adapters);
        lvTujing.setAdapter(tuJingAdapter);
        // Starts loading address data as soon as the screen opens, so the pickers are usually
        // ready by the time the user taps one.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

    }

    @OnClick({R.id.back, R.id.ll_chufa, R.id.ll_mudi, R.id.ll_tujing, R.id.tv_adds, R.id.tv_add, R.id.tv_apply, R.id.tv_adds_tujing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_chufa:
                if ("0".equals(departureToggle)) {
                    departureToggle = "1";
                    LL_yincang.setVisibility(View.VISIBLE);
                    tv_yc.setText(R.string.vehicle_yincang);
                } else {
                    departureToggle = "0";
                    LL_yincang.setVisibility(View.GONE);
                    tv_yc.setText(R.string.vehicle_chakan);
                }
                break;
            case R.id.ll_mudi:
                if ("0".equals(destinationToggle)) {
                    destinationToggle = "1";
                    LL_yinc.setVisibility(View.VISIBLE);
                    tv_ck.setText(R.string.vob_yincang);
                } else {
                    destinationToggle = "0";
                    LL_yinc.setVisibility(View.GONE);
                    tv_ck.setText(R.string.vob_chakan);
                }
                break;
            case R.id.ll_tujing:
                if ("0".equals(throughToggle)) {
                    throughToggle = "1";
                    LLYincTujing.setVisibility(View.VISIBLE);
                    tvCkTujing.setText("点击隐藏途径地列表");
                } else {
                    throughToggle = "0";
                    LLYincTujing.setVisibility(View.GONE);
                    tvCkTujing.setText("点击查看途径地列表");
                }
                break;
            case R.id.tv_adds:
                // The picker needs the flattened option lists. If they are not ready, the user is
                // told to retry and a load is requested again; that message only starts work if
                // the previous attempt failed and cleared mThread.
                if (addressok) {
                    showPickerViewmu();
                } else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.tv_adds_tujing://添加途经
                if (addressok){
                    showPickerVieTjd();
                }else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.tv_add:
                if (addressok) {
                    showPickerView();
                } else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.tv_apply:
                //申请发车
                if (datas.size() == 0) {
                    toast("请添加出发地");
                    return;
                }
                if (datass.size() == 0) {
                    toast("请添加目的地地");
                    return;
                }
                // The apply button is disabled until the request ends. It is only re-enabled on
                // error, because success closes the screen.
                loading(true);
                tvApply.setClickable(false);
                if (flag == 0) {
                    SetData();
                } else {
                    PutData();
                }
                break;
        }
    }

    /**
     * Builds the POST body for a new record. Each list is joined with a trailing separator, which
     * is then removed: for example, [(A,110),(B,120)] gives "A/B/" → "A/B" and "110,120," →
     * "110,120". The deleteCharAt calls assume a non-empty list, which onClick checks for
     * departure and destination.
     */
    private void SetData() {
        StringBuffer names_chufa = new StringBuffer();
        StringBuffer codes_chufa = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            names_chufa.append(datas.get(i).getName() + "/");
            codes_chufa.append(datas.get(i).getCode() + ",");
        }
        names_chufa.deleteCharAt(names_chufa.length() - 1);
        codes_chufa.deleteCharAt(codes_chufa.length() - 1);
        StringBuffer names_mudi = new StringBuffer();
        StringBuffer codes_mudi = new StringBuffer();
        for (int i = 0; i < datass.size(); i++) {
            names_mudi.append(datass.get(i).getName() + "/");
            codes_mudi.append(datass.get(i).getCode() + ",");
        }
        names_mudi.deleteCharAt(names_mudi.length() - 1);
        codes_mudi.deleteCharAt(codes_mudi.length() - 1);
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("content", edtCount.getText().toString());
        stringMap.put("destinationCode", codes_mudi.toString());//目的地编码
        stringMap.put("destination", names_mudi.toString());//目的地

        stringMap.put("departure", names_chufa.toString());//出发地
        stringMap.put("departureCode", codes_chufa.toString());//出发地编码
        // Through fields are added to the body only when the list has entries; with an empty list
        // the buffers would be empty and trimming them would fail.
        if (datasstjd.size() > 0) {
            StringBuffer stringBuffer_code = new StringBuffer();
            StringBuffer stringBuffer_names = new StringBuffer();
            for (int i = 0; i < datasstjd.size(); i++) {
                stringBuffer_code.append(datasstjd.get(i).getCode() + ",");
                stringBuffer_names.append(datasstjd.get(i).getName() + "/");
            }
            stringBuffer_names.deleteCharAt(stringBuffer_names.length() - 1);
            stringBuffer_code.deleteCharAt(stringBuffer_code.length() - 1);
            stringMap.put("throughCode", stringBuffer_code.toString());
            stringMap.put("through", stringBuffer_names.toString());
        }
        // On success the activity returns result 7654 to its caller and closes. On error the
        // button is unlocked so the user can resend.
        OkgoUtils.post(HttpPath.search_busyuan, stringMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                tvApply.setClickable(true);
                toast(error.msg);
            }
        });
    }

    /**
     * Same body as SetData plus the record's "code", sent by PUT to the same path, so the server
     * can tell an edit from a new record.
     */
    private void PutData() {
        StringBuffer names_chufa = new StringBuffer();
        StringBuffer codes_chufa = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            names_chufa.append(datas.get(i).getName() + "/");
            codes_chufa.append(datas.get(i).getCode() + ",");
        }
        names_chufa.deleteCharAt(names_chufa.length() - 1);
        codes_chufa.deleteCharAt(codes_chufa.length() - 1);
        StringBuffer names_mudi = new StringBuffer();
        StringBuffer codes_mudi = new StringBuffer();
        for (int i = 0; i < datass.size(); i++) {
            names_mudi.append(datass.get(i).getName() + "/");
            codes_mudi.append(datass.get(i).getCode() + ",");
        }
        names_mudi.deleteCharAt(names_mudi.length() - 1);
        codes_mudi.deleteCharAt(codes_mudi.length() - 1);
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("code", code);
        stringMap.put("content", edtCount.getText().toString());
        stringMap.put("destinationCode", codes_mudi.toString());//目的地编码
        stringMap.put("destination", names_mudi.toString());//目的地

        stringMap.put("departure", names_chufa.toString());//出发地
        stringMap.put("departureCode", codes_chufa.toString());//出发地编码
        if (datasstjd.size() > 0) {
            StringBuffer stringBuffer_code = new StringBuffer();
            StringBuffer stringBuffer_names = new StringBuffer();
            for (int i = 0; i < datasstjd.size(); i++) {
                stringBuffer_code.append(datasstjd.get(i).getCode() + ",");
                stringBuffer_names.append(datasstjd.get(i).getName() + "/");
            }
            stringBuffer_names.deleteCharAt(stringBuffer_names.length() - 1);
            stringBuffer_code.deleteCharAt(stringBuffer_code.length() - 1);
            stringMap.put("throughCode", stringBuffer_code.toString());
            stringMap.put("through", stringBuffer_names.toString());
        }
        OkgoUtils.put(HttpPath.search_busyuan, stringMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                tvApply.setClickable(true);
                toast(error.msg);
            }
        });
    }

    /**
     * Opens the three-level picker and appends the choice to the through list. The display name
     * joins the three level names with no separator; padded levels are empty strings, so an entry
     * without cities shows just its own name. The code prefers the district zipcode, then the city
     * code, then the top-level code. If all are empty, the bean gets no code.
     */
    private void showPickerVieTjd(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddVehicleActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                ChooceCityBean datasBean = new ChooceCityBean();
                // The padding in initProvinceDatas copies the parent code into placeholder
                // districts, so this first branch also covers entries that had no real districts.
                if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode())) {//判断地址编码，优先区/县/市辖区
                    datasBean.setCode(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getCode())) {
                    datasBean.setCode(lisdata.get(options1).getCityList().get(option2).getCode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCode())){
                    datasBean.setCode(lisdata.get(options1).getCode());
                }
                datasBean.setName(tx);
                datasstjd.add(datasBean);
                tuJingAdapter.notifyDataSetChanged();
            }
        }).setTitleText("").setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Same picker as showPickerVieTjd, but the choice is added to the destination list and its
     * adapter is refreshed.
     */
    private void showPickerViewmu() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddVehicleActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                ChooceCityBean datasBean = new ChooceCityBean();
                if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode())) {//判断地址编码，优先区/县/市辖区
                    datasBean.setCode(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getCode())) {
                    datasBean.setCode(lisdata.get(options1).getCityList().get(option2).getCode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCode())){
                    datasBean.setCode(lisdata.get(options1).getCode());
                }
                datasBean.setName(tx);
                datass.add(datasBean);
                adapters.notifyDataSetChanged();
            }
        }).setTitleText("").setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Same picker again, feeding the departure list and its adapter.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddVehicleActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                ChooceCityBean datasBean = new ChooceCityBean();
                if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode())) {//判断地址编码，优先区/县/市辖区
                    datasBean.setCode(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getCode())) {
                    datasBean.setCode(lisdata.get(options1).getCityList().get(option2).getCode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCode())){
                    datasBean.setCode(lisdata.get(options1).getCode());
                }
                datasBean.setName(tx);
                datas.add(datasBean);
                adapter.notifyDataSetChanged();
            }
        }).setTitleText("").setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Shows the departure list as item_address rows. Rows are recycled through the ViewHolder
     * stored in each view's tag. Each delete button removes the row at the position captured when
     * it was bound; notifyDataSetChanged then rebinds every row, so later positions get fresh
     * listeners.
     */
    class TAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public TAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        class ViewHolder {
            @BindView(R.id.addcode)
            TextView addcode;
            @BindView(R.id.btn_delete)
            ImageView btn_delete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getCount() {
            // Null-guarded count, so the list shows no rows if the list is null.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (null != convertView) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_address, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.addcode.setText(datas.get(position).getName());
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }


    /**
     * Identical row adapter backed by the destination list datass.
     */
    class MuTAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public MuTAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        class ViewHolder {
            @BindView(R.id.addcode)
            TextView addcode;
            @BindView(R.id.btn_delete)
            ImageView btn_delete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getCount() {
            return datass == null ? 0 : datass.size();
        }

        @Override
        public Object getItem(int position) {
            return datass.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (null != convertView) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_address, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.addcode.setText(datass.get(position).getName());
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datass.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Identical row adapter backed by the through-point list datasstjd.
     */
    class TuJingAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public TuJingAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        class ViewHolder {
            @BindView(R.id.addcode)
            TextView addcode;
            @BindView(R.id.btn_delete)
            ImageView btn_delete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getCount() {
            return datasstjd == null ? 0 : datasstjd.size();
        }

        @Override
        public Object getItem(int position) {
            return datasstjd.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (null != convertView) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_address, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.addcode.setText(datasstjd.get(position).getName());
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datasstjd.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Fetches the full address tree with no parameters and stores the raw response under
     * "AllAddressBean", then parses it with initProvinceDatas. On failure it sends MSG_LOAD_FAILED
     * so a later tap can start a new attempt.
     */
    private void getAddress() {
        //获取地址列表
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.AreaProvince, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                MyPreferenceManager.commitString("AllAddressBean", response);
                initProvinceDatas();
            }

            @Override
            public void onTransformError(ErrorBean error) {
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        });
    }

    /**
     * Parses the cached tree into lisdata and the three option lists. With an empty cache it only
     * starts the fetch and returns; parsing then happens in the fetch callback, and
     * MSG_LOAD_SUCCESS is sent only after a parse completes.
     */
    private void initProvinceDatas() {
        try {

            if (TextUtils.isEmpty(MyPreferenceManager.getString("AllAddressBean", ""))) {
                getAddress();
                return;
            }
            String pathstr = MyPreferenceManager.getString("AllAddressBean", "");
            AllAddressBean addressBean = GsonUtil.gsonIntance().gsonToBean(pathstr, AllAddressBean.class);
            lisdata = addressBean.getData().getRecords();//原地址列表
            // Clears the option lists before rebuilding so that a repeated parse does not append
            // duplicate entries.
            options1Items.clear();
            options2Items.clear();
            options3Items.clear();
            for (int i = 0; i < lisdata.size(); i++) {
                options1Items.add(lisdata.get(i).getName());
                ArrayList<String> strings = new ArrayList<>();
                ArrayList<ArrayList<String>> strings2 = new ArrayList<>();
                // An entry with no cities gets one placeholder city and district with empty names
                // and the entry's own code. Its option rows become [""] and [[""]], so the picker
                // always has index 0 at every level and the code lookup finds a value.
                if (lisdata.get(i).getCityList() == null || lisdata.get(i).getCityList().size() == 0) {
                    List<DistrictModel> districtModels = new ArrayList<>();
                    DistrictModel districtModel = new DistrictModel();
                    districtModel.setName("");
                    districtModel.setZipcode(lisdata.get(i).getCode());
                    districtModels.add(districtModel);
                    CityModel cityModel = new CityModel();
                    cityModel.setName("");
                    cityModel.setCode(lisdata.get(i).getCode());
                    cityModel.setDistrictList(districtModels);
                    List<CityModel> cityModels = new ArrayList<>();
                    cityModels.add(cityModel);
                    lisdata.get(i).setCityList(cityModels);
                    strings.add("");
                    ArrayList<String> list = new ArrayList<>();
                    list.add("");
                    strings2.add(list);
                } else {
                    for (int m = 0; m < lisdata.get(i).getCityList().size(); m++) {
                        strings.add(lisdata.get(i).getCityList().get(m).getName());
                        ArrayList<String> strings3 = new ArrayList<>();
                        // A city with no districts gets one unnamed placeholder district whose
                        // zipcode is the city's code, with a matching "" option.
                        if (lisdata.get(i).getCityList().get(m).getDistrictList() == null || lisdata.get(i).getCityList().get(m).getDistrictList().size() == 0) {
                            List<DistrictModel> districtModels = new ArrayList<>();
                            DistrictModel districtModel = new DistrictModel();
                            districtModel.setName("");
                            districtModel.setZipcode(lisdata.get(i).getCityList().get(m).getCode());
                            districtModels.add(districtModel);
                            lisdata.get(i).getCityList().get(m).setDistrictList(districtModels);
                            strings3.add("");
                        } else {
                            for (int k = 0; k < lisdata.get(i).getCityList().get(m).getDistrictList().size(); k++) {
                                strings3.add(lisdata.get(i).getCityList().get(m).getDistrictList().get(k).getName());
                            }
                        }
                        strings2.add(strings3);
                    }
                }
                options2Items.add(strings);
                options3Items.add(strings2);

            }
            // Sent only after all three option lists are fully built, so the pickers never see a
            // partial tree.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (RuntimeException e) {
            e.printStackTrace();
            MyPreferenceManager.commitString("AllAddressBean", "");
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } catch (Exception e) {
            e.printStackTrace();
            MyPreferenceManager.commitString("AllAddressBean", "");
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    /**
     * Reads a text asset line by line and joins the lines without newlines. On an IOException it
     * returns whatever was read before the error, which may be an empty string.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Parses a JSON array and converts each element to a ProvinceModel with Gson. If parsing
     * fails, it returns the entries converted so far and sends MSG_LOAD_FAILED.
     */
    public ArrayList<ProvinceModel> parseData(String result) {
        ArrayList<ProvinceModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceModel entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
    }
}
