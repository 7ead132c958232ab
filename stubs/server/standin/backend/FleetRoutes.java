/* Stand-in for the app's own server, which can't be had: the driver, vehicle and fleet endpoints - a driver's or
 * fleet's certification (info / info_submit, the required-field settings of table "fieldRequired"
 * {fieldFrom, <field>: 1}, OCR of an uploaded picture answered from table "ocr" {hash = SHA-1 hex of the uploaded
 * bytes, ocrType (optional), <OcrBean fields>}), a fleet's vehicles (table "vehicle", each with a QR picture
 * {"type":"vehicleQrCode","code":...}) and drivers (table "teamDriver": one record per driver in a fleet, the driver
 * being a user; drivers a fleet adds are users of driverType "2"), applications and invitations (table
 * "inviteApply"), collection agreements (table "collectionLog"), vehicle sources (table "vehicleSource") and the
 * scan-to-load checks of a cargo source's QR codes (tables "order" and "yundan"). Certification data is kept per
 * user in table "certification" {partyCode, authStatus 0 none / 1 under review / 2 refused / 3 passed, ...}. Names
 * of dictionary codes come from table "dict" {type, code, name}, region names from table "area". */
package standin.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.backend.Backend.BASIC;
import static standin.backend.Backend.TMS;
import static standin.backend.Backend.TPS;
import static standin.backend.Backend.fail;
import static standin.backend.Backend.map;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.okMsg;

final class FleetRoutes {
    private FleetRoutes() {
    }

