package com.lanvalor.lnyongruishundantocctmsdriver.utils;

/**
 * 银行卡号校验
 */
public class yinhang {
    /** Luhn 校验: 卡号(12-19 位数字)合格返回 "true", 否则返回说明 */
    public static String luhmCheck(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return "银行卡号应为12至19位数字";
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardNo.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0 ? "true" : "银行卡号校验失败";
    }
}
