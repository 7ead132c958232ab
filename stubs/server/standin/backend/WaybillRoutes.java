/* Stand-in for the app's own server, which can't be had: the waybill endpoints (my waybills by status, a
 * waybill's detail, loading and unloading, cancelling, urging payment, fleet dispatch, ratings, complaints,
 * transport exceptions, extra fees, contracts and e-signing, insurance policies, the face-check switch).
 *
 * Waybills live in table "yundan", one flat record each, keyed by the JSON names the list (Bean/YundanBean
 * RecordsBean) and the detail (Bean/YundanDetailBean order + orderDetail) read. CargoRoutes adds one when a
 * cargo source is taken; tests add them the same way:
 *   code (the waybill), orderCode (its number on screen), mainOrderCode (the cargo source), shippingNoteNumber,
 *   status "1" to transport, "2" in transport, "3" to settle, "4" to pay, "5" done, "6" cancelled (then deleted "1"),
 *   partyCode (who took it: a driver or a fleet manager), driverCode (the driver carrying it; "" until the fleet
 *   dispatches), branchCode, isCancel ("0" none, "1" asked, "2" agreed, "3" refused), cancelType (who asked:
 *   "0" the driver, "1" the shipper, "2" the platform), driverApplyRemark (the reason asked), shipperDealRemark,
 *   isLoadingConfirm, isUnloadingConfirm, isDriverComment, isShipmentComment ("0"/"1"),
 *   shipperName/Phone/Address/DetailAddress/Latitude/Longitude/SubdivisionCode, the same for consignee,
 *   coalName, coalTypeName, coalUnit ("0" = tons only), coalUnitName, distance, limitWastageTypeName,
 *   limitWastageAmount, price, isTrunkName, weight, loadWeight, loadQuantity, unloadWeight, unloadQuantity,
 *   deliveryFeePractical, deliveryFeeDeserved, payAmount, payOil, deliveryCashFee, deliveryOilFee, allotAmount,
 *   allotOil, detailGoodsTotal, isInsure, insuranceFee, driverName, teamName, driverHeadImg, vehicleCode,
 *   vehicleLicense, gmtCreated, fillTime, signTime, settleTime, payTime,
 *   fillImageInfoList / signImageInfoList (photo URLs) and orderTraceList [{content, gmtCreated}] (oldest first).
 * Other tables (filled by tests where another program makes the records): "extraFee" {orderCode = waybill code,
 * extraFeeName, extraFeeAmount, extraFeeRemark, extraPayType 0 income / 1 expense}; "orderComment" {code,
 * orderDetailCode, commentType "1" by the driver / "0" by the shipper, partyCode, the grades, commentContent,
 * imageUrlList, gmtCreated}; "orderDetailAbnormal" complaints {code, orderDetailCode, partyCode = the driver,
 * abnormalFrom 1 raised by the driver / 0 against the driver, abnormalTypeName, abnormalRemark, isHandle,
 * handleIdea, satisfy, abnormalFeedback, ...}; "transportAbnormal"; "urgeRemit"; "contract" {code, partyCode,
 * contractType, contractNo, shipperName, amount, mainOrderNumber, orderCode, driverPhone, contractPath,
 * gmtCreated, signStatus}; "policy" {code, partyCode, policyNo, applyPolicyNo, productName, mainOrderNumber,
 * orderDetailNumber, orderCreatedByName, shipperAddress, driverName, driverPhone, vehicleLicense,
 * openInsurePDF, gmtCreated}. A fleet's drivers and vehicles are FleetRoutes' tables "teamDriver" {teamCode,
 * partyCode, isFreeze, vehicleCode}, "vehicle" {code, licenseNumber, classificationCode, loadWeight} and
 * "certification" {partyCode, name, authStatus}. Complaint and exception types come from the dictionary
 * (table "dict", types "orderAbnormalType" and "transportAbnormalType"). */
package standin.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static standin.backend.Backend.BASIC;
import static standin.backend.Backend.TMS;
import static standin.backend.Backend.TPS;
import static standin.backend.Backend.fail;
import static standin.backend.Backend.map;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.okMsg;

final class WaybillRoutes {
    private WaybillRoutes() {
    }

