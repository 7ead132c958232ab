/*
 * Lets the user create or edit a vehicle-source entry made of a departure, a destination, a
 * through place and free-text content. Each place is picked from a three-level
 * province/city/district picker. onCreate reads an optional record from the intent. With a record
 * it enters edit mode (flag 1), rebuilds the three selection lists from the record and later
 * submits with PUT, including the record code. Without one it submits a new entry with POST.
 * Picker data comes from a JSON string cached in preferences under "AllAddressBean", fetched when
 * empty and parsed on a worker thread started through mHandler; pickers open only once the handler
 * has set addressok.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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

/**
 * 新增车源
 */
public class AddNewVehicleActivity extends BaseActivity {

    @BindView(R.id.tv_yc)
    TextView tvYc;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.edt_count)
    EditText edtCount;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.ll_tujing)
    LinearLayout llTujing;
    @BindView(R.id.tv_ck_tujing)
    TextView tvCkTujing;
    /**
     * Parallel picker columns: options1Items[i] is a province name, options2Items[i][j] a city
     * name and options3Items[i][j][k] a district name, with indices matching lisdata so one set of
     * selected positions indexes both.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Departure selection; a picker choice replaces it with one entry, while edit mode may load
     * several from the record.
     */
    List<ChooceCityBean> datas;
    /**
     * Destination selection, filled the same way as datas.
     */
    List<ChooceCityBean> datass;
    /**
     * Through-place selection, filled the same way as datas.
     */
    List<ChooceCityBean> datasstjd;
    /**
     * Parsed province tree; initProvinceDatas pads missing city and district levels so every
     * picker position resolves to an object here.
     */
    private List<ProvinceModel> lisdata;
    /**
     * LOAD_DATA starts the parse thread if none exists, LOAD_SUCCESS sets addressok, and
     * LOAD_FAILED clears mThread so a later LOAD_DATA can start again.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Non-null from the moment a parse thread is started until a failure is reported; blocks
     * starting a second parse meanwhile.
     */
    private Thread mThread;
    BusYuanBean.DataBean.RecordsBean detailbean;
    /**
     * Record code, set only in edit mode and sent as "code" by PutData.
     */
    String code;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * 0 means create mode, submitted by SetData via POST; 1 means edit mode, submitted by PutData
     * via PUT.
     */
    int flag = 0;
    /**
     * Set only by MSG_LOAD_SUCCESS; each of the three picker clicks checks it before opening a
     * picker.
     */
    boolean addressok = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_vehicle);
        ButterKnife.bind(this);
        datas = new ArrayList<>();
        datass = new ArrayList<>();
        datasstjd = new ArrayList<>();
        // The record arrives under "beanList"; null means create mode.
        detailbean = (BusYuanBean.DataBean.RecordsBean) getIntent().getSerializableExtra("beanList");
        // The watcher is attached before the edit-mode setText below, so restored content passes
        // through it too.
        edtCount.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), edtCount));
        if (detailbean != null) {
            txtTitle.setText("修改车源信息");
            flag = 1;
            // A list is restored only when its code string is non-empty; a record with names but
            // no codes leaves that list empty, so submitting asks for it again.
            if (!TextUtils.isEmpty(detailbean.getDepartureCode())) {
                tvYc.setText(detailbean.getDeparture());
                // Names split on "/" and codes on ","; the loop runs over the codes, so each code
                // needs a name at the same index, e.g. "A/B" with "1,2" gives (A,1) and (B,2).
                String[] namefa = detailbean.getDeparture().split("/");
                String[] codefa = detailbean.getDepartureCode().split(",");
                for (int i = 0; i < codefa.length; i++) {
                    ChooceCityBean fa = new ChooceCityBean();
                    fa.setName(namefa[i]);
                    fa.setCode(codefa[i]);
                    datas.add(fa);
                }
            }
            if (!TextUtils.isEmpty(detailbean.getDestinationCode())) {
                tvCk.setText(detailbean.getDestination());
                String[] namedesfa = detailbean.getDestination().split("/");
                String[] codedesfa = detailbean.getDestinationCode().split(",");
                for (int i = 0; i < codedesfa.length; i++) {
                    ChooceCityBean mudi = new ChooceCityBean();
                    mudi.setName(namedesfa[i]);
                    mudi.setCode(codedesfa[i]);
                    datass.add(mudi);
                }
            }
            if (!TextUtils.isEmpty(detailbean.getThroughCode())) {
                tvCkTujing.setText(detailbean.getThrough());
                String[] tujing = detailbean.getThrough().split("/");
                String[] codetu = detailbean.getThroughCode().split(",");
                for (int i = 0; i < codetu.length; i++) {
                    ChooceCityBean jingdu = new ChooceCityBean();
                    jingdu.setName(tujing[i]);
                    jingdu.setCode(codetu[i]);
                    datasstjd.add(jingdu);
                }
            }
            edtCount.setText(detailbean.getContent());
            code = detailbean.getCode();
        } else {
            txtTitle.setText("新增车源");
            flag = 0;
        }
        // Start loading picker data right away so it is usually ready by the first tap.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.ll_chufa, R.id.ll_mudi, R.id.ll_tujing, R.id.tv_apply, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chufa:
                // While data is not ready a toast is shown and LOAD_DATA re-sent; the handler
                // ignores it if a parse thread exists, so repeated taps start at most one parse at
                // a time.
                if (addressok) {
                    showPickerView();
                } else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.ll_mudi:
                if (addressok) {
                    showPickerViewmu();
                } else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.ll_tujing:
                if (addressok) {
                    showPickerVieTjd();
                } else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }

                break;
            case R.id.tv_apply:
                // All three lists must be non-empty; they are checked in this order and only the
                // first missing one is reported.
                if (datas.size() == 0) {
                    toast("请添加出发地");
                    return;
                }
                if (datass.size() == 0) {
                    toast("请添加目的地");
                    return;
                }
                if (datasstjd.size() == 0) {
                    toast("请添加途径地");
                    return;
                }
                // Loading view and disabled button block a double submit; both are restored only
                // on error, since success finishes the activity.
                loading(true);
                tvApply.setClickable(false);
                if (flag == 0) {
                    SetData();
                } else {
                    PutData();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Joins names with "/" and codes with "," by appending a separator after each entry and then
     * deleting the trailing one, e.g. (X,110000),(Y,120000) give "X/Y" and "110000,120000". Each
     * list needs at least one entry, which onClick ensures, since deleteCharAt(-1) on an empty
     * buffer throws.
     */
    private void SetData() {
        StringBuffer fawu = new StringBuffer();
        StringBuffer fawuma = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            fawu.append(datas.get(i).getName() + "/");
            fawuma.append(datas.get(i).getCode() + ",");
        }
        fawu.deleteCharAt(fawu.length() - 1);
        fawuma.deleteCharAt(fawuma.length() - 1);
        StringBuffer desources = new StringBuffer();
        StringBuffer desfuma = new StringBuffer();
        for (int i = 0; i < datass.size(); i++) {
            desources.append(datass.get(i).getName() + "/");
            desfuma.append(datass.get(i).getCode() + ",");
        }
        desources.deleteCharAt(desources.length() - 1);
        desfuma.deleteCharAt(desfuma.length() - 1);
        HashMap<String, String> map = new HashMap<>();
        map.put("content", edtCount.getText().toString());
        map.put("destinationCode", desfuma.toString());
        map.put("destination", desources.toString());
        map.put("departure", fawu.toString());
        map.put("departureCode", fawuma.toString());
        // Through fields are added only for a non-empty list; onClick already requires one, so
        // they are always sent from there.
        if (datasstjd.size() > 0) {
            StringBuffer tujingcode = new StringBuffer();
            StringBuffer tujingname = new StringBuffer();
            for (int i = 0; i < datasstjd.size(); i++) {
                tujingcode.append(datasstjd.get(i).getCode() + ",");
                tujingname.append(datasstjd.get(i).getName() + "/");
            }
            tujingname.deleteCharAt(tujingname.length() - 1);
            tujingcode.deleteCharAt(tujingcode.length() - 1);
            map.put("throughCode", tujingcode.toString());
            map.put("through", tujingname.toString());
        }
        // On success the caller receives result code 7654 and the screen closes; on error the
        // server message is shown and the button re-enabled.
        OkgoUtils.post(HttpPath.search_busyuan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String jsondata) {
                loading(false);
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean model) {
                loading(false);
                tvApply.setClickable(true);
                toast(model.msg);
            }
        });
    }

    /**
     * Same encoding as SetData, but adds the record code and sends PUT to the same path.
     */
    private void PutData() {
        StringBuffer fawu = new StringBuffer();
        StringBuffer fawuma = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            fawu.append(datas.get(i).getName() + "/");
            fawuma.append(datas.get(i).getCode() + ",");
        }
        fawu.deleteCharAt(fawu.length() - 1);
        fawuma.deleteCharAt(fawuma.length() - 1);
        StringBuffer desources = new StringBuffer();
        StringBuffer desfuma = new StringBuffer();
        for (int i = 0; i < datass.size(); i++) {
            desources.append(datass.get(i).getName() + "/");
            desfuma.append(datass.get(i).getCode() + ",");
        }
        desources.deleteCharAt(desources.length() - 1);
        desfuma.deleteCharAt(desfuma.length() - 1);
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("content", edtCount.getText().toString());
        map.put("destinationCode", desfuma.toString());
        map.put("destination", desources.toString());
        map.put("departure", fawu.toString());
        map.put("departureCode", fawuma.toString());
        if (datasstjd.size() > 0) {
            StringBuffer tujingcode = new StringBuffer();
            StringBuffer tujingname = new StringBuffer();
            for (int i = 0; i < datasstjd.size(); i++) {
                tujingcode.append(datasstjd.get(i).getCode() + ",");
                tujingname.append(datasstjd.get(i).getName() + "/");
            }
            tujingname.deleteCharAt(tujingname.length() - 1);
            tujingcode.deleteCharAt(tujingcode.length() - 1);
            map.put("throughCode", tujingcode.toString());
            map.put("through", tujingname.toString());
        }
        OkgoUtils.put(HttpPath.search_busyuan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String jsondata) {
                loading(false);
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean model) {
                loading(false);
                tvApply.setClickable(true);
                toast(model.msg);
            }
        });
    }

    /*选择地址*/
    private void showPickerVieTjd() {//选地址三级联动 省市区
        // When a choice is made, the three level names are concatenated with no separator to form
        // both the shown text and the stored name. The code is taken from the most specific
        // non-empty level: district zipcode, then city code, then province code. A province
        // without cities was padded so its code appears at every level. If all three are empty the
        // code stays unset.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddNewVehicleActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                tvCkTujing.setText(tx);
                // Only one through place is kept; a pick replaces any loaded from the record.
                datasstjd.clear();
                ChooceCityBean qu = new ChooceCityBean();
                if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode())) {
                    qu.setCode(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getCode())) {
                    qu.setCode(lisdata.get(options1).getCityList().get(option2).getCode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCode())) {
                    qu.setCode(lisdata.get(options1).getCode());
                }
                qu.setName(tx);
                datasstjd.add(qu);
            }
        }).setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        // These lists share indices with lisdata, which is why the selection handler can index
        // lisdata with the same positions.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /*选择地址目的*/
    private void showPickerViewmu() {//选地址三级联动 省市区
        // Same as the through-place picker but writes the destination text and datass.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddNewVehicleActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                tvCk.setText(tx);
                datass.clear();
                ChooceCityBean mudi = new ChooceCityBean();
                if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode())) {
                    mudi.setCode(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getCode())) {
                    mudi.setCode(lisdata.get(options1).getCityList().get(option2).getCode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCode())) {
                    mudi.setCode(lisdata.get(options1).getCode());
                }
                mudi.setName(tx);
                datass.add(mudi);
            }
        }).setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /*出发地*/
    private void showPickerView() {//选地址三级联动 省市区
        // Same as the through-place picker but writes the departure text and datas.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                tvYc.setText(tx);
                datas.clear();
                ChooceCityBean fa = new ChooceCityBean();
                if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode())) {
                    fa.setCode(lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCityList().get(option2).getCode())) {
                    fa.setCode(lisdata.get(options1).getCityList().get(option2).getCode());
                } else if (!TextUtils.isEmpty(lisdata.get(options1).getCode())) {
                    fa.setCode(lisdata.get(options1).getCode());
                }
                fa.setName(tx);
                datas.add(fa);
            }
        }).setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }


    /**
     * Fetches the province tree with no parameters. On success it caches the raw JSON and re-runs
     * initProvinceDatas, which then finds a non-empty cache and parses it. On error LOAD_FAILED
     * resets mThread so a later tap retries.
     */
    private void getAddress() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.AreaProvince, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String jsondata) {
                MyPreferenceManager.commitString("AllAddressBean", jsondata);
                initProvinceDatas();
            }

            @Override
            public void onTransformError(ErrorBean model) {
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        });
    }

    /**
     * 加载省市数据的线程函数
     */
    private void initProvinceDatas() {
        try {
            // An empty cache triggers a fetch and returns without any message; the fetch callback
            // carries on the load.
            if (TextUtils.isEmpty(MyPreferenceManager.getString("AllAddressBean", ""))) {
                getAddress();
                return;
            }
            String msg = MyPreferenceManager.getString("AllAddressBean", "");
            // The cached JSON is parsed into AllAddressBean, whose data records form the province
            // tree.
            AllAddressBean allAddressBean = GsonUtil.gsonIntance().gsonToBean(msg, AllAddressBean.class);
            lisdata = allAddressBean.getData().getRecords();
            // Cleared first so a re-run after an earlier attempt does not append duplicate
            // columns.
            options1Items.clear();
            options2Items.clear();
            options3Items.clear();
            for (int i = 0; i < lisdata.size(); i++) {
                //遍历省份
                options1Items.add(lisdata.get(i).getName());
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> provinceDistrict = new ArrayList<>();
                // A province without cities is padded with one unnamed city whose code, and whose
                // single district zipcode, is the province code. Each picker column gets one empty
                // string, so the picker shows blank lower columns and a pick resolves to the
                // province code.
                if (lisdata.get(i).getCityList() == null || lisdata.get(i).getCityList().size() == 0) {
                    List<DistrictModel> distris = new ArrayList<>();
                    DistrictModel dis = new DistrictModel();
                    dis.setName("");
                    dis.setZipcode(lisdata.get(i).getCode());
                    distris.add(dis);
                    CityModel ct = new CityModel();
                    ct.setName("");
                    ct.setCode(lisdata.get(i).getCode());
                    ct.setDistrictList(distris);
                    List<CityModel> cts = new ArrayList<>();
                    cts.add(ct);
                    lisdata.get(i).setCityList(cts);
                    //如果是无地级市数据
                    cityList.add("");
                    ArrayList<String> allLevelCity = new ArrayList<>();
                    allLevelCity.add("");
                    provinceDistrict.add(allLevelCity);
                } else {
                    for (int j = 0; j < lisdata.get(i).getCityList().size(); j++) {//遍历省份下的城市
                        cityList.add(lisdata.get(i).getCityList().get(j).getName());
                        ArrayList<String> cityDistrict = new ArrayList<>();
                        // A city without districts gets one district with empty name and zipcode,
                        // so the pick handlers fall back to the city code.
                        if (lisdata.get(i).getCityList().get(j).getDistrictList() == null || lisdata.get(i).getCityList().get(j).getDistrictList().size() == 0) {

                            List<DistrictModel> distris = new ArrayList<>();
                            DistrictModel dis = new DistrictModel();
                            dis.setName("");
                            dis.setZipcode("");
                            distris.add(dis);
                            lisdata.get(i).getCityList().get(j).setDistrictList(distris);
                            cityDistrict.add("");

                        } else {
                            for (int c = 0; c < lisdata.get(i).getCityList().get(j).getDistrictList().size(); c++) {//遍历城市下面的区县

                                cityDistrict.add(lisdata.get(i).getCityList().get(j).getDistrictList().get(c).getName());
                            }
                        }
                        provinceDistrict.add(cityDistrict);
                    }
                }
                options2Items.add(cityList);
                options3Items.add(provinceDistrict);
            }
            // Tells the handler the columns are ready, which enables the pickers.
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
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the activity, and messages sent from the parse thread are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A thread is started only when none exists; after success mThread stays set,
                    // so later LOAD_DATA messages do not parse again.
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
                    // Clearing the reference is what lets the next LOAD_DATA start a fresh parse.
                    mThread = null;
                    break;
            }
        }
    };

    /**
     * 从assets文件夹中读取文件内容并以字符串返回
     */
    public String getJson(Context context, String fileName) {

        // Reads the asset file line by line and joins the lines without line breaks. After an
        // IOException it returns whatever was read so far, possibly an empty string. The reader is
        // closed in finally whenever it was opened.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 将json对象转化成bean对象返回
     */
    public ArrayList<ProvinceModel> parseData(String result) {
        // Parses a JSON array and converts each element with Gson into a ProvinceModel. On an
        // exception it reports LOAD_FAILED and returns the entries parsed before the failure.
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
}
