/* Stand-in for the app's own server, which can't be had: a file sent in a multipart request, or kept
 * by the stand-in and served back at GET /files/<stored name>. */
package standin.backend;

public class Upload {
    /** Form field name in a request (e.g. "file"); the stored name once kept by Backend.putFile. */
    public final String name;
    public final String filename;
    public final String contentType;
    public final byte[] bytes;

    public Upload(String name, String filename, String contentType, byte[] bytes) {
        this.name = name;
        this.filename = filename;
        this.contentType = contentType == null ? "application/octet-stream" : contentType;
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return filename + " (" + contentType + ", " + bytes.length + " bytes)";
    }
}
