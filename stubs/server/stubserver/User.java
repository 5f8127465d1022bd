// Part of the stand-in server (stubs/server): a registered user and everything the server keeps for them.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class User {
    public int id;
    public String phone, password, payPassword, nickName, avatar, token, inviteCode;
    public int gender, points, vipLevel;
    public double balance;
    public Integer inviterId;
    public String lastSignDay;
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    public final Map<String, Object> extra = new HashMap<>();
}
