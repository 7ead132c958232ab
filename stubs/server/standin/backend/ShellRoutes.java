/* Stand-in for the app's own server, which can't be had: the endpoints of the main shell - the home tab's banners
 * (search_banner, table "banner" {img, url, title, type, branchCode}) and the MYbank verification-free
 * authorisation (MerchPreapply), whose reply is the address of the bank's authorisation page; each pre-application
 * is kept in table "merchPreapply". */
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.BASIC;
import static standin.backend.Backend.TMS;
import static standin.backend.Backend.fail;
import static standin.backend.Backend.map;
import static standin.backend.Backend.ok;

final class ShellRoutes {
    private ShellRoutes() {
    }

    static void register(final Backend b) {
        // search_banner: HomeFragment sends type ("driver") and branchCode (empty before the default group is known:
        // then the default group's). A banner without type or branchCode is shown to every app and group.
        b.on("GET", BASIC + "/banner", req -> {
            String type = req.need("type");
            String branch = req.param("branchCode", b.conf("branchCode"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : b.table("banner")) {
                if (matches(r.get("type"), type) && matches(r.get("branchCode"), branch)) out.add(r);
            }
            return Backend.page(out, req);
        });

        // MerchPreapply: PersonalFragment / ZhuangHuoActivity send sysType, appType, branchCode, page; data = the
        // address of the authorisation page the app opens in WayWebActivity.
        b.on("POST", TMS + "/mybankMerchantprodMerch/merchPreapply", req -> {
            Map<String, Object> user = req.requireUser();
            String sign = String.valueOf(user.get("merchSign"));
            if ("1".equals(sign)) throw fail(400, "授权中,请耐心等待");
            if ("2".equals(sign)) throw fail(400, "您已授权");
            String code = b.newCode("MP");
            b.table("merchPreapply").add(map("code", code, "partyCode", user.get("code"),
                    "branchCode", req.param("branchCode", String.valueOf(user.get("branchCode"))),
                    "sysType", req.need("sysType"), "appType", req.need("appType"), "page", req.param("page", ""),
                    "gmtCreated", Backend.now()));
            return ok(b.url() + "/mybank/merchPreapply/" + code);
        });
        b.on("GET", "/mybank/merchPreapply/{code}", req -> {
            Map<String, Object> r = b.find("merchPreapply", "code", req.pathVar("code"));
            if (r == null) return Reply.text(404, "No such application: " + req.pathVar("code"));
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>免验授权</title></head><body>"
                    + "<h1>免验授权</h1><p>申请编号 " + r.get("code") + "</p></body></html>");
        });
    }

    private static boolean matches(Object field, String value) {
        return field == null || String.valueOf(field).isEmpty() || String.valueOf(field).equals(value);
    }
}
