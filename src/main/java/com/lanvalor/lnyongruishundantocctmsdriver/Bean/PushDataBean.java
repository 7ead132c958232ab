/*
 * Serializable wrapper that stores the given PushMessageBean list reference in a public field,
 * without copying it.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.io.Serializable;
import java.util.List;

public class PushDataBean implements Serializable {
    public List<PushMessageBean> list;

    public PushDataBean(List<PushMessageBean> list) {
        this.list = list;
    }
}
