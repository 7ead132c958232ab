/* Stand-in for the app's own server, which can't be had: the cargo-source endpoints (the order hall, a cargo
 * source's detail, taking it or quoting for it, frequent routes, the region pickers, goods categories and the
 * freight index). Cargo sources live in table "order" with the fields Bean/OrderBean and Bean/HuoYuanBean read
 * (code, mainOrderNumber, shipper.../consignee..., coalType, coalTypeName, coalNumber = vehicles wanted, 0 for
 * no limit, notReceivedCount, weight, lastWeight, price, isQuote 0/1, ...) plus the region codes
 * shipperSubdivisionCode / consigneeSubdivisionCode (and optionally shipperProvinceCode, shipperCityCode, the
 * same for consignee) that the hall's filters match. Taking one adds waybills to table "yundan"; a quote goes
 * to table "orderBid". Regions come from table "area" (the tree AccountRoutes serves), goods categories from
 * table "goodsType" {code, name, parentCode}, the freight index from table "freightIndex". */
package standin.backend;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.BASIC;
import static standin.backend.Backend.TMS;
import static standin.backend.Backend.fail;
import static standin.backend.Backend.map;
import static standin.backend.Backend.okMsg;

final class CargoRoutes {
    private CargoRoutes() {
    }

    static void register(final Backend b) {
        // order: the order hall. Open cargo sources (vehicles or weight left), newest first, filtered by the
        // region codes, goods types (comma list) and order number the app sends.
        b.on("GET", TMS + "/order/orderHallList", req -> {
            String shipper = req.param("shipperSubdivisionCode", "");
            String consignee = req.param("consigneeSubdivisionCode", "");
            String coalType = req.param("coalType", "");
            String number = req.param("mainOrderNumber", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : newestFirst(b.table("order"))) {
                if (!isOpen(o)) continue;
                if (!shipper.isEmpty() && !inRegion(o, "shipper", shipper)) continue;
                if (!consignee.isEmpty() && !inRegion(o, "consignee", consignee)) continue;
                if (!coalType.isEmpty() && !Arrays.asList(coalType.split(",")).contains(str(o.get("coalType")))) continue;
                if (!number.isEmpty() && !str(o.get("mainOrderNumber")).contains(number.trim())) continue;
                out.add(o);
            }
            return Backend.page(out, req);
        });

        // hy_detail: GET /order/{code}; an unknown code is refused with 500, on which the detail screen closes.
        b.on("GET", TMS + "/order/{code}", req -> {
            Map<String, Object> o = b.find("order", "code", req.pathVar("code"));
            if (o == null) throw fail(500, "货源不存在");
            return o;
        });

        // du: a driver takes a cargo source (perWeight when the source has no vehicle limit).
        b.on("POST", TMS + "/orderDetail/receive", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> o = takeable(b, req, user, false);
            BigDecimal weight = unlimited(o) ? weightWanted(o, req.param("perWeight", "")) : perVehicle(o);
            take(b, req, o, user, 1, weight);
            return okMsg("接单成功");
        });

