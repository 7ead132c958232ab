/* Stand-in for the app's own server (the ntocc basic/tms/tps APIs), which can't be had: one HTTP reply.
 * A refused request is a Reply too, and a Reply can be thrown, so a route can `throw Backend.fail(...)`. */
package standin.backend;

import java.nio.charset.StandardCharsets;

public class Reply extends RuntimeException {
    public final int httpStatus;
    public final String contentType;
    public final byte[] body;

    public Reply(int httpStatus, String contentType, byte[] body) {
        super("HTTP " + httpStatus, null, false, false);
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(String json) {
        return new Reply(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int httpStatus, String text) {
        return new Reply(httpStatus, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    @Override
    public String getMessage() {
        return "HTTP " + httpStatus + " " + bodyText();
    }
}
