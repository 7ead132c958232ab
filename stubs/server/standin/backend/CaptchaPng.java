/* Stand-in for the app's own server, which can't be had: draws the picture code that
 * View/GetVerificationCodeImageDialog loads with Glide, as a grey-scale PNG with the digits drawn in a
 * 3x5 block font (no AWT, so it works on a headless machine without fonts). */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class CaptchaPng {
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private CaptchaPng() {
    }

    static byte[] draw(String digits, int width, int height) {
        int w = Math.max(40, Math.min(width, 800));
        int h = Math.max(20, Math.min(height, 400));
        int cols = digits.length() * 4 + 1, rows = 7;
        int scale = Math.max(1, Math.min(w / cols, h / rows));
        int left = (w - (cols - 2) * scale) / 2, top = (h - 5 * scale) / 2;
        byte[][] px = new byte[h][w];
        for (byte[] row : px) java.util.Arrays.fill(row, (byte) 0xEE);
        for (int c = 0; c < digits.length(); c++) {
            int d = digits.charAt(c) - '0';
            if (d < 0 || d > 9) continue;
            for (int y = 0; y < 5; y++) {
                for (int x = 0; x < 3; x++) {
                    if (DIGITS[d].charAt(y * 3 + x) != '1') continue;
                    int x0 = left + (c * 4 + x) * scale, y0 = top + y * scale;
                    for (int yy = y0; yy < y0 + scale && yy < h; yy++) {
                        for (int xx = x0; xx < x0 + scale && xx < w; xx++) px[yy][xx] = (byte) 0x20;
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (byte[] row : px) {
                z.write(0); // filter: none
                z.write(row);
            }
            z.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(h);
            ih.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit grey, deflate, no filter, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
