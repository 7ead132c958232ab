/*
 * Thin wrappers over OkGo that build a GET, POST, PUT or DELETE request for a path, attach a fixed
 * set of headers, add the map entries as parameters and execute the request asynchronously. Each
 * call wraps the caller's callback in an anonymous callback of the same family, which forwards
 * success and error unchanged. Most methods send an Authorization bearer header and a deviceId
 * header, both read from MyPreferenceManager under "token" and "deviceid" at the moment of the
 * call. postHead instead sends client_id and client_secret, and postId and getID send only
 * deviceId. The overloads differ by callback type: MyStringCallback hands success a String, while
 * MyStringTestback hands success an ErrorBean.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Utils_head;

import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.Map;

public class OkgoUtils {
    /**
     * POST carrying client_id and client_secret headers and no Authorization header, so it does
     * not depend on a stored token; form parameters come from map.
     */
    public static void postHead(String path, Map<String, String> map, MyStringCallback stringCallback){
        // execute queues the request and returns at once; the result arrives later through the
        // callback, not as a return value.
        OkGo.<String>post(path)
                .headers("client_id", "YOUR_CLIENT_ID")
                .headers("client_secret", "YOUR_CLIENT_SECRET")
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String result) {
                        stringCallback.onTransformSuccess(result);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        stringCallback.onTransformError(bean);
                    }
                });
    }
    /**
     * POST with the stored token and device id. Both are looked up on every call, so a token saved
     * later applies to the next request. When nothing is stored, the header is just "Bearer " with
     * nothing after it.
     */
    public static void post(String path, Map<String, String> map, MyStringCallback stringCallback){
        OkGo.<String>post(path)
                   .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token",""))
                   .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                  .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String result) {
                        stringCallback.onTransformSuccess(result);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        stringCallback.onTransformError(bean);
                    }
                });
    }
   /**
    * POST that sends only the deviceId header, so the request does not depend on the stored token.
    */
   public static void postId(String path, Map<String, String> map, MyStringCallback stringCallback){
        OkGo.<String>post(path)
                .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String result) {
                        stringCallback.onTransformSuccess(result);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        stringCallback.onTransformError(bean);
                    }
                });
    }
    /**
     * DELETE with token and device id headers; success reaches the caller as an ErrorBean through
     * the MyStringTestback family, not as the raw String.
     */
    public static void del(String path, Map<String, String> map, MyStringTestback testback){
        OkGo.<String>delete(path)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token",""))
                .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                .params(map)
                .execute(new MyStringTestback() {
                    @Override
                    public void onTransformSuccess(ErrorBean bean) {
                        testback.onTransformSuccess(bean);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        testback.onTransformError(bean);
                    }
                });
    }

    /**
     * Overload of post chosen by the MyStringTestback argument: it sends the same headers and
     * parameters as the String variant, but success arrives as an ErrorBean.
     */
    public static void post(String path, Map<String, String> map, MyStringTestback testback){
        OkGo.<String>post(path)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token",""))
                .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                .params(map)
                .execute(new MyStringTestback() {
                    @Override
                    public void onTransformSuccess(ErrorBean bean) {
                        testback.onTransformSuccess(bean);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        testback.onTransformError(bean);
                    }
                });
    }
  /**
   * PUT with token and device id, reporting success as an ErrorBean through MyStringTestback.
   */
  public static void put(String path, Map<String, String> map, MyStringTestback testback){
        OkGo.<String>put(path)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token",""))
                .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                .params(map)
                .execute(new MyStringTestback() {
                    @Override
                    public void onTransformSuccess(ErrorBean bean) {
                        testback.onTransformSuccess(bean);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        testback.onTransformError(bean);
                    }
                });
    }
    /**
     * GET with token and device id; for a GET, OkGo appends the map entries to the URL as query
     * parameters instead of sending a form body.
     */
    public static void get(String path,  Map<String, String> map, MyStringCallback stringCallback){
        OkGo.<String>get(path)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token",""))
                .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String result) {
                        stringCallback.onTransformSuccess(result);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        stringCallback.onTransformError(bean);
                    }
                });
    }
    /*查询*/
   public static void getID(String path,  Map<String, String> map, final MyStringCallback stringCallback){
        // Query GET that sends only the deviceId header, with the map entries as query parameters;
        // results are forwarded the same way as in the other methods.
        OkGo.<String>get(path)
                .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String result) {
                        stringCallback.onTransformSuccess(result);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        stringCallback.onTransformError(bean);
                    }
                });
    }

    /**
     * PUT with token and device id and no parameters, so everything the endpoint needs must
     * already be in path.
     */
    public static void put(String path, MyStringCallback stringCallback){
        OkGo.<String>put(path)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token",""))
                .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String result) {
                        stringCallback.onTransformSuccess(result);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        stringCallback.onTransformError(bean);
                    }
                });
    }

    /**
     * PUT with token, device id and map parameters, reporting success as the raw response String;
     * HeTongDialog's SMS request resolves to this overload.
     */
    public static void put(String path, Map<String, String> map, MyStringCallback stringCallback){
        OkGo.<String>put(path)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token",""))
                .headers("deviceId",MyPreferenceManager.getString("deviceid",""))
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String result) {
                        stringCallback.onTransformSuccess(result);
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        stringCallback.onTransformError(bean);
                    }
                });
    }
}
