/* Stand-in for an internal class of AMap's SDK (com.amap.api.col.s3), which no served AMap jar holds:
 * just what the app's copied ll.java needs — a chain of byte transforms, each step given the output
 * of the one before and passing its own output on to the next. */
package com.amap.api.col.s3;

public abstract class lm {
    private final lm next;

    public lm() {
        this(null);
    }

    public lm(lm next) {
        this.next = next;
    }

    /** This step's transform. */
    protected abstract byte[] a(byte[] data);

    /** Runs this step, then the rest of the chain. */
    public byte[] transform(byte[] data) {
        byte[] out = a(data);
        return next == null ? out : next.transform(out);
    }
}
