/*
 * Subclasses the JPush JCommonService unchanged, giving the app its own service class.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.services;

import cn.jpush.android.service.JCommonService;

public class NtoccJCommonService extends JCommonService{
}
