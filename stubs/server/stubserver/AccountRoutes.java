// Part of the stand-in server (stubs/server): profile, addresses, passwords, invites, feedback, texts and image upload.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountRoutes {
    private static final int[] GRADE_POINTS = {1000, 2500, 5000, 12600};
    private static int nextAddressId = 1, nextFileId = 1;

    public static void register(StubServer s) {
        State st = s.state;
        s.route("/api/profile", c -> profile(c.user()));
        s.route("/api/editInfo", c -> {
            User u = c.user();
            String nick = c.param("nick_name"), sex = c.param("sex"), avatar = c.param("avatar_url");
            if (nick != null) {
                nick = nick.trim();
                if (nick.isEmpty() || nick.length() > 16) throw new ApiError("昵称长度需为1-16个字");
                u.nickName = nick;
            }
            if (sex != null) {
                if (!sex.equals("1") && !sex.equals("2")) throw new ApiError("性别参数错误");
                u.gender = Integer.parseInt(sex);
            }
            if (avatar != null) {
                if (!avatar.startsWith("http")) throw new ApiError("头像地址错误");
                u.avatar = avatar;
            }
            return profile(u);
        });
        s.route("/api/bindPhone", c -> {
            User u = c.user();
            String phone = LoginRoutes.phone(c, "phone");
            if (phone.equals(u.phone)) throw new ApiError("已绑定该手机号");
            if (st.usersByPhone.containsKey(phone)) throw new ApiError("该手机号已被其他账号绑定");
            LoginRoutes.checkCode(st, phone, 0, c.param("code"));
            st.usersByPhone.remove(u.phone);
            u.phone = phone;
            st.usersByPhone.put(phone, u);
            return profile(u);
        });

        s.route("/api/addressList", c -> Collections.singletonMap("addresses", list(c.user(), "addresses")));
        s.route("/api/addAddress", c -> {
            List<Map<String, Object>> all = list(c.user(), "addresses");
            Map<String, Object> a = new HashMap<>();
            a.put("id", nextAddressId++);
            a.put("state", all.isEmpty() ? 1 : 0);
            fillAddress(c, a);
            all.add(a);
            return Collections.singletonMap("msg", "添加成功");
        });
        s.route("/api/alterAddress", c -> {
            fillAddress(c, address(c));
            return Collections.singletonMap("msg", "修改成功");
        });
        s.route("/api/delAddress", c -> {
            Map<String, Object> a = address(c);
            List<Map<String, Object>> all = list(c.user(), "addresses");
            all.remove(a);
            if (Integer.valueOf(1).equals(a.get("state")) && !all.isEmpty()) all.get(0).put("state", 1);
            return Collections.singletonMap("msg", "删除成功");
        });
        s.route("/api/selectAddress", c -> {
            Map<String, Object> a = address(c);
            for (Map<String, Object> o : list(c.user(), "addresses")) o.put("state", o == a ? 1 : 0);
            return Collections.singletonMap("msg", "设置成功");
        });

        s.route("/api/alterUserPw", c -> {
            User u = c.user();
            if (!u.password.equals(c.param("oldPw"))) throw new ApiError("原密码错误");
            String pw = LoginRoutes.password(c.param("newPw"));
            if (pw.equals(u.password)) throw new ApiError("新密码不能与原密码相同");
            u.password = pw;
            return Collections.singletonMap("msg", "密码修改成功");
        });
        s.route("/api/alterPayPw", c -> {
            User u = c.user();
            String phone = LoginRoutes.phone(c, "phone");
            if (!phone.equals(u.phone)) throw new ApiError("请使用本账号绑定的手机号");
            String pw = c.param("password");
            if (pw == null || !pw.matches("\\d{6}")) throw new ApiError("支付密码须为6位数字");
            LoginRoutes.checkCode(st, phone, 2, c.param("code"));
            u.payPassword = pw;
            return Collections.singletonMap("msg", "支付密码设置成功");
        });

        s.route("/api/inviteCode", c -> {
            User u = c.user();
            JsonObject d = rewards().getAsJsonObject("share");
            d.addProperty("icon", HomeRoutes.url(c, d.get("icon").getAsString()));
            Map<String, Object> m = new HashMap<>();
            m.put("inviteCode", u.inviteCode);
            m.put("data", d);
            return m;
        });
        s.route("/api/bindInvite", c -> {
            User u = c.user();
            String code = c.param("code");
            if (code == null) throw new ApiError("请输入邀请码");
            if (u.inviterId != null) throw new ApiError("您已绑定过邀请码");
            User inviter = null;
            for (User o : st.usersById.values()) if (code.trim().equalsIgnoreCase(o.inviteCode)) inviter = o;
            if (inviter == null) throw new ApiError("邀请码不存在");
            if (inviter == u) throw new ApiError("不能绑定自己的邀请码");
            if (inviter.inviterId != null && inviter.inviterId == u.id) throw new ApiError("对方已绑定您的邀请码");
            u.inviterId = inviter.id;
            JsonObject r = rewards();
            JsonObject mine = r.getAsJsonObject("invitee"), theirs = r.getAsJsonObject("inviter");
            int integral = mine.get("integral").getAsInt();
            addPoints(u, integral, "绑定邀请码奖励");
            u.coupons.add(newCoupon(u, mine.getAsJsonObject("coupon")));
            Map<String, Object> p = pointsEntry(theirs.get("integral").getAsInt(), "邀请好友奖励");
            list(inviter, "pendingIntegral").add(p);
            list(inviter, "pendingCoupons").add(newCoupon(inviter, theirs.getAsJsonObject("coupon")));
            Map<String, Object> data = new HashMap<>();
            data.put("type", 1);
            data.put("integral", integral);
            Map<String, Object> m = new HashMap<>();
            m.put("name", displayName(inviter));
            m.put("data", data);
            return m;
        });

        s.route("/api/advice", c -> {
            User u = c.user();
            String content = c.param("content"), phone = c.param("phone");
            if (content == null) throw new ApiError("内容不能为空");
            if (phone == null) throw new ApiError("联系方式不能为空");
            Map<String, Object> a = new HashMap<>();
            a.put("content", content);
            a.put("phone", phone);
            a.put("created_time", now());
            list(u, "advices").add(a);
            return Collections.singletonMap("msg", "感谢您的反馈");
        });
        s.route("/api/about", c -> State.data("texts").getAsJsonObject().get("about"));
        s.route("/api/perks", c -> State.data("texts").getAsJsonObject().get("perks"));

        s.route("/admin/upload", c -> {
            Upload f = c.file();
            if (f == null || f.bytes.length == 0) throw new ApiError("没有上传文件");
            String ext = f.fileName != null && f.fileName.lastIndexOf('.') >= 0 ? f.fileName.substring(f.fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
            String name = "img" + (nextFileId++) + "_" + System.currentTimeMillis() + ext;
            st.files.put(name, f.bytes);
            return c.baseUrl() + "/files/" + name;
        });
    }

    /** 个人信息(平铺在回包里) */
    static Map<String, Object> profile(User u) {
        int grade = 0;
        while (grade < GRADE_POINTS.length && u.points >= GRADE_POINTS[grade]) grade++;
        u.vipLevel = Math.max(u.vipLevel, grade);
        Map<String, Object> m = new HashMap<>();
        m.put("head_url", u.avatar);
        m.put("phone", u.phone);
        m.put("nick_name", u.nickName);
        m.put("sex", u.gender);
        m.put("integral", u.points);
        m.put("grade", u.vipLevel);
        m.put("kol", u.extra.containsKey("kol") ? u.extra.get("kol") : 0);
        return m;
    }

    /** 用户的默认收货地址 {id,name,phone,located,address,state},没有时为 null */
    public static Map<String, Object> defaultAddress(User u) {
        for (Map<String, Object> a : list(u, "addresses")) if (Integer.valueOf(1).equals(a.get("state"))) return a;
        return null;
    }

    /** 加/减积分并记入积分明细 u.extra "integralLog"(signInList 的条目格式) */
    public static void addPoints(User u, int number, String detail) {
        u.points += number;
        Map<String, Object> e = pointsEntry(Math.abs(number), detail);
        e.put("type", number >= 0 ? 0 : 1);
        list(u, "integralLog").add(0, e);
    }

    /** 按模板 {code_id,category,price,total_price,discount,highest_price,days,rule} 生成一张优惠券 */
    public static Map<String, Object> newCoupon(User u, JsonObject t) {
        int id = 1;
        for (Map<String, Object> cp : u.coupons) id = Math.max(id, ((Number) cp.get("id")).intValue() + 1);
        for (Map<String, Object> cp : list(u, "pendingCoupons")) id = Math.max(id, ((Number) cp.get("id")).intValue() + 1);
        Map<String, Object> cp = new HashMap<>();
        cp.put("id", id);
        for (String k : new String[]{"code_id", "category", "discount"}) cp.put(k, t.get(k).getAsInt());
        for (String k : new String[]{"price", "total_price", "highest_price"}) cp.put(k, t.get(k).getAsBigDecimal());
        cp.put("rule", t.get("rule").getAsString());
        cp.put("end_time", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(new Date(System.currentTimeMillis() + t.get("days").getAsLong() * 86400000L)));
        return cp;
    }

    /** 新用户的注册礼券,首页领取 */
    static void welcome(User u) {
        list(u, "pendingCoupons").add(newCoupon(u, rewards().getAsJsonObject("welcomeCoupon")));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(User u, String key) {
        return (List<Map<String, Object>>) u.extra.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> pointsEntry(int number, String detail) {
        Map<String, Object> e = new HashMap<>();
        e.put("detail", detail);
        e.put("created_time", now());
        e.put("type", 0);
        e.put("number", number);
        return e;
    }

    private static String displayName(User u) {
        return u.nickName != null && !u.nickName.equals(u.phone) ? u.nickName : u.phone.substring(0, 3) + "****" + u.phone.substring(7);
    }

    private static JsonObject rewards() {
        return State.data("rewards").getAsJsonObject();
    }

    private static Map<String, Object> address(Call c) {
        int id = c.intParam("aId", 0);
        for (Map<String, Object> a : list(c.user(), "addresses")) if (a.get("id").equals(id)) return a;
        throw new ApiError("地址不存在");
    }

    private static void fillAddress(Call c, Map<String, Object> a) {
        String name = c.param("name"), phone = c.param("phone"), located = c.param("located"), address = c.param("address");
        if (name == null) throw new ApiError("收货人不能为空");
        if (phone == null || !phone.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw new ApiError("请输入正确的联系电话");
        if (located == null || located.equals("请选择地区")) throw new ApiError("请选择地区");
        if (address == null) throw new ApiError("详细地址不能为空");
        a.put("name", name);
        a.put("phone", phone);
        a.put("located", located);
        a.put("address", address);
    }
}
