/* Stand-in for the app's own server, which can't be had: one request as a route sees it. Params merge the
 * query string, a form body (application/x-www-form-urlencoded) and the text fields of a multipart body;
 * multipart parts with a filename are the uploaded files. */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    /** Values of the {x} segments of the matched pattern. */
    public final Map<String, String> pathVars = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    /** Header names in lower case, first value each. */
    public final Map<String, String> headers = new LinkedHashMap<>();
    private final Backend backend;

    Req(Backend backend, HttpExchange ex) throws IOException {
        this.backend = backend;
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = ex.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = header("content-type");
        if (type == null || body.length == 0) return;
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            String boundary = attr(type, "boundary");
            if (boundary != null) parseMultipart(body, boundary);
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The param, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The param, or def when absent or empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The param as an int, or def when absent or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The param, refusing the request (status 400) when it is absent or empty. */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw Backend.fail(400, "缺少参数: " + name);
        return v;
    }

    public String pathVar(String name) {
        return pathVars.get(name);
    }

    /** The first uploaded file sent under that form field name, or null. */
    public Upload file(String name) {
        for (Upload u : files) if (u.name.equals(name)) return u;
        return null;
    }

    /** The token of the "Authorization: Bearer <token>" header, or null. */
    public String token() {
        String auth = header("authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer", 0, 6)) return null;
        String t = auth.substring(6).trim();
        return t.isEmpty() ? null : t;
    }

    /** The logged-in user the token names, or null. */
    public Map<String, Object> user() {
        String t = token();
        return t == null ? null : backend.userByToken(t);
    }

    /** The logged-in user; refuses with status 21332 (the app then goes back to its login screen) when none. */
    public Map<String, Object> requireUser() {
        Map<String, Object> u = user();
        if (u == null) throw Backend.fail(21332, "登录已过期,请重新登录");
        return u;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files);
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Value of a `key=value` or `key="value"` attribute in a header such as Content-Type or Content-Disposition. */
    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLine(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2; // CRLF before the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String partHeaders = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                addPart(partHeaders, content);
            }
            pos = next;
        }
    }

    private void addPart(String partHeaders, byte[] content) {
        String disposition = null, type = null;
        for (String line : partHeaders.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String k = line.substring(0, colon).trim();
            if (k.equalsIgnoreCase("Content-Disposition")) disposition = line.substring(colon + 1);
            else if (k.equalsIgnoreCase("Content-Type")) type = line.substring(colon + 1).trim();
        }
        if (disposition == null) return;
        String name = attr(disposition, "name");
        String filename = attr(disposition, "filename");
        if (name == null) return;
        if (filename != null) files.add(new Upload(name, filename, type, content));
        else params.put(name, new String(content, StandardCharsets.UTF_8));
    }

    private static int skipLine(byte[] b, int from) {
        for (int i = from; i + 1 < b.length; i++) if (b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        return b.length;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
