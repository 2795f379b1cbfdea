// Stand-in for the live-baccarat web service: answers the app's form posts on 127.0.0.1 with JSON, keeping members in memory.
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start with {@link #start(String)}: it returns the service URL to put into AppConfig.mobileUrl.
 * xmlMessage parameters are read with the app's scheme (AES/CBC/PKCS5Padding, 32-character key,
 * IV = first 16 key bytes, Base64); login and register send their key, later messages use the
 * member's last key. /generate2 answers the table data file (one JSON reply object, or an array
 * of them served in turn) only to a member whose purchase was reported.
 */
public final class BaccaratService {
    public static final String PATH = "/live/baccarat/mobile";
    static final int LOCK_AFTER_FAILURES = 3;
    static final int LOCK_MINUTES = 10;

    static final class Member {
        String email, password, nickname, key, resetCode;
        String memberType = "A";
        String senderEmail = "", senderStatus = "";
        int failures;
        long lockedUntil;
        final List<String> purchases = new ArrayList<>();
    }

    private static HttpServer server;
    private static final Map<String, Member> members = new HashMap<>();
    /** The push reports received on /message, as their form parameters. */
    public static final List<Map<String, String>> messages = new ArrayList<>();
    private static List<JSONObject> tableData = new ArrayList<>();
    private static int nextTable;
    private static String baseUrl;

    public static synchronized String start(String dataFile) throws IOException, JSONException {
        if (server != null) {
            return baseUrl;
        }
        String data = dataFile == null ? "" : new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8).trim();
        tableData = new ArrayList<>();
        nextTable = 0;
        if (data.startsWith("[")) {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                tableData.add(array.getJSONObject(i));
            }
        } else if (!data.isEmpty()) {
            tableData.add(new JSONObject(data));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, BaccaratService::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            members.clear();
            messages.clear();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        String reply;
        String type = "application/json; charset=UTF-8";
        if (path.equals("/popup") || path.equals("/home")) {
            type = "text/html; charset=UTF-8";
            reply = "<html><body><h3>Live Baccarat</h3><p>" + (path.equals("/popup") ? "Welcome to the live table." : "Home") + "</p></body></html>";
        } else {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject json;
            synchronized (BaccaratService.class) {
                try {
                    json = answer(path, form);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
            if (json == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            reply = json.toString();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject answer(String path, Map<String, String> form) throws JSONException {
        Member member = members.get(form.getOrDefault("email", ""));
        switch (path) {
            case "/showup":
                return reply(1, "").put("popupUrl", baseUrl + "/popup").put("homeUrl", baseUrl + "/home");
            case "/member/info":
                return member == null ? reply(0, "") : reply(1, "").put("member_type", member.memberType);
            case "/register": {
                String xml = decrypt(form.get("xmlMessage"), form.get("secureKey"));
                if (xml == null || tag(xml, "email") == null || tag(xml, "password") == null) {
                    return reply(-2, "");
                }
                if (members.containsKey(tag(xml, "email"))) {
                    return reply(0, "This email is already registered.");
                }
                Member created = new Member();
                created.email = tag(xml, "email");
                created.password = tag(xml, "password");
                created.nickname = tag(xml, "nickname");
                created.key = form.get("secureKey");
                members.put(created.email, created);
                return reply(1, "");
            }
            case "/login": {
                String xml = decrypt(form.get("xmlMessage"), form.get("secureKey"));
                if (xml == null) {
                    return reply(-2, "");
                }
                Member found = members.get(tag(xml, "email"));
                if (found == null) {
                    return reply(0, "");
                }
                long now = System.currentTimeMillis();
                if (found.lockedUntil > now) {
                    return reply(-3, String.valueOf((found.lockedUntil - now + 59999) / 60000));
                }
                if (!found.password.equals(tag(xml, "password"))) {
                    if (++found.failures >= LOCK_AFTER_FAILURES) {
                        found.failures = 0;
                        found.lockedUntil = now + LOCK_MINUTES * 60000L;
                    }
                    return reply(-1, "");
                }
                found.failures = 0;
                found.key = form.get("secureKey");
                return reply(1, "").put("nickname", found.nickname).put("member_type", found.memberType);
            }
            case "/key":
                if (member == null) {
                    return reply(0, "");
                }
                member.key = UUID.randomUUID().toString().replace("-", "");
                return reply(1, member.key);
            case "/message":
                messages.add(form);
                return reply(1, "");
            case "/sender/info":
                return member == null ? reply(0, "") : senderReply(member);
            case "/generate2":
                if (member == null) {
                    return reply(-1, "");
                }
                if (member.purchases.isEmpty()) {
                    return reply(-2, "");
                }
                if (tableData.isEmpty()) {
                    return reply(0, "");
                }
                JSONObject table = new JSONObject(tableData.get(nextTable++ % tableData.size()).toString());
                return table.has("resultCode") ? table : table.put("resultCode", 2);
            default:
                break;
        }
        // The remaining paths carry an xmlMessage under the member's key.
        String xml = member == null ? null : decrypt(form.get("xmlMessage"), member.key);
        switch (path) {
            case "/reset/password":
                if (xml == null || !member.email.equals(tag(xml, "email"))) {
                    return reply(-1, "");
                }
                member.password = member.resetCode = UUID.randomUUID().toString().substring(0, 8);
                return reply(1, member.resetCode);
            case "/change/password":
                if (xml == null || tag(xml, "password") == null) {
                    return reply(-1, "");
                }
                member.password = tag(xml, "password");
                return reply(1, member.email);
            case "/sender/request": {
                Matcher sender = Pattern.compile("<baccaratSender>.*?<email>(.*?)</email>", Pattern.DOTALL).matcher(xml == null ? "" : xml);
                if (xml == null || !sender.find()) {
                    return reply(-1, "");
                }
                if (!members.containsKey(unescape(sender.group(1)))) {
                    return reply(0, "");
                }
                member.senderEmail = unescape(sender.group(1));
                member.senderStatus = "S";
                return senderReply(member);
            }
            case "/sender/delete":
                if (xml == null) {
                    return reply(-1, "");
                }
                if (member.senderEmail.isEmpty()) {
                    return reply(0, "");
                }
                member.senderEmail = "";
                member.senderStatus = "D";
                return reply(1, "");
            case "/purchase/inapp":
            case "/purchase/sub":
                if (xml == null || tag(xml, "purchaseToken") == null) {
                    return reply(-100, "");
                }
                member.purchases.add(path.substring(10) + ":" + tag(xml, "purchaseSku") + ":" + tag(xml, "purchaseToken"));
                return reply(1, "");
            default:
                return null;
        }
    }

    private static JSONObject senderReply(Member member) throws JSONException {
        Member sender = members.get(member.senderEmail);
        return reply(1, "").put("email", member.senderEmail).put("nickname", sender == null ? "" : sender.nickname)
                .put("sender_status", member.senderStatus);
    }

    private static JSONObject reply(int resultCode, String resultMessage) throws JSONException {
        return new JSONObject().put("resultCode", resultCode).put("resultMessage", resultMessage);
    }

    /** The message's text, or null when it does not decrypt under the key. */
    static String decrypt(String message, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes, 0, 16));
            return new String(cipher.doFinal(Base64.getDecoder().decode(message)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String tag(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? unescape(matcher.group(1)) : null;
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
