/*
 * Collects a quantity, an optional weight and photos for a waybill, then sends them with the
 * device's current coordinates. onCreate reads the waybill keys from the intent, sets labels and
 * input watchers from biao and danwei, and starts AMap location updates that keep latitude,
 * longitude and address current. Each chosen photo is watermarked with time, address and
 * coordinates and stored in selImageList, where slots 0 and 1 are fixed slots and later entries
 * are extras. Tapping tv_nick validates the input and may first run a face-liveness identity
 * check. It then uploads the photos one at a time through updataImage and ends in submit or
 * xiesubmit, which start or stop the LocationOpenApi reporting for the waybill.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.EventBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.TakeOrderAndLoadBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.ImagePickerZXAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.ShouQuanDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.FaceLivenessExpActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseApp;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Constant;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MoneyTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuangHuoActivity extends BaseActivity {

    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int PRIVATE_CODE = 1315;
    static final String[] LOCATIONGPS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    @BindView(R.id.tt_time)
    TextView ttTime;
    /**
     * Intent extra that drives the form. "0" hides the weight rows and onClick then requires only
     * the quantity. "2" puts the integer specification watcher on et_num. Any other value shows
     * the weight rows and makes the weight required.
     */
    String danwei;
    /**
     * bar is sent as the waybill key: "code" in xiesubmit, and in submit either "code" or
     * "mainOrderCode" when saoma is 1. biao "0" selects the 装货 labels and submit; any other value
     * selects the 卸货 labels and xiesubmit.
     */
    String num, bar, biao;
    /**
     * Shown in parentheses in the quantity label whenever danwei is not "0".
     */
    String danweiname;
    /**
     * Sent as "branchCode" with both the identity switch query and the identity verification
     * request.
     */
    String branchCode;
    @BindView(R.id.ll_dun)
    View ll_dun;
    /**
     * When 1, submit calls TakeOrderAndLoad with "mainOrderCode" and takes the shipping-note keys
     * from the server response instead of from the intent.
     */
    int saoma;
    @BindView(R.id.et_dun)
    EditText et_dun;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.ll_zhuangche)
    LinearLayout ll_zhuangche;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tt_danwei)
    TextView ttDanwei;
    @BindView(R.id.view_dun)
    View view_dun;


    /**
     * shippingNoteNumber and the two subdivision codes below identify the waybill to
     * LocationOpenApi start and stop. When saoma is 1, submit overwrites all three from the
     * response.
     */
    String shippingNoteNumber;

    String startCountrySubdivisionCode;

    String endCountrySubdivisionCode;

    /**
     * Both coordinates stay 0 until the first successful fix. onClick treats a 0 in either value
     * as "no location" and refuses to submit.
     */
    private double latitude = 0;
    private double longitude = 0;

    private ImagePickerZXAdapter adapter;
    /**
     * Cap passed to the adapter. It is also the base from which the picker limit for extra photos
     * is derived, e.g. 9 - 2 = 7 on an empty list.
     */
    private int maxImgCount = 9;
    /**
     * Shared with the adapter. Index 0 and index 1 are the fixed slots, which hold an empty
     * ImageItem when unfilled; indices from 2 on are extra photos in the order they were picked.
     */
    private ArrayList<ImageItem> selImageList;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Adapter position of the last tap, stored before the picker opens. onActivityResult reads it
     * to place the result in slot 0 (-2), slot 1 (-3) or among the extras (-1).
     */
    int chakpostion=0;
    /**
     * Formats the "time" value that is submitted. That value is always the moment of sending, not
     * a user-entered time.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Latest address text, taken from the fix or from reverse geocoding. It is stamped on photos.
     * While it is still null, the watermark gets an empty address line.
     */
    String address;
    /**
     * Set when a reverse-geocode lookup has been issued. Fixes without an address then trigger at
     * most one lookup; a failed lookup clears the flag so the next such fix retries.
     */
    boolean isfirst=false;
    /**
     * Kept as a field so the dialog's own click listener can dismiss it before calling
     * MerchPreapply.
     */
    ShouQuanDialog shouQuanDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_zhuanghuo);
        ButterKnife.bind(this);
        // All keys come from the launching intent. Missing string extras are null, and a missing
        // "saoma" defaults to 0.
        danwei = getIntent().getStringExtra("danwei");
        num = getIntent().getStringExtra("num");
        bar = getIntent().getStringExtra("bar");
        biao = getIntent().getStringExtra("biao");
        danweiname = getIntent().getStringExtra("danweiname");
        branchCode = getIntent().getStringExtra("branchCode");
        saoma=getIntent().getIntExtra("saoma",0);
        shippingNoteNumber = getIntent().getStringExtra("shippingNoteNumber");

        startCountrySubdivisionCode = getIntent().getStringExtra("startCountrySubdivisionCode");

        endCountrySubdivisionCode = getIntent().getStringExtra("endCountrySubdivisionCode");

        // Posts an EventBean with inapp set to true on the default EventBus as soon as this screen
        // is created.
        EventBean eventBean = new EventBean();
        eventBean.setInapp(true);
        EventBus.getDefault().post(eventBean);

        // biao "0" and any other value use the same layout. Only the texts differ, while danwei
        // controls visibility the same way in both branches.
        if ("0".equals(biao)) {
            tv_name.setText("装货");
            tv_nick.setText("装货");
            ttDanwei.setText("装车吨位(吨)");
            ttTime.setText("装车时间");
            // With danwei "0" the weight rows are hidden and the quantity label says 吨, matching
            // onClick, which skips the weight check in this case.
            if ("0".equals(danwei)) {
                ll_zhuangche.setVisibility(View.GONE);
                ll_dun.setVisibility(View.GONE);
                tv_num.setText("装车数量(吨)");
            } else {
                tv_num.setText("装车数量(" + danweiname + ")");
                ll_dun.setVisibility(View.VISIBLE);
                view_dun.setVisibility(View.VISIBLE);
                ll_zhuangche.setVisibility(View.VISIBLE);
            }
        } else {
            tv_name.setText("卸货");
            tv_nick.setText("卸货");
            ttDanwei.setText("卸货吨位(吨)");
            ttTime.setText("卸货时间");
            if ("0".equals(danwei)) {
                ll_zhuangche.setVisibility(View.GONE);
                ll_dun.setVisibility(View.GONE);
                tv_num.setText("卸货数量(吨)");
            } else {
                tv_num.setText("卸货数量(" + danweiname + ")");
                ll_dun.setVisibility(View.VISIBLE);
                view_dun.setVisibility(View.VISIBLE);
                ll_zhuangche.setVisibility(View.VISIBLE);
            }
        }
        // et_dun always gets the money watcher, even when its row is hidden.
        et_dun.addTextChangedListener(new MoneyTextWatcher(et_dun));

        // A danwei of "2" makes et_num use the specification watcher built from
        // PropertysBean("int", true, "", 20). Every other danwei uses the money watcher.
        if ("2".equals(danwei)) {
            et_num.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true,"",20), et_num));
        } else {
            et_num.addTextChangedListener(new MoneyTextWatcher(et_num));
        }
        // The adapter is built before location starts. A picker result can therefore arrive before
        // any fix, and is then watermarked with 0 coordinates.
        setAdapter();
        // The listener is registered on the client first. The options built below are applied only
        // inside the null check further down.
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Mock locations are accepted and the location cache is disabled, so each callback reports
        // a fresh fix rather than a cached one.
        mLocationOption.setMockEnable(true);
        mLocationOption.setLocationCacheEnable(false);
        // Created here so that getaddress, which runs from the location callback, always finds a
        // non-null geocoder.
        geocoderSearch = new GeocodeSearch(this);
        if (null != mLocationClient) {
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();
        }
    }
   public AMapLocationClientOption mLocationOption = null;
    //声明mlocationClient对象
    public AMapLocationClient mLocationClient = null;
    private GeocodeSearch geocoderSearch;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only fixes with error code 0 update the coordinates. Failed fixes leave the previous
            // values in place, or 0 if there was never a fix.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();
                    // When the fix carries no address, one reverse-geocode lookup is started,
                    // guarded by isfirst. A later fix with an address simply overwrites address.
                    if (TextUtils.isEmpty(amapLocation.getAddress())) {
                        if(!isfirst){
                            isfirst=true;
                            getaddress();
                        }
                    } else {
                        address = amapLocation.getAddress();
                    }
                }
            }
        }
    };

    /**
     * Reverse-geocodes the current latitude and longitude within 200 m. The result is written to
     * address asynchronously, so photos picked before it arrives get no address in their
     * watermark.
     */
    private void getaddress() {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        // The listener is attached again on every call. The result lands in onRegeocodeSearched,
        // not in the return value.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only result code 1000 is taken as success. Any other code clears isfirst so a
                // later address-less fix tries again.
                if (i == 1000) {
                    address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                } else {

                    isfirst=false;
                }
            }

            // Forward geocoding is never requested here, so this callback has nothing to handle.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Stops updates and unregisters the listener before destroying the client. Nulling the client
     * lets the null check skip any second teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止定位。
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * The adapter holds the same selImageList instance. After every change, setImages is called to
     * redraw the 3-column grid.
     */
    private void setAdapter() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerZXAdapter(this, selImageList, maxImgCount, biao);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);


        // Positions as handled here: -2 is fixed slot 0, -3 is fixed slot 1, IMAGE_ITEM_ADD (-1)
        // adds extra photos, and any other value is a shown image to preview.
        adapter.setOnItemClickListener(new ImagePickerZXAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                // Recorded before any dialog opens, because the picker result comes back later
                // through onActivityResult.
                chakpostion=pos;
                switch (pos) {
                    // -3 has no break and runs into the -2 code. Both fixed slots therefore open
                    // the same single-photo dialog, and only chakpostion tells them apart.
                    case -3:

                    case -2:
                        List<String> list = new ArrayList<>();
                        list.add("拍照");
                        list.add("相册");
                        showDialog(new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        // Each fixed slot takes exactly one picture, so the limit
                                        // is 1.
                                        ImagePicker.getInstance().setSelectLimit(1);
                                        Intent intent1 = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                                        // The "TAKE" extra makes ImageGridActivity open the camera
                                        // directly. The gallery option below omits it and shows
                                        // the image grid instead.
                                        intent1.putExtra("TAKE", true);
                                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                        break;
                                    case 1:
                                        ImagePicker.getInstance().setSelectLimit(1);
                                        Intent intent = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        break;
                                }
                            }
                        }, list);
                        break;
                    // Adding extras: the picker limit is derived from the list size so the total
                    // stays around maxImgCount.
                    case IMAGE_ITEM_ADD:
                        List<String> lists = new ArrayList<>();
                        lists.add("拍照");
                        lists.add("相册");


                        showDialog(new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        // On the camera path the limit is set only when the list
                                        // is empty (9 - 2 = 7). Otherwise the picker keeps
                                        // whatever limit it was last given.
                                        int left;
                                        if (selImageList.size() != 0) {
                                            left = selImageList.size();
                                        } else {
                                            left = 2;
                                        }
                                        if (selImageList.size() == 0) {
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - left);

                                        }
                                        Intent intent1 = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                                        intent1.putExtra("TAKE", true);
                                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                        break;
                                    case 1:
                                        // On the gallery path the limit is maxImgCount minus the
                                        // current size, or minus 2 when the list is empty. For
                                        // example, 5 entries allow 4 more.
                                        int left2 = selImageList.size();
                                        if (selImageList.size() != 0) {
                                            left2 = selImageList.size();
                                        } else {
                                            left2 = 2;
                                        }
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - left2);
                                        Intent intent = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        break;
                                }
                            }
                        }, lists);
                        break;
                    default:
                        //打开预览
                        ArrayList<String> paths = new ArrayList<>();
                        for (int i = 0; i < selImageList.size(); i++) {
                            if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                                paths.add(selImageList.get(i).path);
                            }
                        }
                        // Shifts the tapped index by the number of empty fixed slots it skipped.
                        // For [empty, empty, A, B], tapping 3 becomes 1, which is B. For [X,
                        // empty, A], tapping 2 becomes 1, which is A.
                        int position = pos;
                        if (position > 1 && TextUtils.isEmpty(selImageList.get(0).path) && TextUtils.isEmpty(selImageList.get(1).path)) {
                            position = position - 2;
                        } else if (position > 1 && (TextUtils.isEmpty(selImageList.get(0).path) || TextUtils.isEmpty(selImageList.get(1).path))) {
                            position = position - 1;
                        }
                        Intent intent = new Intent(ZhuangHuoActivity.this, ImgDetailActivity.class);
                        intent.putStringArrayListExtra("PicList", paths);
                        intent.putExtra("currentPos", position);
                        intent.putExtra("xiazai", false);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onItemDeleteClick(View view, int pos) {
                if (pos == 0) {
                    AppUtils.DeleteFolder(selImageList.get(0).path);
                    selImageList.set(0, new ImageItem());
                } else if (pos == 1) {
                    AppUtils.DeleteFolder(selImageList.get(1).path);
                    selImageList.set(1, new ImageItem());
                } else {
                    AppUtils.DeleteFolder(selImageList.get(pos).path);
                    selImageList.remove(pos);
                }
                adapter.setImages(selImageList);
            }
        });
    }

    /**
     * Shows the chooser only when the activity is not finishing. The dialog is returned either
     * way, and the callers ignore it.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Adapter position that means "add extra photos"; it is matched in the item-click switch.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //添加图片返回
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by RESULT_CODE_ITEMS together with REQUEST_CODE_SELECT.
        // The face-check results under request code 3335 are handled below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                 // Replaces the images field with the latest picker batch.
                 images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        //获取时间
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        StringBuilder sbBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(address)) {
                            sbBuilder.append(address);
                        }
                        String path = ImageUtils.saveBitmapShuiYIN(this, images.get(i).path, df.format(new Date()),
                                sbBuilder.toString(), "经纬度" + longitude + "," + latitude);
                        // The item now points at the watermarked copy. Later uploads and deletions
                        // act on that file.
                        images.get(i).setPath(path);
                    }
                    // A -2 result fills slot 0 with the first picked image. On an empty list it
                    // also appends an empty slot 1, so the two fixed slots always exist together.
                    if (chakpostion == -2) {
                        if (selImageList.size() >= 1) {
                            selImageList.set(0, images.get(0));
                        } else {
                            selImageList.add(0, images.get(0));
                            selImageList.add(1, new ImageItem());
                        }
                    } else {
                        // For -3, an empty list becomes [empty, image], a one-entry list gets the
                        // image appended at index 1, and a longer list has index 1 replaced.
                        if (chakpostion == -3) {
                            if (selImageList.size() == 0) {
                                selImageList.add(0, new ImageItem());
                                selImageList.add(1, images.get(0));
                            } else {
                                if (selImageList.size() == 1) {
                                    selImageList.add(1, images.get(0));
                                } else {
                                    selImageList.set(1, images.get(0));
                                }
                            }
                        } else {
                            // Extras always go after two fixed slots. Missing slots are padded
                            // first, e.g. [] plus [A, B] becomes [empty, empty, A, B].
                            if (selImageList.size()==0){
                                selImageList.add(0, new ImageItem());
                                selImageList.add(1, new ImageItem());
                                selImageList.addAll(images);
                            }else {
                                if (selImageList.size() == 1) {
                                    selImageList.add(1, new ImageItem());
                                    selImageList.addAll(images);
                                } else {

                                    selImageList.addAll(images);
                                }
                            }

                        }
                    }
                    adapter.setImages(selImageList);
                }

            }
        }else if (requestCode == 3335&&resultCode == 6663) {
            String s = data.getStringExtra("bestImage0");
            int flag=data.getIntExtra("flag",0);
            if(flag==1){
                loading(true);
                String path = ImageUtils.saveBitmapInPath(this, ImageUtils.base64ToBitmap(s));
                updataToImage(new File(path));
            }else {
                toast("检测失败请重试");
                tv_nick.setClickable(true);
            }
        }else if (requestCode == 3335) {
            tv_nick.setClickable(true);
        }
    }
  /**
   * Uploads the face image with the stored bearer token and deviceId. The "data" string in the
   * reply is passed as the imageUrl for getDriververifyIdentity, and a parse failure re-enables
   * tv_nick.
   */
  public   void updataToImage(File file) {

        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String data = jsonObject.getString("data");
                            getDriververifyIdentity(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tv_nick.setClickable(true);
                            loading(false);
                        }

                    }

                    @Override
                    public void onTransformError(ErrorBean errorBean) {
                        loading(false);
                        tv_nick.setClickable(true);
                    }
                });
    }


    /**
     * back closes the screen. tv_nick starts the whole validate, verify, upload and submit chain.
     */
    @OnClick({R.id.back, R.id.tv_nick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_nick:
                final String s_num = et_num.getText().toString();
                String s_time = df.format(new Date());
                String s_dun = et_dun.getText().toString();
                // With danwei "0" the weight field is hidden, so only the quantity is required.
                // Otherwise both the quantity and the weight must be filled.
                if ("0".equals(danwei)) {
                    if (TextUtils.isEmpty(s_num) || TextUtils.isEmpty(s_time)) {
                        toast("请填写完整");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(s_num) || TextUtils.isEmpty(s_time) || TextUtils.isEmpty(s_dun)) {
                        toast("请填写完整");
                        return;
                    }

                }
                // Coordinates start at 0, so a 0 here means no successful fix has arrived yet.
                if (longitude == 0 || latitude == 0) {
                    toast("位置信息为空，请开启定位功能");
                    return;
                }
                // Cleared before each attempt so that a retry after a failed upload does not carry
                // over URLs, keeping netImagesArray aligned index-for-index with selImageList.
                netImagesArray.clear();
                // The button stays disabled for the duration of the chain. The error callbacks
                // re-enable it, and success finishes the activity.
                tv_nick.setClickable(false);
                loading(true);
                // The identity check runs only for biao "0" and only when Constant.isFaceLicense
                // is set. The other path goes straight to uploading or submitting.
                if ("0".equals(biao)) {
                    if(Constant.isFaceLicense){
                        getDriververifyIdentityOnOff();
                    }else {
                        // updataImage(0) calls submit or xiesubmit itself after the last slot. An
                        // empty list submits at once with imgUrl ",".
                        if (selImageList.size() > 0) {
                            updataImage(0);
                        } else {
                            submit(s_num, s_dun, s_time);
                        }
                    }


                } else {
                    if (selImageList.size() > 0) {
                        updataImage(0);
                    } else {
                        xiesubmit(s_num, s_dun, s_time);
                    }
                }
                break;
        }
    }

    /**
     * Copies the liveness list and random flag from BaseApp and fixed quality thresholds into the
     * shared FaceSDKManager config. It must run before FaceLivenessExpActivity is started so that
     * the activity picks up these settings.
     */
    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setLivenessTypeList(BaseApp.livenessList);
        config.setLivenessRandom(BaseApp.isLivenessRandom);
        config.setBlurnessValue(0.5f);
        config.setBrightnessValue(40);
        config.setCropFaceValue(400);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setOcclusionValue(0.5f);
        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * Asks the server, per branchCode, whether this driver must pass a face check before
     * submitting. The answer either launches the face activity or continues straight to uploading.
     */
    private void getDriververifyIdentityOnOff() {
        loading(true);
        HashMap<String,String> body=new HashMap<>();
        body.put("branchCode",branchCode);
        OkgoUtils.get(HttpPath.driververifyIdentityOnOff,body,new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {

                try {
                    JSONObject object = new JSONObject(body);
                    if(object.has("data")){
                        JSONObject datajson = object.getJSONObject("data");
                        // When "toVerifyIdentity" is "1", loading is turned off and the face
                        // activity starts with request code 3335. Its result resumes the chain in
                        // onActivityResult.
                        if("1".equals(datajson.getString("toVerifyIdentity"))){
                            toast("请先进行身份验证");
                            loading(false);
                            setFaceConfig();
                            Intent intent = new Intent(ZhuangHuoActivity.this, FaceLivenessExpActivity.class);
                            startActivityForResult(intent,3335);
                        }else {
                            // With no check required, the flow continues exactly as onClick does
                            // when face checking is switched off.
                            if (selImageList.size() > 0) {
                                updataImage(0);
                            } else {
                                final String s_num = et_num.getText().toString();
                                String s_time = df.format(new Date());
                                String s_dun = et_dun.getText().toString();
                                if ("0".equals(biao)) {
                                    submit(s_num, s_dun, s_time);
                                } else {
                                    xiesubmit(s_num, s_dun, s_time);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    if (selImageList.size() > 0) {
                        updataImage(0);
                    } else {
                        final String s_num = et_num.getText().toString();
                        String s_time = df.format(new Date());
                        String s_dun = et_dun.getText().toString();
                        if ("0".equals(biao)) {
                            submit(s_num, s_dun, s_time);
                        } else {
                            xiesubmit(s_num, s_dun, s_time);
                        }
                    }
                }
            }

            // A request error stops the chain, shows the server message and re-enables tv_nick.
            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.getMsg());
                tv_nick.setClickable(true);
            }
        });
    }
    /**
     * Verifies the uploaded face image, sending its URL with livenessVerify "1" and branchCode. A
     * "pass" of "1" continues to the photo uploads or the direct submit.
     */
    private void getDriververifyIdentity(String data) {
        HashMap<String, String> info = new HashMap<>();
        info.put("imageUrl", data);
        info.put("livenessVerify", "1");
        info.put("branchCode", branchCode);
        OkgoUtils.get(HttpPath.driververifyIdentity, info, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.has("data")) {
                        JSONObject datajson = object.getJSONObject("data");
                        if ("1".equals(datajson.getString("pass"))) {
                            toast("认证成功！");
                            loading(false);
                            if (selImageList.size() > 0) {
                                updataImage(0);
                            } else {
                                final String s_num = et_num.getText().toString();
                                String s_time = df.format(new Date());
                                String s_dun = et_dun.getText().toString();
                                if ("0".equals(biao)) {
                                    submit(s_num, s_dun, s_time);
                                } else {
                                    xiesubmit(s_num, s_dun, s_time);
                                }
                            }
                        } else {
                            // On a failed check the server's "msg" is shown with a fixed hint. The
                            // user can tap tv_nick again to retry.
                            String dataString=  datajson.optString("msg");
                            toast(dataString+"请确认您的认证信息上传的是本人身份证照片！");
                            loading(false);
                            tv_nick.setClickable(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析失败");
                    loading(false);
                    tv_nick.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.getMsg());
                tv_nick.setClickable(true);

            }
        });

    }
    /**
     * Called from the 3001 dialog. It posts fixed app, driver and main values with
     * Constant.BranchCode, not the intent's branchCode. The returned "data" string is opened in
     * WayWebActivity as "tupian" with flag 3.
     */
    private void MerchPreapply() {
        HashMap<String, String> info = new HashMap<>();
        info.put("sysType", "app");
        info.put("appType", "driver");
        info.put("branchCode", Constant.BranchCode);
        info.put("page", "main");
        OkgoUtils.post(HttpPath.MerchPreapply, info, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {

                try {
                    JSONObject obj = new JSONObject(body);

                    if (obj.has("data")) {
                        String tupian = obj.getString("data");
                        Intent intent=new Intent(ZhuangHuoActivity.this,WayWebActivity.class);
                        intent.putExtra("tupian",tupian);
                        intent.putExtra("flag",3);
                        intent.putExtra("title","免验授权");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析失败");
                    loading(false);
                    tv_nick.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.getMsg());
                tv_nick.setClickable(true);

            }
        });

    }

    /**
     * Sends the 卸货 data by PUT to yundan_xie, keyed by "code" = bar, with the weight, the time,
     * the coordinates as strings and the quantity.
     */
    private void xiesubmit(String s_num, String s_dun, String s_time) {
        HashMap<String, String> info = new HashMap<>();
        info.put("code", bar);
        // Joins the uploaded URLs with commas, skipping "add" entries. Empty fixed slots
        // contribute "", so ["", urlA] becomes ",urlA," and then ",urlA" once the trailing comma
        // is removed.
        if (netImagesArray.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : netImagesArray) {
                if (!"add".equals(s)) {
                    stringBuffer.append(s + ",");
                }
            }
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            info.put("imgUrl", stringBuffer.toString());
        } else {
            // With no uploads, imgUrl is sent as a single ",".
            info.put("imgUrl", ",");
        }
        info.put("weight", s_dun);
        info.put("time", s_time);
        info.put("longitude", String.valueOf(longitude));
        info.put("latitude", String.valueOf(latitude));
        info.put("quantity", s_num);
        OkgoUtils.put(HttpPath.yundan_xie, info, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {

                // When the location SDK is enabled, reporting for this waybill is stopped. The
                // serial number is "0000" and the keys come from the intent.
                if (Constant.isLocrionsdk) {
                    ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                    shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber);
                    shippingNoteInfo.setSerialNumber("0000");
                    shippingNoteInfo.setStartCountrySubdivisionCode(startCountrySubdivisionCode);
                    shippingNoteInfo.setEndCountrySubdivisionCode(endCountrySubdivisionCode);
                    ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[]{shippingNoteInfo};
                    //停止运单定位上报
                    LocationOpenApi.stop(ZhuangHuoActivity.this, shippingNoteInfos, new OnResultListener() {
                        @Override
                        public void onFailure(String s, String s1) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
                // Deletes the local watermarked copies after the server has accepted the data.
                // Empty fixed slots are skipped.
                for (int i = 0; i < selImageList.size(); i++) {
                    if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                        AppUtils.DeleteFolder(selImageList.get(i).path);
                    }
                }
                loading(false);
                toast("卸货成功");
                // Result code 8877 tells the launching screen that the submission succeeded.
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // Re-enables tv_nick so that the whole chain, uploads included, can be retried.
                loading(false);
                tv_nick.setClickable(true);
                toast(errorBean.msg);
            }
        });

    }

    /**
     * Last batch returned by the picker. It is overwritten on each result.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Uploaded URLs in selImageList order, with "" for empty fixed slots. Both submit methods join
     * it into "imgUrl".
     */
    ArrayList<String> netImagesArray = new ArrayList<>();

    /**
     * Sends the 装货 data by PUT. The image URL joining is the same as in xiesubmit, and the
     * endpoint and key field depend on saoma.
     */
    private void submit(final String s_num, final String s_dun, final String s_time) {
        HashMap<String, String> info = new HashMap<>();
        if (netImagesArray.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : netImagesArray) {
                if (!"add".equals(s)) {
                    stringBuffer.append(s + ",");
                }
            }
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            info.put("imgUrl", stringBuffer.toString());
        } else {
            info.put("imgUrl", ",");
        }
        info.put("weight", s_dun);
        info.put("time", s_time);
        info.put("longitude", String.valueOf(longitude));
        info.put("latitude", String.valueOf(latitude));
        info.put("quantity", s_num);
        String url;
        // saoma 1 sends bar as "mainOrderCode" to TakeOrderAndLoad. Otherwise bar goes as "code"
        // to yundan_zhaung.
        if (saoma == 1) {
            url = HttpPath.TakeOrderAndLoad;
            info.put("mainOrderCode", bar);
        }else {
            url = HttpPath.yundan_zhaung;
            info.put("code", bar);
        }
        OkgoUtils.put(url, info, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                for (int i = 0; i < selImageList.size(); i++) {
                    if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                        AppUtils.DeleteFolder(selImageList.get(i).path);
                    }
                }
                // For TakeOrderAndLoad, the shipping-note number and both subdivision codes come
                // from the response, so the reporting started below uses the server's keys. A
                // parse failure leaves the intent values in place.
                if (saoma == 1) {
                    try {
                        JSONObject obj =new JSONObject(body);
                        TakeOrderAndLoadBean bean=GsonUtil.gsonIntance().gsonToBean(obj.toString(),TakeOrderAndLoadBean.class);
                        TakeOrderAndLoadBean.DataBean dataBean=bean.getData();
                        if(dataBean!=null){
                            shippingNoteNumber=dataBean.getShippingNoteNumber();
                            startCountrySubdivisionCode= dataBean.getShipperSubdivisionCode();
                            endCountrySubdivisionCode=  dataBean.getConsigneeSubdivisionCode();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // When the location SDK is enabled, reporting for the waybill starts after a
                // successful submit, using serial "0000".
                if (Constant.isLocrionsdk) {
                    ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                    shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber);
                    shippingNoteInfo.setSerialNumber("0000");
                    shippingNoteInfo.setStartCountrySubdivisionCode(startCountrySubdivisionCode);
                    shippingNoteInfo.setEndCountrySubdivisionCode(endCountrySubdivisionCode);
                    ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[]{shippingNoteInfo};
                    LocationOpenApi.start(ZhuangHuoActivity.this, shippingNoteInfos, new OnResultListener() {
                        @Override
                        public void onFailure(String s, String s1) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }


                loading(false);
                toast("装货成功");
                setResult(8877);
                finish();
            }



            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                tv_nick.setClickable(true);
                // Status 3001 shows a dialog with the server message, and its button calls
                // MerchPreapply. Every other error is only toasted.
                if (errorBean.getStatus() == 3001) {
                    shouQuanDialog = new ShouQuanDialog(ZhuangHuoActivity.this, R.style.CustomDialog, "操作提醒", errorBean.getMsg(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shouQuanDialog.dismiss();
                            MerchPreapply();
                        }
                    });
                    shouQuanDialog.show();

                } else {
                    toast(errorBean.msg);
                }

            }
        });
    }

    /**
     * Uploads selImageList entries one at a time starting at pos. Each success calls the method
     * again for pos + 1, and the last index calls submit or xiesubmit. Callers must pass a
     * non-empty list, since pos 0 is read unconditionally.
     */
    private void updataImage(final int pos) {
        // An empty slot records "" without a network call, keeping index alignment. For [empty,
        // empty, A], only A is uploaded.
        if (TextUtils.isEmpty(selImageList.get(pos).path)) {
            netImagesArray.add("");
            // The final index hands over to the submit method chosen by biao, re-reading the
            // fields and taking the current time.
            if (pos == selImageList.size() - 1) {
                final String s_num = et_num.getText().toString();
                String s_time = df.format(new Date());
                String s_dun = et_dun.getText().toString();
                if ("0".equals(biao)) {
                    submit(s_num, s_dun, s_time);
                } else {
                    xiesubmit(s_num, s_dun, s_time);
                }
            } else {
                updataImage(pos + 1);
            }
        } else {
            // Posts the file as "file" with the bearer token and deviceId. The reply's "data"
            // string is taken as the uploaded URL.
            OkGo.<String>post(HttpPath.update)
                    .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                    .params("file", new File(selImageList.get(pos).path))
                    .execute(new MyStringCallback() {
                        @Override
                        public void onTransformSuccess(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String data = jsonObject.getString("data");
                                // Appending in callback order matches slot order, because the next
                                // upload starts only after this one has returned.
                                netImagesArray.add(data);
                                if (pos == selImageList.size() - 1) {
                                    final String s_num = et_num.getText().toString();
                                    String s_time = df.format(new Date());
                                    String s_dun = et_dun.getText().toString();
                                    if ("0".equals(biao)) {
                                        submit(s_num, s_dun, s_time);
                                    } else {
                                        xiesubmit(s_num, s_dun, s_time);
                                    }
                                } else {
                                    updataImage(pos + 1);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                toast("上传失败请重新上传");
                                loading(false);
                                tv_nick.setClickable(true);
                            }

                        }

                        // An upload error ends the chain without submitting. The partial
                        // netImagesArray is cleared on the next tap of tv_nick.
                        @Override
                        public void onTransformError(ErrorBean errorBean) {
                            toast(errorBean.msg);
                            loading(false);
                            tv_nick.setClickable(true);
                        }
                    });
        }


    }
}
