// Part of the stand-in server (stubs/server): all server state (users, tokens, SMS codes, uploaded files).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class State {
    public final Map<String, User> usersByPhone = new HashMap<>(), usersByToken = new HashMap<>();
    public final Map<Integer, User> usersById = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private int nextUserId = 10001;

    public User newUser(String phone, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        u.inviteCode = Integer.toString(u.id * 7919 % 1000000 + 100000000, 36).toUpperCase();
        usersById.put(u.id, u);
        if (phone != null) usersByPhone.put(phone, u);
        return u;
    }

    public String login(User u) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        return u.token;
    }

    void sms(String phone, String type, String code) {
        smsCodes.put(phone + ":" + type, code);
        lastSms.put(phone, code);
    }

    public String lastSms(String phone) {
        return lastSms.get(phone);
    }

    static File dataDir() {
        String d = System.getProperty("stub.data");
        return d != null ? new File(d) : new File(System.getProperty("user.dir"), "stubs/server/data");
    }

    public static JsonElement data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir(), name + ".json").toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("data file " + name + ".json: " + e);
        }
    }
}
