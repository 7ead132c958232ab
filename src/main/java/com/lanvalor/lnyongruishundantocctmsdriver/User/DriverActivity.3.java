/*
 * Loads the data behind a driver form's pickers: a province, city and district tree for an address
 * field, plus name and code lists for plate colour, allowed vehicle type, energy type and vehicle
 * classification. initProvinceDatas parses address JSON cached in MyPreferenceManager under
 * "AllAddressBean". If that cache is empty, getAddress downloads it, stores it and calls
 * initProvinceDatas again. Parsing fills three nested name lists whose shape matches lisdata index
 * for index, and showPickerView later depends on that match. Each dictionary method sends a
 * "types" query to HttpPath.IDCARD, appends names and codes to two lists kept side by side, then
 * calls its picker initializer.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AllAddressBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusStyleBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CityModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DistrictModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ProvinceModel;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverActivity extends BaseActivity {
    /**
     * data and datacode are filled together by initdata, so index i of data is the name of the
     * entry whose code is datacode.get(i).
     */
    List<String> data = new ArrayList<>();
    List<String> datacode = new ArrayList<>();

    @BindView(R.id.address)
    TextView address;

    //地址三级联动
    private List<ProvinceModel> lisdata;//省份实体
    /**
     * Province names, in the same order as lisdata.
     */
    private ArrayList<String> optionsa1Items = new ArrayList<>();//省份列表
    /**
     * options2Items.get(i) holds the city names of province i, in the order of that province's
     * getCityList().
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市列表
    /**
     * options3Items.get(i).get(j) holds the district names of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//地区列表

    /**
     * Set only by the picker's selection callback and null until the user picks an address.
     */
    String pro_code, city_code, county_code, pro_name, city_name, county_name;

    //地址三级联动
    private void showPickerView() {// 弹出选择器
        // The listener receives one index per column, and every index lookup below assumes the
        // name lists and lisdata share the same shape.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(DriverActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Names are joined with no separator. For indexes (0,1,2) the text is
                // optionsa1Items[0] + options2Items[0][1] + options3Items[0][1][2]. A province
                // that had no cities ends in two empty placeholders, so only its name shows.
                String tx = optionsa1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                address.setText(tx);
                // Codes come from lisdata using the picker indexes. This works because
                // initProvinceDatas wrote placeholder cities and districts into lisdata wherever
                // it added "" to the name lists.
                pro_code =lisdata.get(options1).getCode();
                city_code =lisdata.get(options1).getCityList().get(option2).getCode();
                // The district's code is read from getZipcode, while province and city use
                // getCode.
                county_code = lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode();
                pro_name = optionsa1Items.get(options1);
                city_name = options2Items.get(options1).get(option2);
                county_name = options3Items.get(options1).get(option2).get(options3);
            }
        }).setTitleText("").setContentTextSize(20).build();
        // The lists passed here are filled only by initProvinceDatas. Whatever they hold at this
        // moment is what the picker offers.
        pvOptions.setPicker(optionsa1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //获取地址列表
    private void getAddress() {
        HashMap<String, String> map = new HashMap<>();
        // The request has no parameters and returns the whole region tree. Storing the raw
        // response lets initProvinceDatas find a non-empty cache on its next call and parse it. An
        // error response is ignored, and nothing retries.
        OkgoUtils.get(HttpPath.AreaProvince, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                MyPreferenceManager.commitString("AllAddressBean", data);
                initProvinceDatas();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    //解析地址列表
    private void initProvinceDatas() {
        try {
            // An empty cache starts the download. The download's success callback comes back into
            // this method, which then takes the parse branch.
            if (TextUtils.isEmpty(MyPreferenceManager.getString("AllAddressBean", ""))) {
                getAddress();
            } else {
                String data = MyPreferenceManager.getString("AllAddressBean", "");
                // Any null link in this chain throws NullPointerException, which the
                // RuntimeException handler below catches. The option lists are only appended to
                // and never cleared, so each successful parse adds another full copy of the
                // entries.
                lisdata = GsonUtil.gsonIntance().gsonToBean(data, AllAddressBean.class).getData().getRecords();
                for (int i = 0; i < lisdata.size(); i++) {//遍历省份
                    optionsa1Items.add(lisdata.get(i).getName());//省份名称
                    ArrayList<String> ListCityModel = new ArrayList<>();
                    ArrayList<ArrayList<String>> ListCityModel3 = new ArrayList<>();
                    // A province with no cities gets one placeholder city, holding one placeholder
                    // district. Both have empty name and code, and they are written back into
                    // lisdata. "" is added at the city and district name levels, so index 0 in
                    // every column is valid for both the picker and onOptionsSelect.
                    if (lisdata.get(i).getCityList() == null || lisdata.get(i).getCityList().size() == 0) {
                        List<DistrictModel> dist = new ArrayList<>();
                        DistrictModel districtModel = new DistrictModel();
                        districtModel.setName("");
                        districtModel.setZipcode("");
                        dist.add(districtModel);

                        CityModel city = new CityModel();
                        city.setName("");
                        city.setCode("");
                        city.setDistrictList(dist);
                        List<CityModel> cit = new ArrayList<>();
                        cit.add(city);
                        lisdata.get(i).setCityList(cit);

                        ListCityModel.add("");
                        ArrayList<String> list = new ArrayList<>();
                        list.add("");
                        ListCityModel3.add(list);
                    } else {
                        // Each city adds its name and one district list, in the same order, which
                        // keeps index j aligned across options2Items, options3Items and lisdata.
                        for (int j = 0; j < lisdata.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                            ListCityModel.add(lisdata.get(i).getCityList().get(j).getName());//添加城市
                            ArrayList<String> DisArray = new ArrayList<>();
                            // Same placeholder idea, one level down: a city without districts gets
                            // a single empty district in both lisdata and its name list.
                            if (lisdata.get(i).getCityList().get(j).getDistrictList() == null || lisdata.get(i).getCityList().get(j).getDistrictList().size() == 0) {
                                List<DistrictModel> dist = new ArrayList<>();
                                DistrictModel districtModel = new DistrictModel();
                                districtModel.setName("");
                                districtModel.setZipcode("");
                                dist.add(districtModel);
                                lisdata.get(i).getCityList().get(j).setDistrictList(dist);
                                DisArray.add("");
                            } else {
                                for (int k = 0; k < lisdata.get(i).getCityList().get(j).getDistrictList().size(); k++) {//该城市对应地区所有数据
                                    DisArray.add(lisdata.get(i).getCityList().get(j).getDistrictList().get(k).getName());
                                }
                            }
                            ListCityModel3.add(DisArray);//添加该省所有地区数据
                        }
                    }
                    options2Items.add(ListCityModel);//添加城市数据
                    // City and district lists are appended once per province, so options2Items and
                    // options3Items stay the same length as optionsa1Items.
                    options3Items.add(ListCityModel3);//添加地区数据
                }
                // Sent only after every province has been processed, so the nested lists are
                // complete when the message is handled.
                mHandler.sendEmptyMessage(2);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //车牌颜色
    List<String> ListCarcolor = new ArrayList<>();
    List<String> ListCarcolorCode = new ArrayList<>();

    private void initCarColor() {
        HashMap<String, String> map = new HashMap<>();
        // The "types" value picks which dictionary the shared HttpPath.IDCARD endpoint returns,
        // here plate colours.
        map.put("types", "vehicleLicenseColor");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    // The round trip through JSONObject throws JSONException on malformed text
                    // before Gson sees it.
                    JSONObject js = new JSONObject(data);
                    BusStyleBean str = GsonUtil.gsonIntance().gsonToBean(js.toString(), BusStyleBean.class);
                    // Only the first element of getData is read. An empty data list makes get(0)
                    // throw IndexOutOfBoundsException, which the JSONException catch does not
                    // handle.
                    if (str.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictListBean : str.getData().get(0).getDictList()) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            ListCarcolor.add(name);
                            ListCarcolorCode.add(code);
                        }
                        // Called only when a dictionary list exists, and only after all names and
                        // codes are appended, so the picker sees complete lists that line up by
                        // index.
                        initCarColorOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    //准驾车型
    List<String> ListVehicleTypeAllow = new ArrayList<>();
    /**
     * Filled side by side with ListVehicleTypeAllow by initTypeAllow.
     */
    List<String> ListVehicleTypeAllowCode = new ArrayList<>();

    private void initTypeAllow() {
        HashMap<String, String> map = new HashMap<>();
        // Same request and parsing as initCarColor, but for the allowed vehicle types dictionary.
        map.put("types", "vehicleTypeAllow");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    BusStyleBean str = GsonUtil.gsonIntance().gsonToBean(js.toString(), BusStyleBean.class);
                    if (str.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictListBean : str.getData().get(0).getDictList()) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            ListVehicleTypeAllow.add(name);
                            ListVehicleTypeAllowCode.add(code);
                        }
                        initTypeAllowOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    //燃料类型
    List<String> ListVehicleEnergyType = new ArrayList<>();
    /**
     * Holds codes that line up by index with ListVehicleEnergyType.
     */
    List<String> ListVehicleEnergyTypeCpde = new ArrayList<>();

    private void initEnergyType() {
        HashMap<String, String> map = new HashMap<>();
        // Same flow as the other dictionary loaders, here for energy types.
        map.put("types", "vehicleEnergyType");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    BusStyleBean str = GsonUtil.gsonIntance().gsonToBean(js.toString(), BusStyleBean.class);
                    if (str.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictListBean : str.getData().get(0).getDictList()) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            ListVehicleEnergyType.add(name);
                            ListVehicleEnergyTypeCpde.add(code);
                        }
                        initEnergyTypeOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    //车辆分类
    String code, name;

    private void initdata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleClassification");

        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    BusStyleBean str = GsonUtil.gsonIntance().gsonToBean(js.toString(), BusStyleBean.class);
                    if (str.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictListBean : str.getData().get(0).getDictList()) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            // Qualified with DriverActivity.this because the callback's parameter,
                            // the response string, is also named data.
                            DriverActivity.this.data.add(name);
                            datacode.add(code);
                        }
                        // Runs after data and datacode hold every classification entry, and only
                        // when the dictionary list is non-null.
                        initBankOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });

    }

}
