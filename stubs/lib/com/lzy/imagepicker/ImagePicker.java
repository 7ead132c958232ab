/* Stand-in for the lzy ImagePicker library (com.lzy.imagepicker), which no registry serves: shared picker settings (how many images one pick may return, whether the grid offers the camera) and the Intent extras / result codes the picker screens use. */
package com.lzy.imagepicker;

public class ImagePicker {
    /** ArrayList<ImageItem> returned by ImageGridActivity. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** ArrayList<ImageItem> given to, and returned by, ImagePreviewDelActivity. */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    /** Result code of ImageGridActivity when images were chosen (the app also compares with the literal 1004). */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Result code of ImagePreviewDelActivity (the app also compares with the literal 1005). */
    public static final int RESULT_CODE_BACK = 1005;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private int selectLimit = 9;
    private boolean showCamera = true;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }
}
