package com.lanvalor.lnyongruishundantocctmsdriver;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lanvalor.lnyongruishundantocctmsdriver.permission.JPUSH_MESSAGE";
 }
}
