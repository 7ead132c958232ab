package com.lanvalor.lnyongruishundantocctmsdriver.utils;

/**
 * 字符串工具
 */
public class ToolString {
    /** 为空或只有空白 */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
