// Part of the stand-in server (stubs/server): home index, goods, cart, orders, payment, after-sales, comments and parcels.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class StoreRoutes {
    static final int PAGE_SIZE = 6;
    private static final Map<State, StoreRoutes> BY_STATE = Collections.synchronizedMap(new WeakHashMap<State, StoreRoutes>());
    private final StubServer s;
    private final JsonObject catalog = State.data("catalog").getAsJsonObject();
    final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> items = new HashMap<>(), itemGoods = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> carts = new HashMap<>();
    // 订单状态 pay_status: 0 待付款, 1 交易关闭, 2 待发货, 3 待收货, 4 交易完成(待评价), 5 申请售后中, 6 售后审核失败, 7 售后审核成功, 8 交易完成
    private final List<Map<String, Object>> orders = new ArrayList<>(), comments = new ArrayList<>();
    private final Set<Object> commented = new HashSet<>();
    private int nextId = 1;

    private StoreRoutes(StubServer s) {
        this.s = s;
        for (JsonElement e : catalog.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(g.get("id").getAsInt(), g);
            for (JsonElement i : g.getAsJsonArray("items")) {
                items.put(i.getAsJsonObject().get("id").getAsInt(), i.getAsJsonObject());
                itemGoods.put(i.getAsJsonObject().get("id").getAsInt(), g);
            }
        }
    }

    static StoreRoutes of(StubServer s) {
        return BY_STATE.get(s.state);
    }

    public static void register(StubServer s) {
        StoreRoutes st = new StoreRoutes(s);
        BY_STATE.put(s.state, st);
        st.routes();
    }

    private void routes() {
        s.route("/api/index", c -> {
            List<Object> banners = new ArrayList<>(), rec = new ArrayList<>();
            for (JsonElement e : catalog.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("img_url", url(str(b, "img_url")));
                if (b.get("type").getAsInt() != 0) b.addProperty("url", url(str(b, "url")));
                banners.add(b);
            }
            for (JsonObject g : goods.values()) if (g.get("recommend").getAsBoolean()) rec.add(brief(g));
            return map("speed", 3000, "shufflings", banners, "goodsList", rec);
        });
        s.route("/api/findGoodsByCateId", c -> {
            int cate = c.intParam("cateId", 0);
            String t = c.param("title");
            List<Object> l = new ArrayList<>();
            for (JsonObject g : goods.values())
                if (g.get("goods_type").getAsInt() == 0 && (cate == 0 || cate == g.get("cate_id").getAsInt()) && (t == null || str(g, "title").contains(t)))
                    l.add(brief(g));
            Map<String, Object> r = map("goodsList", page(l, c.intParam("pageNumber", 1), PAGE_SIZE));
            if (cate == 0) {
                List<Object> cates = new ArrayList<>();
                for (JsonElement e : catalog.getAsJsonArray("categories")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("icon", url(str(o, "icon")));
                    cates.add(o);
                }
                r.put("cateList", cates);
            }
            return r;
        });
        s.route("/api/searchGoods", c -> {
            String k = c.param("key", "").trim();
            List<Object> l = new ArrayList<>();
            for (JsonObject g : goods.values()) if ((str(g, "title") + str(g, "profile")).contains(k)) l.add(brief(g));
            return map("goodsList", page(l, c.intParam("pageNumber", 1), PAGE_SIZE));
        });
        s.route("/api/goodsDetail", c -> {
            JsonObject g = goods(c.intParam("gId", 0)), d = g.deepCopy();
            for (String k : new String[]{"cate_id", "age_days", "recommend", "items"}) d.remove(k);
            for (String k : new String[]{"small_icon", "main_imgs", "goods_detail"}) d.addProperty(k, url(str(g, k)));
            d.addProperty("spec_json", g.get("spec_json").toString());
            d.addProperty("created_time", created(g));
            Object comment = null;
            for (Map<String, Object> cm : comments) if (cm.get("g_id").equals(g.get("id").getAsInt())) comment = cm;
            return map("goods", d, "itemList", g.get("items"), "comment", comment);
        });
        s.route("/api/share", c -> {
            c.user();
            JsonObject g = goods(c.intParam("gId", 0));
            return map("url", s.baseUrl() + "/api/goodsDetail?gId=" + g.get("id").getAsInt(), "title", str(g, "title"));
        });

        s.route("/api/addCart", c -> {
            User u = c.user();
            int id = c.intParam("itemId", 0), n = c.intParam("count", 1);
            JsonObject it = item(id), g = itemGoods.get(id);
            if (n < 1) throw new ApiError("购买数量不能少于1件");
            if (n > it.get("stock").getAsInt()) throw new ApiError("库存不足");
            Map<String, Object> row = null;
            for (Map<String, Object> r : cart(u)) if (r.get("item_id").equals(id)) row = r;
            if (row == null) {
                row = map("id", nextId++, "item_id", id, "gid", g.get("id").getAsInt(), "u_id", u.id, "name", str(g, "title"), "spec", spec(it),
                        "price", it.get("price").getAsDouble(), "goods_type", g.get("goods_type").getAsInt(), "item_url", url(str(g, "small_icon")));
                cart(u).add(row);
            }
            row.put("count", n);
            return map("msg", "已添加到购物车");
        });
        s.route("/api/cartList", c -> map("cartList", cart(c.user())));
        s.route("/api/delCart", c -> {
            int id = c.intParam("itemId", 0);
            if (!cart(c.user()).removeIf(r -> r.get("item_id").equals(id))) throw new ApiError("购物车中没有该商品");
            return map("msg", "删除成功");
        });

        s.route("/api/addOrder", c -> {
            User u = c.user();
            Map<String, Object> q = quote(u, c.param("itemIds"), c.intParam("cId", 0));
            int usable = 0;
            for (Map<String, Object> cp : u.coupons) if (FarmerRoutes.usable(cp, (Double) q.get("cash"))) usable++;
            return map("address", AccountRoutes.defaultAddress(u), "list", q.get("list"), "payMoney", money(pay(q)),
                    "totalFreight", money((Double) q.get("freight")), "couponMoney", money((Double) q.get("off")), "couponCount", usable);
        });
        s.route("/api/addOrderPay", c -> {
            User u = c.user();
            Map<String, Object> q = quote(u, c.param("itemIds"), c.intParam("cId", 0)), a = null;
            for (Map<String, Object> x : AccountRoutes.list(u, "addresses")) if (x.get("id").equals(c.intParam("addressId", 0))) a = x;
            if (a == null) throw new ApiError("请先选择收货地址");
            int id = nextId++, points = (Integer) q.get("points");
            Map<String, Object> o = map("id", id, "out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                    "order_type", (Double) q.get("cash") == 0 && points > 0 ? 1 : 0, "pay_status", 0, "price", money(pay(q)), "pay_integral", points,
                    "freight", money((Double) q.get("freight")), "pay_count", String.valueOf(q.get("count")), "pay_way", 0, "message", c.param("msg", ""),
                    "receive_name", a.get("name"), "receive_phone", a.get("phone"), "receive_located", a.get("located"),
                    "receive_address", a.get("address"), "created_time", AccountRoutes.now(), "_uid", u.id);
            @SuppressWarnings("unchecked") Map<String, Object> cp = (Map<String, Object>) q.get("coupon");
            if (cp != null) {
                cp.put("used", true);
                o.put("_coupon", cp);
                o.put("coupon_msg", "优惠券：" + cp.get("rule") + " 已优惠¥" + money((Double) q.get("off")));
            }
            List<Map<String, Object>> detail = new ArrayList<>();
            for (Object x : (List<?>) q.get("list")) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) x;
                Object itemId = r.get("item_id");
                int n = Integer.parseInt((String) r.get("count"));
                JsonObject it = items.get(itemId);
                it.addProperty("stock", it.get("stock").getAsInt() - n);
                detail.add(map("id", nextId++, "oid", id, "g_id", r.get("gid"), "item_id", itemId, "title", r.get("name"), "price", r.get("price"),
                        "count", n, "type", r.get("goods_type"), "small_icon", r.get("item_url"), "detail", r.get("spec")));
                cart(u).removeIf(row -> row.get("item_id").equals(itemId));
            }
            o.put("detail", detail);
            orders.add(o);
            return map("orderPay", out(o, false));
        });
        s.route("/api/toPay", c -> {
            User u = c.user();
            Map<String, Object> o = null;
            for (Map<String, Object> x : orders) if (x.get("_uid").equals(u.id) && x.get("out_trade_no").equals(c.param("outTradeNo"))) o = x;
            if (o == null) throw new ApiError("订单不存在");
            if (status(o) != 0) throw new ApiError("订单已支付或已关闭");
            String no = (String) o.get("out_trade_no");
            int type = c.intParam("type", 2);
            // The payment parameters here are fixed values, and sign is the literal text
            // STUB_SIGN. A real WeChat Pay app-payment reply carries a signature computed over the
            // other fields with the merchant key, so these parameters cannot start a real payment.
            if (type == 1)
                return map("appid", "wx_stub_appid", "partnerid", "1900000109", "prepayid", "wx" + no, "noncestr", Long.toHexString(System.nanoTime()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STUB_SIGN");
            // The order string carries sign_type=RSA2 but the fixed text STUB_SIGN as its sign. A
            // real Alipay app-payment order string is signed over its parameters with the
            // merchant's RSA2 key, so this one cannot be paid through Alipay.
            if (type != 3)
                return map("pay", "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + no
                        + "\",\"total_amount\":\"" + o.get("price") + "\",\"subject\":\"恒然订单\"}&sign_type=RSA2&sign=STUB_SIGN");
            String pw = u.payPassword != null ? u.payPassword : u.phone.substring(Math.max(0, u.phone.length() - 6));
            if (!pw.equals(c.param("payPw"))) throw new ApiError("支付密码错误");
            double price = Double.parseDouble((String) o.get("price"));
            int points = (Integer) o.get("pay_integral");
            if (u.balance < price) throw new ApiError("账户余额不足");
            if (u.points < points) throw new ApiError("积分不足");
            u.balance = StoreRoutes.round(u.balance - price);
            if (points > 0) AccountRoutes.addPoints(u, -points, "积分兑换商品");
            o.put("pay_status", 2);
            o.put("pay_time", AccountRoutes.now());
            o.put("pay_way", 3);
            return map("msg", "支付成功");
        });

        s.route("/api/orderList", c -> {
            User u = c.user();
            int t = c.intParam("type", -1);
            List<Object> l = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = orders.get(i);
                int st = status(o);
                if (o.get("_uid").equals(u.id) && (t == -1 || st == t || t == 5 && st > 5 && st < 8 || t == 8 && st == 4)) l.add(out(o, true));
            }
            return map("page", page(l, c.intParam("pageNumber", 1), PAGE_SIZE));
        });
        s.route("/api/orderDetail", c -> {
            Map<String, Object> o = order(c);
            return map("orderPay", out(o, false), "recordList", o.get("detail"));
        });
        s.route("/api/cancelOrder", c -> {
            Map<String, Object> o = order(c);
            if (status(o) != 0) throw new ApiError("只有待付款的订单可以取消");
            for (Object x : (List<?>) o.get("detail")) {
                JsonObject it = items.get(((Map<?, ?>) x).get("item_id"));
                it.addProperty("stock", it.get("stock").getAsInt() + (Integer) ((Map<?, ?>) x).get("count"));
            }
            if (o.get("_coupon") != null) ((Map<?, ?>) o.get("_coupon")).remove("used");
            o.put("pay_status", 1);
            return map("orderPay", out(o, false), "msg", "订单已取消");
        });
        s.route("/api/confirmOrder", c -> {
            Map<String, Object> o = order(c);
            int st = status(o);
            if (st != 3 && st != 7 && !(st == 6 && o.get("send_goods_time") != null && o.get("get_goods_time") == null))
                throw new ApiError("当前订单不能确认收货");
            o.putIfAbsent("get_goods_time", AccountRoutes.now());
            o.put("pay_status", st == 7 ? 8 : 4);
            return map("orderPay", out(o, false), "msg", "已确认收货");
        });
        s.route("/api/customerService", c -> {
            Map<String, Object> o = order(c);
            if (status(o) != 3 && status(o) != 4) throw new ApiError("当前订单不能申请售后");
            if (c.param("content") == null) throw new ApiError("请输入申请原因");
            o.put("_prev", status(o));
            o.put("_reason", c.param("content"));
            o.put("_imgs", c.param("imgs", ""));
            o.put("return_goods_time", AccountRoutes.now());
            o.put("pay_status", 5);
            return map("orderPay", out(o, false), "msg", "提交售后成功");
        });
        s.route("/api/cancelService", c -> {
            Map<String, Object> o = order(c);
            if (status(o) != 5) throw new ApiError("该订单没有进行中的售后");
            o.put("pay_status", o.remove("_prev"));
            o.remove("return_goods_time");
            return map("msg", "已取消售后");
        });
        s.route("/api/comment", c -> {
            User u = c.user();
            int oId = c.intParam("oId", 0), dId = c.intParam("dId", 0), gId = c.intParam("gId", 0);
            Map<String, Object> o = null, d = null;
            for (Map<String, Object> x : orders) if (x.get("_uid").equals(u.id) && x.get("id").equals(oId) && status(x) == 4) o = x;
            if (o != null) for (Object x : (List<?>) o.get("detail")) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) x;
                if (m.get("id").equals(dId) && m.get("g_id").equals(gId) && !commented.contains(dId)) d = m;
            }
            if (d == null) throw new ApiError("订单不存在或不可评价");
            if (c.param("content") == null) throw new ApiError("评价内容不能为空");
            commented.add(dId);
            comments.add(map("g_id", gId, "head_url", u.avatar, "nick_name", u.nickName != null ? u.nickName : "恒然用户",
                    "content", c.param("content"), "spec", d.get("detail"), "created_time", AccountRoutes.now()));
            boolean all = true;
            for (Object x : (List<?>) o.get("detail")) all &= commented.contains(((Map<?, ?>) x).get("id"));
            if (all) o.put("pay_status", 8);
            return map("msg", "评价成功");
        });
        s.route("/api/commentList", c -> {
            int gId = goods(c.intParam("gId", 0)).get("id").getAsInt();
            List<Object> l = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) if (comments.get(i).get("g_id").equals(gId)) l.add(comments.get(i));
            return map("page", page(l, c.intParam("pageNumber", 1), 10));
        });
        s.route("/api/query", c -> {
            User u = c.user();
            String no = c.param("number", "");
            Map<String, Object> o = null;
            for (Map<String, Object> x : orders) if (x.get("_uid").equals(u.id) && no.equals(x.get("logistic"))) o = x;
            if (o == null) return map("express", map("name", "顺丰速运"), "result", map("status", "205", "msg", "没有信息"));
            Object sent = o.get("send_goods_time"), got = o.get("get_goods_time");
            List<Object> trace = new ArrayList<>();
            if (got != null) trace.add(map("time", got, "status", "已签收，签收人：" + o.get("receive_name")));
            trace.add(map("time", sent, "status", "【广州转运中心】快件已发出，发往" + o.get("receive_located")));
            trace.add(map("time", sent, "status", "商家已发货，顺丰速运已揽件"));
            return map("express", map("name", "顺丰速运"), "result", map("status", "0", "msg", "ok",
                    "result", map("number", no, "deliverystatus", got != null ? "3" : "1", "list", trace)));
        });
        // 测试用：模拟后台的状态变化，如第三方支付到账(2)、发货(3)、售后审核(6/7)
        s.route("/stub/orderStatus", c -> {
            int id = c.intParam("oId", 0), to = c.intParam("status", 3);
            for (Map<String, Object> o : orders)
                if (o.get("id").equals(id)) {
                    if (to == 3) {
                        o.put("send_goods_time", AccountRoutes.now());
                        o.put("logistic", "SF" + (1300000000L + id));
                    }
                    if (to == 2) o.put("pay_time", AccountRoutes.now());
                    if (to == 7) o.put("goods_success_time", AccountRoutes.now());
                    o.put("pay_status", to);
                    return map("orderPay", out(o, false));
                }
            throw new ApiError("订单不存在");
        });
    }

    /** 按 "itemId:count;..." 计算商品行、现金/积分合计、运费和优惠券 */
    Map<String, Object> quote(User u, String itemIds, int cId) {
        double cash = 0;
        int points = 0, count = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        if (itemIds == null) throw new ApiError("请选择商品");
        for (String p : itemIds.split(";")) {
            String[] kv = p.split(":");
            int id, n;
            try {
                id = Integer.parseInt(kv[0].trim());
                n = Integer.parseInt(kv[1].trim());
            } catch (RuntimeException e) {
                throw new ApiError("商品参数错误");
            }
            JsonObject it = item(id), g = itemGoods.get(id);
            if (n < 1) throw new ApiError("商品数量错误");
            if (n > it.get("stock").getAsInt()) throw new ApiError(str(g, "title") + " 库存不足");
            int type = g.get("goods_type").getAsInt();
            double price = it.get("price").getAsDouble();
            if (type == 0) cash += price * n;
            else points += (int) price * n;
            count += n;
            list.add(map("item_id", id, "name", str(g, "title"), "spec", spec(it), "price", price, "count", String.valueOf(n),
                    "goods_type", type, "gid", g.get("id").getAsInt(), "item_url", url(str(g, "small_icon"))));
        }
        Map<String, Object> cp = null;
        if (cId > 0) {
            for (Map<String, Object> x : u.coupons) if (((Number) x.get("id")).intValue() == cId) cp = x;
            if (cp == null || !FarmerRoutes.usable(cp, cash)) throw new ApiError("该优惠券不可用");
        }
        return map("list", list, "cash", round(cash), "points", points, "count", count, "freight", cash > 0 && cash < 99 ? 8.0 : 0.0,
                "off", cp == null ? 0.0 : FarmerRoutes.discount(cp, cash), "coupon", cp);
    }

    private static double pay(Map<String, Object> q) {
        return round(Math.max(0, (Double) q.get("cash") + (Double) q.get("freight") - (Double) q.get("off")));
    }

    Map<String, Object> brief(JsonObject g) {
        int stock = 0;
        for (JsonElement i : g.getAsJsonArray("items")) stock += i.getAsJsonObject().get("stock").getAsInt();
        return map("id", g.get("id").getAsInt(), "title", str(g, "title"), "profile", str(g, "profile"), "price", str(g, "price"),
                "small_icon", url(str(g, "small_icon")), "created_time", created(g), "goods_type", g.get("goods_type").getAsInt(), "exchange", stock == 0 ? 1 : 0);
    }

    private JsonObject goods(int id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new ApiError("商品不存在");
        return g;
    }

    private JsonObject item(int id) {
        JsonObject it = items.get(id);
        if (it == null) throw new ApiError("商品不存在");
        return it;
    }

    private List<Map<String, Object>> cart(User u) {
        return carts.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Map<String, Object> order(Call c) {
        User u = c.user();
        for (Map<String, Object> o : orders) if (o.get("_uid").equals(u.id) && o.get("id").equals(c.intParam("oId", 0))) return o;
        throw new ApiError("订单不存在");
    }

    private static int status(Map<String, Object> o) {
        return (Integer) o.get("pay_status");
    }

    /** 去掉内部字段(以 _ 开头),detail 只在订单列表里带上 */
    private static Map<String, Object> out(Map<String, Object> o, boolean withDetail) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : o.entrySet())
            if (!e.getKey().startsWith("_") && (withDetail || !e.getKey().equals("detail"))) m.put(e.getKey(), e.getValue());
        return m;
    }

    private static String spec(JsonObject item) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : item.getAsJsonArray("spec")) b.append(b.length() > 0 ? " " : "").append(e.getAsJsonObject().get("name").getAsString());
        return b.toString();
    }

    private static String created(JsonObject g) {
        return new SimpleDateFormat("yyyy-MM-dd 09:00:00").format(new Date(System.currentTimeMillis() - g.get("age_days").getAsLong() * 86400000L));
    }

    private static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    /** 数据文件里以 / 开头的地址(可用 ; 连接多个)补上服务器地址 */
    String url(String p) {
        StringBuilder b = new StringBuilder();
        for (String x : p.split(";")) b.append(b.length() > 0 ? ";" : "").append(x.startsWith("/") ? s.baseUrl() + x : x);
        return b.toString();
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static Map<String, Object> page(List<?> all, int pageNumber, int size) {
        int total = Math.max(1, (all.size() + size - 1) / size), p = Math.max(1, pageNumber);
        return map("list", new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * size), Math.min(all.size(), p * size))),
                "pageNumber", p, "pageSize", size, "totalPage", total, "totalRow", all.size(), "firstPage", p == 1, "lastPage", p >= total);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