    static void register(final Backend b) {
        b.byeCheck("无未完成的运单", user -> {
            for (Map<String, Object> w : b.table("yundan")) {
                if (mine(w, user) && "1234".contains(str(w.get("status"))) && !str(w.get("status")).isEmpty()) return false;
            }
            return true;
        });

        // ---------------------------------------------------------------- list and detail

        // yundan: my waybills, newest first; status "" = all not cancelled, "1".."5"; deleted=1 = cancelled.
        // FreightActivity adds searchInfo and gmtCreatedStart/End (yyyy-MM-dd). sumObject counts by status.
        b.on("GET", TMS + "/orderDetail", req -> {
            Map<String, Object> user = req.requireUser();
            String status = req.param("status", "");
            boolean cancelled = "1".equals(req.param("deleted"));
            String search = req.param("searchInfo", "");
            String from = req.param("gmtCreatedStart", "");
            String to = req.param("gmtCreatedEnd", "");
            List<Map<String, Object>> out = new ArrayList<>();
            int[] count = new int[7];
            for (Map<String, Object> w : b.table("yundan")) {
                if (!mine(w, user)) continue;
                int s = cancelled(w) ? 6 : Math.max(0, Math.min(6, num(w.get("status")).intValue()));
                count[s]++;
                if (cancelled != cancelled(w) || !status.isEmpty() && !status.equals(str(w.get("status")))) continue;
                if (!search.isEmpty() && !(str(w.get("orderCode")) + str(w.get("shipperName")) + str(w.get("consigneeName"))).contains(search)) continue;
                String day = str(w.get("gmtCreated"));
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                out.add(w);
            }
            Collections.reverse(out);
            int all = count[0] + count[1] + count[2] + count[3] + count[4] + count[5];
            Map<String, Object> page = Backend.page(out, req);
            page.put("sumObject", map("total", String.valueOf(all), "allTrans", String.valueOf(all),
                    "waitTrans", String.valueOf(count[1]), "onTrans", String.valueOf(count[2]),
                    "waitSettle", String.valueOf(count[3]), "waitPay", String.valueOf(count[4]),
                    "finishedTrans", String.valueOf(count[5]), "cancelTrans", String.valueOf(count[6])));
            return page;
        });

        // yundan + "/{code}": {order, orderDetail, orderTraceList (newest first), fillImageInfoList, signImageInfoList}.
        b.on("GET", TMS + "/orderDetail/{code}", req -> {
            Map<String, Object> w = waybill(b, req.requireUser(), req.pathVar("code"));
            Map<String, Object> order = new LinkedHashMap<>(w);
            order.put("code", w.get("mainOrderCode"));
            Map<String, Object> detail = new LinkedHashMap<>(w);
            detail.put("extraFee", extraFee(b, str(w.get("code"))).toPlainString());
            detail.remove("orderTraceList");
            List<Object> traces = new ArrayList<>(list(w.get("orderTraceList")));
            Collections.reverse(traces);
            return map("order", order, "orderDetail", detail, "orderTraceList", traces,
                    "fillImageInfoList", list(w.get("fillImageInfoList")), "signImageInfoList", list(w.get("signImageInfoList")));
        });

        // search_money: a waybill's extra fees (orderCode = the waybill code).
        b.on("GET", TMS + "/orderExtraFee", req -> {
            Map<String, Object> w = waybill(b, req.requireUser(), req.need("orderCode"));
            return Backend.page(where(b, "extraFee", f -> str(w.get("code")).equals(str(f.get("orderCode")))), req);
        });

        // ---------------------------------------------------------------- row actions

        // yundan_cui: remind the shipper to pay a waybill waiting for settlement or payment, once in 24 hours.
        b.on("POST", BASIC + "/urgeRemit/prompt", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> w = waybill(b, user, req.need("orderDetailCode"));
            if (!"3".equals(str(w.get("status"))) && !"4".equals(str(w.get("status")))) throw fail(400, "该运单当前不能催款");
            long now = System.currentTimeMillis();
            for (Map<String, Object> u : b.table("urgeRemit")) {
                if (w.get("code").equals(u.get("orderDetailCode")) && now - ((Number) u.get("time")).longValue() < 24 * 3600_000L) {
                    throw fail(400, "24小时内只能催款一次");
                }
            }
            b.table("urgeRemit").add(map("code", b.newCode("UR"), "orderDetailCode", w.get("code"), "partyCode", user.get("code"),
                    "time", now, "gmtCreated", Backend.now()));
            return okMsg("催款成功");
        });

        // yundan_quxiao: isCancel 1 = the driver asks to cancel (reason driverApplyRemark); 2 / 3 = the driver
        // agrees to / refuses a cancellation the shipper or platform asked for (shipperDealRemark).
        b.on("PUT", TMS + "/orderDetail/driverCancelOrder", req -> {
            Map<String, Object> w = waybill(b, req.requireUser(), req.need("code"));
            String isCancel = req.need("isCancel");
            if ("1".equals(isCancel)) {
                if (!"1".equals(str(w.get("status"))) || !"0".equals(str(w.get("isCancel")))) throw fail(400, "该运单当前不能取消");
                String reason = req.need("driverApplyRemark").trim();
                w.put("isCancel", "1");
                w.put("cancelType", "0");
                w.put("driverApplyRemark", reason);
                trace(w, "司机申请取消运单：" + reason);
                return okMsg("取消申请已提交，等待货主确认");
            }
            if (!"2".equals(isCancel) && !"3".equals(isCancel)) throw fail(400, "参数错误");
            if (!"1".equals(str(w.get("isCancel"))) || !"1".equals(str(w.get("cancelType"))) && !"2".equals(str(w.get("cancelType")))) {
                throw fail(400, "没有待处理的取消申请");
            }
            w.put("isCancel", isCancel);
            w.put("shipperDealRemark", req.param("shipperDealRemark", ""));
            if ("2".equals(isCancel)) {
                w.put("status", "6");
                w.put("deleted", "1");
                trace(w, "司机同意取消，运单已取消");
                return okMsg("已同意取消");
            }
            trace(w, "司机拒绝取消");
            return okMsg("已拒绝取消");
        });

