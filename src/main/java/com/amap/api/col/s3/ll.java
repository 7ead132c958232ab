package com.amap.api.col.s3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 在数据前加上时间和UUID组成的头
 *
 */
public final class ll extends lm {
    public ll() {
        super();
    }

    public ll(lm next) {
        super(next);
    }

    @Override
    protected final byte[] a(byte[] data) {
        StringBuffer uuidreq = new StringBuffer();
        SimpleDateFormat inp = new SimpleDateFormat("yyyyMMdd HHmmss");
        String daytime = inp.format(new Date());
        uuidreq.append(daytime);
        uuidreq.append(" ");
        uuidreq.append(UUID.randomUUID().toString());
        uuidreq.append(" ");
        if (uuidreq.length() != 53) {
            return new byte[0];
        }
        byte[] datalead = iy.a(uuidreq.toString());
        byte[] output = new byte[datalead.length + data.length];
        System.arraycopy(datalead, 0, output, 0, datalead.length);
        System.arraycopy(data, 0, output, datalead.length, data.length);
        return output;

    }
}