        // du_item: a fleet takes coalNumber vehicles of a cargo source (and perWeight per vehicle when it has no limit).
        b.on("POST", TMS + "/orderDetail/newMultiReceive", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> o = takeable(b, req, user, false);
            int vehicles = vehicles(o, req.param("coalNumber", ""));
            BigDecimal weight = perVehicle(o);
            if (unlimited(o)) {
                weight = positive(req.param("perWeight", ""), "数量");
                weightWanted(o, weight.multiply(BigDecimal.valueOf(vehicles)).toPlainString());
            }
            take(b, req, o, user, vehicles, weight);
            return okMsg("接单成功");
        });

        // du_drive: a driver quotes for a bidding cargo source (bidWeight when it has no vehicle limit).
        b.on("POST", TMS + "/orderBid/bid", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> o = takeable(b, req, user, true);
            String weight = unlimited(o) ? weightWanted(o, req.param("bidWeight", "")).toPlainString() : "";
            bid(b, req, o, user, 1, weight);
            return okMsg("报价成功");
        });

        // item_drive: a fleet quotes bidCount vehicles (and bidWeight when the source has no vehicle limit).
        b.on("POST", TMS + "/orderBid/newMultiBid", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> o = takeable(b, req, user, true);
            int vehicles = vehicles(o, req.param("bidCount", ""));
            String weight = unlimited(o) ? weightWanted(o, req.param("bidWeight", "")).toPlainString() : "";
            bid(b, req, o, user, vehicles, weight);
            return okMsg("报价成功");
        });

        // often / add_often: the driver's frequent routes, each with the number of open cargo sources on it.
        b.on("GET", BASIC + "/commonRouteInfo", req -> {
            Map<String, Object> user = req.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : newestFirst(b.table("often"))) {
                if (!str(user.get("code")).equals(r.get("partyCode"))) continue;
                int count = 0;
                for (Map<String, Object> o : b.table("order")) {
                    if (isOpen(o) && inRegion(o, "shipper", str(r.get("consignorCountyCode")))
                            && inRegion(o, "consignee", str(r.get("consigneeCountyCode")))) count++;
                }
                r.put("orderCount", String.valueOf(count));
                out.add(r);
            }
            return Backend.page(out, req);
        });
        b.on("POST", BASIC + "/commonRouteInfo", req -> {
            Map<String, Object> user = req.requireUser();
            String from = req.need("consignorCountyCode");
            String to = req.need("consigneeCountyCode");
            if (regionName(b, from) == null || regionName(b, to) == null) throw fail(400, "地区不存在");
            for (Map<String, Object> r : b.table("often")) {
                if (user.get("code").equals(r.get("partyCode")) && from.equals(r.get("consignorCountyCode"))
                        && to.equals(r.get("consigneeCountyCode"))) throw fail(400, "该线路已存在");
            }
            b.table("often").add(map("code", b.newCode("CR"), "partyCode", user.get("code"),
                    "consignorCountyCode", from, "consignorAddress", req.param("consignorAddress", regionName(b, from)),
                    "consigneeCountyCode", to, "consigneeAddress", req.param("consigneeAddress", regionName(b, to)),
                    "gmtCreated", Backend.now()));
            return okMsg("添加成功");
        });

        // item_provin / item_city / county: the levels of the region tree in table "area".
        b.on("GET", BASIC + "/areaProvince", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : b.table("area")) {
                out.add(map("provinceCode", p.get("countyCode"), "provinceName", p.get("countyName")));
            }
            return Backend.page(out, req);
        });
        b.on("GET", BASIC + "/areaCity", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : children(b.find("area", "countyCode", req.need("provinceCode")))) {
                out.add(map("cityCode", c.get("countyCode"), "cityName", c.get("countyName")));
            }
            return Backend.page(out, req);
        });
        b.on("GET", BASIC + "/areaCounty", req -> {
            String city = req.need("cityCode");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : b.table("area")) {
                for (Map<String, Object> c : children(p)) {
                    if (!city.equals(str(c.get("countyCode")))) continue;
                    for (Map<String, Object> k : children(c)) {
                        out.add(map("countyCode", k.get("countyCode"), "countyName", k.get("countyName")));
                    }
                }
            }
            return Backend.page(out, req);
        });

        // search_goods: the goods categories under parentCode ("goodsBigType" for the top level).
        b.on("GET", BASIC + "/goodsType", req -> {
            String parent = req.need("parentCode");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : b.table("goodsType")) {
                if (parent.equals(str(g.get("parentCode")))) out.add(g);
            }
            return Backend.page(out, req);
        });

        // OrderFreightIndexList: the freight index, newest first.
        b.on("GET", TMS + "/order/orderFreightIndexList", req -> Backend.page(newestFirst(b.table("freightIndex")), req));
    }

    // ---------------------------------------------------------------- taking and quoting

    /** The cargo source named by mainOrderCode, refusing one that is gone, full, of the other mode, or taken already by this user. */
    private static Map<String, Object> takeable(Backend b, Req req, Map<String, Object> user, boolean quote) {
        Map<String, Object> o = b.find("order", "code", req.need("mainOrderCode"));
        if (o == null) throw fail(400, "货源不存在");
        if (!isOpen(o)) throw fail(400, "该货源已被抢完");
        boolean bidding = "1".equals(str(o.get("isQuote")));
        if (quote && !bidding) throw fail(400, "该货源不是竞价单，请直接接单");
        if (!quote && bidding) throw fail(400, "该货源为竞价单，请报价");
        if (quote) {
            for (Map<String, Object> bid : b.table("orderBid")) {
                if (o.get("code").equals(bid.get("mainOrderCode")) && user.get("code").equals(bid.get("partyCode"))) {
                    throw fail(400, "您已对该货源报过价");
                }
            }
        } else {
            for (Map<String, Object> w : b.table("yundan")) {
                if (o.get("code").equals(w.get("mainOrderCode")) && user.get("code").equals(w.get("partyCode"))
                        && !"6".equals(str(w.get("status"))) && !"1".equals(str(w.get("deleted")))) {
                    throw fail(400, "您已接过该货源");
                }
            }
        }
        return o;
    }

    /** Adds one waybill per vehicle (status "1", to be transported; it carries the source's fields, see
     * WaybillRoutes) and takes the vehicles and weight off the source. */
    private static void take(Backend b, Req req, Map<String, Object> o, Map<String, Object> user, int vehicles, BigDecimal weight) {
        boolean fleet = "1".equals(str(user.get("driverType")));
        for (int i = 0; i < vehicles; i++) {
            String code = b.newCode("WB");
            Map<String, Object> w = new LinkedHashMap<>(o);
            w.putAll(map("code", code, "orderCode", "YD" + code.substring(2), "shippingNoteNumber", "YD" + code.substring(2),
                    "mainOrderCode", o.get("code"), "status", "1", "deleted", "0",
                    "partyCode", user.get("code"), "driverCode", fleet ? "" : user.get("code"),
                    "branchCode", user.get("branchCode"), "isCancel", "0", "cancelType", "", "isLoadingConfirm", "0",
                    "isUnloadingConfirm", "0", "isDriverComment", "0", "isShipmentComment", "0",
                    "price", str(o.get("price")), "weight", weight.toPlainString(), "loadWeight", "",
                    "deliveryFeePractical", "", "settleTime", "", "driverApplyRemark", "",
                    "longitude", req.param("longitude", ""), "latitude", req.param("latitude", ""),
                    "gmtCreated", Backend.now()));
            b.table("yundan").add(w);
        }
        BigDecimal left = num(o.get("lastWeight")).subtract(weight.multiply(BigDecimal.valueOf(vehicles)));
        o.put("lastWeight", left.signum() < 0 ? "0" : left.stripTrailingZeros().toPlainString());
        if (!unlimited(o)) o.put("notReceivedCount", String.valueOf(num(o.get("notReceivedCount")).intValue() - vehicles));
    }

    /** Records a quote (price per unit and arrival time "yyyy-MM-dd HH:mm" in the future) for the shipper to choose. */
    private static void bid(Backend b, Req req, Map<String, Object> o, Map<String, Object> user, int vehicles, String weight) {
        BigDecimal price = positive(req.need("bidPrice"), "报价");
        String arrival = req.need("arrivalTime");
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setLenient(false);
            if (f.parse(arrival).before(new Date())) throw fail(400, "到达时间不能早于当前时间");
        } catch (ParseException e) {
            throw fail(400, "到达时间格式不正确");
        }
        b.table("orderBid").add(map("code", b.newCode("BID"), "mainOrderCode", o.get("code"), "partyCode", user.get("code"),
                "bidPrice", price.toPlainString(), "bidCount", String.valueOf(vehicles), "bidWeight", weight,
                "arrivalTime", arrival, "longitude", req.param("longitude", ""), "latitude", req.param("latitude", ""),
                "status", "0", "gmtCreated", Backend.now()));
    }

    private static boolean unlimited(Map<String, Object> o) {
        return num(o.get("coalNumber")).signum() == 0;
    }

    /** Vehicles or weight left to take. */
    private static boolean isOpen(Map<String, Object> o) {
        return unlimited(o) ? num(o.get("lastWeight")).signum() > 0 : num(o.get("notReceivedCount")).signum() > 0;
    }

    /** A requested vehicle count: a whole number from 1 up to the vehicles left (no bound when the source has no limit). */
    private static int vehicles(Map<String, Object> o, String value) {
        BigDecimal n = positive(value, "车数");
        if (n.stripTrailingZeros().scale() > 0) throw fail(400, "车数须为整数");
        if (!unlimited(o) && n.compareTo(num(o.get("notReceivedCount"))) > 0) {
            throw fail(400, "车数不能超过剩余车数" + str(o.get("notReceivedCount")));
        }
        return n.intValue();
    }

    /** A requested weight: above zero and no more than what is left. */
    private static BigDecimal weightWanted(Map<String, Object> o, String value) {
        BigDecimal w = positive(value, "数量");
        if (w.compareTo(num(o.get("lastWeight"))) > 0) throw fail(400, "数量不能超过剩余数量" + str(o.get("lastWeight")));
        return w;
    }

    /** The weight of one vehicle of a source with a vehicle limit: what is left over the vehicles left. */
    private static BigDecimal perVehicle(Map<String, Object> o) {
        BigDecimal left = num(o.get("notReceivedCount"));
        return left.signum() <= 0 ? BigDecimal.ZERO : num(o.get("lastWeight")).divide(left, 2, BigDecimal.ROUND_DOWN);
    }

    private static BigDecimal positive(String value, String what) {
        BigDecimal v;
        try {
            v = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            throw fail(400, what + "格式不正确");
        }
        if (v.signum() <= 0) throw fail(400, what + "须大于0");
        return v;
    }

    // ---------------------------------------------------------------- regions and helpers

    /** True when the source's shipper (or consignee) region is the code or lies under it. */
    private static boolean inRegion(Map<String, Object> o, String side, String code) {
        for (String level : new String[]{"SubdivisionCode", "CountyCode", "CityCode", "ProvinceCode"}) {
            if (code.equals(str(o.get(side + level)))) return true;
        }
        return false;
    }

    /** Name of a province, city or county code in the region tree, or null. */
    private static String regionName(Backend b, String code) {
        for (Map<String, Object> p : b.table("area")) {
            if (code.equals(str(p.get("countyCode")))) return str(p.get("countyName"));
            for (Map<String, Object> c : children(p)) {
                if (code.equals(str(c.get("countyCode")))) return str(p.get("countyName")) + str(c.get("countyName"));
                for (Map<String, Object> k : children(c)) {
                    if (code.equals(str(k.get("countyCode")))) {
                        return str(p.get("countyName")) + str(c.get("countyName")) + str(k.get("countyName"));
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> node) {
        Object c = node == null ? null : node.get("children");
        return c instanceof List ? (List<Map<String, Object>>) c : Collections.<Map<String, Object>>emptyList();
    }

    /** Records by gmtCreated, newest first; records put in later come first among equals. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> table) {
        List<Map<String, Object>> out = new ArrayList<>(table);
        Collections.reverse(out);
        out.sort((x, y) -> str(y.get("gmtCreated")).compareTo(str(x.get("gmtCreated"))));
        return out;
    }

    private static BigDecimal num(Object v) {
        try {
            return new BigDecimal(str(v).trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
