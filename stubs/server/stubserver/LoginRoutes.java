// Part of the stand-in server (stubs/server): SMS codes, register, login and password reset.
package stubserver;

import java.util.Collections;
import java.util.Random;

public final class LoginRoutes {
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        State st = s.state;
        s.route("/sms/send", c -> {
            String phone = phone(c, "phone");
            int type = c.intParam("verifyType", 0);
            boolean known = st.usersByPhone.containsKey(phone);
            if (type == 0 && known) throw new ApiError("该手机号已注册");
            if ((type == 1 || type == 2) && !known) throw new ApiError("该手机号未注册");
            if (type < 0 || type > 2) throw new ApiError("验证码类型错误");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.sms(phone, String.valueOf(type), code);
            // Unlike a real verification-code service, which delivers the code to the phone by
            // text message, this stub only prints the code to standard output. It also stores the
            // code so that checkCode can match it, yet the reply still says the code was sent.
            System.out.println("SMS to " + phone + ": " + code);
            return Collections.singletonMap("msg", "验证码已发送");
        });
        s.route("/api/register", c -> {
            String phone = phone(c, "phone");
            String password = password(c.param("password"));
            if (st.usersByPhone.containsKey(phone)) throw new ApiError("该手机号已注册");
            checkCode(st, phone, 0, c.param("code"));
            User u = st.newUser(phone, password);
            u.nickName = c.param("nickName", phone);
            AccountRoutes.welcome(u);
            return Collections.singletonMap("token", st.login(u));
        });
        s.route("/api/login", c -> {
            String phone = c.param("phone");
            if (phone == null) throw new ApiError("请输入手机号");
            User u = st.usersByPhone.get(phone);
            if (u == null) throw new ApiError("该手机号未注册");
            if (!u.password.equals(c.param("password"))) throw new ApiError("密码错误");
            return Collections.singletonMap("token", st.login(u));
        });
        s.route("/api/alterPw", c -> {
            String phone = phone(c, "phone");
            User u = st.usersByPhone.get(phone);
            if (u == null) throw new ApiError("该手机号未注册");
            String password = password(c.param("password"));
            checkCode(st, phone, 1, c.param("code"));
            u.password = password;
            return Collections.singletonMap("msg", "密码已重置");
        });
    }

    static String phone(Call c, String name) {
        String p = c.param(name);
        if (p == null || !p.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        return p;
    }

    static String password(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) throw new ApiError("密码长度需为6-20位");
        return p;
    }

    /** 校验并用掉验证码 */
    static void checkCode(State st, String phone, int type, String code) {
        String key = phone + ":" + type;
        if (code == null) throw new ApiError("请输入验证码");
        if (!code.equals(st.smsCodes.get(key))) throw new ApiError("验证码错误");
        st.smsCodes.remove(key);
    }
}
