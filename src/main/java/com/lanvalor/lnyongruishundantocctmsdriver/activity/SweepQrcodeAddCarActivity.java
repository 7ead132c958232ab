/*
 * Scans a QR code from the camera or from a gallery image, reads it as JSON with a type and a
 * code, and acts on the type: binding a vehicle to the driver, opening the loading screen, or
 * opening the unloading screen. The scanner callback stores the code in a shared field that the
 * request methods then read, so that field must be set before any of them runs. Each request ends
 * either by finishing the activity or by calling startSpot so scanning resumes. The camera runs
 * between onStart and onStop. Gallery images are decoded, resized and passed to the same decoder,
 * so their results also arrive in onScanQRCodeSuccess.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CarEdit;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.TakeOrderAndLoadBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialogtwo;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.ZhuangHuoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SweepQrcodeAddCarActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.open_flashlight)
    TextView openFlashlight;
    /**
     * Flashlight state for the toggle button: 0 means off, 1 means on. It starts at 0, so the
     * first tap turns the light on.
     */
    int flag = 0;
    /**
     * Code from the last well-formed scan. It is overwritten on every JSON result that has both
     * keys, and getCar, SetData, GetOrderDetail and GetUnloading all read it.
     */
    String code;
    ArrayList<ImageItem> images = null;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    MyDialogtwo myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweep_qrcord_add_car);

        ButterKnife.bind(this);
        setTitle("扫一扫");
        inintview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting the camera here and stopping it in onStop keeps it running only while the
        // activity is visible, and restarts spotting each time the activity returns.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    private void inintview() {
        // Routes decode results and brightness changes from the scanner view to this activity;
        // without it, neither callback fires.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop so it is released while the activity is still
        // in a known state.
        mZXingView.stopCamera();
        flag = 0;
        openFlashlight.setText("打开闪光灯");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // For example, {"type":"vehicleQrCode","code":"V1"} leads to getCar with code V1. Plain
        // text that is not JSON lands in the catch block, which shows the raw text and resumes
        // spotting. An empty result only shows a toast.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("type") && jsonObject.has("code")) {
                    String type = jsonObject.getString("type");
                    // The code is stored before the type is checked, so a result with an unknown
                    // type still replaces the previous code.
                    code = jsonObject.getString("code");

                    if (!TextUtils.isEmpty(type) && "vehicleQrCode".equals(type)) {
                        getCar();
                    } else if (!TextUtils.isEmpty(type) && "loadingQrCode".equals(type)) {
                        GetOrderDetail();

                    } else if (!TextUtils.isEmpty(type) && "unloadingQrCode".equals(type)) {
                        GetUnloading();
                    } else {
                        toast("扫描结果为：" + result);
                        mZXingView.startSpot();
                    }
                } else {
                    toast("扫描结果为：" + result);
                    mZXingView.startSpot();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                toast("扫描结果为：" + result);
                mZXingView.startSpot();

            }
        } else {
            toast("识别失败，请扫描识别！");
        }

        // Runs for every result, including empty and unrecognised ones.
        vibrate();
    }

    private void SetData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        // The stored scan code is sent with the driver code from preferences, which is an empty
        // string when that preference is not set.
        map.put("vehicleCode", code);
        map.put("driverCode", MyPreferenceManager.getString("code", ""));
        OkgoUtils.post(HttpPath.BindVehicleByQrCode, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                toast("绑定成功");
                // A successful binding closes the scanner. A failure shows the server message and
                // resumes spotting so another code can be tried.
                finish();

            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                toast(error.msg);
                mZXingView.startSpot();

            }
        });
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private void GetOrderDetail() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("mainOrderCode", code);
        // Sends the scanned code as mainOrderCode in a PUT request. A response with no data, or
        // one that cannot be parsed, resumes scanning.
        OkgoUtils.put(HttpPath.TakeOrderAndLoadVerify, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    TakeOrderAndLoadBean commbean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), TakeOrderAndLoadBean.class);
                    TakeOrderAndLoadBean.DataBean dataBean = commbean.getData();
                    if (dataBean != null) {
                        String danwei = dataBean.getCoalUnit();
                        String danweiname = dataBean.getCoalUnitName();
                        // This local code hides the field, so the scan code has to be read through
                        // SweepQrcodeAddCarActivity.this.code. Here bar carries the scanned code
                        // and branchCode carries the server's value.
                        String code = dataBean.getBranchCode();
                        Intent intent = new Intent(SweepQrcodeAddCarActivity.this, ZhuangHuoActivity.class);
                        intent.putExtra("danwei", danwei);
                        intent.putExtra("danweiname", danweiname);
                        intent.putExtra("branchCode", code);
                        intent.putExtra("bar", SweepQrcodeAddCarActivity.this.code);
                        // The two order paths differ in biao ("0" here, "1" in GetUnloading) and
                        // in what bar carries.
                        intent.putExtra("biao", "0");
                        intent.putExtra("saoma", 1);
                        startActivityForResult(intent, 7788);
                        // Finishing right after launching removes the scanner from the back stack,
                        // so Back from ZhuangHuoActivity does not return here.
                        finish();
                    } else {
                        mZXingView.startSpot();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mZXingView.startSpot();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                toast(error.msg);
                // Unlike getCar and SetData, a failed request here closes the scanner instead of
                // resuming it.
                finish();

            }
        });
    }

    private void GetUnloading() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("mainOrderCode", code);
        // Same mainOrderCode parameter as GetOrderDetail, but sent as a GET. The response also
        // supplies the shipping note and the shipper and consignee subdivision codes.
        OkgoUtils.get(HttpPath.GetOrderDetailCode, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    TakeOrderAndLoadBean commbean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), TakeOrderAndLoadBean.class);
                    TakeOrderAndLoadBean.DataBean dataBean = commbean.getData();
                    if (dataBean != null) {
                        String danwei = dataBean.getCoalUnit();
                        String danweiname = dataBean.getCoalUnitName();
                        String code = dataBean.getOrderDetailCode();
                        String startCountrySubdivisionCode = dataBean.getShipperSubdivisionCode();
                        String endCountrySubdivisionCode = dataBean.getConsigneeSubdivisionCode();
                        String shippingNoteNumber = dataBean.getShippingNoteNumber();
                        Intent intent = new Intent(SweepQrcodeAddCarActivity.this, ZhuangHuoActivity.class);
                        intent.putExtra("danwei", danwei);
                        intent.putExtra("danweiname", danweiname);
                        // Unlike the loading path, bar here is the server's orderDetailCode and
                        // not the scanned code.
                        intent.putExtra("bar", code);
                        intent.putExtra("biao", "1");
                        intent.putExtra("saoma",1);
                        intent.putExtra("shippingNoteNumber",shippingNoteNumber);
                        intent.putExtra("startCountrySubdivisionCode", startCountrySubdivisionCode);
                        intent.putExtra("endCountrySubdivisionCode", endCountrySubdivisionCode);
                        startActivityForResult(intent, 7788);
                        finish();
                    } else {
                        mZXingView.startSpot();
                    }
                } catch (JSONException e) {
                    // A parse failure resumes scanning without any toast.
                    mZXingView.startSpot();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                toast(error.msg);
                loading(false);
                finish();
            }
        });
    }

    private void getCar() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();

        // The code is appended as a path segment, so the parameter map stays empty.
        OkgoUtils.get(HttpPath.bus_vehicle + "/" + code, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    CarEdit carEdit = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), CarEdit.class);
                    if (carEdit.getData() != null) {
                        String licensePlate = carEdit.getData().getLicenseNumber();
                        // The license plate from the response goes into the confirm text. Confirm
                        // binds the vehicle through SetData; cancel dismisses the dialog and
                        // resumes spotting.
                        myDialog = new MyDialogtwo(SweepQrcodeAddCarActivity.this, R.style.CustomDialog, "操作提醒", "确定要绑定" + licensePlate + "车辆吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                myDialog.dismiss();
                                SetData();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                myDialog.dismiss();
                                mZXingView.startSpot();
                            }
                        });
                        myDialog.show();
                    } else {
                        mZXingView.startSpot();
                    }
                } catch (JSONException e) {
                    mZXingView.startSpot();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                toast(error.msg);
                loading(false);
                mZXingView.startSpot();
            }
        });
    }

    /**
     * 根据环境亮度，在扫描框提示文字后追加或移除打开闪光灯的提示
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check keeps the hint from being appended again when dark is reported
            // several times in a row.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Keeps only the text before the hint. For example, "Scan" plus the hint goes back
                // to "Scan", and any text after the hint is dropped too.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @OnClick({R.id.open_flashlight, R.id.choose_qrcde_from_gallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Both the label text and flag change together with the light, so the label always
            // describes the next action.
            case R.id.open_flashlight:
                if (flag == 0) {
                    flag = 1;
                    openFlashlight.setText("关闭闪光灯");
                    mZXingView.openFlashlight();// 打开闪光灯
                } else {
                    flag = 0;
                    openFlashlight.setText("打开闪光灯");
                    mZXingView.closeFlashlight();// 关闭闪光灯
                }
                break;

            case R.id.choose_qrcde_from_gallery:
            /*
             * 从相册中进行二维码图片扫描
             *
             * 扫码回调是onActivityResult
             */
                ImagePicker.getInstance().setSelectLimit(1);
                ImagePicker.getInstance().setShowCamera(false);
                //打开图片选择
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 100 is the one onActivityResult checks before decoding the picked
                // image.
                startActivityForResult(intent, 100);
                break;
        }
    }

    //单选扫码,解析二维码
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫码结束后继续调用扫码
        mZXingView.startSpotAndShowRect();
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                // Only an ImagePicker item result for request 100 with non-null data reaches this
                // point. Only the first item is used, which matches the select limit of 1.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    String path = images.get(0).path;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode fills outHeight, so be samples tall images down and
                    // only images under 200 pixels high reach the first branch.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int be = (int) (options.outHeight / (float) 200);

                    Bitmap bitmap;
                    options.inJustDecodeBounds = false;

                    if (be <= 0) {
                        options.inSampleSize = 1;
                        bitmap = BitmapFactory.decodeFile(path, options);
                        Matrix matrix = new Matrix();
                        // Enlarges the full-size decode by 1.5 on each side, for example 400x300
                        // to 600x450, before getSmallerBitmap caps the pixel count.
                        matrix.postScale(1.5f, 1.5f); //长和宽放大缩小的比例
                        if (bitmap != null)
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    } else {
                        options.inSampleSize = be;
                        bitmap = BitmapFactory.decodeFile(path, options);
                    }
                    if (bitmap == null) {
                        toast("识别失败，请扫描识别！");
                        return;
                    }
                    bitmap = getSmallerBitmap(bitmap);
                    // decodeQRCode reports its result through the same delegate callbacks as the
                    // camera, so a picked image follows the same type dispatch.
                    mZXingView.decodeQRCode(bitmap);
                }
            }
        }
    }

    /**
     * Shrinks a bitmap so it holds about 160000 pixels or fewer, keeping its aspect ratio.
     */
    public static Bitmap getSmallerBitmap(Bitmap bitmap) {
        // Integer division, so anything under 320000 pixels gives 1 or 0 and is returned
        // unchanged. For example, 1200x1600 gives 1920000 / 160000 = 12, and scaling by
        // 1/sqrt(12), about 0.289, yields roughly 346x462, near 160000 pixels.
        int size = bitmap.getWidth() * bitmap.getHeight() / 160000;
        if (size <= 1)
            return bitmap;
        else {
            Matrix matrix = new Matrix();
            matrix.postScale((float) (1 / Math.sqrt(size)), (float) (1 / Math.sqrt(size)));
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return resizeBitmap;
        }
    }

}
