// Part of the stand-in server (stubs/server): daily sign-in and points history, points shop, coupons and nearby farms.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StoreRoutes.map;
import static stubserver.StoreRoutes.page;

public final class FarmerRoutes {
    static final int SIGN_POINTS = 10;
    /** 积分商城每页件数：目录里只有 3 件积分商品，每页 2 件才有第二页 */
    static final int SHOP_PAGE = 2;

    public static void register(StubServer s) {
        StoreRoutes store = StoreRoutes.of(s);
        JsonObject coupons = State.data("coupons").getAsJsonObject(), farms = State.data("farms").getAsJsonObject();
        Set<String> usedCodes = new HashSet<>();

        s.route("/api/signIn", c -> {
            User u = c.user();
            String today = AccountRoutes.now().substring(0, 10);
            if (today.equals(u.lastSignDay)) throw new ApiError("今天已经签到过了，明天再来吧");
            u.lastSignDay = today;
            AccountRoutes.addPoints(u, SIGN_POINTS, "每日签到");
            return map("integral", u.points, "msg", "签到成功");
        });
        s.route("/api/signInList", c -> {
            User u = c.user();
            int t = c.intParam("type", -1);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> e : AccountRoutes.list(u, "integralLog")) if (t == -1 || e.get("type").equals(t)) l.add(e);
            return map("integral", u.points, "check", AccountRoutes.now().substring(0, 10).equals(u.lastSignDay), "list", page(l, c.intParam("pageNumber", 1), 10));
        });
        s.route("/api/integralShop", c -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject g : store.goods.values()) if (g.get("goods_type").getAsInt() == 1) l.add(store.brief(g));
            return map("goodsList", page(l, c.intParam("pageNumber", 1), SHOP_PAGE));
        });

        s.route("/api/couponList", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> cp : c.user().coupons) if (!cp.containsKey("used") && !expired(cp)) l.add(cp);
            return map("data", l);
        });
        s.route("/api/overdueCouponList", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> cp : c.user().coupons) if (cp.containsKey("used") || expired(cp)) l.add(cp);
            return map("data", l);
        });
        s.route("/api/addOrderCouponList", c -> {
            User u = c.user();
            double cash = (Double) store.quote(u, c.param("itemIds"), 0).get("cash");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> cp : u.coupons) if (usable(cp, cash)) l.add(cp);
            return map("data", l);
        });
        s.route("/api/exchangeCoupon", c -> {
            User u = c.user();
            String code = c.param("uuid", "").trim().toUpperCase();
            JsonElement tid = coupons.getAsJsonObject("codes").get(code);
            if (tid == null) throw new ApiError("兑换码无效");
            if (!usedCodes.add(code)) throw new ApiError("该兑换码已被使用");
            for (JsonElement e : coupons.getAsJsonArray("templates"))
                if (e.getAsJsonObject().get("code_id").equals(tid)) u.coupons.add(AccountRoutes.newCoupon(u, e.getAsJsonObject()));
            return map("msg", "兑换成功，优惠券已放入您的账户");
        });

        s.route("/api/getFarm", c -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : farms.getAsJsonArray("farms")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.remove("goods");
                f.addProperty("imgs", store.url(f.get("imgs").getAsString()));
                l.add(f);
            }
            return map("farms", l, "farm", farms.get("recommend"));
        });
        s.route("/api/getGoods", c -> {
            int sid = c.intParam("sid", 0);
            for (JsonElement e : farms.getAsJsonArray("farms"))
                if (e.getAsJsonObject().get("id").getAsInt() == sid) {
                    List<Object> l = new ArrayList<>();
                    for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) l.add(store.brief(store.goods.get(g.getAsInt())));
                    return map("goodsList", map("list", l));
                }
            throw new ApiError("农场不存在");
        });
    }

    private static boolean expired(Map<String, Object> cp) {
        return String.valueOf(cp.get("end_time")).compareTo(AccountRoutes.now()) < 0;
    }

    private static double num(Map<String, Object> cp, String k) {
        Object v = cp.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    /** 未用、未过期，且现金合计满足门槛(满减券看 total_price,折扣券只要有现金商品) */
    static boolean usable(Map<String, Object> cp, double cash) {
        return !cp.containsKey("used") && !expired(cp) && cash > 0 && (num(cp, "category") != 0 || cash >= num(cp, "total_price"));
    }

    static double discount(Map<String, Object> cp, double cash) {
        if (num(cp, "category") == 0) return Math.min(num(cp, "price"), cash);
        double off = cash * (100 - num(cp, "discount")) / 100, max = num(cp, "highest_price");
        return StoreRoutes.round(max > 0 ? Math.min(off, max) : off);
    }
}