        // yundan_zhaung: the driver carrying a waybill to transport confirms loading.
        b.on("PUT", TMS + "/orderDetail/fill", req -> {
            Map<String, Object> w = waybill(b, req.requireUser(), req.need("code"));
            load(b, req, w);
            return ok();
        });

        // TakeOrderAndLoad: a scanned cargo source (mainOrderCode) is taken as a new waybill and loaded at once.
        b.on("PUT", TMS + "/orderDetail/takeOrderAndLoad", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> o = b.find("order", "code", req.need("mainOrderCode"));
            if (o == null) throw fail(400, "货源不存在");
            boolean limited = num(o.get("coalNumber")).signum() != 0;
            if (limited ? num(o.get("notReceivedCount")).signum() <= 0 : num(o.get("lastWeight")).signum() <= 0) throw fail(400, "该货源已被抢完");
            String code = b.newCode("WB");
            Map<String, Object> w = map("code", code, "shippingNoteNumber", "YD" + code.substring(2), "mainOrderCode", o.get("code"),
                    "orderCode", o.get("mainOrderNumber"), "status", "1", "partyCode", user.get("code"), "driverCode", user.get("code"),
                    "driverName", user.get("name"), "branchCode", user.get("branchCode"), "isCancel", "0", "cancelType", "",
                    "isLoadingConfirm", "0", "isDriverComment", "0", "isShipmentComment", "0", "gmtCreated", Backend.now());
            for (String k : new String[]{"shipperName", "shipperPhone", "shipperAddress", "shipperDetailAddress", "shipperLatitude",
                    "shipperLongitude", "shipperSubdivisionCode", "consigneeName", "consigneePhone", "consigneeAddress",
                    "consigneeDetailAddress", "consigneeLatitude", "consigneeLongitude", "consigneeSubdivisionCode", "coalName",
                    "coalTypeName", "coalUnit", "coalUnitName", "price", "isTrunkName", "distance"}) {
                w.put(k, o.get(k) == null ? "" : str(o.get(k)));
            }
            load(b, req, w);
            w.put("weight", w.get("loadWeight"));
            b.table("yundan").add(w);
            if (limited) o.put("notReceivedCount", String.valueOf(num(o.get("notReceivedCount")).intValue() - 1));
            return map("code", code, "shippingNoteNumber", w.get("shippingNoteNumber"),
                    "shipperSubdivisionCode", w.get("shipperSubdivisionCode"), "consigneeSubdivisionCode", w.get("consigneeSubdivisionCode"));
        });

        // yundan_xie: the driver confirms unloading of a loaded waybill; it then waits for settlement.
        b.on("PUT", TMS + "/orderDetail/uploadTicketImage", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> w = waybill(b, user, req.need("code"));
            if (!user.get("code").equals(w.get("driverCode"))) throw fail(400, "只有承运司机可以卸货");
            if (!"2".equals(str(w.get("status"))) || !"1".equals(str(w.get("isLoadingConfirm")))) throw fail(400, "该运单当前不能卸货");
            String[] amounts = amounts(req, w);
            position(req);
            w.put("unloadWeight", amounts[0]);
            w.put("unloadQuantity", amounts[1]);
            w.put("signTime", req.param("time", Backend.now()));
            w.put("signImageInfoList", urls(req.param("imgUrl", "")));
            w.put("isUnloadingConfirm", "1");
            w.put("status", "3");
            trace(w, "已卸货，卸货重量" + amounts[0] + "吨");
            return ok();
        });

        // ---------------------------------------------------------------- fleet dispatch

        // yundan_pai: the fleet manager's drivers that can take a waybill (not frozen, with a vehicle bound; with
        // authStatusExt=3 only certified ones), searched by name, phone or plate.
        b.on("GET", BASIC + "/driver/teamDriverList", req -> {
            Map<String, Object> manager = req.requireUser();
            String search = req.param("searchInfo", "");
            String auth = req.param("authStatusExt", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : b.table("teamDriver")) {
                Map<String, Object> row = teamDriver(b, manager, m);
                if (row == null) continue;
                Map<String, Object> cert = b.find("certification", "partyCode", m.get("partyCode"));
                if (!auth.isEmpty() && (cert == null || !auth.equals(str(cert.get("authStatus"))))) continue;
                if (!search.isEmpty() && !(str(row.get("name")) + str(row.get("phone")) + str(row.get("vehicleLicenseNumber"))).contains(search)) continue;
                out.add(row);
            }
            return Backend.page(out, req);
        });

        // yundan_paidriver / yundan_diaodriver: the manager gives a waybill to one of the fleet's drivers and vehicles
        // (dispatch: nobody carries it yet; re-dispatch: another driver takes over).
        b.on("POST", TMS + "/orderDetail/selectDriverReceive", req -> dispatch(b, req, false));
        b.on("PUT", TMS + "/orderDetail/dispatchOrderDetail", req -> dispatch(b, req, true));

        // ---------------------------------------------------------------- ratings

        // yundan_ping: the driver rates the shipper of a waybill that has been unloaded (orderCode = the waybill code).
        b.on("POST", BASIC + "/orderComment", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> w = waybill(b, user, req.need("orderCode"));
            if (!"345".contains(str(w.get("status"))) || str(w.get("status")).isEmpty()) throw fail(400, "运单未完成卸货，暂不能评价");
            if ("1".equals(str(w.get("isDriverComment")))) throw fail(400, "您已评价过该运单");
            String content = req.need("commentContent").trim();
            Map<String, Object> c = map("code", b.newCode("CM"), "orderDetailCode", w.get("code"), "commentType", "1",
                    "partyCode", user.get("code"), "commentContent", content, "imageUrlList", urls(req.param("imageUrl", "")),
                    "gmtCreated", Backend.now());
            for (String g : DRIVER_GRADES) c.put(g, grade(req.need(g)));
            b.table("orderComment").add(c);
            w.put("isDriverComment", "1");
            return okMsg("评价成功");
        });

        // yundan_lookping: a waybill's rating by the driver (commentType 1) or by the shipper (0, the default).
        b.on("GET", BASIC + "/orderComment/orderCommentByDetailCode", req -> {
            Map<String, Object> w = waybill(b, req.requireUser(), req.need("orderDetailCode"));
            String type = req.param("commentType", "0");
            for (Map<String, Object> c : b.table("orderComment")) {
                if (w.get("code").equals(c.get("orderDetailCode")) && type.equals(str(c.get("commentType")))) return comment(b, c);
            }
            throw fail(400, "暂无评价");
        });

        // mine_pingjia: ratings I gave (commentType 1) or ratings of my waybills by shippers (0, the default), newest first.
        b.on("GET", BASIC + "/orderComment/myComment", req -> {
            Map<String, Object> user = req.requireUser();
            String type = req.param("commentType", "0");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : b.table("orderComment")) {
                if (!type.equals(str(c.get("commentType")))) continue;
                Map<String, Object> w = b.find("yundan", "code", c.get("orderDetailCode"));
                boolean mine = "1".equals(type) ? str(user.get("code")).equals(str(c.get("partyCode"))) : w != null && mine(w, user);
                if (mine) out.add(comment(b, c));
            }
            Collections.reverse(out);
            return Backend.page(out, req);
        });

        // mine_lookping: one rating by its code.
        b.on("GET", BASIC + "/orderComment/orderCommentByCode", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> c = b.find("orderComment", "code", req.need("code"));
            Map<String, Object> w = c == null ? null : b.find("yundan", "code", c.get("orderDetailCode"));
            if (w == null || !mine(w, user) && !str(user.get("code")).equals(str(c.get("partyCode")))) throw fail(400, "评价不存在");
            return comment(b, c);
        });

        // ---------------------------------------------------------------- complaints and exceptions

        // yundan_tousu (POST): the driver complains about a waybill (type from dict "orderAbnormalType").
        b.on("POST", BASIC + "/orderDetailAbnormal", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> w = waybill(b, user, req.need("orderDetailCode"));
            String typeName = dictName(b, "orderAbnormalType", req.need("abnormalType"), "投诉类型不正确");
            b.table("orderDetailAbnormal").add(map("code", b.newCode("TS"), "orderDetailCode", w.get("code"),
                    "orderCode", w.get("orderCode"), "mainOrderNumber", w.get("orderCode"), "partyCode", user.get("code"),
                    "abnormalFrom", 1, "abnormalType", req.param("abnormalType"), "abnormalTypeName", typeName,
                    "abnormalRemark", req.need("abnormalRemark").trim(), "abnormalImageList", urls(req.param("imageUrl", "")),
                    "address", str(w.get("shipperAddress")) + "-" + str(w.get("consigneeAddress")),
                    "shipmentName", w.get("shipperName"), "shipmentPhone", w.get("shipperPhone"),
                    "driverName", user.get("name"), "driverPhone", user.get("phone"), "occurrenceTime", Backend.now(),
                    "isHandle", 0, "handleIdea", "", "satisfy", 0, "abnormalFeedback", "", "gmtCreated", Backend.now()));
            return okMsg("投诉成功");
        });

        // yundan_tousu (GET) and OrderDetailAbnormal_list: my complaints (abnormalFrom 1) or those against me (0),
        // of one waybill or (list, no orderDetailCode) of all, newest first.
        Route complaints = req -> {
            Map<String, Object> user = req.requireUser();
            String from = req.param("abnormalFrom", "1");
            String waybill = req.param("orderDetailCode", "");
            List<Map<String, Object>> out = where(b, "orderDetailAbnormal", c -> str(user.get("code")).equals(str(c.get("partyCode")))
                    && from.equals(str(c.get("abnormalFrom"))) && (waybill.isEmpty() || waybill.equals(str(c.get("orderDetailCode")))));
            Collections.reverse(out);
            return Backend.page(out, req);
        };
        b.on("GET", BASIC + "/orderDetailAbnormal", complaints);
        b.on("GET", BASIC + "/orderDetailAbnormal/list", complaints);

        // yundan_tousu + "/{code}": one complaint by its code (ComplaintActivity), else the newest complaint of the
        // waybill with that code (WayAssesActivity).
        b.on("GET", BASIC + "/orderDetailAbnormal/{code}", req -> {
            Map<String, Object> user = req.requireUser();
            String code = req.pathVar("code");
            if (b.find("orderDetailAbnormal", "code", code) != null) return complaint(b, user, code);
            List<Map<String, Object>> ofWaybill = where(b, "orderDetailAbnormal", c -> code.equals(str(c.get("orderDetailCode")))
                    && str(user.get("code")).equals(str(c.get("partyCode"))));
            return ofWaybill.isEmpty() ? complaint(b, user, code) : ofWaybill.get(ofWaybill.size() - 1);
        });

        // SatisfyConfirm: the driver says whether a handled complaint of theirs was handled to their satisfaction.
        b.on("POST", BASIC + "/orderDetailAbnormal/satisfyConfirm", req -> {
            Map<String, Object> c = complaint(b, req.requireUser(), req.need("code"));
            String satisfy = req.need("satisfy");
            if (!"1".equals(satisfy) && !"2".equals(satisfy)) throw fail(400, "参数错误");
            if (num(c.get("abnormalFrom")).intValue() != 1 || num(c.get("isHandle")).intValue() != 1) throw fail(400, "该投诉尚未处理");
            if (num(c.get("satisfy")).intValue() != 0) throw fail(400, "已评价过处理结果");
            c.put("satisfy", Integer.parseInt(satisfy));
            c.put("abnormalFeedback", req.param("abnormalFeedback", ""));
            return okMsg("提交成功");
        });

        // transportAbnormal: the driver reports a transport exception (type from dict "transportAbnormalType").
        b.on("POST", BASIC + "/transportAbnormal", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> w = waybill(b, user, req.need("orderDetailCode"));
            if (!"123".contains(str(w.get("status"))) || str(w.get("status")).isEmpty()) throw fail(400, "该运单当前不能上报异常");
            String typeName = dictName(b, "transportAbnormalType", req.need("abnormalType"), "异常类型不正确");
            String remark = req.need("abnormalRemark").trim();
            b.table("transportAbnormal").add(map("code", b.newCode("EX"), "orderDetailCode", w.get("code"), "partyCode", user.get("code"),
                    "abnormalType", req.param("abnormalType"), "abnormalTypeName", typeName, "abnormalRemark", remark,
                    "abnormalImageList", urls(req.param("imageUrl", "")), "gmtCreated", Backend.now()));
            trace(w, "上报运输异常：" + typeName + "，" + remark);
            return okMsg("上报成功");
        });

        // ---------------------------------------------------------------- contracts and e-signing

        // OrderDetailContract: my waybill contracts of a type, searched by number, shipper or waybill number.
        b.on("GET", BASIC + "/orderDetailContract", req -> {
            Map<String, Object> user = req.requireUser();
            String type = req.param("contractType", "");
            String search = req.param("searchInfo", "");
            List<Map<String, Object>> out = where(b, "contract", c -> str(user.get("code")).equals(str(c.get("partyCode")))
                    && (type.isEmpty() || type.equals(str(c.get("contractType"))))
                    && (search.isEmpty() || (str(c.get("contractNo")) + str(c.get("shipperName")) + str(c.get("orderCode"))).contains(search)));
            Collections.reverse(out);
            return Backend.page(out, req);
        });

        // EecSign + "/{code}": makes the user's e-signature (once) and signs the contract with it.
        b.on("GET", TPS + "/elecSign/{code}", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> c = contract(b, user, req.pathVar("code"));
            user.put("elecSignType", "1");
            sign(c);
            return okMsg("电子签章已生成，合同签章成功");
        });

        // EecSignSendSms: an SMS code to the user's phone for signing the contract.
        b.on("PUT", TPS + "/elecSign/sendSms", req -> {
            Map<String, Object> user = req.requireUser();
            contract(b, user, req.need("code"));
            b.sendSms(str(user.get("phone")));
            return okMsg("验证码已发送");
        });

        // EecSignESign: signs the contract with the user's e-signature, confirmed by the SMS code.
        b.on("PUT", TPS + "/elecSign/eSign", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> c = contract(b, user, req.need("code"));
            if (!"1".equals(str(user.get("elecSignType")))) throw fail(400, "请先生成电子签章");
            if (!b.useSms(str(user.get("phone")), req.need("smsCode"))) throw fail(400, "验证码错误");
            sign(c);
            return okMsg("签章成功");
        });

        // ---------------------------------------------------------------- insurance policies

        // OpenInsure: my policies, filtered by order/waybill/application numbers, start place, driver and time.
        b.on("GET", BASIC + "/openInsure", req -> {
            Map<String, Object> user = req.requireUser();
            String[][] filters = {{"mainOrderNumber", "mainOrderNumber"}, {"orderDetailNumber", "orderDetailNumber"},
                    {"applyPolicyNo", "applyPolicyNo"}, {"shipmentInfo", "shipperAddress"}};
            String driver = req.param("driverInfo", "");
            String from = req.param("gmtCreatedStart", "");
            String to = req.param("gmtCreatedEnd", "");
            List<Map<String, Object>> out = where(b, "policy", p -> {
                if (!str(user.get("code")).equals(str(p.get("partyCode")))) return false;
                for (String[] f : filters) {
                    if (!req.param(f[0], "").isEmpty() && !str(p.get(f[1])).contains(req.param(f[0]))) return false;
                }
                if (!driver.isEmpty() && !(str(p.get("driverName")) + str(p.get("driverPhone"))).contains(driver)) return false;
                String t = str(p.get("gmtCreated"));
                return (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0);
            });
            Collections.reverse(out);
            return Backend.page(out, req);
        });

        // ---------------------------------------------------------------- face check

        // driververifyIdentityOnOff: whether the branch asks drivers for a face check (config "toVerifyIdentity").
        b.on("GET", BASIC + "/driver/verifyIdentityOnOff", req -> {
            req.requireUser();
            return map("toVerifyIdentity", "1".equals(b.conf("toVerifyIdentity")) ? "1" : "0");
        });

        // driververifyIdentity: passes when the face photo was uploaded here and the user has an ID photo to compare with.
        b.on("GET", BASIC + "/driver/verifyIdentity", req -> {
            Map<String, Object> user = req.requireUser();
            Upload face = b.file(req.need("imageUrl"));
            if (face == null) return map("pass", "0", "msg", "人脸照片无效，");
            if (str(user.get("identificationImg")).isEmpty()) return map("pass", "0", "msg", "未上传身份证照片，");
            return map("pass", "1");
        });
    }

    private static final String[] DRIVER_GRADES = {"truthGrade", "timeGrade", "addressGrade", "loadGrade", "multipleGrade"};
    private static final String[] SHIPPER_GRADES = {"speedGrade", "serviceGrade", "safetyGrade", "lossGrade", "satisfactionGrade"};

    // ---------------------------------------------------------------- helpers

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static BigDecimal num(Object o) {
        try {
            return new BigDecimal(str(o).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean mine(Map<String, Object> w, Map<String, Object> user) {
        String code = str(user.get("code"));
        return code.equals(str(w.get("partyCode"))) || code.equals(str(w.get("driverCode")));
    }

    private static boolean cancelled(Map<String, Object> w) {
        return "1".equals(str(w.get("deleted"))) || "6".equals(str(w.get("status")));
    }

    /** The user's waybill by code; status 500 (the detail screen's "gone") when there is none. */
    private static Map<String, Object> waybill(Backend b, Map<String, Object> user, String code) {
        Map<String, Object> w = b.find("yundan", "code", code);
        if (w == null || !mine(w, user)) throw fail(500, "运单不存在");
        return w;
    }

    private static List<Map<String, Object>> where(Backend b, String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : b.table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    /** The non-empty URLs of a comma-separated list (the app sends "," for none and "" for an empty photo slot). */
    private static List<String> urls(String s) {
        List<String> out = new ArrayList<>();
        for (String u : s.split(",")) if (!u.trim().isEmpty()) out.add(u.trim());
        return out;
    }

    private static void trace(Map<String, Object> w, String content) {
        List<Object> traces = new ArrayList<>(list(w.get("orderTraceList")));
        traces.add(map("content", content, "gmtCreated", Backend.now()));
        w.put("orderTraceList", traces);
    }

    /** Loading (fill) and scan-to-load: the carrying driver, a waybill to transport, weight (and quantity unless tons only), a position. */
    private static void load(Backend b, Req req, Map<String, Object> w) {
        Map<String, Object> user = req.requireUser();
        if (!str(user.get("code")).equals(str(w.get("driverCode")))) throw fail(400, "只有承运司机可以装货");
        if (!"1".equals(str(w.get("status")))) throw fail(400, "该运单当前不能装货");
        if ("1".equals(str(w.get("isCancel")))) throw fail(400, "该运单正在申请取消，不能装货");
        if ("1".equals(b.conf("merchSignRequired")) && num(user.get("merchSign")).intValue() != 1) {
            throw fail(3001, "您尚未开通免验授权，请先完成授权后再装货");
        }
        String[] amounts = amounts(req, w);
        position(req);
        w.put("loadWeight", amounts[0]);
        w.put("loadQuantity", amounts[1]);
        w.put("fillTime", req.param("time", Backend.now()));
        w.put("fillImageInfoList", urls(req.param("imgUrl", "")));
        w.put("isLoadingConfirm", "1");
        w.put("status", "2");
        trace(w, "已装货，装车重量" + amounts[0] + "吨");
    }

    /** [weight, quantity], both positive; goods counted in tons only (coalUnit "0") may send just the quantity, which is the weight. */
    private static String[] amounts(Req req, Map<String, Object> w) {
        String quantity = req.param("quantity", "");
        String sent = req.param("weight", "");
        BigDecimal weight = num("0".equals(str(w.get("coalUnit"))) && sent.isEmpty() ? quantity : sent);
        if (weight.signum() <= 0) throw fail(400, "请填写正确的重量");
        if (num(quantity).signum() <= 0) throw fail(400, "请填写正确的数量");
        return new String[]{weight.stripTrailingZeros().toPlainString(), quantity};
    }

    /** Refuses a request without a usable position. */
    private static void position(Req req) {
        if (num(req.param("longitude", "")).signum() == 0 || num(req.param("latitude", "")).signum() == 0) throw fail(400, "位置信息为空");
    }

    private static BigDecimal extraFee(Backend b, String waybill) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> f : b.table("extraFee")) {
            if (!waybill.equals(str(f.get("orderCode")))) continue;
            BigDecimal a = num(f.get("extraFeeAmount"));
            sum = num(f.get("extraPayType")).intValue() == 0 ? sum.add(a) : sum.subtract(a);
        }
        return sum;
    }

    /** A PaiDanBean row for a fleet member (table "teamDriver") who can drive now: not frozen, a vehicle bound; else null. */
    private static Map<String, Object> teamDriver(Backend b, Map<String, Object> manager, Map<String, Object> m) {
        Map<String, Object> d = b.find("user", "code", m.get("partyCode"));
        Map<String, Object> v = b.find("vehicle", "code", m.get("vehicleCode"));
        if (!str(manager.get("code")).equals(str(m.get("teamCode"))) || num(m.get("isFreeze")).intValue() == 1
                || d == null || Boolean.TRUE.equals(d.get("cancelled")) || v == null) return null;
        Map<String, Object> cert = b.find("certification", "partyCode", d.get("code"));
        boolean busy = false;
        List<Map<String, Object>> rated = new ArrayList<>();
        for (Map<String, Object> w : b.table("yundan")) {
            if (!str(d.get("code")).equals(str(w.get("driverCode")))) continue;
            busy |= "1".equals(str(w.get("status"))) || "2".equals(str(w.get("status")));
            for (Map<String, Object> c : b.table("orderComment")) {
                if ("0".equals(str(c.get("commentType"))) && w.get("code").equals(c.get("orderDetailCode"))) rated.add(c);
            }
        }
        float grade = 0;
        for (Map<String, Object> c : rated) grade += average(c, SHIPPER_GRADES) / rated.size();
        String classification = "";
        for (Map<String, Object> t : b.table("dict")) {
            if ("vehicleClassification".equals(t.get("type")) && str(t.get("code")).equals(str(v.get("classificationCode")))) classification = str(t.get("name"));
        }
        return map("partyCode", d.get("code"), "name", cert != null && !str(cert.get("name")).isEmpty() ? cert.get("name") : d.get("name"),
                "phone", d.get("phone"), "headImg", str(d.get("headImg")), "avgBasicGrade", Math.round(grade * 10) / 10f,
                "vehicleCode", v.get("code"), "vehicleLicenseNumber", str(v.get("licenseNumber")), "vehicleClassificationName", classification,
                "vehicleLoadWeightName", str(v.get("loadWeight")).isEmpty() ? "" : v.get("loadWeight") + "kg",
                "vehicleLoadStatusName", busy ? "运输中" : "空闲");
    }

    private static Object dispatch(Backend b, Req req, boolean again) {
        Map<String, Object> manager = req.requireUser();
        if (!"1".equals(str(manager.get("driverType")))) throw fail(400, "只有车队长可以派单");
        Map<String, Object> w = b.find("yundan", "code", req.need("code"));
        if (w == null || !str(manager.get("code")).equals(str(w.get("partyCode")))) throw fail(500, "运单不存在");
        if (!"1".equals(str(w.get("status"))) && !"2".equals(str(w.get("status"))) || "1".equals(str(w.get("isCancel")))) {
            throw fail(400, "该运单当前不能派单");
        }
        if (again == str(w.get("driverCode")).isEmpty()) throw fail(400, again ? "该运单尚未派单" : "该运单已派单，请使用调车");
        String driver = req.need("driverCode");
        Map<String, Object> row = null;
        for (Map<String, Object> m : b.table("teamDriver")) {
            if (driver.equals(str(m.get("partyCode")))) row = row == null ? teamDriver(b, manager, m) : row;
        }
        if (row == null) throw fail(400, "该司机不是本车队可派单的司机");
        if (driver.equals(str(w.get("driverCode")))) throw fail(400, "运单已由该司机承运");
        if (!req.need("vehicleCode").equals(str(row.get("vehicleCode")))) throw fail(400, "车辆与司机不匹配");
        w.put("driverCode", driver);
        w.put("driverName", row.get("name"));
        w.put("driverHeadImg", row.get("headImg"));
        w.put("vehicleCode", row.get("vehicleCode"));
        w.put("vehicleLicense", str(row.get("vehicleLicenseNumber")));
        w.put("teamName", manager.get("name"));
        trace(w, (again ? "车队调车给" : "车队派单给") + row.get("name") + "（" + str(row.get("vehicleLicenseNumber")) + "）");
        return okMsg(again ? "调车成功" : "派单成功");
    }

    private static BigDecimal grade(String s) {
        BigDecimal g = num(s);
        if (g.compareTo(BigDecimal.ONE) < 0 || g.compareTo(BigDecimal.valueOf(5)) > 0) throw fail(400, "评分须在1到5星之间");
        return g;
    }

    /** A rating as the screens read it: its grades, the waybill's number and shipper, and the averages. */
    private static Map<String, Object> comment(Backend b, Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        Map<String, Object> w = b.find("yundan", "code", c.get("orderDetailCode"));
        if (w != null) {
            out.put("orderCode", w.get("orderCode"));
            out.put("orderDetailNumber", w.get("orderCode"));
            out.put("shipperName", w.get("shipperName"));
            out.put("shipperHeadImg", str(w.get("shipperHeadImg")));
        }
        out.put("avgShipBasicGrade", average(c, DRIVER_GRADES));
        out.put("avgBasicGrade", average(c, SHIPPER_GRADES));
        if (c.get("shipmentGrade") == null) out.put("shipmentGrade", average(c, "1".equals(str(c.get("commentType"))) ? DRIVER_GRADES : SHIPPER_GRADES));
        return out;
    }

    private static float average(Map<String, Object> c, String[] grades) {
        float sum = 0;
        int n = 0;
        for (String g : grades) {
            if (c.get(g) != null) {
                sum += num(c.get(g)).floatValue();
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10f;
    }

    private static String dictName(Backend b, String type, String code, String refusal) {
        for (Map<String, Object> d : b.table("dict")) {
            if (type.equals(d.get("type")) && code.equals(str(d.get("code")))) return str(d.get("name"));
        }
        throw fail(400, refusal);
    }

    private static Map<String, Object> complaint(Backend b, Map<String, Object> user, String code) {
        Map<String, Object> c = b.find("orderDetailAbnormal", "code", code);
        if (c == null || !str(user.get("code")).equals(str(c.get("partyCode")))) throw fail(400, "投诉不存在");
        return c;
    }

    private static Map<String, Object> contract(Backend b, Map<String, Object> user, String code) {
        Map<String, Object> c = b.find("contract", "code", code);
        if (c == null || !str(user.get("code")).equals(str(c.get("partyCode")))) throw fail(400, "合同不存在");
        if ("1".equals(str(c.get("signStatus")))) throw fail(400, "该合同已签章");
        return c;
    }

    private static void sign(Map<String, Object> c) {
        c.put("signStatus", "1");
        c.put("signTime", Backend.now());
    }
}