    private static final String PLATE = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]";

    static void register(final Backend b) {
        // ------------------------------------------------------------ certification

        // FieldRequiredSettingFindByFieldFrom: fieldFrom "driver" / "driverTeam"; data = {<field>: 1 when required}.
        b.on("GET", BASIC + "/fieldRequiredSetting/findByFieldFrom", req -> {
            req.requireUser();
            return settings(b, req.need("fieldFrom"));
        });

        // info: the user's certification (InfoBean), with the own or bound vehicle as vehicleVO.
        b.on("GET", BASIC + "/driver/info", req -> info(b, req.requireUser()));

        // info_submit: PUT from DriverActivity (driver fields + vehicleDTO.*) or TeamAutherActivity (fleet fields).
        b.on("PUT", BASIC + "/driver/updateInfo", req -> {
            Map<String, Object> user = req.requireUser();
            String type = str(user.get("driverType"));
            if ("2".equals(type)) throw fail(400, "车队司机的认证信息由车队维护");
            boolean fleet = "1".equals(type);
            checkRequired(b, req, fleet ? "driverTeam" : "driver");
            checkIdCard(req.param("identificationNumber", ""));
            if (fleet) {
                String phone = req.param("phone", "");
                if (!phone.isEmpty() && !phone.matches("1[3-9]\\d{9}")) throw fail(400, "联系方式格式不正确");
                if ("1".equals(req.param("isShare", "0"))) {
                    int ratio = req.intParam("shareRatio", -1);
                    if (ratio < 0 || ratio > 100) throw fail(400, "清分比率须为0~100的整数");
                }
            }
            Map<String, Object> vehicle = null;
            if (!fleet) {
                String plate = req.param("vehicleDTO.licenseNumber", "").trim();
                if (!plate.matches(PLATE)) throw fail(400, "车牌号格式不正确");
                Map<String, Object> saved = b.find("certification", "partyCode", user.get("code"));
                vehicle = saved == null ? null : b.find("vehicle", "code", str(saved.get("vehicleCode")));
                Map<String, Object> same = b.find("vehicle", "licenseNumber", plate);
                if (same != null && same != vehicle) throw fail(400, "该车牌号已被其他用户使用");
            }
            Map<String, Object> cert = cert(b, user);
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                if (!p.getKey().startsWith("vehicleDTO.") && !"code".equals(p.getKey())) cert.put(p.getKey(), p.getValue());
            }
            if (!fleet) {
                if (vehicle == null) vehicle = newVehicle(b, user);
                cert.put("vehicleCode", vehicle.get("code"));
                for (Map.Entry<String, String> p : req.params.entrySet()) {
                    if (p.getKey().startsWith("vehicleDTO.")) vehicle.put(p.getKey().substring(11), p.getValue());
                }
                vehicleInts(vehicle);
            }
            cert.put("authStatus", 1);
            cert.put("gmtModified", Backend.now());
            return okMsg("提交成功，请等待审核");
        });

        // OCR: image = the URL an upload answered; the recognised fields are what table "ocr" holds for that picture.
        b.on("GET", TPS + "/ocr/card", req -> {
            req.requireUser();
            Upload f = b.file(req.need("image"));
            if (f == null) throw fail(400, "图片不存在");
            String hash = sha1(f.bytes);
            String type = req.param("ocrType", "");
            for (Map<String, Object> r : b.table("ocr")) {
                if (hash.equalsIgnoreCase(str(r.get("hash"))) && (str(r.get("ocrType")).isEmpty() || type.equals(r.get("ocrType")))) {
                    Map<String, Object> out = new LinkedHashMap<>(r);
                    out.remove("hash");
                    out.remove("ocrType");
                    return out;
                }
            }
            throw fail(400, "未能识别证件信息");
        });

        // ------------------------------------------------------------ a fleet's vehicles

        // mine_siji: the fleet's vehicles, filtered by plate, with the driver each is bound to.
        b.on("GET", BASIC + "/vehicle/bindList", req -> {
            Map<String, Object> user = req.requireUser();
            String plate = req.param("licenseNumber", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : b.table("vehicle")) {
                if (!user.get("code").equals(v.get("partyCode")) || !str(v.get("licenseNumber")).contains(plate)) continue;
                Map<String, Object> r = new LinkedHashMap<>(v);
                Map<String, Object> d = userByCode(b, str(v.get("driverCode")));
                r.put("bindStatusName", d == null ? "" : "已绑定司机");
                r.put("driverName", d == null ? "" : nameOf(b, d));
                r.put("driverPhone", d == null ? "" : d.get("phone"));
                out.add(r);
            }
            return Backend.page(out, req);
        });

        // bus_edit: a fleet adds (no code) or edits one of its vehicles.
        b.on("POST", BASIC + "/vehicle/addOrUpdate", req -> {
            Map<String, Object> user = fleetManager(req);
            String plate = req.need("licenseNumber").trim();
            if (!plate.matches(PLATE)) throw fail(400, "车牌号格式不正确");
            String code = req.param("code", "");
            Map<String, Object> v = code.isEmpty() ? null : ownVehicle(b, user, code);
            Map<String, Object> same = b.find("vehicle", "licenseNumber", plate);
            if (same != null && same != v) throw fail(400, "该车牌号已存在");
            if (v == null) v = newVehicle(b, user);
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                if (!"code".equals(p.getKey())) v.put(p.getKey(), p.getValue());
            }
            v.put("licenseNumber", plate);
            vehicleInts(v);
            if (str(v.get("qrCode")).isEmpty()) v.put("qrCode", qr(b, str(v.get("code"))));
            return okMsg(code.isEmpty() ? "添加成功" : "保存成功");
        });

        // bus_vehicle: GET /vehicle/{code} (CarEdit); any logged-in user may read it (a driver scans a fleet's QR code first).
        b.on("GET", BASIC + "/vehicle/{code}", req -> {
            req.requireUser();
            Map<String, Object> v = b.find("vehicle", "code", req.pathVar("code"));
            if (v == null) throw fail(400, "车辆不存在");
            Map<String, Object> out = new LinkedHashMap<>(v);
            out.put("classificationCodeName", dictName(b, "vehicleClassification", v.get("classificationCode")));
            out.put("vehicleLicenseColorName", dictName(b, "vehicleLicenseColor", v.get("vehicleLicenseColor")));
            out.put("vehicleEnergyTypeName", dictName(b, "vehicleEnergyType", v.get("vehicleEnergyType")));
            return out;
        });

        // bus_dongjie / driver_jiedong: freeze or unfreeze one of the fleet's vehicles.
        b.on("POST", BASIC + "/vehicle/freeze", req -> {
            Map<String, Object> v = ownVehicle(b, fleetManager(req), req.need("code"));
            if (intOf(v.get("isFreeze")) == 1) throw fail(400, "该车辆已冻结");
            v.put("isFreeze", 1);
            return okMsg("冻结成功");
        });
        b.on("POST", BASIC + "/vehicle/unfreeze", req -> {
            Map<String, Object> v = ownVehicle(b, fleetManager(req), req.need("code"));
            if (intOf(v.get("isFreeze")) == 0) throw fail(400, "该车辆未冻结");
            v.put("isFreeze", 0);
            return okMsg("解冻成功");
        });

        // bus_dlt: DELETE a vehicle of the fleet; a vehicle a driver is bound to is refused.
        b.on("DELETE", BASIC + "/vehicle/del", req -> {
            Map<String, Object> v = ownVehicle(b, fleetManager(req), req.need("code"));
            if (!str(v.get("driverCode")).isEmpty()) throw fail(400, "该车辆已绑定司机，请先解绑");
            b.table("vehicle").remove(v);
            return okMsg("删除成功");
        });

        // ------------------------------------------------------------ a fleet's drivers

        // driver_edit without a code: the fleet's drivers, filtered by name or phone (DriverAdminActivity).
        b.on("GET", BASIC + "/driver", req -> {
            Map<String, Object> user = fleetManager(req);
            String search = req.param("searchInfo", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : b.table("teamDriver")) {
                Map<String, Object> d = userByCode(b, str(m.get("partyCode")));
                if (!user.get("code").equals(m.get("teamCode")) || d == null) continue;
                String name = nameOf(b, d);
                if (!name.contains(search) && !str(d.get("phone")).contains(search)) continue;
                Map<String, Object> v = b.find("vehicle", "code", str(m.get("vehicleCode")));
                out.add(map("code", m.get("code"), "partyCode", d.get("code"), "name", name, "phone", d.get("phone"),
                        "isFreeze", intOf(m.get("isFreeze")), "vehicleCode", v == null ? "" : v.get("code"),
                        "licenseNumber", v == null ? "" : v.get("licenseNumber")));
            }
            return Backend.page(out, req);
        });

        // driver_edit: GET /driver/{code} (DriverEdit) - one of the fleet's drivers.
        b.on("GET", BASIC + "/driver/{code}", req -> {
            Map<String, Object> m = member(b, fleetManager(req), req.pathVar("code"));
            return info(b, userByCode(b, str(m.get("partyCode"))));
        });

        // bus_add: a fleet adds (no code; the phone becomes the driver's account, driverType "2") or edits a driver.
        b.on("POST", BASIC + "/driver/addOrUpdate", req -> {
            Map<String, Object> user = fleetManager(req);
            String name = req.need("name").trim();
            String phone = req.need("phone").trim();
            if (!phone.matches("1[3-9]\\d{9}")) throw fail(400, "手机号格式不正确");
            checkIdCard(req.param("identificationNumber", ""));
            String password = req.param("password", "");
            String code = req.param("code", "");
            Map<String, Object> other = b.userByPhone(phone);
            Map<String, Object> d;
            if (code.isEmpty()) {
                if (other != null) throw fail(400, "该手机号已注册");
                if (password.length() < 6) throw fail(400, "密码不能少于6位");
                d = b.addUser(phone, password, name, "2");
                d.put("branchCode", user.get("branchCode"));
                b.table("teamDriver").add(map("code", b.newCode("TD"), "teamCode", user.get("code"), "partyCode", d.get("code"),
                        "isFreeze", 0, "vehicleCode", "", "createTime", Backend.now()));
            } else {
                d = userByCode(b, str(member(b, user, code).get("partyCode")));
                if (other != null && other != d) throw fail(400, "该手机号已注册");
                if (!password.isEmpty()) {
                    if (password.length() < 6) throw fail(400, "密码不能少于6位");
                    d.put("password", password);
                }
                d.put("phone", phone);
                d.put("name", name);
            }
            Map<String, Object> cert = cert(b, d);
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                String k = p.getKey();
                if (!k.equals("code") && !k.equals("partyCode") && !k.equals("password") && !k.equals("driverType") && !k.equals("phone")) {
                    cert.put(k, p.getValue());
                }
            }
            cert.put("authStatus", 1);
            return okMsg(code.isEmpty() ? "添加成功" : "保存成功");
        });

        // bus_dong / driver_jie: freeze or unfreeze one of the fleet's drivers.
        b.on("POST", BASIC + "/driver/freeze", req -> {
            Map<String, Object> m = member(b, fleetManager(req), req.need("code"));
            if (intOf(m.get("isFreeze")) == 1) throw fail(400, "该司机已冻结");
            m.put("isFreeze", 1);
            return okMsg("冻结成功");
        });
        b.on("POST", BASIC + "/driver/unfreeze", req -> {
            Map<String, Object> m = member(b, fleetManager(req), req.need("code"));
            if (intOf(m.get("isFreeze")) == 0) throw fail(400, "该司机未冻结");
            m.put("isFreeze", 0);
            return okMsg("解冻成功");
        });

        // bus_del: DELETE one of the fleet's drivers; one bound to a vehicle is refused.
        b.on("DELETE", BASIC + "/driver/del", req -> {
            Map<String, Object> m = member(b, fleetManager(req), req.need("code"));
            if (!str(m.get("vehicleCode")).isEmpty()) throw fail(400, "该司机已绑定车辆，请先解绑");
            b.table("teamDriver").remove(m);
            return okMsg("删除成功");
        });

        // bus_bang / bus_jie: bind one of the fleet's vehicles to one of its drivers, or unbind it.
        b.on("POST", BASIC + "/driver/bindVehicle", req -> {
            Map<String, Object> user = fleetManager(req);
            Map<String, Object> m = member(b, user, req.need("code"));
            bind(b, m, ownVehicle(b, user, req.need("vehicleCode")));
            return okMsg("绑定成功");
        });
        b.on("POST", BASIC + "/driver/unbindVehicle", req -> {
            Map<String, Object> m = member(b, fleetManager(req), req.need("code"));
            if (str(m.get("vehicleCode")).isEmpty()) throw fail(400, "该司机未绑定车辆");
            unbind(b, m);
            return okMsg("解绑成功");
        });

        // BindVehicleByQrCode: a driver binds a vehicle of a fleet they belong to, from the vehicle's QR code.
        b.on("POST", BASIC + "/driver/bindVehicleByQrCode", req -> {
            Map<String, Object> user = req.requireUser();
            if (!user.get("code").equals(req.need("driverCode"))) throw fail(400, "司机信息不正确");
            Map<String, Object> v = b.find("vehicle", "code", req.need("vehicleCode"));
            if (v == null) throw fail(400, "车辆不存在");
            Map<String, Object> m = null;
            for (Map<String, Object> r : b.table("teamDriver")) {
                if (user.get("code").equals(r.get("partyCode")) && str(v.get("partyCode")).equals(r.get("teamCode"))) m = r;
            }
            if (m == null) throw fail(400, "该车辆不属于您所在的车队");
            if (!str(m.get("vehicleCode")).isEmpty() && !v.get("code").equals(m.get("vehicleCode"))) unbind(b, m);
            bind(b, m, v);
            return okMsg("绑定成功");
        });

        // ------------------------------------------------------------ joining fleets

        // apply: fleets a driver may apply to (not joined yet), searched by fleet name, contact or phone.
        b.on("GET", BASIC + "/driver/applyTeamList", req -> {
            Map<String, Object> user = req.requireUser();
            String search = req.param("searchInfo", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : b.users()) {
                if (!"1".equals(str(t.get("driverType"))) || Boolean.TRUE.equals(t.get("cancelled"))
                        || membership(b, str(t.get("code")), str(user.get("code"))) != null) continue;
                Map<String, Object> r = fleetRow(b, t);
                if (str(r.get("name")).contains(search) || str(r.get("linkMan")).contains(search) || str(r.get("phone")).contains(search)) {
                    out.add(r);
                }
            }
            return Backend.page(out, req);
        });

        // apply_suress: a driver applies to the fleets teamCodes (comma-separated).
        b.on("POST", BASIC + "/inviteApplyRecord/batchApply", req -> {
            Map<String, Object> user = req.requireUser();
            if (!"0".equals(str(user.get("driverType")))) throw fail(400, "只有个人司机可以申请加入车队");
            List<String> teams = new ArrayList<>();
            for (String code : req.need("teamCodes").split(",")) {
                Map<String, Object> t = userByCode(b, code.trim());
                if (t == null || !"1".equals(str(t.get("driverType")))) throw fail(400, "车队不存在");
                if (membership(b, code.trim(), str(user.get("code"))) != null) throw fail(400, "您已加入车队" + fleetName(b, t));
                if (pending(b, "apply", code.trim(), str(user.get("code"))) != null) throw fail(400, "已申请加入车队" + fleetName(b, t) + "，请等待审核");
                teams.add(code.trim());
            }
            for (String t : teams) addRecord(b, "apply", t, str(user.get("code")));
            return okMsg("申请成功，请等待车队审核");
        });

        // invite: invitations fleets sent to the driver.
        b.on("GET", BASIC + "/inviteApplyRecord/inviteList", req -> {
            Map<String, Object> user = req.requireUser();
            String search = req.param("searchInfo", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : newestFirst(b.table("inviteApply"))) {
                Map<String, Object> t = userByCode(b, str(r.get("teamCode")));
                if (!"invite".equals(r.get("kind")) || !user.get("code").equals(r.get("partyCode")) || t == null) continue;
                Map<String, Object> row = fleetRow(b, t);
                if (!str(row.get("name")).contains(search) && !str(row.get("phone")).contains(search)) continue;
                row.put("code", r.get("code"));
                row.put("status", r.get("status"));
                row.put("headImg", t.get("headImg"));
                out.add(row);
            }
            return Backend.page(out, req);
        });

        // bus_join: drivers a fleet may invite (individual drivers not in it and not invited yet), by name or phone.
        b.on("GET", BASIC + "/driver/inviteDriverList", req -> {
            Map<String, Object> user = fleetManager(req);
            String search = req.param("searchInfo", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : b.users()) {
                String code = str(d.get("code"));
                if (!"0".equals(str(d.get("driverType"))) || Boolean.TRUE.equals(d.get("cancelled"))
                        || membership(b, str(user.get("code")), code) != null || pending(b, "invite", str(user.get("code")), code) != null) continue;
                Map<String, Object> r = driverRow(b, d);
                if (str(r.get("name")).contains(search) || str(d.get("phone")).contains(search)) out.add(r);
            }
            return Backend.page(out, req);
        });

        // apply_sure: a fleet invites the drivers driverCodes (comma-separated).
        b.on("POST", BASIC + "/inviteApplyRecord/batchInvite", req -> {
            Map<String, Object> user = fleetManager(req);
            List<String> drivers = new ArrayList<>();
            for (String code : req.need("driverCodes").split(",")) {
                Map<String, Object> d = userByCode(b, code.trim());
                if (d == null || !"0".equals(str(d.get("driverType")))) throw fail(400, "司机不存在");
                if (membership(b, str(user.get("code")), code.trim()) != null) throw fail(400, nameOf(b, d) + "已加入车队");
                if (pending(b, "invite", str(user.get("code")), code.trim()) != null) throw fail(400, "已邀请" + nameOf(b, d) + "，请等待司机回复");
                drivers.add(code.trim());
            }
            for (String d : drivers) addRecord(b, "invite", str(user.get("code")), d);
            return okMsg("邀请成功");
        });

        // bus_join_detail: applications drivers sent to the fleet.
        b.on("GET", BASIC + "/inviteApplyRecord/applyList", req -> {
            Map<String, Object> user = fleetManager(req);
            String search = req.param("searchInfo", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : newestFirst(b.table("inviteApply"))) {
                Map<String, Object> d = userByCode(b, str(r.get("partyCode")));
                if (!"apply".equals(r.get("kind")) || !user.get("code").equals(r.get("teamCode")) || d == null) continue;
                Map<String, Object> row = driverRow(b, d);
                if (!str(row.get("name")).contains(search) && !str(d.get("phone")).contains(search)) continue;
                row.put("code", r.get("code"));
                row.put("status", r.get("status"));
                row.put("licenseNumber", row.get("vehicleLicenseNumber"));
                out.add(row);
            }
            return Backend.page(out, req);
        });

        // invite_agree: the driver answers an invitation, or the fleet an application: status 1 agree, 2 refuse.
        b.on("POST", BASIC + "/inviteApplyRecord/agreeOrRefuse", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> r = b.find("inviteApply", "code", req.need("code"));
            String me = str(user.get("code"));
            if (r == null || !me.equals("invite".equals(r.get("kind")) ? r.get("partyCode") : r.get("teamCode"))) {
                throw fail(400, "记录不存在");
            }
            String status = req.need("status");
            if (!"1".equals(status) && !"2".equals(status)) throw fail(400, "操作类型不正确");
            if (intOf(r.get("status")) != 0) throw fail(400, "该记录已处理");
            r.put("status", Integer.parseInt(status));
            if ("1".equals(status) && membership(b, str(r.get("teamCode")), str(r.get("partyCode"))) == null) {
                b.table("teamDriver").add(map("code", b.newCode("TD"), "teamCode", r.get("teamCode"), "partyCode", r.get("partyCode"),
                        "isFreeze", 0, "vehicleCode", "", "createTime", Backend.now()));
            }
            return okMsg("1".equals(status) ? "已同意" : "已拒绝");
        });

        // yijiaru: the fleets the driver belongs to, with the collection agreement's state (acceptCode = membership).
        b.on("GET", BASIC + "/driver/joinedTeamList", req -> {
            Map<String, Object> user = req.requireUser();
            String search = req.param("searchInfo", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : b.table("teamDriver")) {
                Map<String, Object> t = userByCode(b, str(m.get("teamCode")));
                if (!user.get("code").equals(m.get("partyCode")) || t == null) continue;
                Map<String, Object> row = fleetRow(b, t);
                if (!str(row.get("name")).contains(search) && !str(row.get("phone")).contains(search)) continue;
                row.put("collection", currentAgreement(b, str(m.get("code"))) == null ? "0" : "1");
                row.put("acceptCode", m.get("code"));
                out.add(row);
            }
            return Backend.page(out, req);
        });

        // refuse: an individual driver leaves the fleet teamCode (a vehicle bound to them is unbound).
        b.on("POST", TMS + "/acceptVehicle/exitTeam", req -> {
            Map<String, Object> user = req.requireUser();
            if (!"0".equals(str(user.get("driverType")))) throw fail(400, "车队司机不能退出车队");
            Map<String, Object> m = membership(b, req.need("teamCode"), str(user.get("code")));
            if (m == null) throw fail(400, "您未加入该车队");
            if (!str(m.get("vehicleCode")).isEmpty()) unbind(b, m);
            b.table("teamDriver").remove(m);
            return okMsg("已退出车队");
        });

        // AcceptVehicleAccept: GET /acceptVehicle/accept/{acceptCode} - the driver signs a one-year collection agreement.
        b.on("GET", TMS + "/acceptVehicle/accept/{acceptCode}", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> m = b.find("teamDriver", "code", req.pathVar("acceptCode"));
            if (m == null || !user.get("code").equals(m.get("partyCode"))) throw fail(400, "车队信息不存在");
            if (currentAgreement(b, str(m.get("code"))) != null) throw fail(400, "代收协议在有效期内，无需重复签订");
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 1);
            b.table("collectionLog").add(map("code", b.newCode("CL"), "acceptCode", m.get("code"), "teamCode", m.get("teamCode"),
                    "driverCode", m.get("partyCode"), "branchCode", user.get("branchCode"), "collectionStartTime", Backend.now(),
                    "collectionEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime())));
            return okMsg("签订成功");
        });

        // AcceptVehicleCollectionLog: the agreements signed for acceptCode, newest first.
        b.on("GET", TMS + "/acceptVehicleCollectionLog", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> m = b.find("teamDriver", "code", req.need("acceptCode"));
            if (m == null || (!user.get("code").equals(m.get("partyCode")) && !user.get("code").equals(m.get("teamCode")))) {
                throw fail(400, "车队信息不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : newestFirst(b.table("collectionLog"))) {
                if (m.get("code").equals(l.get("acceptCode"))) out.add(l);
            }
            return Backend.page(out, req);
        });

        // ------------------------------------------------------------ vehicle sources

        // search_busyuan: GET the driver's vehicle sources (searchInfo in places or remark), POST a new one,
        // PUT an edit (code), DELETE codes (comma-separated).
        b.on("GET", TMS + "/vehicleSource", req -> {
            Map<String, Object> user = req.requireUser();
            String search = req.param("searchInfo", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : newestFirst(b.table("vehicleSource"))) {
                if (!user.get("code").equals(s.get("partyCode"))) continue;
                String text = str(s.get("departure")) + str(s.get("destination")) + str(s.get("through")) + str(s.get("content"));
                if (text.contains(search)) out.add(s);
            }
            return Backend.page(out, req);
        });
        b.on("POST", TMS + "/vehicleSource", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> s = map("code", b.newCode("VS"), "partyCode", user.get("code"), "headImg", user.get("headImg"),
                    "gmtCreated", Backend.now());
            source(s, req);
            b.table("vehicleSource").add(s);
            return okMsg("发布成功");
        });
        b.on("PUT", TMS + "/vehicleSource", req -> {
            source(ownSource(b, req.requireUser(), req.need("code")), req);
            return okMsg("修改成功");
        });
        b.on("DELETE", TMS + "/vehicleSource", req -> {
            Map<String, Object> user = req.requireUser();
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String code : req.need("codes").split(",")) gone.add(ownSource(b, user, code.trim()));
            b.table("vehicleSource").removeAll(gone);
            return okMsg("删除成功");
        });

        // ------------------------------------------------------------ a cargo source's loading / unloading QR codes

        // TakeOrderAndLoadVerify: the driver scanned a cargo source's loading code: it must be open and not taken by
        // them yet; data = what the loading screen needs.
        b.on("PUT", TMS + "/orderDetail/takeOrderAndLoadVerify", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> o = b.find("order", "code", req.need("mainOrderCode"));
            if (o == null) throw fail(400, "货源不存在");
            boolean limited = intOf(o.get("coalNumber")) != 0;
            if (limited ? intOf(o.get("notReceivedCount")) <= 0 : dbl(o.get("lastWeight")) <= 0) {
                throw fail(400, "该货源已被抢完");
            }
            for (Map<String, Object> w : b.table("yundan")) {
                if (o.get("code").equals(w.get("mainOrderCode")) && user.get("code").equals(w.get("partyCode"))
                        && !"6".equals(str(w.get("status"))) && !"1".equals(str(w.get("isCancel")))) {
                    throw fail(400, "您已接过该货源");
                }
            }
            return map("mainOrderCode", o.get("code"), "branchCode", o.containsKey("branchCode") ? o.get("branchCode") : user.get("branchCode"),
                    "coalUnit", o.get("coalUnit"), "coalUnitName", o.get("coalUnitName"),
                    "shipperSubdivisionCode", o.get("shipperSubdivisionCode"), "consigneeSubdivisionCode", o.get("consigneeSubdivisionCode"));
        });

        // GetOrderDetailCode: the driver scanned a cargo source's unloading code: data = their loaded waybill of it.
        b.on("GET", TMS + "/orderDetail/getOrderDetailCode", req -> {
            Map<String, Object> user = req.requireUser();
            String main = req.need("mainOrderCode");
            for (Map<String, Object> w : b.table("yundan")) {
                if (main.equals(w.get("mainOrderCode")) && (user.get("code").equals(w.get("driverCode")) || user.get("code").equals(w.get("partyCode")))
                        && "2".equals(str(w.get("status"))) && "1".equals(str(w.get("isLoadingConfirm")))) {
                    return map("orderDetailCode", w.get("code"), "shippingNoteNumber", w.get("shippingNoteNumber"),
                            "shipperSubdivisionCode", w.get("shipperSubdivisionCode"), "consigneeSubdivisionCode", w.get("consigneeSubdivisionCode"),
                            "coalUnit", w.get("coalUnit"), "coalUnitName", w.get("coalUnitName"), "branchCode", w.get("branchCode"));
                }
            }
            throw fail(400, "没有该货源待卸货的运单");
        });
    }

    // ---------------------------------------------------------------- certification helpers

    private static Map<String, Object> settings(Backend b, String fieldFrom) {
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> r = b.find("fieldRequired", "fieldFrom", fieldFrom);
        if (r != null) out.putAll(r);
        out.remove("fieldFrom");
        return out;
    }

    /** A required field the app sent empty (as itself or as vehicleDTO.<field>) is refused. */
    private static void checkRequired(Backend b, Req req, String fieldFrom) {
        for (Map.Entry<String, Object> s : settings(b, fieldFrom).entrySet()) {
            if (intOf(s.getValue()) != 1) continue;
            for (String k : new String[]{s.getKey(), "vehicleDTO." + s.getKey()}) {
                if (req.params.containsKey(k) && req.param(k).trim().isEmpty()) throw fail(400, "请填写必填项：" + s.getKey());
            }
        }
    }

    private static void checkIdCard(String id) {
        if (id.isEmpty()) return;
        boolean ok = id.matches("\\d{17}[\\dXx]");
        if (ok) {
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
            ok = Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
        }
        if (!ok) throw fail(400, "身份证号格式不正确");
    }

    private static Map<String, Object> cert(Backend b, Map<String, Object> user) {
        Map<String, Object> c = b.find("certification", "partyCode", user.get("code"));
        if (c == null) {
            c = map("partyCode", user.get("code"), "authStatus", 0);
            b.table("certification").add(c);
        }
        return c;
    }

    /** InfoBean / DriverEdit: the user's name and phone, their certification, region names, overdue papers, vehicle. */
    private static Map<String, Object> info(Backend b, Map<String, Object> user) {
        Map<String, Object> c = b.find("certification", "partyCode", user.get("code"));
        if (c == null) c = map("authStatus", 0);
        Map<String, Object> out = map("name", user.get("name"), "phone", user.get("phone"));
        out.putAll(c);
        out.put("provinceName", areaName(b, c.get("provinceCode")));
        out.put("cityName", areaName(b, c.get("cityCode")));
        out.put("countyName", areaName(b, c.get("countyCode")));
        List<String> overdue = new ArrayList<>();
        overdue(overdue, "idCard", c.get("idCardDueDate"));
        overdue(overdue, "driver", c.get("driverLicenseDueDate"));
        overdue(overdue, "work", c.get("workLicenseDueDate"));
        Map<String, Object> v = b.find("vehicle", "code", str(c.get("vehicleCode")));
        if (v == null) {
            for (Map<String, Object> m : b.table("teamDriver")) {
                if (user.get("code").equals(m.get("partyCode")) && !str(m.get("vehicleCode")).isEmpty()) {
                    v = b.find("vehicle", "code", m.get("vehicleCode"));
                }
            }
        }
        if (v != null) {
            overdue(overdue, "road", v.get("roadTransportCertificateDate"));
            overdue(overdue, "vehicle", v.get("vehicleLicenseDueDate"));
            out.put("vehicleVO", v);
            out.put("vehicleClassificationCode", v.get("classificationCode"));
            out.put("vehicleClassificationName", dictName(b, "vehicleClassification", v.get("classificationCode")));
            out.put("vehicleLicenseColorName", dictName(b, "vehicleLicenseColor", v.get("vehicleLicenseColor")));
            out.put("vehicleEnergyTypeName", dictName(b, "vehicleEnergyType", v.get("vehicleEnergyType")));
        }
        out.put("overDueType", overdue);
        return out;
    }

    private static void overdue(List<String> out, String kind, Object date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            Date d = f.parse(str(date));
            if (d.before(f.parse(f.format(new Date())))) out.add(kind);
        } catch (ParseException e) {
            // no date, or not a yyyy-MM-dd one ("长期")
        }
    }

    private static String sha1(byte[] bytes) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(bytes)) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    // ---------------------------------------------------------------- vehicles and drivers

    private static Map<String, Object> fleetManager(Req req) {
        Map<String, Object> user = req.requireUser();
        if (!"1".equals(str(user.get("driverType")))) throw fail(400, "只有车队管理员可以操作");
        return user;
    }

    private static Map<String, Object> newVehicle(Backend b, Map<String, Object> owner) {
        Map<String, Object> v = map("code", b.newCode("V"), "partyCode", owner.get("code"), "branchCode", owner.get("branchCode"),
                "isFreeze", 0, "authStatus", 1, "isHasTrailer", 0, "isLinked", 0, "driverCode", "", "qrCode", "", "createTime", Backend.now());
        b.table("vehicle").add(v);
        return v;
    }

    /** The flags the beans read as int go out as numbers ("" or a missing value is 0). */
    private static void vehicleInts(Map<String, Object> v) {
        for (String k : new String[]{"isHasTrailer", "isLinked", "isFreeze", "authStatus"}) v.put(k, intOf(v.get(k)));
    }

    private static Map<String, Object> ownVehicle(Backend b, Map<String, Object> user, String code) {
        Map<String, Object> v = b.find("vehicle", "code", code);
        if (v == null || !user.get("code").equals(v.get("partyCode"))) throw fail(400, "车辆不存在");
        return v;
    }

    private static Map<String, Object> member(Backend b, Map<String, Object> team, String code) {
        Map<String, Object> m = b.find("teamDriver", "code", code);
        if (m == null || !team.get("code").equals(m.get("teamCode"))) throw fail(400, "司机不存在");
        return m;
    }

    private static Map<String, Object> membership(Backend b, String teamCode, String partyCode) {
        for (Map<String, Object> m : b.table("teamDriver")) {
            if (teamCode.equals(m.get("teamCode")) && partyCode.equals(m.get("partyCode"))) return m;
        }
        return null;
    }

    private static void bind(Backend b, Map<String, Object> m, Map<String, Object> v) {
        if (intOf(m.get("isFreeze")) == 1) throw fail(400, "该司机已冻结，不能绑定车辆");
        if (intOf(v.get("isFreeze")) == 1) throw fail(400, "该车辆已冻结，不能绑定");
        String driver = str(v.get("driverCode"));
        if (!driver.isEmpty() && !driver.equals(m.get("partyCode"))) throw fail(400, "该车辆已被其他司机绑定");
        if (!str(m.get("vehicleCode")).isEmpty() && !v.get("code").equals(m.get("vehicleCode"))) throw fail(400, "该司机已绑定其他车辆");
        m.put("vehicleCode", v.get("code"));
        v.put("driverCode", m.get("partyCode"));
    }

    private static void unbind(Backend b, Map<String, Object> m) {
        Map<String, Object> v = b.find("vehicle", "code", str(m.get("vehicleCode")));
        if (v != null) v.put("driverCode", "");
        m.put("vehicleCode", "");
    }

    /** A PNG QR code holding {"type":"vehicleQrCode","code":...}, kept as an uploaded file; answers its URL. */
    private static String qr(Backend b, String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode("{\"type\":\"vehicleQrCode\",\"code\":\"" + code + "\"}", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return b.putFile("qr_" + code + ".png", "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- fleets and their drivers

    private static Map<String, Object> userByCode(Backend b, String code) {
        Map<String, Object> u = code.isEmpty() ? null : b.find("user", "code", code);
        return u == null || Boolean.TRUE.equals(u.get("cancelled")) ? null : u;
    }

    /** A person's certified name, else the name they registered with. */
    private static String nameOf(Backend b, Map<String, Object> user) {
        Map<String, Object> c = b.find("certification", "partyCode", user.get("code"));
        return c != null && !str(c.get("name")).isEmpty() ? str(c.get("name")) : str(user.get("name"));
    }

    /** A fleet's name: linkMan of its certification, else the manager's name. */
    private static String fleetName(Backend b, Map<String, Object> team) {
        Map<String, Object> c = b.find("certification", "partyCode", team.get("code"));
        return c != null && !str(c.get("linkMan")).isEmpty() ? str(c.get("linkMan")) : str(team.get("name"));
    }

    /** ApplyBean / InviteBean row of a fleet: name = fleet name, linkMan = contact, phone, driverImg, partyCode. */
    private static Map<String, Object> fleetRow(Backend b, Map<String, Object> team) {
        Map<String, Object> c = b.find("certification", "partyCode", team.get("code"));
        String contact = c != null && !str(c.get("name")).isEmpty() ? str(c.get("name")) : str(team.get("name"));
        String phone = c != null && !str(c.get("phone")).isEmpty() ? str(c.get("phone")) : str(team.get("phone"));
        return map("partyCode", team.get("code"), "name", fleetName(b, team), "linkMan", contact, "phone", phone,
                "driverImg", team.get("headImg"));
    }

    /** PaiDanBean / BusJoinBean row of a driver, with their own vehicle. */
    private static Map<String, Object> driverRow(Backend b, Map<String, Object> d) {
        Map<String, Object> c = b.find("certification", "partyCode", d.get("code"));
        Map<String, Object> v = c == null ? null : b.find("vehicle", "code", str(c.get("vehicleCode")));
        return map("partyCode", d.get("code"), "name", nameOf(b, d), "headImg", d.get("headImg"),
                "avgBasicGrade", d.containsKey("avgBasicGrade") ? d.get("avgBasicGrade") : 0,
                "vehicleLicenseNumber", v == null ? "" : v.get("licenseNumber"),
                "vehicleClassificationName", v == null ? "" : dictName(b, "vehicleClassification", v.get("classificationCode")),
                "vehicleLoadWeightName", v == null || str(v.get("loadWeight")).isEmpty() ? "" : v.get("loadWeight") + "kg",
                "vehicleLoadStatusName", "");
    }

    private static Map<String, Object> pending(Backend b, String kind, String teamCode, String partyCode) {
        for (Map<String, Object> r : b.table("inviteApply")) {
            if (kind.equals(r.get("kind")) && teamCode.equals(r.get("teamCode")) && partyCode.equals(r.get("partyCode"))
                    && intOf(r.get("status")) == 0) return r;
        }
        return null;
    }

    private static void addRecord(Backend b, String kind, String teamCode, String partyCode) {
        b.table("inviteApply").add(map("code", b.newCode("IA"), "kind", kind, "teamCode", teamCode, "partyCode", partyCode,
                "status", 0, "gmtCreated", Backend.now()));
    }

    private static Map<String, Object> currentAgreement(Backend b, String acceptCode) {
        String now = Backend.now();
        for (Map<String, Object> l : b.table("collectionLog")) {
            if (acceptCode.equals(l.get("acceptCode")) && str(l.get("collectionEndTime")).compareTo(now) > 0) return l;
        }
        return null;
    }

    // ---------------------------------------------------------------- vehicle sources

    private static void source(Map<String, Object> s, Req req) {
        if (req.param("departure", "").isEmpty() || req.param("departureCode", "").isEmpty()) throw fail(400, "请添加出发地");
        if (req.param("destination", "").isEmpty() || req.param("destinationCode", "").isEmpty()) throw fail(400, "请添加目的地");
        for (String k : new String[]{"departure", "departureCode", "destination", "destinationCode", "through", "throughCode", "content"}) {
            s.put(k, req.param(k, ""));
        }
    }

    private static Map<String, Object> ownSource(Backend b, Map<String, Object> user, String code) {
        Map<String, Object> s = b.find("vehicleSource", "code", code);
        if (s == null || !user.get("code").equals(s.get("partyCode"))) throw fail(400, "车源不存在");
        return s;
    }

    // ---------------------------------------------------------------- names and values

    private static String dictName(Backend b, String type, Object code) {
        for (Map<String, Object> d : b.table("dict")) {
            if (type.equals(d.get("type")) && str(d.get("code")).equals(str(code)) && !str(code).isEmpty()) return str(d.get("name"));
        }
        return "";
    }

    private static String areaName(Backend b, Object code) {
        return str(code).isEmpty() ? "" : areaName(b.table("area"), str(code));
    }

    @SuppressWarnings("unchecked")
    private static String areaName(List<?> nodes, String code) {
        if (nodes == null) return "";
        for (Object o : nodes) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> n = (Map<String, Object>) o;
            if (code.equals(str(n.get("countyCode")))) return str(n.get("countyName"));
            Object children = n.get("children");
            String found = children instanceof List ? areaName((List<?>) children, code) : "";
            if (!found.isEmpty()) return found;
        }
        return "";
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    private static int intOf(Object v) {
        return (int) dbl(v);
    }

    private static double dbl(Object v) {
        try {
            return Double.parseDouble(str(v).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
