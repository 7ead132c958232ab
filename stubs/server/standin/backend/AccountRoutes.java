/* Stand-in for the app's own server, which can't be had: the account endpoints (log in, register, SMS and
 * picture codes, passwords, profile, cancellation, feedback) and the app-wide settings ones (party group,
 * about, app version, regions, dictionaries, file upload), each shaped as the app's screens read it. */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.BASIC;
import static standin.backend.Backend.TPS;
import static standin.backend.Backend.fail;
import static standin.backend.Backend.map;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.okMsg;

public final class AccountRoutes {
    private AccountRoutes() {
    }

    public static void register(final Backend b) {
        // login_token: LoginActivity posts username + Base64(password + "_arpa_" + time) + time.
        b.on("POST", BASIC + "/authorize", req -> {
            Map<String, Object> user = b.userByPhone(req.param("username", ""));
            String password = loginPassword(req.param("password", ""), req.param("time", ""));
            if (user == null || password == null || !password.equals(user.get("password"))) {
                throw fail(400, "账号或密码错误");
            }
            String token = b.login(user);
            return map("access_token", token, "token_type", "bearer", "expires_in", 43200,
                    "driverType", user.get("driverType"), "branch", branch(b),
                    "party", map("code", user.get("code"), "branchCode", user.get("branchCode"),
                            "name", user.get("name"), "phone", user.get("phone")));
        });

        // me_center: UserInfoBean / UserBean read the profile.
        b.on("GET", BASIC + "/party/userCenter", req -> profile(req.requireUser()));

        // xiaoyan: success = the phone is not registered; 400 = it is (ForgetActivity relies on 400).
        b.on("GET", BASIC + "/party/validPhone", req -> {
            if (b.userByPhone(req.need("phone")) != null) throw fail(400, "该手机号已注册");
            return okMsg("该手机号未注册");
        });

        // resigt: RegisterActivity sends partyType ("0" driver / "1" fleet), phone, name, upass, verifyCode, branchCode.
        b.on("POST", BASIC + "/party/register", req -> {
            String phone = phone(req.need("phone"));
            String name = req.need("name");
            String password = req.need("upass");
            String type = req.param("partyType", "0");
            if (!"0".equals(type) && !"1".equals(type)) throw fail(400, "用户类型不正确");
            if (b.userByPhone(phone) != null) throw fail(400, "该手机号已注册");
            if (!b.useSms(phone, req.need("verifyCode"))) throw fail(400, "短信验证码错误");
            b.addUser(phone, password, name, type).put("branchCode", req.param("branchCode", b.conf("branchCode")));
            return okMsg("注册成功");
        });

        // GetVerificationCodeImage: the dialog loads the picture itself (?phone=&imageWith=&imageHeigth=).
        b.on("GET", TPS + "/sms/getVerificationCodeImage", req -> {
            String code = b.newCaptcha(req.param("phone", ""));
            return new Reply(200, "image/png", CaptchaPng.draw(code, req.intParam("imageWith", 500), req.intParam("imageHeigth", 200)));
        });

        // getMobileResetSms: with imageCode (register / forgot password) the picture code must match;
        // without it (account cancellation) only the logged-in user's own phone gets a code.
        b.on("POST", TPS + "/sms/sendVerificationCode", req -> {
            String phone = phone(req.need("phone"));
            String imageCode = req.param("imageCode");
            if (imageCode != null) {
                if (!b.useCaptcha(phone, imageCode)) throw fail(400, "图形验证码错误");
            } else if (!phone.equals(req.requireUser().get("phone"))) {
                throw fail(400, "只能向本账号绑定的手机号发送验证码");
            }
            b.sendSms(phone);
            return okMsg("验证码已发送");
        });

        // setPassword: judge "0" resets the password of phone by an SMS code sent to it; judge "1" moves the
        // account to newPhone (code sent to newPhone) with three ID photos, and sets newPwd.
        b.on("POST", BASIC + "/party/forgetPass", req -> {
            Map<String, Object> user = b.userByPhone(req.need("phone"));
            if (user == null) throw fail(400, "手机号未注册");
            String newPwd = req.need("newPwd");
            if ("1".equals(req.param("judge"))) {
                String newPhone = phone(req.need("newPhone"));
                if (b.userByPhone(newPhone) != null) throw fail(400, "新手机号已注册");
                String idImg = req.need("idImg"), idBackImg = req.need("idBackImg"), idInhandImg = req.need("idInhandImg");
                if (!b.useSms(newPhone, req.need("verifyCode"))) throw fail(400, "短信验证码错误");
                user.put("phone", newPhone);
                user.put("idImg", idImg);
                user.put("idBackImg", idBackImg);
                user.put("idInhandImg", idInhandImg);
                user.put("password", newPwd);
                b.logout(user);
                return okMsg("手机号变更成功,请使用新手机号登录");
            }
            if (!b.useSms(String.valueOf(user.get("phone")), req.need("verifyCode"))) throw fail(400, "短信验证码错误");
            user.put("password", newPwd);
            b.logout(user);
            return okMsg("密码重置成功");
        });

        // mod_pwd: ModPassActivity sends oldPwd, newPwd.
        b.on("POST", BASIC + "/party/updatePass", req -> {
            Map<String, Object> user = req.requireUser();
            if (!req.need("oldPwd").equals(user.get("password"))) throw fail(400, "原密码错误");
            user.put("password", req.need("newPwd"));
            return okMsg("密码修改成功");
        });

        // mod_tel: ModPhoneActivity sends newPhone + verifyCode (the SMS code sent to newPhone); the session stays.
        b.on("POST", BASIC + "/party/updatePhone", req -> {
            Map<String, Object> user = req.requireUser();
            String newPhone = phone(req.need("newPhone"));
            if (b.userByPhone(newPhone) != null) throw fail(400, "新手机号已注册");
            if (!b.useSms(newPhone, req.need("verifyCode"))) throw fail(400, "短信验证码错误");
            user.put("phone", newPhone);
            return okMsg("手机号更换成功");
        });

        // partyupdateMe: ModInfoActivity sends headImg (the uploaded picture's URL).
        b.on("POST", BASIC + "/party/updateMe", req -> {
            Map<String, Object> user = req.requireUser();
            for (String k : new String[]{"headImg", "name"}) {
                if (req.param(k) != null) user.put(k, req.param(k));
            }
            return okMsg("修改成功");
        });

        // PartyBye: ZhuXiaoBean reads [{name, result}], "NO" blocks the cancellation.
        b.byeCheck("账户余额已全部提现", u -> isZero(u.get("balance")));
        b.byeCheck("油卡余额已用完", u -> isZero(u.get("oilCard")));
        b.on("GET", BASIC + "/party/bye", req -> b.byeChecklist(req.requireUser()));

        // PartyConfirmBye: DoCancellationActivity sends type "phone" + verifyCode or type "passwd" + passwd.
        b.on("DELETE", BASIC + "/party/confirmBye", req -> {
            Map<String, Object> user = req.requireUser();
            String type = req.need("type");
            if ("phone".equals(type)) {
                if (!b.useSms(String.valueOf(user.get("phone")), req.need("verifyCode"))) throw fail(400, "短信验证码错误");
            } else if ("passwd".equals(type)) {
                if (!req.need("passwd").equals(user.get("password"))) throw fail(400, "登录密码错误");
            } else {
                throw fail(400, "验证方式不正确");
            }
            for (Map<String, Object> item : b.byeChecklist(user)) {
                if ("NO".equals(item.get("result"))) throw fail(400, "您有未完成操作，无法注销: " + item.get("name"));
            }
            user.put("cancelled", true);
            user.put("cancelTime", Backend.now());
            b.logout(user);
            return okMsg("账号已注销");
        });

        // fankui: FeedBackActivity sends content.
        b.on("POST", BASIC + "/feedback", req -> {
            Map<String, Object> user = req.requireUser();
            b.table("feedback").add(map("code", b.newCode("FB"), "partyCode", user.get("code"),
                    "phone", user.get("phone"), "content", req.need("content"), "createTime", Backend.now()));
            return okMsg("提交成功,感谢您的反馈");
        });

        // PartyGroupGetDefault: MainActivity / ZhengmianActivity read code, telephone, salt.
        b.on("GET", BASIC + "/partyGroup/getDefault", req -> map("code", b.conf("branchCode"),
                "name", b.conf("groupName"), "telephone", b.conf("telephone"), "salt", b.conf("salt")));

        // mine_guanyu/{branchCode}: AboutBean.
        b.on("GET", BASIC + "/partyGroup/aboutUs/{branchCode}", req -> {
            if (!b.conf("branchCode").equals(req.pathVar("branchCode"))) throw fail(400, "集团不存在");
            return map("driverAppName", b.conf("appName"), "mobilePhone", b.conf("telephone"),
                    "wwwUrl", b.conf("wwwUrl"), "ownerName", b.conf("groupName"),
                    "copyrightName", b.conf("copyrightName"), "driverLogoPath", b.conf("logoUrl"));
        });

        // AppInfoNew: AppInfoBean. openUpdate 1 = the app compares version itself and downloads link.
        b.on("GET", BASIC + "/appInfo/new/tmsDriver", req -> {
            Map<String, Object> info = map("version", b.conf("appVersion"), "openUpdate", 1, "forceUpdate", 0,
                    "content", "", "link", "");
            List<Map<String, Object>> seeded = b.table("appInfo");
            if (!seeded.isEmpty()) info.putAll(seeded.get(seeded.size() - 1));
            return info;
        });

        // AreaProvince: AllAddressBean reads data.records = provinces {countyName, countyCode,
        // children: cities {countyName, countyCode, children: counties {countyName, countyCode}}}, seeded in table "area".
        b.on("GET", BASIC + "/areaProvince/queryList", req -> Backend.page(b.table("area"), req));

        // IDCARD: BusStyleBean / CardNameBean read data[0].dictList[{code, name}] for "types"; table "dict"
        // holds {type, code, name}; one entry per requested type (comma-separated), in request order.
        b.on("GET", BASIC + "/dict/listDict", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String type : req.need("types").split(",")) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> d : b.table("dict")) {
                    if (type.trim().equals(d.get("type"))) items.add(d);
                }
                out.add(map("type", type.trim(), "dictList", items));
            }
            return out;
        });

        // update: multipart "file" -> data = the URL it is served at. Logged-in, or (ZhengmianActivity, before
        // any login) signed: fileUpload/<md5(yyyyMMddHH + salt)>.
        Route upload = req -> {
            String sign = req.pathVar("sign");
            if (sign == null) req.requireUser();
            else if (!sign.equalsIgnoreCase(uploadSign(b, 0)) && !sign.equalsIgnoreCase(uploadSign(b, -3600_000L))) {
                throw fail(400, "签名错误");
            }
            Upload f = req.file("file");
            if (f == null && !req.files.isEmpty()) f = req.files.get(0);
            if (f == null) throw fail(400, "没有收到文件");
            return ok(b.putFile(f.filename, f.contentType, f.bytes));
        };
        b.on("POST", TPS + "/fileUpload", upload);
        b.on("POST", TPS + "/fileUpload/{sign}", upload);
    }

    /** The branch part of the login reply: LoginActivity reads oilPayType, telephone, partyGroupConfigCacheMap.<key>.configValue. */
    private static Map<String, Object> branch(Backend b) {
        Map<String, Object> cache = new LinkedHashMap<>();
        Object conf = b.config().get("groupConfig");
        if (conf instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) conf).entrySet()) {
                cache.put(String.valueOf(e.getKey()), map("configValue", String.valueOf(e.getValue())));
            }
        }
        return map("code", b.conf("branchCode"), "name", b.conf("groupName"), "telephone", b.conf("telephone"),
                "oilPayType", b.conf("oilPayType"), "partyGroupConfigCacheMap", cache);
    }

    /** The user record as the profile screens read it, without the password and session. */
    private static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> p = new LinkedHashMap<>(user);
        p.remove("password");
        p.remove("token");
        return p;
    }

    /** The typed password out of Base64(password + "_arpa_" + time), or null when it is not in that form. */
    private static String loginPassword(String sent, String time) {
        try {
            String plain = new String(Base64.getDecoder().decode(sent.trim()), StandardCharsets.UTF_8);
            String tail = "_arpa_" + time;
            return time.isEmpty() || !plain.endsWith(tail) ? null : plain.substring(0, plain.length() - tail.length());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String phone(String phone) {
        String p = phone.trim();
        if (!p.matches("1\\d{10}")) throw fail(400, "手机号格式不正确");
        return p;
    }

    private static boolean isZero(Object amount) {
        if (amount == null || String.valueOf(amount).trim().isEmpty()) return true;
        try {
            return Double.parseDouble(String.valueOf(amount).trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String uploadSign(Backend b, long offsetMillis) throws Exception {
        String hour = new SimpleDateFormat("yyyyMMddHH").format(new Date(new Date().getTime() + offsetMillis));
        byte[] d = MessageDigest.getInstance("MD5").digest((hour + b.conf("salt")).getBytes(StandardCharsets.UTF_8));
        StringBuilder s = new StringBuilder();
        for (byte x : d) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }
}
