package com.lanvalor.lnyongruishundantocctmsdriver.utils;

/**
 * 运行中共享的状态
 */
public class Constant {
    /** 集团公司编码(登录或初始化后写入) */
    public static String BranchCode = "";
    /** 加油付款方式(登录时写入) */
    public static String qika = "";
    /** 人脸识别授权成功 */
    public static boolean isFaceLicense = false;
    /** 运单定位上报 SDK 初始化成功 */
    public static boolean isLocrionsdk = false;
}
