/* Stand-in for the app's own server, which can't be had: the money and service endpoints - bank cards (table
 * "bankCard"), account details and MYbank withdrawals (user "balance", table "mybankWithdraw"), freight payment
 * records (table "shipmentPaidRecord"), oil cards and their payments (tables "oilCard", "gasStationPayment"), the
 * ZhaoYou online-oil page, vehicle repair applications (table "vehicleRepairApply") and their review records
 * (table "reviewRecord"), and the admin site's mobile pages the app opens, each shaped as the app's screens read it.
 * Records another program makes (payments, oil cards, reviews, bank results) are put in by tests. */
package standin.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(final Backend b) {
        // ---------------------------------------------------------------- bank cards
        // search_card GET: IdCardBean reads data.records [{code, bankName, account, name, isDefault}].
        b.on("GET", BASIC + "/bankCard", req -> Backend.page(mine(b, "bankCard", req.requireUser()), req));

        // search_card POST: AddCardDetailActivity sends name, mobile, account, bankName, bankNo, province(Code),
        // city(Code), accountCity, branche, type ("1" personal / "2" company), isDefault, cardType.
        b.on("POST", BASIC + "/bankCard", req -> {
            Map<String, Object> user = req.requireUser();
            String account = req.need("account").replace(" ", "");
            if (!account.matches("\\d{12,19}") || !luhn(account)) throw fail(400, "银行卡号不正确");
            if (!req.need("mobile").matches("1\\d{10}")) throw fail(400, "手机号格式不正确");
            String type = req.need("type");
            if (!"1".equals(type) && !"2".equals(type)) throw fail(400, "账户类型不正确");
            for (Map<String, Object> c : mine(b, "bankCard", user)) {
                if (account.equals(c.get("account"))) throw fail(400, "该银行卡已添加");
            }
            boolean isDefault = "1".equals(req.param("isDefault")) || mine(b, "bankCard", user).isEmpty();
            if (isDefault) {
                for (Map<String, Object> c : mine(b, "bankCard", user)) c.put("isDefault", "0");
            }
            b.table("bankCard").add(map("code", b.newCode("BC"), "driverCode", user.get("code"),
                    "name", req.need("name"), "mobile", req.need("mobile"), "account", account,
                    "bankName", req.need("bankName"), "bankNo", req.need("bankNo"),
                    "province", req.need("province"), "provinceCode", req.need("provinceCode"),
                    "city", req.param("city", ""), "cityCode", req.param("cityCode", ""),
                    "accountCity", req.need("accountCity"), "branche", req.need("branche"), "type", type,
                    "cardType", req.param("cardType", "DC"), "isDefault", isDefault ? "1" : "0",
                    "gmtCreated", Backend.now()));
            countCards(b, user);
            return okMsg("添加成功");
        });

        // search_card DELETE: AddCardActivity sends codes (comma-separated).
        b.on("DELETE", BASIC + "/bankCard", req -> {
            Map<String, Object> user = req.requireUser();
            List<String> codes = Arrays.asList(req.need("codes").split(","));
            List<Map<String, Object>> cards = mine(b, "bankCard", user);
            int removed = 0;
            for (Map<String, Object> c : cards) {
                if (codes.contains(String.valueOf(c.get("code")))) {
                    b.table("bankCard").remove(c);
                    removed++;
                }
            }
            if (removed == 0) throw fail(400, "银行卡不存在");
            // the default card went: the newest remaining card becomes the default
            List<Map<String, Object>> left = mine(b, "bankCard", user);
            boolean hasDefault = false;
            for (Map<String, Object> c : left) hasDefault |= "1".equals(c.get("isDefault"));
            if (!hasDefault && !left.isEmpty()) left.get(left.size() - 1).put("isDefault", "1");
            countCards(b, user);
            return okMsg("删除成功");
        });

        // mod_mo: PUT bankCard/setDefaultCard/{code}.
        b.on("PUT", BASIC + "/bankCard/setDefaultCard/{code}", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> card = own(b, "bankCard", req.pathVar("code"), user, "银行卡不存在");
            for (Map<String, Object> c : mine(b, "bankCard", user)) c.put("isDefault", "0");
            card.put("isDefault", "1");
            return okMsg("修改成功");
        });

        // ---------------------------------------------------------------- account details and withdrawals
        // user_detail: UserInfoActivity reads UserInfoBean (name, phone, balance, bankCardNum).
        b.on("GET", BASIC + "/party", req -> {
            Map<String, Object> user = req.requireUser();
            countCards(b, user);
            Map<String, Object> p = new LinkedHashMap<>(user);
            p.remove("password");
            p.remove("token");
            return p;
        });

        // ShipmentPaidRecord: UserTeansactionRecordsBean {paidItemName, paidFeeType ("1" out), paidAmount,
        // accountAmount, gmtCreated}; records carry driverCode; newest first.
        b.on("GET", BASIC + "/shipmentPaidRecord", req ->
                Backend.page(newestFirst(mine(b, "shipmentPaidRecord", req.requireUser())), req));

        // MybankWithdrawCreateWithdraw: UserInfoActivity sends totalAmount; it goes to the default bank card and
        // waits for the platform's audit (WAIT_AUDIT); the amount leaves the balance at once.
        b.on("POST", TMS + "/mybankWithdraw/createWithdraw", req -> {
            Map<String, Object> user = req.requireUser();
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.need("totalAmount").trim());
            } catch (NumberFormatException e) {
                throw fail(400, "提现金额不正确");
            }
            if (amount.signum() <= 0 || amount.scale() > 2) throw fail(400, "提现金额不正确");
            BigDecimal balance = money(user.get("balance"));
            if (amount.compareTo(balance) > 0) throw fail(400, "可提现余额不足");
            Map<String, Object> card = null;
            for (Map<String, Object> c : mine(b, "bankCard", user)) {
                if ("1".equals(c.get("isDefault"))) card = c;
            }
            if (card == null) throw fail(400, "请先添加银行卡");
            user.put("balance", balance.subtract(amount).setScale(2).toPlainString());
            String account = String.valueOf(card.get("account"));
            b.table("mybankWithdraw").add(map("code", b.newCode("TX"), "driverCode", user.get("code"),
                    "status", "WAIT_AUDIT", "totalAmount", amount.setScale(2).toPlainString(),
                    "bankCardCode", card.get("code"),
                    "memo", "提现至" + card.get("bankName") + "(" + account.substring(account.length() - 4) + ")",
                    "errorDesc", null, "gmtCreated", Backend.now()));
            return okMsg("提现申请已提交");
        });

        // MybankWithdraw: UserWithdrawalRecordBean records; filters status, gmtCreatedStart/End (yyyy-MM-dd).
        b.on("GET", TMS + "/mybankWithdraw", req -> {
            String status = req.param("status", "");
            String start = req.param("gmtCreatedStart", "");
            String end = req.param("gmtCreatedEnd", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : mine(b, "mybankWithdraw", req.requireUser())) {
                String day = String.valueOf(w.get("gmtCreated")).substring(0, 10);
                if (!status.isEmpty() && !status.equals(w.get("status"))) continue;
                if (!start.isEmpty() && day.compareTo(start) < 0) continue;
                if (!end.isEmpty() && day.compareTo(end) > 0) continue;
                out.add(w);
            }
            return Backend.page(newestFirst(out), req);
        });

        // MybankWithdrawWithdrawApply: an audited withdrawal asks the bank to pay out (the bank's SMS step).
        b.on("PUT", TMS + "/mybankWithdraw/withdrawApply", req -> {
            Map<String, Object> w = own(b, "mybankWithdraw", req.need("code"), req.requireUser(), "提现记录不存在");
            if (!"AUDITED".equals(w.get("status"))) throw fail(400, "该提现申请未审核通过");
            w.put("applied", true);
            b.sendSms(String.valueOf(req.requireUser().get("phone")));
            return okMsg("验证码已发送");
        });

        // MybankWithdrawWithdrawConfirm: code + the SMS code the apply step sent; the bank then handles it (DEALING).
        b.on("PUT", TMS + "/mybankWithdraw/withdrawConfirm", req -> {
            Map<String, Object> w = own(b, "mybankWithdraw", req.need("code"), req.requireUser(), "提现记录不存在");
            if (!"AUDITED".equals(w.get("status")) || !Boolean.TRUE.equals(w.get("applied"))) {
                throw fail(400, "请先申请打款");
            }
            if (!b.useSms(String.valueOf(req.requireUser().get("phone")), req.need("smsCode"))) throw fail(400, "短信验证码错误");
            w.put("status", "DEALING");
            return okMsg("打款处理中");
        });

        // MybankWithdrawWithdrawQuery: codes; takes the bank's result ("bankResult" SUCCESS / FAIL with
        // "bankError", put in by tests as the bank) for withdrawals being dealt with. A failed one is refunded.
        b.on("PUT", TMS + "/mybankWithdraw/withdrawQuery", req -> {
            Map<String, Object> user = req.requireUser();
            for (String code : req.need("codes").split(",")) {
                Map<String, Object> w = own(b, "mybankWithdraw", code.trim(), user, "提现记录不存在");
                Object result = w.get("bankResult");
                if (!"DEALING".equals(w.get("status")) || result == null) continue;
                w.put("status", result);
                if ("FAIL".equals(result)) {
                    w.put("errorDesc", w.get("bankError"));
                    user.put("balance", money(user.get("balance")).add(money(w.get("totalAmount"))).setScale(2).toPlainString());
                }
            }
            return okMsg("刷新成功");
        });

        // ---------------------------------------------------------------- oil
        // GasStationPaymentlist: OilLitJiluBean records (payPoint, driverBalanceOil in cents); records carry driverCode.
        b.on("GET", BASIC + "/gasStationPayment/list", req ->
                Backend.page(newestFirst(mine(b, "gasStationPayment", req.requireUser())), req));

        // GetDriverAllOilCard: data = [DricerOilBean {branchCode, branchName, oilCard}] of the driver (table "oilCard").
        b.on("GET", BASIC + "/gasStationPayment/getDriverAllOilCard", req -> {
            Map<String, Object> user = req.requireUser();
            if (!String.valueOf(user.get("code")).equals(req.param("driverCode", String.valueOf(user.get("code"))))) {
                throw fail(400, "无权查看该司机的油卡");
            }
            return mine(b, "oilCard", user);
        });

        // GetDriverOilQrCode: data = the address of a QR picture the station scans: driver, fleet branch, time.
        b.on("GET", BASIC + "/gasStationPayment/getDriverOilQrCode", req -> {
            Map<String, Object> user = req.requireUser();
            String branch = req.need("branchCode");
            Map<String, Object> card = null;
            for (Map<String, Object> c : mine(b, "oilCard", user)) {
                if (branch.equals(c.get("branchCode"))) card = c;
            }
            if (card == null) throw fail(400, "您在该车队没有油卡");
            String content = "OILPAY|" + user.get("code") + "|" + branch + "|" + System.currentTimeMillis();
            return ok(b.putFile("oilqr.png", "image/png", qrPng(content)));
        });

        // ZhaoYouH5: data.res.reqestH5Address = the ZhaoYou page for the driver (the app appends &lng=&lat=).
        b.on("GET", TPS + "/zhaoYou/h5", req -> {
            Map<String, Object> user = req.requireUser();
            if (!"1".equals(String.valueOf(user.get("zhaoyouService")))) throw fail(400, "未开通在线油气服务");
            return map("res", map("reqestH5Address", b.url() + "/zhaoyou/h5?phone=" + user.get("phone")));
        });
        b.on("GET", "/zhaoyou/h5", req -> {
            Map<String, Object> user = b.userByPhone(req.param("phone", ""));
            if (user == null) return Reply.text(404, "No such driver");
            return Reply.html(page("在线油气", "司机 " + user.get("name") + "，当前位置 " + req.param("lng", "?")
                    + "," + req.param("lat", "?") + " 附近的加油站"));
        });

        // The admin site's mobile pages the app opens (mode 4 "collectionAgreement4Mobile?code=", mode 5
        // "enclosure?orderCode="): /admin/#/<view>?<query>. The part after # never reaches a server, so the page
        // itself shows the view its address names.
        b.on("GET", "/admin/", req -> Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + b.conf("groupName") + "</title></head><body><h1 id=\"t\"></h1><p id=\"p\"></p><script>"
                + "var h=location.hash.replace(/^#\\//,''),v=h.split('?')[0],q=h.split('?')[1]||'';"
                + "var views={collectionAgreement4Mobile:'代收协议',enclosure:'查看路线'};"
                + "document.getElementById('t').textContent=views[v]||v;"
                + "document.getElementById('p').textContent=decodeURIComponent(q);</script></body></html>"));

        // ---------------------------------------------------------------- vehicle repair
        // VehicleRepairApply list: VehicleMaintenanceBean records of the driver, status filter (0/1/2), newest first.
        b.on("GET", BASIC + "/vehicleRepairApply", req -> {
            String status = req.param("status", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : mine(b, "vehicleRepairApply", req.requireUser())) {
                if (status.isEmpty() || status.equals(String.valueOf(r.get("status")))) out.add(r);
            }
            return Backend.page(newestFirst(out), req);
        });

        // VehicleRepairApply/{code}: one application.
        b.on("GET", BASIC + "/vehicleRepairApply/{code}", req ->
                own(b, "vehicleRepairApply", req.pathVar("code"), req.requireUser(), "维修申请不存在"));

        // VehicleRepairApply POST: RepairApplyActivity sends numberPlate, repairType (0/1/2), title, details, images.
        b.on("POST", BASIC + "/vehicleRepairApply", req -> {
            Map<String, Object> user = req.requireUser();
            int type = req.intParam("repairType", -1);
            if (type < 0 || type > 2) throw fail(400, "维修类型不正确");
            b.table("vehicleRepairApply").add(map("code", b.newCode("WX"), "driverCode", user.get("code"),
                    "numberPlate", req.need("numberPlate"), "repairType", type, "title", req.need("title"),
                    "details", req.need("details"), "images", req.param("images", ""), "status", 0,
                    "isReportComplete", 0, "gmtCreated", Backend.now()));
            return okMsg("提交成功");
        });

        // VehicleRepairApply_Report: RepairMaintenanceApplyActivity reports an approved repair as done: code,
        // reportCompleteFee, reportCompleteDetails, reportCompleteImgs (isReportComplete is sent as "0"); it is
        // then reported (isReportComplete 1) and can't be reported again.
        b.on("PUT", BASIC + "/vehicleRepairApply/report", req -> {
            Map<String, Object> r = own(b, "vehicleRepairApply", req.need("code"), req.requireUser(), "维修申请不存在");
            if (!"1".equals(String.valueOf(r.get("status")))) throw fail(400, "维修申请未通过审核");
            if ("1".equals(String.valueOf(r.get("isReportComplete")))) throw fail(400, "该维修已上报");
            String fee = req.need("reportCompleteFee");
            try {
                if (new BigDecimal(fee).signum() < 0) throw fail(400, "维修费用不正确");
            } catch (NumberFormatException e) {
                throw fail(400, "维修费用不正确");
            }
            r.put("reportCompleteFee", fee);
            r.put("reportCompleteDetails", req.need("reportCompleteDetails"));
            r.put("reportCompleteImgs", req.need("reportCompleteImgs"));
            r.put("isReportComplete", 1);
            return okMsg("提交成功");
        });

        // ReviewRecordlist: data = [ReviewRecordListBean {applyRoleName, applyStatus, gmtCreated, remark}] for
        // applyType + applyFromCode (table "reviewRecord", put in by the reviewers' side).
        b.on("GET", BASIC + "/reviewRecord/list", req -> {
            req.requireUser();
            String type = req.need("applyType");
            String from = req.need("applyFromCode");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : b.table("reviewRecord")) {
                if (type.equals(String.valueOf(r.get("applyType"))) && from.equals(String.valueOf(r.get("applyFromCode")))) {
                    out.add(r);
                }
            }
            return out;
        });
    }

    /** Records of the table that belong to the user (field driverCode). */
    private static List<Map<String, Object>> mine(Backend b, String table, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : b.table(table)) {
            if (String.valueOf(user.get("code")).equals(String.valueOf(r.get("driverCode")))) out.add(r);
        }
        return out;
    }

    /** The user's record with that code; refuses with msg when there is none. */
    private static Map<String, Object> own(Backend b, String table, String code, Map<String, Object> user, String msg) {
        for (Map<String, Object> r : mine(b, table, user)) {
            if (String.valueOf(r.get("code")).equals(code)) return r;
        }
        throw fail(400, msg);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private static void countCards(Backend b, Map<String, Object> user) {
        user.put("bankCardNum", String.valueOf(mine(b, "bankCard", user).size()));
    }

    private static BigDecimal money(Object v) {
        try {
            return v == null || String.valueOf(v).trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private static byte[] qrPng(String content) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
