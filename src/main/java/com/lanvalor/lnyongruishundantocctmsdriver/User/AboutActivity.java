/*
 * Shows the driver app's About screen, which loads branch contact details, checks for updates and
 * opens agreement pages. onCreate binds the views, fills in the version label, then starts two
 * independent requests: initData fetches the about record for the stored branchCode, and
 * GetAppInfoNewFirst only sets the update-status label. A tap on the check row runs GetAppInfoNew,
 * which asks the server which update path to use and hands off to updateForPGYer or updateForYYB.
 * Either path downloads an APK, checks that its package name and signatures match the installed
 * app, and only then installs it. Five quick taps on the logo open a popup that rewrites the
 * stored HTTPURL base address.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AboutBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AppInfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.lay_check)
    LinearLayout layCheck;
    @BindView(R.id.txt_groupName)
    TextView txtGroupName;
    @BindView(R.id.txt_copyrightName)
    TextView txtCopyrightName;
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;
    @BindView(R.id.txt_privacy_agreement)
    TextView txtPrivacyAgreement;
    @BindView(R.id.tv_vision)
    TextView tvVision;
    @BindView(R.id.txt_check_vision)
    TextView txtCheckVision;
    Intent intent;
    /**
     * Shared by both update paths; each updateFor* call replaces it with a new dialog, and the
     * download callbacks read the field, so they act on the dialog made by the latest check.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the latest update prompt so its button handlers can dismiss it; the handlers run after
     * create() has assigned it.
     */
    AlertDialog mAlertDialog;
    /**
     * Filled from the about response and opened by the web row; it stays null until initData
     * succeeds.
     */
    String webUrl;

    /**
     * Window in milliseconds within which COUNTS logo taps must fall to open the address popup.
     */
    static final long DURATION = 1000;

    /**
     * Number of logo taps that must fall inside DURATION; it also sizes mHits.
     */
    static final int COUNTS = 5;
    /**
     * Set each time the popup is built; the confirm handler reads the address from it.
     */
    EditText et_cancle;
    /**
     * Uptime stamps of the last COUNTS logo taps, oldest first; all zeros until enough taps arrive
     * or after a reset.
     */
    long[] mHits = new long[COUNTS];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanyu);
        ButterKnife.bind(this);
        // The version label is set from local package data, so it shows even when both network
        // calls fail.
        tvVision.setText("V" + AppUtils.getVersion(this));
        initData();
        // This check only updates the status label; it shows no dialog and attaches no download
        // listener, so nothing is downloaded here.
        GetAppInfoNewFirst();
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The about record is scoped to the branch saved in preferences; with no branchCode the
        // path ends in a bare slash.
        OkgoUtils.get(HttpPath.mine_guanyu + "/" + MyPreferenceManager.getString("branchCode", ""), hashMap, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String responseResult) {
                try {
                    JSONObject json = new JSONObject(responseResult);
                    AboutBean aboutBEan = GsonUtil.gsonIntance().gsonToBean(json.toString(), AboutBean.class);
                    // With no data object the views keep their layout defaults and webUrl stays
                    // null.
                    if (aboutBEan.getData() != null) {
                        tv_name.setText(aboutBEan.getData().getDriverAppName());
                        tv_tel.setText(aboutBEan.getData().getMobilePhone());
                        // The phone number is also saved to preferences under mobilePhone.
                        MyPreferenceManager.commitString("mobilePhone", aboutBEan.getData().getMobilePhone());
                        webUrl = aboutBEan.getData().getWwwUrl();
                        tv_url.setText(aboutBEan.getData().getWwwUrl());
                        txtGroupName.setText(aboutBEan.getData().getOwnerName());
                        txtCopyrightName.setText(aboutBEan.getData().getCopyrightName());
                        // R.mipmap.ic_launcher is the placeholder passed to GlideUtils for when
                        // the logo path gives no image.
                        GlideUtils.loadImageView(AboutActivity.this, aboutBEan.getData().getDriverLogoPath(), R.mipmap.ic_launcher, img);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the screen keeps its defaults.
                    e.printStackTrace();
                }
            }

            // Request failures are ignored, so the screen silently keeps its layout text.
            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    @OnClick({R.id.back, R.id.img, R.id.lay_check, R.id.lay_tel, R.id.ll_web, R.id.txt_user_agreement, R.id.txt_privacy_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img:
                // The handler reads the COUNTS and DURATION fields rather than these arguments.
                continuousClick(COUNTS, DURATION);

                break;
            case R.id.lay_check:
                // Disabled so repeated taps cannot start overlapping checks; the dialog buttons,
                // the up-to-date branches and checkUpdateFailed set it clickable again.
                layCheck.setClickable(false);
                GetAppInfoNew();
                break;
            case R.id.lay_tel:
                // The number is taken from the label initData filled, so before the about data
                // loads it is the layout's default text.
                requestCallPermission(tv_tel.getText().toString());
                break;
            case R.id.ll_web: {
                Intent intent = new Intent(this, WayWebActivity.class);
                // WayWebActivity reads the page address from the tupian extra; here it is the
                // branch web address, which may be null.
                intent.putExtra("tupian", webUrl);
                startActivity(intent);
                break;
            }
            case R.id.txt_user_agreement: {
                Intent intent = new Intent(this, WayWebActivity.class);
                // Both agreement pages are built on the HTTPURL base, the same preference the
                // hidden address popup rewrites, so changing it also changes these pages.
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/agreement/userUseDriverAgreement.html");
                // flag 3 and a title go along with the agreement pages but not with the branch web
                // page.
                intent.putExtra("flag", 3);
                intent.putExtra("title", "服务协议");
                startActivity(intent);
                break;
            }
            case R.id.txt_privacy_agreement: {
                Intent intent = new Intent(this, WayWebActivity.class);
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/agreement/driverPrivacyAgreement.html");
                intent.putExtra("flag", 3);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Keeps the number between the permission request and its result; it is cleared once the
     * result arrives.
     */
    private String pendingPhone;

    /**
     * Calls immediately if CALL_PHONE is already granted; otherwise it stores the number and asks,
     * and onRequestPermissionsResult places the call later.
     */
    private void requestCallPermission(String phoneNumber) {
        //需要动态申请打电话权限
        //使用ContextCompat.checkSelfPermission判断是否有该权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            //该权限没有被允许，请求允许该权限
            pendingPhone = phoneNumber;
            // Request code 1 is the value onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            //如果允许拨打电话的权限，直接拨打电话
            AppUtils.call(this, phoneNumber);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The call goes ahead only for request code 1, a non-empty result whose first entry is
        // granted, and a stored number; a cancelled dialog gives an empty array and makes no call.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingPhone != null) {
            AppUtils.call(this, pendingPhone);
        }
        // Cleared on every result, granted or not, so a stale number is never dialed by a later
        // grant.
        pendingPhone = null;
    }


    /**
     * desc：蒲公英版本更新——判断是否更新
     */

    private void GetAppInfoNewFirst() {//检测版本更新
        // Non-forced check whose listener only rewrites txtCheckVision; a failed check leaves the
        // label as laid out.
        new PgyUpdateManager.Builder()
                .setForced(false)
                .setUserCanRetry(true)
                .setDeleteHistroyApk(true)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        txtCheckVision.setText("已为最新版本");
                    }

                    @Override
                    public void onUpdateAvailable(AppBean appBean) {
                        txtCheckVision.setText("有新版本可用");
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                    }
                })
                .register();
    }


    /**
     * 新一轮版本更新
     */
    private void GetAppInfoNew() {
        HashMap<String, String> params = new HashMap<>();
        // The reply decides the update path: openUpdate 0 selects updateForPGYer and any other
        // value selects updateForYYB.
        OkgoUtils.getID(HttpPath.AppInfoNew, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responseResult) {
                try {
                    JSONObject json = new JSONObject(responseResult);
                    AppInfoBean appInfoBean = GsonUtil.gsonIntance().gsonToBean(json.toString(), AppInfoBean.class);
                    if (appInfoBean.getData() != null) {
                        // For example openUpdate 1 goes to updateForYYB, while 0, and every
                        // failure case below, goes to the PgyUpdateManager check.
                        if (appInfoBean.getData().getOpenUpdate() == 0) {//蒲公英更新
                            updateForPGYer(appInfoBean);
                        } else {//应用宝更新
                            updateForYYB(appInfoBean);
                        }
                    } else {
                        // With no data object a default bean is built with openUpdate 0 and
                        // forceUpdate 0, so the check falls back to a non-forced PgyUpdateManager
                        // check.
                        AppInfoBean appInfoBean01 = new AppInfoBean();
                        AppInfoBean.DataBean dataBean = new AppInfoBean.DataBean();
                        dataBean.setOpenUpdate(0);
                        dataBean.setForceUpdate(0);
                        appInfoBean01.setData(dataBean);
                        updateForPGYer(appInfoBean01);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON takes the same non-forced fallback, so the button is
                    // still re-enabled by that path's listener.
                    AppInfoBean appInfoBean01 = new AppInfoBean();
                    AppInfoBean.DataBean dataBean = new AppInfoBean.DataBean();
                    dataBean.setOpenUpdate(0);
                    dataBean.setForceUpdate(0);
                    appInfoBean01.setData(dataBean);
                    updateForPGYer(appInfoBean01);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // A failed request also takes the non-forced fallback, so a server outage still
                // lets the user check for updates.
                AppInfoBean appInfoBean01 = new AppInfoBean();
                AppInfoBean.DataBean dataBean = new AppInfoBean.DataBean();
                dataBean.setOpenUpdate(0);
                dataBean.setForceUpdate(0);
                appInfoBean01.setData(dataBean);
                updateForPGYer(appInfoBean01);
            }
        });
    }


    /**
     * Compares the server version with the installed one, prompts, then downloads the APK from the
     * server link with OkGo.
     */
    private void updateForYYB(final AppInfoBean appInfoBean) {
        // The dialog is set up here but shown only from onStart once a download begins;
        // setCancelable(false) keeps it up until a callback dismisses it.
        progressDialog = new ProgressDialog(this);// 进度条，在下载的时候实时更新进度，提高用户友好度
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);
        String now_version = AppUtils.getVersion(this);//当前应用版本号
        // Only a result of 1 from AppUtils.compareVersion(server, current) opens the prompt; any
        // other result reports the current version as up to date.
        int compare = AppUtils.compareVersion(appInfoBean.getData().getVersion(), now_version);
        if (compare == 1) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle("更新提示")
                    .setMessage(appInfoBean.getData().getContent())
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            layCheck.setClickable(true);
                            // With forceUpdate 1, declining closes the screen rather than only the
                            // dialog.
                            if (appInfoBean.getData().getForceUpdate() == 1) {
                                mAlertDialog.dismiss();
                                finish();
                            } else {
                                mAlertDialog.dismiss();
                            }
                        }
                    })
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            layCheck.setClickable(true);
                            // The link comes straight from the server response; the file is not
                            // trusted until isSignedLikeThisApp accepts it.
                            OkGo.<File>get(appInfoBean.getData().getLink())//
                                    .execute(new FileCallback() {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            toast("下载成功");
                                            progressDialog.dismiss();
                                            // An APK with another package name or other signatures
                                            // is rejected and never installed.
                                            if (!isSignedLikeThisApp(response.body())) {
                                                toast("安装包校验失败");
                                                return;
                                            }
                                            PgyUpdateManager.installApk(response.body());
                                            // After a forced update starts installing, the screen
                                            // closes.
                                            if (appInfoBean.getData().getForceUpdate() == 1) {
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            super.onError(response);
                                            progressDialog.dismiss();
                                            toast("下载失败");
                                        }

                                        @Override
                                        public void onStart(Request<File, ? extends Request> request) {
                                            super.onStart(request);
                                            progressDialog.show();
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            super.downloadProgress(progress);
                                            progressDialog.setMax(100);
                                            // The percentage is current over total bytes, so
                                            // 2,500,000 of 10,000,000 bytes gives 2,500,000 × 100
                                            // / 10,000,000 = 25.
                                            progressDialog.setProgress((int) (progress.currentSize * 100.0f / progress.totalSize));
                                        }
                                    });

                        }
                    }).setCancelable(false).create();
            mAlertDialog.show();
        } else {
            // The button is re-enabled here too, because no dialog will do it on this branch.
            layCheck.setClickable(true);
            toast("当前版本" + now_version + "已为最新版本！");
        }
    }


    /**
     * 蒲公英更新
     */
    private void updateForPGYer(final AppInfoBean appInfoBean) {
        // Download progress comes from onProgressUpdate as a value already on the 0 to 100 scale
        // set below.
        progressDialog = new ProgressDialog(this);// 进度条，在下载的时候实时更新进度，提高用户友好度
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);
        // forceUpdate 1 becomes a forced PgyUpdateManager check; any other value, including the
        // fallback's 0, is non-forced.
        boolean isForce = false;
        if (appInfoBean.getData().getForceUpdate() == 1) {
            isForce = true;
        }
        // Unlike the first check, this registration adds a DownloadFileListener, so downLoadApk
        // below reports its outcome back to this screen.
        new PgyUpdateManager.Builder()
                .setForced(isForce)
                .setUserCanRetry(true)
                .setDeleteHistroyApk(true)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        String now_version = AppUtils.getVersion(AboutActivity.this);//当前应用版本号
                        toast("当前版本" + now_version + "已为最新版本！");
                        layCheck.setClickable(true);
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        // The prompt shows the release note from the update service, while
                        // forceUpdate still comes from the app's own server reply.
                        mAlertDialog = new AlertDialog.Builder(AboutActivity.this)
                                .setTitle("更新提示")
                                .setMessage(appBean.getReleaseNote())
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        layCheck.setClickable(true);
                                        if (appInfoBean.getData().getForceUpdate() == 1) {
                                            mAlertDialog.dismiss();
                                            finish();
                                        } else {
                                            mAlertDialog.dismiss();
                                        }
                                    }
                                })
                                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        layCheck.setClickable(true);
                                        // Max is 100 because onProgressUpdate passes a percentage.
                                        progressDialog.setMax(100);
                                        progressDialog.show();//显示下载进度
                                        // The download runs inside PgyUpdateManager; its result
                                        // arrives in the DownloadFileListener registered below.
                                        PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                    }
                                }).setCancelable(false).create();
                        mAlertDialog.show();
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        // A failed check re-enables the button and tells the user, unlike the
                        // silent failure in GetAppInfoNewFirst.
                        layCheck.setClickable(true);
                        toast("检查更新失败");
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        //下载失败
                        Log.e("pgyer", "download apk failed");
                        progressDialog.dismiss();
                        toast("下载失败");
                    }

                    @Override
                    public void downloadSuccessful(File file) {
                        progressDialog.dismiss();
                        // The same signature check as the other path guards the install.
                        if (!isSignedLikeThisApp(file)) {
                            toast("安装包校验失败");
                            return;
                        }
                        PgyUpdateManager.installApk(file);
                        if (appInfoBean.getData().getForceUpdate() == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        // The first value is used as the bar position directly.
                        progressDialog.setProgress(integers[0]);
                    }
                })
                .register();
    }

    /**
     * Accepts an APK only if its declared package name equals this app's and its signature array
     * equals the installed one, element by element in order.
     */
    private boolean isSignedLikeThisApp(File apk) {
        if (apk == null) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            // Reads the archive's manifest and signatures without installing; it gives null when
            // the file is not a readable package.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A missing or unreadable archive, an unsigned archive, or no installed signatures all
            // count as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            // Arrays.equals compares Signature objects pairwise, so both the count and the order
            // of signatures must match.
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown only if this app's own package cannot be found; it is treated as a mismatch.
            return false;
        }
    }

    /**
     * 连击弹出服务器地址设置窗口
     **/
    private void continuousClick(int count, long time) {
        // 每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        // 为数组最后一位赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Fires when the oldest of the last five taps is within one second of now. Taps at uptime
        // 10000, 10200, 10400, 10600 and 10800 leave mHits[0] = 10000, which is at least 10800 -
        // 1000 = 9800, so the popup opens; with fewer than five stored taps mHits[0] is still 0
        // and fails once uptime exceeds one second.
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            // Clearing the stamps means five more fresh taps are needed; without it a sixth quick
            // tap would open a second popup.
            mHits = new long[COUNTS];//重新初始化数组
            showPopupspWindow(img);
        }
    }

    /**
     * Rebuilt by each showPopupspWindow call; the button handlers dismiss whichever window is
     * current.
     */
    private PopupWindow popupWindow;

    /**
     * The cover view is only used as the anchor token for showAtLocation; the popup is centered on
     * the screen.
     */
    private void showPopupspWindow(View cover) {
        //设置contentView
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_mod_url, null);

        LinearLayout cancel = (LinearLayout) contentView.findViewById(R.id.cancle);
        LinearLayout sure = (LinearLayout) contentView.findViewById(R.id.sure);
        et_cancle = (EditText) contentView.findViewById(R.id.et_cancle);
        // The field is prefilled with the current base address so it can be edited instead of
        // retyped.
        et_cancle.setText(MyPreferenceManager.getString("HTTPURL", ""));//设置当前服务器地址
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry keeps the popup open and leaves the stored address unchanged.
                if (TextUtils.isEmpty(et_cancle.getText().toString())) {
                    Toast.makeText(AboutActivity.this, "请输入IP地址", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    String url = et_cancle.getText().toString();
                    // Only the preference is changed; the toast asks for a restart.
                    MyPreferenceManager.commitString("HTTPURL", url);
                    tv_url.setText(url);
                    Toast.makeText(AboutActivity.this, "请重启应用", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The last argument makes the popup focusable so the EditText can receive typing.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The whole activity window is dimmed to 0.4 alpha while the popup is shown; the dismiss
        // listener sets it back.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//注意：一定要设置一个透明的背景，否则设置的setFocusable可能会不起作用。
        int width = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2;
        int popWidth = popupWindow.getWidth() / 2;
        //显示窗体
        popupWindow.showAtLocation(cover, Gravity.CENTER, 0, 0);
        //popupWindow消失时屏幕变亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal, whether by cancel, confirm or an
                // outside tap.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }
}
