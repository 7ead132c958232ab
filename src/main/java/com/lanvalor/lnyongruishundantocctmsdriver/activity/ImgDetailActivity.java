/*
 * Full-screen image viewer that pages through the image URLs passed in the "PicList" extra,
 * starting at "currentPos". initViewPager builds one ImageView per URL, or a single placeholder
 * when the list is null or empty; tapping a loaded page closes the activity. With more than one
 * image, initPoint adds a row of indicator dots and jumps to the start page, and onPageSelected
 * then keeps currentIndex and the disabled dot in step with the visible page. When the "xiazai"
 * extra is true, a save button downloads the current image through Glide, writes it to storage and
 * asks the media scanner to index it.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.ViewPagerAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Minimum gap in milliseconds between two accepted save clicks.
     */
    public static final int DELAY = 1000;
    /**
     * The field is static, so the click throttle is shared by all instances of this activity and
     * lasts across reopening the screen within the same process.
     */
    private static long lastClickTime;
    private Context context;

    private int screenWidth;
    private int screen_height;
    private ArrayList<View> topVpViews;
    private ViewPagerAdapter topVpAdapter;
    private ViewPager viewpager_top;
    private LinearLayout ll_point;// 小点点的容器布局
    private ImageView points[];// 小点点图片组
    /**
     * initPoint overwrites this with the list size. setCurPoint loops up to this count, so it must
     * equal points.length.
     */
    private int topImageCount = 5;// 轮播图的图片数量---默认五个
    private int window_width;// 设备宽
    private int window_height;// 设备高

    private List<String> PicList = new ArrayList<>();//图片链接集合
    /**
     * Index of the page now shown; the save button downloads the URL at this position.
     */
    private int currentIndex;
    private TextView txt_save;

    private boolean xiazai = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_info);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // initPoint uses (height - width) / 2 as the bottom margin of the dot row; for example,
        // 1080x1920 gives 420 px.
        screenWidth = dm.widthPixels;
        screen_height = dm.heightPixels;
        context = ImgDetailActivity.this;
        // This replaces the list from the field initializer. It is null when the extra is absent,
        // and initViewPager then shows a placeholder.
        PicList = getIntent().getStringArrayListExtra("PicList");
        currentIndex = getIntent().getIntExtra("currentPos", 0);
        xiazai = getIntent().getBooleanExtra("xiazai", false);
        initViewPager();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_save:
                long time = System.currentTimeMillis();
                // Example with DELAY 1000: clicks at t=0 and t=600 ms show the wait toast for the
                // second one, and a click at t=1200 starts a new download. The timestamp is taken
                // at click time, so the gap is measured between clicks, not between finished
                // downloads.
                if (time - lastClickTime > DELAY) {
                    lastClickTime = time;
                    // Glide decodes the URL at currentIndex into a Bitmap asynchronously and calls
                    // onResourceReady once it is ready.
                    Glide.with(context).asBitmap().load(PicList.get(currentIndex)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@Nullable Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The path returned for the stored file is handed to galleryAddPic.
                            String path = ImageUtils.saveBitmapInPath(ImgDetailActivity.this, resource);
                            galleryAddPic(path);
                        }
                    });
                } else {
                    toast("正在下载图片，请稍后重试");
                }
                break;
        }
    }

    private void galleryAddPic(String path) {
        // Broadcasting a scan request for the file URI makes the saved image show up in the device
        // gallery. The success toast is shown only here, after saving.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
        toast("图片已保存至本地！");
    }

    /**
     * 初始化viewpager
     */
    public void initViewPager() {
        viewpager_top = findViewById(R.id.goods_img_viewpager);
        ll_point = (LinearLayout) findViewById(R.id.ll_point);
        txt_save = findViewById(R.id.txt_save);
        txt_save.setOnClickListener(this);
        if (xiazai) {
            txt_save.setVisibility(View.VISIBLE);
        } else {
            txt_save.setVisibility(View.GONE);
        }
        // Dots from an earlier call are removed so that running this method again does not
        // duplicate them.
        ll_point.removeAllViews();
        topVpViews = new ArrayList<>();
        topVpAdapter = new ViewPagerAdapter(topVpViews);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (PicList != null && PicList.size() != 0) {
            WindowManager wm = this.getWindowManager();
            // window_width sizes each dot as width / 45; for example, 1080 px gives 24 px dots.
            window_width = wm.getDefaultDisplay().getWidth();
            window_height = wm.getDefaultDisplay().getHeight();
            for (int i = 0; i < PicList.size(); i++) {
                ImageView img_goods = new ImageView(context);
                img_goods.setLayoutParams(params);
                // Each page loads asynchronously and shows the default image until the URL
                // arrives.
                GlideUtils.loadImageView(this, PicList.get(i), R.mipmap.img_default_image, img_goods);
                img_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                topVpViews.add(img_goods);
            }
        } else {
            // The fallback page sets the default image as background, so the pager always has at
            // least one page.
            ImageView img_goods = new ImageView(context);
            img_goods.setLayoutParams(params);
            img_goods.setBackgroundResource(R.mipmap.img_default_image);
            topVpViews.add(img_goods);
        }
        viewpager_top.setOnPageChangeListener(this);
        viewpager_top.setAdapter(topVpAdapter);

        // With one image only page 0 exists, so neither dots nor setCurrentItem are needed.
        if (PicList != null && PicList.size() > 1) {
            initPoint();
        }
    }

    /**
     * 初始化小点点
     */
    private void initPoint() {
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ll_point
                .getLayoutParams();
        // The cast requires ll_point's parent to be a RelativeLayout.
        params1.setMargins(5, 0, 5, (screen_height - screenWidth) / 2);
        ll_point.setLayoutParams(params1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                window_width / 45, window_width / 45);
        params.setMargins(5, 0, 5, 0);// 点点距离左右五显示
        topImageCount = PicList.size();
        points = new ImageView[topImageCount];
        for (int i = 0; i < topImageCount; i++) {
            points[i] = new ImageView(ImgDetailActivity.this);
            points[i].setLayoutParams(params);
            points[i].setBackgroundResource(R.drawable.viewpager_point);
            // Every dot starts enabled; the one disabled dot marks the current page.
            points[i].setEnabled(true);
            points[i].setTag(Integer.valueOf(i));// 设置tag
            ll_point.addView(points[i]);// 添加到容器中
        }
        // currentIndex must lie between 0 and size - 1, or indexing the points array throws.
        points[currentIndex].setEnabled(false);
        viewpager_top.setCurrentItem(currentIndex);
    }

    /**
     * 选中时圆点的改变-轮播图
     */
    private void setCurPoint(int index) {
        // All dots are re-enabled first and then one is disabled, so exactly one dot marks the
        // current page.
        for (int i = 0; i < topImageCount; i++) {
            points[i].setEnabled(true);
        }
        points[index].setEnabled(false);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The selected page is stored so that a later save click downloads the image the user is
        // viewing.
        currentIndex = i;
        setCurPoint(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Left empty, so this screen applies no light-status-bar change of its own.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {
    }

    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {
        // On 5.0 and later the layout extends under a fully transparent status bar. On 4.4 the
        // translucent-status flag is used instead. Below 4.4 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android5.0及以上 实现状态栏背景透明
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//android4.4、4.5 实现状态栏背景透明
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
