/*
 * Collects a bank card binding form from the driver and posts it to the server. Creation sets up
 * the account-type picker, requests the bank dictionary to build the bank picker, and starts a
 * background parse of province and city data cached in preferences under "AllAddressBean",
 * fetching it first when the cache is empty. The handler tracks that load: success sets addressok
 * so the city picker may open, while failure clears the lists and the thread so a later tap
 * retries. A photo from the image picker is uploaded, the returned value is sent to bank card OCR,
 * and recognised fields fill the form before submit validates and posts everything.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AllAddressBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CardNameBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CityModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DistrictModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OcrBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ProvinceModel;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.yinhang;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in fields filled by the pickers, OCR and the address loader; submit reads them
 * all at once.
 */
public class AddCardDetailActivity extends BaseActivity {
    @BindView(R.id.id_name)
    TextView id_name;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.idcard_name)
    EditText idcard_name;

    @BindView(R.id.idcard_num)
    EditText idcard_num;
    @BindView(R.id.idcard_tel)
    EditText idcard_tel;
    @BindView(R.id.idcard_wang)
    EditText idcard_wang;
    OptionsPickerView pvOptionBank;
    OptionsPickerView pvOptionsLx;
    @BindView(R.id.style_text)
    TextView style_text;
    @BindView(R.id.submit)
    Button Submit;
    List<String> data = new ArrayList<>();
    private String bankName = "";
    /**
     * Defaults to the first entry of the type picker, so an untouched picker still passes
     * validation and maps to type "1".
     */
    private String accountType = "个人账户";
    /**
     * The three lists are parallel: entry i of options2Items holds the city names of province i,
     * and entry i of options3Items holds one district list per city of that province.
     */
    private ArrayList<String> optionsa1Items = new ArrayList<>();//省列表
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市列表
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区列表
    /**
     * Message codes the handler switches on to drive and record the address load.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * BankName and BankCode are filled in the same loop, so one picker index selects a matching
     * name and code.
     */
    List<String> BankName = new ArrayList<>();
    List<String> BankCode = new ArrayList<>();
    private List<String> options1ItemsLx = new ArrayList<>();
    /**
     * Built alongside optionsa1Items, so a province picker index also indexes here to reach the
     * province and city codes.
     */
    private List<ProvinceModel> lisdata;

    PopupWindow popup;

    /**
     * These five values stay null until the city picker reports a selection.
     */
    String accountCity;
    String province;
    String cityName;

    String provinceCode;
    String cityCode;
    /**
     * Set only by MSG_LOAD_SUCCESS; the city picker refuses to open until then.
     */
    boolean addressok = false;

    /**
     * Non-null while a load runs or after it succeeded, which stops MSG_LOAD_DATA from starting a
     * second thread.
     */
    private Thread mThread;
    String leixing;
    /**
     * Set either by the bank picker or by OCR; submit strips its spaces.
     */
    String bank_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        initLxOptionsPicker();
        idcard_num.addTextChangedListener(new MySpecificationTextWatcher(this,new PropertysBean("int",true,"",32),idcard_num));
        idcard_name.addTextChangedListener(new MySpecificationTextWatcher(this,new PropertysBean("",false,"",255),idcard_name));
        idcard_wang.addTextChangedListener(new MySpecificationTextWatcher(this,new PropertysBean("",false,"",255),idcard_wang));
        // The bank dictionary request and the address load run independently, so either picker may
        // become ready first.
        initData();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.back, R.id.ll_kaihu, R.id.ll_privo,R.id.ll_style,R.id.shibie,R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_kaihu:
                AppUtils.hideKeyBord(this);
               // pvOptionBank is created only once the bank dictionary arrives, so a tap before
               // then does nothing.
               if(pvOptionBank!=null){
                   pvOptionBank.show();
               }
                break;
            case R.id.ll_privo:
                // If the address data is not ready, MSG_LOAD_DATA is sent again; it starts a new
                // thread only when a failure has reset mThread to null.
                if (addressok) {
                    AppUtils.hideKeyBord(this);
                    showPickerView();
                } else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.ll_style:
                AppUtils.hideKeyBord(this);
                if(pvOptionsLx!=null){
                    pvOptionsLx.show();
                }
                break;
            case R.id.shibie:
                Dialog();
                break;
            case R.id.submit:
                String bankCardId = idcard_num.getText().toString();// 获取银行卡id
                String holderName = idcard_name.getText().toString();// 获取 姓名
                String mobile = idcard_tel.getText().toString(); //获取银行预留的手机号
                String openBankName = idcard_wang.getText().toString();
                // The checker returns a String, and only the exact text "true" lets submission
                // continue.
                String s = yinhang.luhmCheck(bankCardId);
                    if(!"true".equals(s)){
                        toast("银行卡不符合规则");
                        return;
                    }
                if(!Validation.isMobile(mobile)){
                    toast(R.string.login_check_account);
                    return;
                }
                // TextUtils.isEmpty treats null as empty, which covers accountCity before any city
                // is picked.
                if ((TextUtils.isEmpty(bankName)) || (TextUtils.isEmpty(holderName)) || (TextUtils.isEmpty(openBankName)) || (TextUtils.isEmpty(accountType))||(TextUtils.isEmpty(accountCity))) {
                    toast("请完善信息");
                    return;
                }
                // Any account type other than "个人账户" is sent as "2".
                if("个人账户".equals(accountType)){
                    leixing="1";
                }else {
                    leixing="2";
                }
                // Clicks stay disabled while the request is in flight; only the error callback
                // re-enables them, since success closes the screen.
                Submit.setClickable(false);
                loading(true);
                submit(bankCardId,holderName,mobile,openBankName,leixing);
                break;
        }
    }
    /**
     * The dialog is returned even when the activity is finishing and it was never shown.
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> list){
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, list);
        if (!this.isFinishing()){
            dialog.show();
        }
        return dialog;
    }

    public void Dialog(){
        List<String> listdata = new ArrayList<>();
        listdata.add("拍照");
        listdata.add("相册");
        // Position 0 opens the picker straight into the camera and position 1 opens the gallery
        // grid; both limit selection to one image and report back under REQUEST_CODE_SELECT.
        SelectDialog dialog = showphoroDialog(new SelectDialog.SelectDialogListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(AddCardDetailActivity.this, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case  1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(AddCardDetailActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, listdata);
    }

    ArrayList<ImageItem> images =null;
    public static final int REQUEST_CODE_SELECT = 100;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's own result code is handled, so a cancelled pick changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS ) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (null != images) {
                    File file1;
                    // Only the first selected image is used; saveBitmap writes a copy and returns
                    // its path, and that copy is what gets uploaded.
                    String path = ImageUtils.saveBitmap(this, images.get(0).path);
                    file1 = new File(path);
                    updataToImage(file1);
                }
            }
        }
    }

    /**
     * Sends the file as a multipart post with the bearer token and device id read from
     * preferences, then chains into OCR. The loading state opened here is closed by getOcr or by a
     * failure here.
     */
    public void updataToImage(File file){
        loading(true);
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file",file)
                .execute(new MyStringCallback() {

                    @Override
                    public void onTransformSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            String data = jsonObject.getString("data");
                            //删除本地压缩图片
                            if (file.isFile()) {
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                            // The server's "data" value is passed on unchanged as the OCR image
                            // reference.
                            getOcr(data);
                        } catch (JSONException e) {
                            loading(false);
                            toast("解析失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean t) {
                        toast("图片上传失败");
                        loading(false);
                    }
                });
    }

    /**
     * Asks the OCR endpoint to read the uploaded image as a bank card; results fill the form but
     * do not change the picker selections.
     */
    private void getOcr(String data){
        HashMap<String, String> map = new HashMap();
        map.put("image", data);
        map.put("ocrType", "ocrBankCard");
        OkgoUtils.get(HttpPath.OCR, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String t) {
                try {
                    loading(false);
                    JSONObject jsonObject = new JSONObject(t);
                    OcrBean carlist = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), OcrBean.class);
                    if(carlist!=null && carlist.getData()!=null){
                        // An empty result or the literal "无" is skipped, so a failed read leaves
                        // whatever the user already typed.
                        if(!TextUtils.isEmpty(carlist.getData().getBankCardNumber())&&!"无".equals(carlist.getData().getBankCardNumber())){
                            idcard_num.setText(carlist.getData().getBankCardNumber());
                        }
                        // The bank name is applied only when a bank code was also recognised,
                        // keeping bankName and bank_code paired as the bank picker keeps them.
                        if(!TextUtils.isEmpty(carlist.getData().getBankCode())&&!"无".equals(carlist.getData().getBankCode())){
                            id_name.setText(carlist.getData().getBankName());
                            bankName=carlist.getData().getBankName();
                            bank_code=carlist.getData().getBankCode();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                    toast("解析失败");
                }

            }

            @Override
            public void onTransformError(ErrorBean t) {
                loading(false);
            }
        });
    }

    /**
     * Builds the request from the typed values with all spaces removed, for example "6222 0212
     * 3456" becomes "622202123456", plus the stored picker values sent as they are.
     */
    private void submit(String bankCardId,String holderName,String mobile,String openBankName,String style) {
        HashMap<String, String> map = new HashMap();
        map.put("name", holderName.replaceAll(" ",""));
        map.put("mobile", mobile.replaceAll(" ",""));
        map.put("account",  bankCardId.replaceAll(" ",""));
        map.put("bankName", bankName);
        map.put("province", province);
        map.put("city", cityName);
        map.put("branche", openBankName.replaceAll(" ",""));
        map.put("type", style.replaceAll(" ",""));
        // isDefault and cardType are fixed values on every submission.
        map.put("isDefault", "1");
        map.put("accountCity", accountCity);
        map.put("bankNo", bank_code.replaceAll(" ",""));
        map.put("cardType","DC");
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        OkgoUtils.post(HttpPath.search_card, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean data) {
                toast(data.msg);
                loading(false);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean data) {
                toast(data.msg);
                loading(false);
                Submit.setClickable(true);
            }
        });
    }

    /**
     * A new picker is built on every tap from the current two-level province and city lists;
     * options3Items is not passed, so districts are never offered.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = optionsa1Items.get(options1);
                // The same options1 index reads lisdata, which holds the codes the name lists
                // lack; options2 indexes that province's city list.
                provinceCode = lisdata.get(options1).getCode();
                cityCode = lisdata.get(options1).getCityList().get(options2).getCode();
                cityName=options2Items.get(options1).get(options2);
                // The display value joins the two names, for example province "甲省" and city "乙市"
                // give "甲省乙市". A province with only the placeholder city gives just the province
                // name, with an empty city name and code.
                accountCity=optionsa1Items.get(options1)+options2Items.get(options1).get(options2);
                city.setText(accountCity);
            }
        }).setTitleText("开户城市").build();
        pvOptions.setPicker(optionsa1Items, options2Items);//二级选择器（省、市）
        pvOptions.show();
    }

    /**
     * Fetches the area tree; on success the raw response is cached and parsing is re-entered,
     * which now finds a non-empty cache.
     */
    private void getAddress() {
        HashMap<String, String> map = new HashMap();
        OkgoUtils.get(HttpPath.AreaProvince, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String t) {
                MyPreferenceManager.commitString("AllAddressBean", t);
                initProvinceDatas();
            }

            @Override
            public void onTransformError(ErrorBean t) {
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        });
    }

    /**
     * Parses the cached area JSON into the picker lists, reporting through the handler.
     */
    private void initProvinceDatas() {//解析数据
        try {
            // An empty cache triggers a fetch and returns without a message; the fetch's re-entry
            // or its failure sends one later.
            if(TextUtils.isEmpty(MyPreferenceManager.getString("AllAddressBean", ""))){
                getAddress();
                return;
            }
            String s1 = MyPreferenceManager.getString("AllAddressBean", "");
            AllAddressBean beans = GsonUtil.gsonIntance().gsonToBean(s1, AllAddressBean.class);
            // A missing data object or records list throws here and ends in the failure branch
            // below.
            lisdata = beans.getData().getRecords();
            for (int i = 0; i < lisdata.size(); i++) {
                optionsa1Items.add(lisdata.get(i).getName());
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
                // A province without cities gets a placeholder city named "" holding one
                // placeholder district, plus one "" entry in each picker list, so every province
                // offers at least one column entry and the city index stays within lisdata's city
                // list.
                if (lisdata.get(i).getCityList() == null || lisdata.get(i).getCityList().size() == 0) {

                    List<DistrictModel> data = new ArrayList<>();
                    DistrictModel city = new DistrictModel();
                    city.setName("");
                    city.setZipcode("");
                    data.add(city);

                    CityModel cityModel = new CityModel();
                    cityModel.setName("");
                    cityModel.setCode("");
                    cityModel.setDistrictList(data);

                    List<CityModel> citys = new ArrayList<>();
                    citys.add(cityModel);
                    lisdata.get(i).setCityList(citys);

                    cityList.add("");
                    ArrayList<String> City_AreaList = new ArrayList<>();


                    City_AreaList.add("");
                    province_AreaList.add(City_AreaList);
                } else {
                    for (int c = 0; c < lisdata.get(i).getCityList().size(); c++) {
                        cityList.add(lisdata.get(i).getCityList().get(c).getName());
                        ArrayList<String> City_AreaList = new ArrayList<>();
                        // A city without districts likewise gets one placeholder district named ""
                        // so the district lists keep one entry per city.
                        if (lisdata.get(i).getCityList().get(c).getDistrictList() == null || lisdata.get(i).getCityList().get(c).getDistrictList().size() == 0) {

                            List<DistrictModel> districts = new ArrayList<>();
                            DistrictModel district = new DistrictModel();
                            district.setName("");
                            district.setZipcode("");
                            districts.add(district);
                            lisdata.get(i).getCityList().get(c).setDistrictList(districts);

                            City_AreaList.add("");
                        } else {
                            for (int d = 0; d < lisdata.get(i).getCityList().get(c).getDistrictList().size(); d++) {
                                City_AreaList.add(lisdata.get(i).getCityList().get(c).getDistrictList().get(d).getName());
                            }
                        }

                        province_AreaList.add(City_AreaList);
                    }
                }

                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);
                /**
                 * 添加地区数据
                 */
                options3Items.add(province_AreaList);
            }
            // Reached only after every province was added, so the handler marks the data usable.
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
     * Created during field initialisation on the main thread, so messages sent from the loader
     * thread are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // After a successful load mThread stays set, so repeated MSG_LOAD_DATA
                    // messages start nothing further.
                    if (mThread == null) {//如果已创建就不再重新创建子线程了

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
                    // Clearing the lists and the thread lets the next load rebuild them from
                    // scratch instead of appending to a partial result.
                    optionsa1Items.clear();
                    options2Items.clear();
                    options3Items.clear();
                    mThread = null;
                    break;
            }
        }
    };

    /**
     * 解析省市区的Json数据2
     *
     * @param result
     * @return
     */
    public ArrayList<ProvinceModel> parseData(String result) {//Gson 解析
        // Each array element is converted with Gson into a ProvinceModel; on any error the entries
        // parsed so far are returned and a failure message is posted.
        ArrayList<ProvinceModel> detail = new ArrayList<ProvinceModel>();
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

    /**
     * 从assert文件夹中读取省市区的json文件，然后转化为json串
     *
     * @param context
     * @return
     */
    public String getJson(Context context, String fileName) {

        // Lines are joined without separators; on an IOException whatever was read so far is
        // returned, which may be an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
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
     * The picker offers two account types; the chosen text is stored in accountType and shown in
     * style_text.
     */
    public void initLxOptionsPicker() {
        options1ItemsLx.add("个人账户");
        options1ItemsLx.add("企业账户");
        pvOptionsLx = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String item = options1ItemsLx.get(options1);
                // The same text drives the mapping to "1" or "2" in onClick.
                accountType = item;
                style_text.setText(item);
            }
        })
                .setTitleText("账户类型")
                .build();
        pvOptionsLx.setPicker(options1ItemsLx);

    }

    /**
     * Built only after the bank lists are filled, since the picker is given the list as it stands
     * now.
     */
    private void initBankOptionsPicker() {
        pvOptionBank = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String item = BankName.get(options1);
                bankName = item;
                // The index selects a code from the parallel BankCode list, keeping name and code
                // consistent.
                bank_code = BankCode.get(options1);
                id_name.setText(item);
            }
        })
                .setTitleText("选择银行")
                .build();
        pvOptionBank.setPicker(BankName);
    }


    /**
     * Requests the dictionary with types "bank" and builds the bank picker from it; loading is
     * closed on success, parse failure and request failure.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> map=new HashMap<>();
        map.put("types", "bank");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    CardNameBean carlist = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), CardNameBean.class);
                    List<CardNameBean.DataBean> data = carlist.getData();
                    // Only the first data entry's dictionary list is read; an empty data list
                    // throws an exception this catch does not handle.
                    List<CardNameBean.DataBean.DictListBean> dictList = data.get(0).getDictList();
                    for (CardNameBean.DataBean.DictListBean cardNameBean : dictList) {
                        String name = cardNameBean.getName();
                        String code = cardNameBean.getCode();
                        // Names also go into the activity's data list, not the callback's local
                        // data variable it would otherwise shadow.
                        AddCardDetailActivity.this.data.add(name);
                        BankName.add(name);
                        BankCode.add(code);
                    }
                    // Creating the picker here means the bank row works only after this response
                    // is parsed.
                    initBankOptionsPicker();
                    loading(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                }

            }

            @Override
            public void onTransformError(ErrorBean t) {
                loading(false);
            }
        });
    }
}
