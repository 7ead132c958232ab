/* Stand-in for the lzy ImagePicker library (com.lzy.imagepicker), which no registry serves: the picking screen. It lists the device's images (MediaStore, plus the Pictures/DCIM folders and the app's own Pictures folder), lets the user tap up to ImagePicker's select limit and returns them on "完成" as an ArrayList<ImageItem> under EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS. With the boolean extra TAKE (or its "拍照" button) it opens the camera with ImagePickerProvider's content Uri as EXTRA_OUTPUT and returns the photo as the one item. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ImagePickerProvider;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    /** Boolean extra: open the camera directly instead of the grid. */
    public static final String TAKE = "TAKE";
    public static final String EXTRAS_TAKE_PICKERS = TAKE;
    private static final int REQUEST_CAMERA = 1001;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private File cameraFile;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        if (getIntent().getBooleanExtra(TAKE, false)) {
            if (savedInstanceState == null) takePicture();
            return;
        }
        buildGrid();
    }

    private int limit() {
        return Math.max(1, ImagePicker.getInstance().getSelectLimit());
    }

    private void buildGrid() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (ImagePicker.getInstance().isShowCamera()) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePicture();
                }
            });
            bar.addView(camera);
        }
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(ImageGridActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    returnItems(new ArrayList<>(selected));
                }
            }
        });
        bar.addView(done);
        root.addView(bar);

        FrameLayout body = new FrameLayout(this);
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(4);
        grid.setVerticalSpacing(4);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        body.addView(grid);
        body.addView(empty);
        grid.setEmptyView(empty);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        images.addAll(findImages());
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cellView = (FrameLayout) convertView;
                if (cellView == null) {
                    cellView = new FrameLayout(ImageGridActivity.this);
                    cellView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    ImageView iv = new ImageView(ImageGridActivity.this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cellView.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView mark = new TextView(ImageGridActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setBackgroundColor(0xCC1AAD19);
                    mark.setPadding(12, 4, 12, 4);
                    cellView.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                ImageItem item = images.get(position);
                Glide.with(ImageGridActivity.this).load(new File(item.path)).into((ImageView) cellView.getChildAt(0));
                int order = selected.indexOf(item);
                TextView mark = (TextView) cellView.getChildAt(1);
                mark.setVisibility(order < 0 ? View.GONE : View.VISIBLE);
                mark.setText(String.valueOf(order + 1));
                return cellView;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(images.get(position));
            }
        });
        updateTitle();
    }

    private void toggle(ImageItem item) {
        if (selected.remove(item)) {
            // deselected
        } else if (limit() == 1) {
            selected.clear();
            selected.add(item);
        } else if (selected.size() >= limit()) {
            Toast.makeText(this, "最多选择" + limit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        title.setText("选择图片 (" + selected.size() + "/" + limit() + ")");
    }

    /** Image files on the device, newest first: MediaStore's, then those in the picture folders it did not list. */
    private List<ImageItem> findImages() {
        LinkedHashSet<String> paths = new LinkedHashSet<>();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String p = c.getString(0);
                if (p != null && new File(p).isFile()) paths.add(p);
            }
        } catch (RuntimeException e) {
            // no permission or no media provider: fall back to the folders below
        }
        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 3);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 3);
        scan(getExternalFilesDir(Environment.DIRECTORY_PICTURES), files, 3);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File f : files) paths.add(f.getPath());
        List<ImageItem> items = new ArrayList<>();
        for (String p : paths) items.add(new ImageItem(p));
        return items;
    }

    private static void scan(File dir, List<File> out, int depth) {
        File[] list = dir == null || depth < 0 ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            String n = f.getName().toLowerCase(Locale.US);
            if (f.isDirectory()) scan(f, out, depth - 1);
            else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")
                    || n.endsWith(".gif") || n.endsWith(".bmp")) out.add(f);
        }
    }

    private void takePicture() {
        cameraFile = new File(ImagePickerProvider.folder(this),
                "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImagePickerProvider.uriFor(this, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (getIntent().getBooleanExtra(TAKE, false)) finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(new ImageItem(cameraFile.getPath()));
            returnItems(one);
        } else if (getIntent().getBooleanExtra(TAKE, false)) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void returnItems(ArrayList<ImageItem> items) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString("cameraFile", cameraFile.getPath());
    }
}
