/*
 * Stand-in for the app's server: answers the calls in ../shared/api.md (POST <base>/<method name>,
 * form-encoded) on 127.0.0.1, with its data from stub-data.json beside this file. Users, SMS
 * codes, sessions and collections live in memory. The SMS gateway is part of it: a code it
 * "sends" is printed on the console and kept in an outbox (lastSmsCode, GET /sms?mobile=...).
 * Any path under /img/ is answered with one small placeholder PNG, and one under /h5/ (where
 * banners lead) with a bare page. Like a usual web server, it gzips a body when the request
 * accepts gzip.
 */
package com.cytetra.vehiclenetstore.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public class StubServer {

    /** The data file, relative to the project root (the working directory of runs and tests). */
    public static final String DATA_FILE = "stubs/server/com/cytetra/vehiclenetstore/stub/stub-data.json";

    /** Whole numbers stay whole (Long), as the app's beans expect. */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().serializeNulls().create();

    private static final String SESSION_COOKIE = "session3";
    private static final int WRONG_PASSWORDS_TO_LOCK = 5;
    private static final long SMS_INTERVAL_MS = 60_000;

    /** One account: seeded from the data file or registered while the stand-in runs. */
    private static class User {
        long userId;
        String mobile;
        String password;
        String nickname;
        boolean frozen;
        int wrongPasswords;
        String clientId;
        Map<String, Object> center;
        final Set<String> collection = new LinkedHashSet<>();
    }

    private final Map<String, Object> data;
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> smsOutbox = new HashMap<>();
    private final Map<String, Long> smsSentAt = new HashMap<>();
    private final Set<String> resetAllowed = new LinkedHashSet<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] placeholderPng;
    private HttpServer server;
    private ExecutorService executor;
    private String host;

    /** Starts the stand-in on 127.0.0.1 at the given port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.host = "http://127.0.0.1:" + stub.server.getAddress().getPort();
        stub.server.createContext("/mobile/", stub::handleCall);
        stub.server.createContext("/sms", stub::handleSms);
        stub.server.createContext("/img/", exchange -> send(exchange, 200, "image/png", stub.placeholderPng));
        stub.server.createContext("/h5/", exchange -> send(exchange, 200, "text/html; charset=UTF-8",
                ("<html><body>" + exchange.getRequestURI().getPath() + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        stub.executor = Executors.newCachedThreadPool();
        stub.server.setExecutor(stub.executor);
        stub.server.start();
        System.out.println("StubServer: listening at " + stub.baseUrl());
        return stub;
    }

    /** Runs the stand-in on its own: java ... StubServer [port], from the project root. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    @SuppressWarnings("unchecked")
    private StubServer() throws IOException {
        Path file = Path.of(System.getProperty("user.dir"), DATA_FILE);
        data = GSON.fromJson(Files.readString(file), Map.class);
        reset();
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0xC8, 0xCC, 0xD0));
        graphics.fillRect(0, 0, 8, 8);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholderPng = png.toByteArray();
    }

    /** Back to the seed data: registered users, sessions, codes and collections are dropped. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        usersByMobile.clear();
        sessions.clear();
        smsOutbox.clear();
        smsSentAt.clear();
        resetAllowed.clear();
        for (Map<String, Object> seed : list("users")) {
            User user = new User();
            user.userId = ((Number) seed.get("userId")).longValue();
            user.mobile = (String) seed.get("mobile");
            user.password = (String) seed.get("password");
            user.nickname = (String) seed.get("nickname");
            user.frozen = Boolean.TRUE.equals(seed.get("frozen"));
            user.center = (Map<String, Object>) seed.get("center");
            usersByMobile.put(user.mobile, user);
        }
    }

    /** Base URL for ApiClient (the ecar.baseUrl property): method names are appended to it. */
    public String baseUrl() {
        return host + "/mobile/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The outbox: the last code "sent" to that number, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsOutbox.get(mobile);
    }

    /** The push client id stored with that user (queryByIdAndKey), or null. */
    public synchronized String clientIdOf(String mobile) {
        User user = usersByMobile.get(mobile);
        return user == null ? null : user.clientId;
    }

    // ---------------------------------------------------------------- HTTP

    private void handleSms(HttpExchange exchange) throws IOException {
        String mobile = parseForm(exchange.getRequestURI().getRawQuery()).get("mobile");
        String code = lastSmsCode(mobile);
        send(exchange, code == null ? 404 : 200, "text/plain; charset=UTF-8",
                (code == null ? "no code sent to " + mobile : code).getBytes(StandardCharsets.UTF_8));
    }

    private void handleCall(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring("/mobile/".length());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        User cookieUser;
        Object answer;
        synchronized (this) {
            cookieUser = sessions.get(sessionCookie(exchange));
            answer = answer(method, form, cookieUser, exchange);
        }
        if (answer == null) {
            send(exchange, 404, "text/plain; charset=UTF-8", ("no such call: " + method).getBytes(StandardCharsets.UTF_8));
        } else if (answer instanceof String) {
            send(exchange, 200, "text/plain; charset=UTF-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=UTF-8", toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to one call: a JSON tree, a plain-text String, or null for an unknown call. */
    private Object answer(String method, Map<String, String> f, User cookieUser, HttpExchange exchange) {
        switch (method) {
            case "queryByFiveKeys": {
                // sign, timestamp, type, username, password (encoded)
                String[] k = decoded(f, 5);
                if (k == null || !k[0].equals("username=" + k[3] + "&password=" + k[4]
                        + "&encryptFlag=" + k[2] + "&timestamp=" + k[1])) {
                    return illegal();
                }
                String code = login(k[3], k[4]);
                return code.equals("1") ? loggedIn(exchange, usersByMobile.get(k[3])) : reply(code, loginMessage(code));
            }
            case "submitByThreeKeys": {
                // name, password, timestamp; plain-text answer
                String code = login(f.get("key1"), f.get("key2"));
                if (code.equals("1")) {
                    loggedIn(exchange, usersByMobile.get(f.get("key1")));
                }
                return code.equals("6") ? "4" : code;
            }
            case "queryByIdAndKey": {
                User user = userById(f.get("userId"));
                if (user == null) {
                    return reply("404", "用户不存在");
                }
                user.clientId = f.get("key");
                return reply("200", "成功");
            }
            case "queryByFourKeys": {
                // registration code: sign, timestamp, type, mobile (encoded)
                String[] k = decoded(f, 4);
                if (k == null || !k[0].equals("mobile=" + k[3] + "&encryptFlag=1&timestamp=" + k[1])) {
                    return illegal();
                }
                return sendSms(k[3], true) ? reply("1", "验证码已发送") : reply("-10", "连续发送验证码间隔至少1分钟");
            }
            case "querySevenKeys": {
                // registration: sign, timestamp, type, mobile, code, password, custId (encoded)
                String[] k = decoded(f, 7);
                if (k == null || !k[0].equals("mobile=" + k[3] + "&code=" + k[4] + "&password=" + k[5]
                        + "&custId=" + k[6] + "&encryptFlag=1&timestamp=" + k[1])) {
                    return illegal();
                }
                if (usersByMobile.containsKey(k[3])) {
                    return reply("3", "该手机号已注册");
                }
                if (!codeMatches(k[3], k[4])) {
                    return reply("2", "验证码错误");
                }
                register(k[3], k[5]);
                return reply("0", "注册成功");
            }
            case "queryByName": {
                // LoginActivity's code request; plain-text answer
                String mobile = f.get("key");
                if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                    return "0";
                }
                sendSms(mobile, false);
                return "1";
            }
            case "updateByFourKeys": {
                // LoginActivity's registration: mobile, code, password, invitation; plain text
                String mobile = f.get("key1");
                if (usersByMobile.containsKey(mobile)) {
                    return "2";
                }
                if (!codeMatches(mobile, f.get("key2"))) {
                    return "1";
                }
                register(mobile, f.get("key3"));
                return "0";
            }
            case "submitByFourKeys": {
                // password reset code: sign, timestamp, type, mobile (encoded)
                String[] k = decoded(f, 4);
                if (k == null || !k[0].equals("mobile=" + k[3] + "&encryptFlag=1&timestamp=" + k[1])) {
                    return illegal();
                }
                if (!usersByMobile.containsKey(k[3])) {
                    return reply("0", "该手机号未注册");
                }
                return sendSms(k[3], true) ? reply("1", "验证码已发送") : reply("-10", "连续发送验证码间隔至少1分钟");
            }
            case "submitByFiveKeys": {
                // password reset check: sign, timestamp, type, mobile, code (encoded)
                String[] k = decoded(f, 5);
                if (k == null || !k[0].equals("mobile=" + k[3] + "&code=" + k[4] + "&encryptFlag=1&timestamp=" + k[1])) {
                    return illegal();
                }
                if (!codeMatches(k[3], k[4])) {
                    return reply("2", "验证码错误");
                }
                resetAllowed.add(k[3]);
                return reply("0", "验证成功");
            }
            case "updateByFiveKeys": {
                // new password: sign, timestamp, type, mobile, newPassword (encoded)
                String[] k = decoded(f, 5);
                if (k == null || !k[0].equals("mobile=" + k[3] + "&newPassword=" + k[4] + "&encryptFlag=1&timestamp=" + k[1])) {
                    return illegal();
                }
                User user = usersByMobile.get(k[3]);
                if (user == null || !resetAllowed.remove(k[3])) {
                    return reply("0", "修改密码失败");
                }
                user.password = k[4];
                user.wrongPasswords = 0;
                return reply("1", "密码已修改");
            }
            case "updateByName": {
                // token login: the token is a session this stand-in issued
                User user = sessions.get(f.get("key"));
                if (user == null) {
                    return reply("205", "登录已失效，请重新登录");
                }
                if (user.frozen) {
                    return reply("201", "账号已冻结");
                }
                setSessionCookie(exchange, f.get("key"));
                return reply("200", "成功", sessionData(f.get("key"), user));
            }
            case "deleteByNameAndKey": {
                // personal center: userId, sessionId
                User user = sessions.get(f.get("key2"));
                if (user == null || !String.valueOf(user.userId).equals(f.get("key1"))) {
                    return reply("1", "请重新登录");
                }
                return reply("2", "成功", personalCenter(user));
            }
            case "queryByNameAndKey": {
                // Home list: page (from 1), page size
                List<Object> page = page(list("newCars"), f.get("key1"), f.get("key2"));
                return page == null ? reply("2", "没有更多数据") : reply("0", "成功", Map.of("newCarList", page));
            }
            case "queryByIntsAndTime": {
                // Information list: startPage, queryRecord, currentTime = infoTypeId
                List<Map<String, Object>> ofType = new ArrayList<>();
                for (Map<String, Object> item : list("news")) {
                    if (String.valueOf(item.get("infoTypeId")).equals(f.get("currentTime"))) {
                        ofType.add(item);
                    }
                }
                List<Object> page = page(ofType, f.get("startPage"), f.get("queryRecord"));
                return page == null ? reply("2", "没有更多数据") : reply("0", "成功", Map.of("infoList", page));
            }
            case "queryAll":
                return reply("1", "成功", Map.of("avtivityList", list("activities")));
            case "queryByThreeKeys": {
                List<Object> banners = new ArrayList<>();
                for (Map<String, Object> banner : list("banners")) {
                    if (banner.get("place").equals(f.get("key1"))) {
                        banners.add(banner);
                    }
                }
                return reply("1", "成功", Map.of("bannerList", banners));
            }
            case "removeAll":
                return reply("1", "成功", Map.of("mainServe", flags().get("mainServe")));
            case "deleteAll":
                return reply("1", "成功", Map.of("serve", flags().get("serve")));
            case "updateAll":
                return reply("1", "成功", Map.of("allInfoType", list("infoTypes")));
            case "submitAll": {
                // brands by index letter
                Map<String, List<Object>> letterMap = new TreeMap<>();
                for (Map<String, Object> brand : list("brands")) {
                    Map<String, Object> entry = new LinkedHashMap<>(brand);
                    entry.remove("letter");
                    entry.remove("series");
                    letterMap.computeIfAbsent((String) brand.get("letter"), letter -> new ArrayList<>()).add(entry);
                }
                Map<String, Object> brands = new LinkedHashMap<>();
                brands.put("letterList", new ArrayList<>(letterMap.keySet()));
                brands.put("letterMap", letterMap);
                return reply("0", "成功", brands);
            }
            case "deleteByName": {
                // series of a brand
                Object series = List.of();
                for (Map<String, Object> brand : list("brands")) {
                    if (String.valueOf(brand.get("brandId")).equals(f.get("key"))) {
                        series = brand.get("series");
                    }
                }
                return reply("1", "成功", Map.of("list", series));
            }
            case "deleteByFourKeys": {
                // collect / uncollect: key1 = infoId
                String infoId = f.get("key1");
                if (cookieUser == null) {
                    return reply("-2", "未登录");
                }
                if (!isKnownItem(infoId)) {
                    return reply("0", "操作失败");
                }
                if (cookieUser.collection.remove(infoId)) {
                    return reply("-1", "取消收藏");
                }
                cookieUser.collection.add(infoId);
                return reply("1", "收藏成功");
            }
            case "removeByName": {
                // is key = infoId collected?
                if (cookieUser == null) {
                    return reply("-1", "未登录");
                }
                return cookieUser.collection.contains(f.get("key")) ? reply("1", "已收藏") : reply("0", "未收藏");
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    /** "1" right password, "4" wrong, "5" locked, "6" unknown user, "0" frozen account. */
    private String login(String mobile, String password) {
        User user = usersByMobile.get(mobile);
        if (user == null) {
            return "6";
        }
        if (user.frozen) {
            return "0";
        }
        if (user.wrongPasswords >= WRONG_PASSWORDS_TO_LOCK) {
            return "5";
        }
        if (!user.password.equals(password)) {
            user.wrongPasswords++;
            return user.wrongPasswords >= WRONG_PASSWORDS_TO_LOCK ? "5" : "4";
        }
        user.wrongPasswords = 0;
        return "1";
    }

    private static String loginMessage(String code) {
        switch (code) {
            case "0": return "账号已冻结";
            case "4": return "用户名或密码错误";
            case "5": return "错误大于5次，请使用忘记密码解锁";
            default: return "用户不存在";
        }
    }

    /** Issues a session for the user, sets the session cookie and answers the login. */
    private Map<String, Object> loggedIn(HttpExchange exchange, User user) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, user);
        setSessionCookie(exchange, sessionId);
        return reply("1", "登录成功", sessionData(sessionId, user));
    }

    private static Map<String, Object> sessionData(String sessionId, User user) {
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("sessionId", sessionId);
        session.put("userId", String.valueOf(user.userId));
        return session;
    }

    @SuppressWarnings("unchecked")
    private void register(String mobile, String password) {
        User user = new User();
        long userId = 1000;
        for (User other : usersByMobile.values()) {
            userId = Math.max(userId, other.userId);
        }
        user.userId = userId + 1;
        user.mobile = mobile;
        user.password = password;
        user.nickname = mobile;
        user.center = (Map<String, Object>) data.get("newUserCenter");
        usersByMobile.put(mobile, user);
        smsOutbox.remove(mobile);
    }

    private User userById(String userId) {
        for (User user : usersByMobile.values()) {
            if (String.valueOf(user.userId).equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The personal-center data, shaped as MineBean's data (nickname encoded). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> personalCenter(User user) {
        Map<String, Object> center = new LinkedHashMap<>(user.center);
        center.put("mycollectcount", user.collection.size());
        Map<String, Object> custinfo = new LinkedHashMap<>((Map<String, Object>) user.center.get("custinfo"));
        custinfo.put("customerId", user.userId);
        custinfo.put("customerUsername", user.mobile);
        custinfo.put("infoMobile", user.mobile);
        custinfo.put("customerNickname", encode(user.nickname));
        center.put("custinfo", custinfo);
        return center;
    }

    // ---------------------------------------------------------------- SMS

    /** "Sends" a new code; false when the interval applies and a code went out under 60 s ago. */
    private boolean sendSms(String mobile, boolean checkInterval) {
        Long last = smsSentAt.get(mobile);
        long now = System.currentTimeMillis();
        if (checkInterval && last != null && now - last < SMS_INTERVAL_MS) {
            return false;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsOutbox.put(mobile, code);
        smsSentAt.put(mobile, now);
        System.out.println("StubServer SMS to " + mobile + ": " + code);
        return true;
    }

    private boolean codeMatches(String mobile, String code) {
        return code != null && !code.isEmpty() && code.equals(smsOutbox.get(mobile));
    }

    // ---------------------------------------------------------------- data

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> flags() {
        return (Map<String, Object>) data.get("flags");
    }

    private boolean isKnownItem(String infoId) {
        for (String name : new String[] {"news", "newCars"}) {
            for (Map<String, Object> item : list(name)) {
                if (String.valueOf(item.get("infoId")).equals(infoId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Page number (from 1) of the given size, or null when the page is past the last one. */
    private static List<Object> page(List<Map<String, Object>> items, String pageText, String sizeText) {
        int page;
        int size;
        try {
            page = Integer.parseInt(pageText);
            size = Integer.parseInt(sizeText);
        } catch (NumberFormatException e) {
            return null;
        }
        int from = (page - 1) * size;
        if (page < 1 || size < 1 || from >= items.size()) {
            return null;
        }
        return new ArrayList<>(items.subList(from, Math.min(from + size, items.size())));
    }

    // ---------------------------------------------------------------- wire

    private static Map<String, Object> reply(String code, String message) {
        return reply(code, message, null);
    }

    private static Map<String, Object> reply(String code, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }

    private static Map<String, Object> illegal() {
        return reply("-10024", "非法请求");
    }

    /** The fields key1..keyN decoded with the StringCodec rule, or null when one is missing or bad. */
    private static String[] decoded(Map<String, String> form, int count) {
        String[] keys = new String[count];
        try {
            for (int i = 0; i < count; i++) {
                keys[i] = new String(Base64.getDecoder().decode(form.get("key" + (i + 1))), StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return keys;
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String sessionCookie(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                    return pair[1];
                }
            }
        }
        return null;
    }

    private static void setSessionCookie(HttpExchange exchange, String sessionId) {
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sessionId + "; Path=/");
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(body);
            }
            body = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** JSON text of the answer; /img/ and /h5/ paths become stand-in URLs. */
    private String toJson(Object value) {
        return GSON.toJson(value).replace("\"/img/", "\"" + host + "/img/").replace("\"/h5/", "\"" + host + "/h5/");
    }
}
