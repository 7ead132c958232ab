/* Stand-in for the app's own server, which can't be had: one served endpoint. It returns a Reply
 * (Backend.ok/fail/...), or any other object, which goes out as ok(object); null goes out as ok().
 * It may throw a Reply (Backend.fail(...)) to refuse the request. */
package standin.backend;

public interface Route {
    Object handle(Req req) throws Exception;
}
