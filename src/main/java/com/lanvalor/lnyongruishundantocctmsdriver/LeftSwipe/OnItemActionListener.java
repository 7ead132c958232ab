package com.lanvalor.lnyongruishundantocctmsdriver.LeftSwipe;

/**
 * 左滑菜单列表的操作回调: 点击行、置顶、删除
 */
public interface OnItemActionListener {
    void OnItemClick(int position);

    void OnItemTop(int position);

    void OnItemDelete(int position);
}
