// Part of the stand-in server (stubs/server): splash ad, app update record and the home reward notice.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {
    /** 服务器上发布的新版本记录；为 null 时用 app.json 里的 */
    public static volatile JsonObject update;

    public static void register(StubServer s) {
        s.route("/api/splash", c -> {
            JsonObject d = State.data("splash").getAsJsonObject();
            d.addProperty("head_url", url(c, d.get("head_url").getAsString()));
            return data(d);
        });
        s.route("/api/update", c -> {
            JsonObject d = update != null ? update.deepCopy() : State.data("app").getAsJsonObject().getAsJsonObject("update");
            d.addProperty("url", url(c, d.get("url").getAsString()));
            return data(d);
        });
        s.route("/api/getReward", c -> {
            User u = c.user();
            List<Map<String, Object>> coupons = AccountRoutes.list(u, "pendingCoupons");
            List<Map<String, Object>> points = AccountRoutes.list(u, "pendingIntegral");
            Map<String, Object> out = new HashMap<>();
            out.put("couponList", new ArrayList<>(coupons));
            out.put("userIntegralList", new ArrayList<>(points));
            for (Map<String, Object> cp : coupons) u.coupons.add(cp);
            for (Map<String, Object> p : points) AccountRoutes.addPoints(u, ((Number) p.get("number")).intValue(), (String) p.get("detail"));
            coupons.clear();
            points.clear();
            return out;
        });
    }

    /** 数据文件里以 / 开头的地址补上服务器地址 */
    static String url(Call c, String u) {
        return u.startsWith("/") ? c.baseUrl() + u : u;
    }

    private static Map<String, Object> data(Object d) {
        Map<String, Object> m = new HashMap<>();
        m.put("data", d);
        return m;
    }
}
