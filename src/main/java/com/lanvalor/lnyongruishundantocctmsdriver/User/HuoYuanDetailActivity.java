/*
 * Shows the details of one freight order, identified by the "code" intent extra, and lets the
 * driver accept it or bid on it. onCreate binds the views, builds the date-time picker, fetches
 * the order through initData and starts location updates. The location listener keeps latitude and
 * longitude current, so each submit request carries the last fix (0 until one arrives). initData
 * fills the views and picks a mode number, num, from the order's quote flag, its coal number and
 * the stored "type" preference. When the sure button is tapped, onClick checks the fields that
 * mode shows and hands off to one of eight request methods. Each of those methods disables the
 * button and re-enables it only in its error callback.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.HuoYuanBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.PickerDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.WCBaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MoneyTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.PickerView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货源详情
 */
public class HuoYuanDetailActivity extends BaseActivity implements View.OnClickListener, TimePicker.OnTimeSelectListener {


    /**
     * Agreement checkbox; the sure handler returns before reading any input unless this is
     * checked.
     */
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.danhao)
    TextView danhao;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.zhuang)
    TextView zhuang;
    @BindView(R.id.xie)
    TextView xie;
    @BindView(R.id.zhuang_time)
    TextView zhuang_time;
    @BindView(R.id.xie_time)
    TextView xie_time;

    @BindView(R.id.huowu)
    TextView huowu;
    @BindView(R.id.xuqiu)
    TextView xuqiu;
    @BindView(R.id.weijie)
    TextView weijie;
    @BindView(R.id.yunshu)
    TextView yunshu;
    @BindView(R.id.luhao)
    TextView luhao;
    @BindView(R.id.fayun)
    TextView fayun;
    @BindView(R.id.tv_bian)
    TextView tv_bian;
    @BindView(R.id.txt_goodsuoshu)
    TextView txtGoodsuoshu;
    @BindView(R.id.lay_goodsuoshu)
    LinearLayout layGoodsuoshu;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.dunshu)
    TextView dunshu;
    @BindView(R.id.chengyun)
    TextView chengyun;
    @BindView(R.id.huowu_price)
    TextView huowu_price;
    @BindView(R.id.tv_huowu)
    TextView tv_huowu;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.zhong)
    TextView zhong;
    @BindView(R.id.dun)
    TextView dun;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.xinxi)
    TextView xinxi;
    @BindView(R.id.quan_ll)
    LinearLayout quan_ll;

    @BindView(R.id.sure)
    LinearLayout sure;

    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_che)
    EditText et_che;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.ll_che)
    LinearLayout ll_che;
    @BindView(R.id.lay_yunfei)
    LinearLayout layyunfei;

    @BindView(R.id.tv_time)
    TextView tv_time;


    /**
     * Stays empty until a time is picked, so every quote mode (3, 4, 5 and the final else) refuses
     * to submit until the picker has been used. Both picker callbacks write it, in different
     * formats: mPvTime uses WCBaseActivity.getTimeMinute, and onTimeSelect uses sSimpleDateFormat,
     * which includes seconds.
     */
    String arrivalTime = "";
    /**
     * Full start and end addresses, each built by joining the province-level and detail address
     * strings in initData. They are passed to the route screen and stay null until the detail
     * request succeeds.
     */
    String sname, dname;
    /**
     * Snapshots of et_num, et_che and et_price, taken each time sure is tapped; the request
     * methods receive them as parameters.
     */
    String quantity;
    String vehicleCount;
    String priceInput;
    /**
     * The order's isQuote value turned into a string. "0" selects the direct-accept modes; any
     * other value, including "null", selects the quote modes.
     */
    String baojia;
    /**
     * The order's coal number turned into a string. "0" is shown as unlimited and selects the
     * weight-based modes; other values select the count-based modes.
     */
    String fenlei;
    /**
     * Freight unit suffix taken from getIsTrunkName; empty when the order has none. It is appended
     * to the freight price and wrapped in brackets for the dunshu label.
     */
    String dunwei;
    /**
     * Order code from the intent. It forms the detail URL and the route URL and is sent as
     * mainOrderCode in every request.
     */
    String bar;
    /**
     * URLs of the loading and unloading QR images. They are set only when the order's QR switch is
     * "1", which is also the only case in which their image views are shown.
     */
    String loadingQrImg;
    String unloadingQrImg;
    /**
     * Submit mode chosen in initData. 0 is accept by weight, 1 is batch by weight and count, 2 is
     * by count, 3 is a weight quote, 4 is a price quote, 5 is a batch count quote, 6 is a plain
     * accept, and 10 is a full quote. Until the detail loads it stays 0, so an early tap on sure
     * follows the weight-accept path.
     */
    int num = 0;

    @BindView(R.id.toubao_price)
    TextView toubao_price;
    @BindView(R.id.tv_toubao)
    LinearLayout tv_toubao;
    @BindView(R.id.lay_go_map)
    LinearLayout layGoMap;
    //货物区域
    //--装卸货二维码标识
    @BindView(R.id.view_qr)
    View viewQr;
    @BindView(R.id.lay_qr)
    LinearLayout layQr;
    //--装货
    @BindView(R.id.img_go_loadinggood)
    ImageView imgGoLoadinggood;
    @BindView(R.id.lay_go_loadinggood)
    LinearLayout layGoLoadinggood;
    @BindView(R.id.lay_loadinggood)
    LinearLayout layLoadinggood;
    @BindView(R.id.loadingQr_image)
    ImageView loadingQrImage;
    //--卸货
    @BindView(R.id.img_go_unloadinggood)
    ImageView imgGoUnloadinggood;
    @BindView(R.id.lay_go_unloadinggood)
    LinearLayout layGoUnloadinggood;
    @BindView(R.id.lay_unloadinggood)
    LinearLayout layUnloadinggood;
    @BindView(R.id.unloadingQr_image)
    ImageView unloadingQrImage;

    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    /**
     * Pair of coarse and fine location permission names.
     */
    static final String[] LOCATIONGPS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private int mCurrYear;
    private TimePicker mTimePicker;
    private TimePickerView mPvTime;
    /**
     * Holds the library picker shown when ll_time is tapped. It must be built before that click,
     * which picker() guarantees by running in onCreate.
     */
    private PopupWindow popupWindow;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * Order matters here: ButterKnife.bind must run before anything touches the views, and
     * picker() must run before any ll_time click can reach mPvTime.show(). initData is
     * asynchronous, so the views fill later; location tracking starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_huoyuan_detail);

        ButterKnife.bind(this);
        picker();
        bar = getIntent().getStringExtra("code");
        initData(bar);
        // The vehicle-count and price fields get their input-format watchers here. et_num gets its
        // watcher only in initData, because that watcher depends on the order's coal unit.
        et_che.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("float", true, "", 17), et_che));
        et_price.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("float", true, "", 17), et_price));
        getLocationPermiss();
    }

    /**
     * Stops updates, detaches the listener and releases the AMap client, then nulls the field. The
     * null check makes a second call, or a call before the client exists, a no-op.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //停止定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * ButterKnife routes the listed view ids here. Ids not in the list never reach this method
     * through the annotation.
     */
    @OnClick({R.id.back, R.id.lay_go_loadinggood, R.id.lay_go_map, R.id.lay_go_unloadinggood, R.id.ll_time, R.id.loadingQr_image, R.id.sure, R.id.unloadingQr_image, R.id.xieyi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                Intent webint = new Intent(this, WayWebActivity.class);
                // The agreement page URL is the "HTTPURL" preference plus a fixed path; if that
                // preference is empty, only the path is sent.
                webint.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/agreement/driverOrderReceivingAgreement.html");
                webint.putExtra("flag", 1);
                startActivity(webint);
                break;
            // Collapsible section: the visibility toggles and the arrow icon switches between
            // right-pointing and down-pointing to match.
            case R.id.lay_go_loadinggood:
                if (layLoadinggood.getVisibility() == View.VISIBLE) {
                    layLoadinggood.setVisibility(View.GONE);
                    imgGoLoadinggood.setImageResource(R.mipmap.arrow_right);
                } else {
                    layLoadinggood.setVisibility(View.VISIBLE);
                    imgGoLoadinggood.setImageResource(R.mipmap.icon_address_down);
                }
                break;
            case R.id.lay_go_map:
                Intent intent = new Intent(this, WayWebActivity.class);
                // The route page receives the order code in its URL plus the start and end
                // coordinates as extras. The coordinates are 0 if the detail has not loaded or a
                // value failed to parse.
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/admin/#/enclosure?orderCode=" + bar);
                intent.putExtra("title", "查看路线");
                intent.putExtra("flag", 5);
                intent.putExtra("slat", slat);
                intent.putExtra("slon", slon);
                intent.putExtra("dlat", dlat);
                intent.putExtra("dlon", dlon);
                intent.putExtra("sname", sname);
                intent.putExtra("dname", dname);
                startActivity(intent);

                break;
            case R.id.lay_go_unloadinggood:
                if (layUnloadinggood.getVisibility() == View.VISIBLE) {
                    layUnloadinggood.setVisibility(View.GONE);
                    imgGoUnloadinggood.setImageResource(R.mipmap.arrow_right);
                } else {
                    layUnloadinggood.setVisibility(View.VISIBLE);
                    imgGoUnloadinggood.setImageResource(R.mipmap.icon_address_down);
                }
                break;
            case R.id.ll_time:
                // The keyboard is hidden first so it does not cover the wheel picker.
                AppUtils.hideKeyBord(this);
                mPvTime.show();

                break;
            // Both QR image tiles pass the same two-item list, loading first and unloading second.
            // Only currentPos differs, choosing which image opens first: 0 here, 1 in the next
            // case.
            case R.id.loadingQr_image:
                ArrayList<String> listLoad = new ArrayList<>();
                listLoad.add(loadingQrImg);
                listLoad.add(unloadingQrImg);
                Intent in1 = new Intent(this, ImgDetailActivity.class);
                in1.putStringArrayListExtra("PicList", listLoad);
                in1.putExtra("currentPos", 0);
                in1.putExtra("xiazai", true);
                startActivity(in1);
                break;
            case R.id.unloadingQr_image:
                ArrayList<String> listUnload = new ArrayList<>();
                listUnload.add(loadingQrImg);
                listUnload.add(unloadingQrImg);
                Intent in2 = new Intent(this, ImgDetailActivity.class);
                in2.putStringArrayListExtra("PicList", listUnload);
                in2.putExtra("currentPos", 1);
                in2.putExtra("xiazai", true);
                startActivity(in2);
                break;
            // Order of checks: the agreement first, then the fields required by the current mode.
            // Only emptiness is checked here; number format is left to the text watchers.
            case R.id.sure:
                if (!checkXieyi.isChecked()) {
                    toast(getResources().getString(R.string.yunshuxieyiyes));
                    return;
                }
                quantity = et_num.getText().toString();
                vehicleCount = et_che.getText().toString();
                priceInput = et_price.getText().toString();

                if (num == 0) {
                    if (quantity.isEmpty()) {
                        toast("请填写数量");
                        return;
                    }
                    // Disabling the button before the request prevents a second submit while one
                    // is in flight; every request's error callback turns it back on.
                    sure.setClickable(false);
                    receiveByWeight(quantity);

                } else if (num == 1) {
                    if (quantity.isEmpty() || vehicleCount.isEmpty()) {
                        toast("请填写完整");
                        return;
                    }
                    sure.setClickable(false);
                    receiveBatchByWeight(quantity, vehicleCount);

                } else if (num == 2) {
                    if (vehicleCount.isEmpty()) {
                        toast("请填写车数");
                        return;
                    }
                    sure.setClickable(false);
                    insiji(vehicleCount);

                } else if (num == 3) {
                    if ("".equals(arrivalTime) || quantity.isEmpty() || priceInput.isEmpty()) {
                        toast("请填写完整");
                        return;
                    }
                    sure.setClickable(false);
                    submitWeightQuote(arrivalTime, quantity, priceInput);

                } else if (num == 4) {
                    if (priceInput.isEmpty() || "".equals(arrivalTime)) {
                        toast("请填写完整");
                        return;
                    }
                    sure.setClickable(false);
                    submitPriceQuote(arrivalTime, priceInput);

                } else if (num == 5) {
                    if ("".equals(arrivalTime) || vehicleCount.isEmpty() || priceInput.isEmpty()) {
                        toast("请填写完整");
                        return;
                    }
                    sure.setClickable(false);
                    submitBatchQuote(arrivalTime, vehicleCount, priceInput);
                } else if (num == 6) {
                    sure.setClickable(false);
                    receiveOrder();
                } else {
                    if ("".equals(arrivalTime) || vehicleCount.isEmpty() || priceInput.isEmpty() || quantity.isEmpty()) {
                        toast("请填写完整");
                        return;
                    }
                    sure.setClickable(false);
                    quan(quantity, vehicleCount, priceInput, arrivalTime);
                }
                break;
        }
    }

    /**
     * Builds the library time picker. The boolean array shows year, month, day, hour and minute
     * and hides seconds. The chosen time goes to both the label and arrivalTime.
     */
    private void picker() {
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_time.setText(WCBaseActivity.getTimeMinute(date));//时间
                arrivalTime = WCBaseActivity.getTimeMinute(date);//时间
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }


    /**
     * Posts to HttpPath.du with only the order code and location; receiveByWeight uses the same
     * endpoint but adds perWeight.
     */
    private void receiveOrder() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("mainOrderCode", bar);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        // On success the server message is shown and the screen closes. On error the message is
        // shown and the sure button is re-enabled so the driver can retry.
        OkgoUtils.post(HttpPath.du, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                sure.setClickable(true);
            }
        });

    }

    /**
     * Full quote with weight, vehicle count, price and arrival time, sent to item_drive. Unlike
     * the other submitters, it sets result code 9988 before finishing, so the launching screen can
     * tell a quote was placed.
     */
    private void quan(String quantity, String vehicleCount, String priceInput, String arrivalTime) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("bidWeight", quantity);
        map.put("bidCount", vehicleCount);
        map.put("bidPrice", priceInput);
        map.put("arrivalTime", arrivalTime);
        map.put("mainOrderCode", bar);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        OkgoUtils.post(HttpPath.item_drive, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                setResult(9988);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                sure.setClickable(true);
            }
        });


    }

    /**
     * Batch quote for mode 5. It uses the same endpoint as quan but sends no bidWeight.
     */
    private void submitBatchQuote(String arrivalTime, String vehicleCount, String priceInput) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("bidCount", vehicleCount);
        map.put("bidPrice", priceInput);
        map.put("arrivalTime", arrivalTime);
        map.put("mainOrderCode", bar);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        OkgoUtils.post(HttpPath.item_drive, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                sure.setClickable(true);
            }
        });


    }

    /**
     * Price-only quote for mode 4, sent to du_drive. Its success path calls finishMe rather than
     * finish.
     */
    private void submitPriceQuote(String arrivalTime, String priceInput) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("bidPrice", priceInput);
        map.put("mainOrderCode", bar);
        map.put("arrivalTime", arrivalTime);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du_drive, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                finishMe();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                sure.setClickable(true);
            }
        });


    }

    /**
     * Weight quote for mode 3, sent to du_drive like submitPriceQuote but with bidWeight added.
     */
    private void submitWeightQuote(String arrivalTime, String quantity, String priceInput) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("bidWeight", quantity);
        map.put("bidPrice", priceInput);
        map.put("mainOrderCode", bar);
        map.put("arrivalTime", arrivalTime);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du_drive, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                sure.setClickable(true);
                toast(bean.msg);
            }
        });
    }

    /**
     * Mode 2 accept: the vehicle count typed by the driver is sent as coalNumber to du_item.
     */
    private void insiji(String vehicleCount) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("coalNumber", vehicleCount);
        map.put("mainOrderCode", bar);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du_item, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                sure.setClickable(true);
                toast(bean.msg);
            }


        });
    }

    /**
     * Mode 1 batch accept: sends both perWeight and coalNumber to du_item, the endpoint insiji
     * also uses.
     */
    private void receiveBatchByWeight(String quantity, String vehicleCount) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("perWeight", quantity);
        map.put("coalNumber", vehicleCount);
        map.put("mainOrderCode", bar);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du_item, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                sure.setClickable(true);
                toast(bean.msg);
            }


        });


    }

    /**
     * Mode 0 accept: sends perWeight to du; receiveOrder shares this endpoint without the weight.
     */
    private void receiveByWeight(String quantity) {

        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("perWeight", quantity);
        map.put("mainOrderCode", bar);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                sure.setClickable(true);
            }
        });
    }


    /**
     * Builds a second picker from the jaaksi library, covering year to minute (type mask 31),
     * starting at the current time, with a 20-minute offset and three visible rows per column. Its
     * selection is delivered to onTimeSelect.
     */
    private void reset() {

        long currentTime = new Date().getTime();
        // 31 = 年、月、日、时、分
        mTimePicker = new TimePicker.Builder(this, 31, this)
                .setRangDate(currentTime, 1893563460000L)
                .setTimeMinuteOffset(20)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView view, LinearLayout.LayoutParams params) {
                        view.setVisibleItemCount(3);
                        int tag = (int) view.getTag();
                    }
                })


                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int index, long value) {
                        // 1 = 年
                        if (type == 1) {
                            // The year column uses fixed labels for offsets -1, 0 and 1 from
                            // mCurrYear; any other year is shown as its value plus the year
                            // suffix.
                            long offset = value - mCurrYear;
                            if (offset == -1) return "2018年";
                            if (offset == 0) return "2019年";
                            if (offset == 1) return "2020年";
                            return value + "年";
                        }
                        // 2 = 月
                        if (type == 2) {
                            // Months are shown as the plain number followed by the month suffix;
                            // every other column falls back to the default formatter.
                            return String.format("%d月", value);
                        }
                        return super.format(picker, type, index, value);
                    }
                }).create();
        ((PickerDialog) mTimePicker.dialog()).getTitleView().setText("请选择时间");

    }


    /**
     * Start and end coordinates parsed in initData. An empty server value leaves the previous
     * value (initially 0), and an unparsable one sets 0.
     */
    double slat, slon, dlat, dlon;

    /**
     * Receives the selection from mTimePicker and formats it with seconds, unlike the mPvTime
     * path.
     */
    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        arrivalTime = sSimpleDateFormat.format(date);
        tv_time.setText(sSimpleDateFormat.format(date));
    }


    /**
     * Shared pattern with seconds, used only by onTimeSelect.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * GETs hy_detail/code with an empty parameter map. The loading indicator is cleared before
     * parsing, so it goes away even if parsing fails.
     */
    private void initData(String bar) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.hy_detail + "/" + bar, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);

                try {
                    // The response is parsed into a JSONObject and serialised again before Gson
                    // maps it. Malformed JSON throws JSONException, which is caught and printed,
                    // leaving the views unfilled and num at 0.
                    JSONObject obj = new JSONObject(response);
                    HuoYuanBean b = GsonUtil.gsonIntance().gsonToBean(obj.toString(), HuoYuanBean.class);
                    if (b != null) {
                        // The QR section is shown only when the order's QR switch is exactly "1";
                        // any other value hides both the section and its divider.
                        if (!TextUtils.isEmpty(b.getData().getQrCodeOnOff()) && "1".equals(b.getData().getQrCodeOnOff())) {
                            layQr.setVisibility(View.VISIBLE);
                            viewQr.setVisibility(View.VISIBLE);
                            loadingQrImg = b.getData().getLoadingQr();
                            unloadingQrImg = b.getData().getUnloadingQr();
                            GlideUtils.loadImageView(HuoYuanDetailActivity.this, loadingQrImg, R.mipmap.img_default_image, loadingQrImage);
                            GlideUtils.loadImageView(HuoYuanDetailActivity.this, unloadingQrImg, R.mipmap.img_default_image, unloadingQrImage);

                        } else {
                            layQr.setVisibility(View.GONE);
                            viewQr.setVisibility(View.GONE);
                        }

                        danhao.setText(b.getData().getMainOrderNumber());
                        sname = b.getData().getShipperAddress() + b.getData().getShipperDetailAddress();
                        dname = b.getData().getConsigneeAddress() + b.getData().getConsigneeDetailAddress();
                        zhuang.setText(b.getData().getShipperAddress() + b.getData().getShipperDetailAddress());
                        xie.setText(b.getData().getConsigneeAddress() + b.getData().getConsigneeDetailAddress());
                        // The industry row appears only when the "isTax" preference is "1" and the
                        // order has an industry code. It is hidden in every other combination,
                        // including an empty preference.
                        if (!(TextUtils.isEmpty(MyPreferenceManager.getString("isTax", "")))) {
                            if ("1".equals(MyPreferenceManager.getString("isTax", ""))) {
                                if (TextUtils.isEmpty(b.getData().getIndustryCode())) {
                                    layGoodsuoshu.setVisibility(View.GONE);
                                } else {
                                    layGoodsuoshu.setVisibility(View.VISIBLE);
                                    txtGoodsuoshu.setText(b.getData().getIndustryName());
                                }
                            } else {
                                layGoodsuoshu.setVisibility(View.GONE);
                            }
                        } else {
                            layGoodsuoshu.setVisibility(View.GONE);
                        }
                        // Each coordinate is parsed separately, so one bad value does not reset
                        // the others.
                        if (!TextUtils.isEmpty(b.getData().getShipperLatitude())) {
                            try {
                                slat = Double.parseDouble(b.getData().getShipperLatitude());
                            } catch (NumberFormatException e) {
                                slat = 0;
                            }
                        }
                        if (!TextUtils.isEmpty(b.getData().getShipperLongitude())) {
                            try {
                                slon = Double.parseDouble(b.getData().getShipperLongitude());
                            } catch (NumberFormatException e) {
                                slon = 0;
                            }
                        }
                        if (!TextUtils.isEmpty(b.getData().getConsigneeLatitude())) {
                            try {
                                dlat = Double.parseDouble(b.getData().getConsigneeLatitude());
                            } catch (NumberFormatException e) {
                                dlat = 0;
                            }
                        }
                        if (!TextUtils.isEmpty(b.getData().getConsigneeLongitude())) {
                            try {
                                dlon = Double.parseDouble(b.getData().getConsigneeLongitude());
                            } catch (NumberFormatException e) {
                                dlon = 0;

                            }
                        }
                        //发货人信息
                        nick.setText(b.getData().getShipperName());
                        tel.setText(b.getData().getShipperPhone());
                        //物品信息
                        huowu.setText(b.getData().getCoalTypeName());
                        // A coal number of "0" shows unlimited for both the required and the
                        // remaining vehicle counts; otherwise each count gets a vehicle suffix.
                        if ("0".equals(b.getData().getCoalNumber())) {
                            xuqiu.setText("不限");
                            weijie.setText("不限");
                        } else {
                            xuqiu.setText(b.getData().getCoalNumber() + "车");
                            weijie.setText(b.getData().getNotReceivedCount() + "车");
                        }
                        String danwei;
                        // danwei is the goods unit name. Beyond the unit price, it is appended to
                        // the total and remaining weight and wrapped in brackets on the chengyun
                        // label; when empty, it adds nothing.
                        if (TextUtils.isEmpty(b.getData().getCoalUnitName())) {
                            danwei = "";
                            tv_huowu.setText("货物单价");
                            huowu_price.setText(b.getData().getCoalPrice() + "元");
                        } else {
                            danwei = b.getData().getCoalUnitName();
                            tv_huowu.setText("货物单价");
                            huowu_price.setText(b.getData().getCoalPrice() + "元/" + danwei);
                        }


                        //运单信息
                        layyunfei.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(b.getData().getIsTrunkName())) {
                            dunwei = "";
                            tv_yunfei.setText("运费单价");
                            yunfei.setText(b.getData().getPrice() + "");
                        } else {
                            dunwei = b.getData().getIsTrunkName();
                            tv_yunfei.setText("运费单价");
                            yunfei.setText(b.getData().getPrice() + dunwei);
                        }

                        zhong.setText(b.getData().getWeight() + danwei);
                        dun.setText(b.getData().getLastWeight() + danwei);
                        juli.setText(b.getData().getDistance() + "公里");
                        xinxi.setText(b.getData().getInfoFee() + "");
                        //提货卸货信息
                        zhuang_time.setText(b.getData().getLastLoadingTime());
                        xie_time.setText(b.getData().getLastUnloadingTime());
                        if (TextUtils.isEmpty(b.getData().getPushVehicleUse())) {
                            fayun.setText("暂无");
                        } else {
                            fayun.setText(b.getData().getPushVehicleUse());
                        }

                        // Wastage text: with no type name only the amount is shown; a type name
                        // containing "不计" is shown on its own; otherwise the amount is followed by
                        // the type name.
                        if (TextUtils.isEmpty(b.getData().getLimitWastageTypeName())) {
                            luhao.setText(b.getData().getLimitWastageAmount());
                        } else {
                            if (b.getData().getLimitWastageTypeName().contains("不计")) {
                                luhao.setText(b.getData().getLimitWastageTypeName());
                            } else {
                                luhao.setText(b.getData().getLimitWastageAmount() + b.getData().getLimitWastageTypeName());
                            }
                        }

                        yunshu.setText(b.getData().getCoalName());
                        // The insurance row is hidden only when the "pay" preference is "1", yet
                        // its price text is set either way.
                        if ("1".equals(MyPreferenceManager.getString("pay", ""))) {
                            tv_toubao.setVisibility(View.GONE);
                        } else {
                            tv_toubao.setVisibility(View.VISIBLE);
                        }
                        toubao_price.setText(b.getData().getInsuranceFee() + "元/车");
                        // Concatenating with "" turns a null isQuote or coal number into the
                        // string "null". That value matches no "0" check, so it falls into the
                        // quote branch and the count-based sub-branch.
                        baojia = b.getData().getIsQuote() + "";
                        fenlei = b.getData().getCoalNumber() + "";
                        // The "type" preference picks single ("0") or batch ("1") handling. Any
                        // other value hides the whole input block quan_ll and leaves num
                        // unchanged.
                        String unit = MyPreferenceManager.getString("type", "");
                        dunshu.setText("(" + dunwei + ")");
                        chengyun.setText("(" + danwei + ")");
                        // Coal unit "2" gets the integer-format watcher on the quantity field;
                        // every other unit gets MoneyTextWatcher.
                        if ("2".equals(b.getData().getCoalUnit())) {
                            et_num.addTextChangedListener(new MySpecificationTextWatcher(HuoYuanDetailActivity.this, new PropertysBean("int", true, "", 20), et_num));
                        } else {
                            et_num.addTextChangedListener(new MoneyTextWatcher(et_num));
                        }
                        // Decision table. For example, isQuote "0", coal number "0" and type "1"
                        // give num 1, show the weight and count inputs, and make sure call
                        // receiveBatchByWeight. isQuote "5", coal number "3" and type "0" give num
                        // 4, showing the price and time inputs.
                        if ("0".equals(baojia)) {
                            if ("0".equals(fenlei)) {
                                if ("0".equals(unit)) {
                                    num = 0;
                                    tv_bian.setText("接单");
                                    ll_num.setVisibility(View.VISIBLE);

                                } else if ("1".equals(unit)) {
                                    num = 1;
                                    tv_bian.setText("批量接单");
                                    ll_num.setVisibility(View.VISIBLE);
                                    ll_che.setVisibility(View.VISIBLE);

                                } else {
                                    quan_ll.setVisibility(View.GONE);
                                }
                            } else {
                                if ("0".equals(unit)) {
                                    num = 6;
                                    tv_bian.setText("接单");
                                    quan_ll.setVisibility(View.VISIBLE);
                                } else if ("1".equals(unit)) {
                                    num = 2;
                                    tv_bian.setText("批量接单");
                                    ll_che.setVisibility(View.VISIBLE);
                                } else {
                                    quan_ll.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            if ("0".equals(fenlei)) {
                                if ("0".equals(unit)) {
                                    num = 3;
                                    tv_bian.setText("报价承运");
                                    ll_num.setVisibility(View.VISIBLE);
                                    ll_price.setVisibility(View.VISIBLE);
                                    ll_time.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                } else if ("1".equals(unit)) {
                                    // num 10 has no case of its own in onClick; it reaches the
                                    // final else there, which requires all four inputs and calls
                                    // quan.
                                    num = 10;
                                    tv_bian.setText("批量报价");
                                    ll_che.setVisibility(View.VISIBLE);
                                    ll_num.setVisibility(View.VISIBLE);
                                    ll_price.setVisibility(View.VISIBLE);
                                    ll_time.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                } else {
                                    quan_ll.setVisibility(View.GONE);
                                }
                            } else {
                                if ("0".equals(unit)) {
                                    num = 4;
                                    tv_bian.setText("报价承运");
                                    ll_price.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                    ll_time.setVisibility(View.VISIBLE);

                                } else if ("1".equals(unit)) {
                                    num = 5;
                                    tv_bian.setText("批量报价");
                                    ll_che.setVisibility(View.VISIBLE);
                                    ll_price.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                    ll_time.setVisibility(View.VISIBLE);

                                } else {
                                    quan_ll.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A status of 500 closes the screen silently; any other error shows its message and
            // keeps the screen open with empty fields.
            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                if (bean.status == 500) {
                    finish();
                } else {
                    toast(bean.msg);
                }
            }

        });


    }

    /**
     * Last successful fix from the location listener. It stays 0 until the first fix and is sent
     * as "0.0" before then.
     */
    private double latitude = 0;
    private double longitude = 0;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Fixes with a non-zero error code are ignored, so the previous coordinates stay in use.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度


                }
            }
        }
    };

    /**
     * Creates and configures the AMap client for continuous updates and starts it. The client is
     * released only in onDestroy.
     */
    private void getLocationPermiss() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位场景为出行
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);

        // High-accuracy mode with address lookup and the cache turned off, so each callback
        // reflects a fresh fix rather than a stored one.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);

        //允许模拟位置
        mLocationOption.setMockEnable(true);

        // stopLocation before startLocation means that calling this again restarts updates with
        // the current options instead of running two sessions.
        if (mLocationClient != null) {
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();

        }
    }
}
