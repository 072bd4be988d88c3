package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP backend (stub; the real server is not part of this project). It
 * listens on 127.0.0.1, keeps its state in memory, starting from data.json beside this file, and
 * answers the addresses of com.by.yuquan.base.Url under /api/{bizid}/ with real logic:
 * passwords are checked, an SMS code is issued per mobile and must match, updates are kept and
 * read back. Every answer is {"code":0|1,"msg":...,"data":...}.
 *
 * Run it alone with the README's command (port 8090 unless an argument gives another).
 */
public class StubServer {
    interface Route {
        Object answer(Request request);
    }

    /** A request's form and query parameters and the user its token belongs to. */
    public class Request {
        final Map<String, String> params;
        final JsonObject user;

        Request(Map<String, String> params, JsonObject user) {
            this.params = params;
            this.user = user;
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }
    }

    /** An answer with a message of its own instead of "success". */
    static class Answer {
        final String msg;
        final Object data;

        Answer(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A refusal: the answer gets code 1 and this message. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    private static final Pattern PATH = Pattern.compile("^/api/\\d+/(.+)$");
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Random random = new Random();
    /** The server's state; a test may change it as an operator would. */
    public final JsonObject data;

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub backend on " + server.baseUrl());
    }

    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    private StubServer(int port) throws Exception {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        registerAccountRoutes();
        registerLoginRoutes();
        registerMainRoutes();
        registerMoneyRoutes();
        registerOrderRoutes();
        registerGoodsRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/uquanW/templates/", this::page);
        http.createContext("/download/", this::page);
        http.createContext("/static/", this::picture);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to this mobile, as the user would read it from the SMS. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The server's record of the user with this mobile, or null. */
    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (mobile.equals(user.get("mobile").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** The addresses asked so far, in order, each without /api/{bizid}/. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) {
        JsonObject answer = new JsonObject();
        try {
            Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
            Route route = matcher.matches() ? routes.get(matcher.group(1)) : null;
            if (route == null) {
                throw new Refused("no such address: " + exchange.getRequestURI().getPath());
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String token = params.containsKey("token") ? params.get("token") : exchange.getRequestHeaders().getFirst("token");
            Object result;
            synchronized (this) {
                requests.add(matcher.group(1));
                result = route.answer(new Request(params, token == null ? null : sessions.get(token)));
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", result instanceof Answer ? ((Answer) result).msg : "success");
            answer.add("data", new Gson().toJsonTree(result instanceof Answer ? ((Answer) result).data : result));
        } catch (Refused e) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", e.getMessage());
        } catch (java.io.IOException e) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", "bad request");
        }
        try {
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception ignored) {
            exchange.close();
        }
    }

    /** The agreement pages of data.json's "pages", and the app package of "app_version". */
    private void page(HttpExchange exchange) throws java.io.IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/[^/]+/([^/]+/)?", "");
        JsonElement page = exchange.getRequestURI().getPath().startsWith("/download/")
                ? data.getAsJsonObject("app_version").get("package") : data.getAsJsonObject("pages").get(name);
        byte[] body = page == null ? new byte[0] : page.getAsString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", name.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** A picture for any /static/ name: a solid PNG whose colour follows the name. */
    private void picture(HttpExchange exchange) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(new java.awt.Color(exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, 60, 60);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parse(String form) throws java.io.UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    // ---- helpers the routes share ----

    static JsonObject login(Request request) {
        if (request.user == null) {
            throw new Refused("请先登录");
        }
        return request.user;
    }

    static String required(Request request, String key, String msg) {
        String value = request.get(key);
        if (value.isEmpty()) {
            throw new Refused(msg);
        }
        return value;
    }

    String issueCode(String mobile) {
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Refused("请输入正确的手机号码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub sms] " + mobile + ": " + code);
        return code;
    }

    /** Checks and uses up the code sent to this mobile. */
    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Refused("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    /** What the app sees of a user: the record without its password, with what its orders earn. */
    JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        estimates(orders(user, false)).entrySet().forEach(figure -> copy.add(figure.getKey(), figure.getValue()));
        return copy;
    }

    JsonObject newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JsonObject answer = publicUser(user);
        answer.addProperty("token", token);
        return answer;
    }

    JsonObject userByInviteCode(String code) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("invite_code").getAsString().equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new account; its invite code is made from its uid. */
    JsonObject newUser(String mobile, String password, JsonObject inviter) {
        JsonObject user = data.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
        int uid = 10001 + data.getAsJsonArray("users").size();
        for (String key : new String[]{"nickname", "realname", "car_number", "wx_number", "avatar", "withdraw_to", "alipay_name"}) {
            user.addProperty(key, "");
        }
        user.addProperty("uid", uid);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("nickname", "用户" + mobile.substring(7));
        user.addProperty("lv", "会员");
        user.addProperty("referrer", inviter == null ? "0" : inviter.get("uid").getAsString());
        user.addProperty("invite_code", "YQ" + uid);
        user.add("push_tags", new JsonArray());
        user.getAsJsonArray("push_tags").add("member");
        data.getAsJsonArray("users").add(user);
        return user;
    }

    static JsonArray array(JsonObject object, String key) {
        if (!object.has(key)) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    // ---- routes ----

    private void registerAccountRoutes() {
        routes.put("amoy/auth/sms-verifycode", r -> {
            issueCode(required(r, "mobile", "手机号不能为空"));
            return null;
        });
        routes.put("amoy/auth/login", r -> {
            JsonObject user = userByMobile(required(r, "mobile", "手机号不能为空"));
            String password = user == null ? "" : user.get("password").getAsString();
            if (password.isEmpty() || !password.equals(r.get("password"))) {
                throw new Refused("手机号或密码错误");
            }
            return newSession(user);
        });
        routes.put("amoy/auth/reset", r -> {
            String mobile = required(r, "mobile", "手机号不能为空");
            String password = required(r, "password", "密码不能为空");
            if (password.length() < 6 || password.length() > 32) {
                throw new Refused("密码为6-32位");
            }
            if (r.params.containsKey("repassword") && !password.equals(r.get("repassword"))) {
                throw new Refused("两次密码不一致");
            }
            JsonObject user = userByMobile(mobile);
            if (user == null) {
                throw new Refused("该手机号未注册");
            }
            checkCode(mobile, r.get("verify_code"));
            user.addProperty("password", password);
            return null;
        });
        routes.put("amoy/user/user-info", r -> publicUser(login(r)));
        routes.put("amoy/user/update-nick", r -> {
            JsonObject user = login(r);
            boolean changed = false;
            for (String key : new String[]{"avatar", "sex", "nickname", "realname", "car_number", "address", "birthday", "wx_number"}) {
                if (!r.get(key).isEmpty()) {
                    user.addProperty(key, r.get(key));
                    changed = true;
                }
            }
            if (!changed) {
                throw new Refused("没有要修改的内容");
            }
            return publicUser(user);
        });
        routes.put("amoy/user/bind-info", r -> {
            JsonObject user = login(r);
            String name = required(r, "realname", "真实姓名不能为空");
            String alipay = required(r, "alipay", "支付宝账号不能为空");
            checkCode(user.get("mobile").getAsString(), required(r, "verify_code", "验证码不能为空"));
            user.addProperty("withdraw_to", alipay);
            user.addProperty("alipay_name", name);
            JsonObject answer = new JsonObject();
            answer.addProperty("alipayid", alipay);
            answer.addProperty("realname", name);
            return answer;
        });
        routes.put("amoy_v2/user/get-config", r -> {
            JsonObject user = login(r);
            JsonObject answer = new JsonObject();
            answer.add("if_show_user", user.get("if_show_user"));
            answer.add("if_show_order", user.get("if_show_order"));
            return answer;
        });
        routes.put("amoy_v2/user/set-config", r -> {
            JsonObject user = login(r);
            String type = r.get("type");
            if (!type.equals("user") && !type.equals("order")) {
                throw new Refused("未知设置");
            }
            user.addProperty("if_show_" + type, "1".equals(r.get("value")) ? 1 : 0);
            return null;
        });
        routes.put("amoy_v2/user/sms-send", r -> {
            login(r);
            String mobile = required(r, "mobile", "手机号不能为空");
            if (userByMobile(mobile) != null) {
                throw new Refused("该手机号已被使用");
            }
            issueCode(mobile);
            return null;
        });
        routes.put("amoy_v2/user/sms-verify", r -> {
            JsonObject user = login(r);
            String mobile = required(r, "mobile", "手机号不能为空");
            if (userByMobile(mobile) != null) {
                throw new Refused("该手机号已被使用");
            }
            checkCode(mobile, r.get("verify_code"));
            user.addProperty("mobile", mobile);
            return publicUser(user);
        });
    }

    private void registerLoginRoutes() {
        routes.put("amoy_v2/key-card/ad-list", r -> data.get("login_ads"));
        routes.put("amoy_v2/auth/get-invite-info", r -> {
            JsonObject inviter = userByInviteCode(required(r, "invite_code", "邀请码不能为空"));
            if (inviter == null) {
                throw new Refused("邀请码无效");
            }
            JsonObject answer = new JsonObject();
            answer.add("nickname", inviter.get("nickname"));
            answer.add("avatar", inviter.get("avatar"));
            return answer;
        });
        routes.put("amoy/auth/register", r -> {
            String mobile = required(r, "mobile", "手机号不能为空");
            String password = required(r, "password", "密码不能为空");
            if (password.length() < 6 || password.length() > 32) {
                throw new Refused("密码为6-32位");
            }
            if (userByMobile(mobile) != null) {
                throw new Refused("该手机号已注册");
            }
            JsonObject inviter = r.get("invite_code").isEmpty() ? null : userByInviteCode(r.get("invite_code"));
            if (!r.get("invite_code").isEmpty() && inviter == null) {
                throw new Refused("邀请码无效");
            }
            checkCode(mobile, r.get("verify_code"));
            return newSession(newUser(mobile, password, inviter));
        });
        routes.put("amoy_v2/auth/login", r -> {
            String mobile = required(r, "mobile", "手机号不能为空");
            checkCode(mobile, r.get("verify_code"));
            JsonObject user = userByMobile(mobile);
            if (user == null) {
                user = newUser(mobile, "", userByInviteCode(r.get("invite_code")));
            }
            return newSession(user);
        });
        routes.put("amoy_v2/auth/bind-mobile", r -> {
            JsonObject user = login(r);
            String mobile = required(r, "mobile", "手机号不能为空");
            JsonObject owner = userByMobile(mobile);
            if (owner != null && owner != user) {
                throw new Refused("该手机号已被使用");
            }
            checkCode(mobile, r.get("verify_code"));
            user.addProperty("mobile", mobile);
            JsonObject answer = publicUser(user);
            answer.addProperty("token", r.get("token"));
            return answer;
        });
        routes.put("amoy/user/bind-recommend", r -> {
            JsonObject user = login(r);
            JsonObject inviter = userByInviteCode(required(r, "invite_code", "没有邀请码"));
            if (inviter == null || inviter == user) {
                throw new Refused("邀请码无效");
            }
            if (!"0".equals(user.get("referrer").getAsString())) {
                throw new Refused("已绑定邀请人");
            }
            user.addProperty("referrer", inviter.get("uid").getAsString());
            return publicUser(user);
        });
    }

    JsonObject userByUid(String uid) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's own orders, or with team those of the users they invited. */
    List<JsonObject> orders(JsonObject user, boolean team) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject owner = userByUid(element.getAsJsonObject().get("uid").getAsString());
            boolean invited = owner != null && owner.get("referrer").getAsString().equals(user.get("uid").getAsString());
            if (team ? invited : owner == user) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private void registerMainRoutes() {
        routes.put("amoy/app/design", r -> data.get("design"));
        routes.put("amoy/config/get-config", r -> data.get("config"));
        routes.put("amoy/app/version", r -> {
            JsonObject version = data.getAsJsonObject("app_version").deepCopy();
            version.remove("package");
            version.addProperty("url", baseUrl() + "/download/app-" + version.get("version").getAsString() + ".apk");
            return version;
        });
        routes.put("amoy/user/service-qrcode", r -> data.get("service"));
        routes.put("amoy_v2/user/get-orders", r -> {
            String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
            int monthTotal = 0;
            List<JsonObject> orders = orders(login(r), false);
            for (JsonObject order : orders) {
                if (order.get("create_time").getAsString().startsWith(month)) {
                    monthTotal++;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("monthtotal", monthTotal);
            answer.addProperty("total", orders.size());
            return answer;
        });
        routes.put("amoy_v2/user/income", r -> {
            JsonObject estimates = estimates(orders(login(r), false));
            JsonArray figures = new JsonArray();
            String[][] titles = {{"today_payment_share", "今日预估"}, {"thismonth_payment", "本月预估"},
                    {"last_month_payment", "上月预估"}, {"last_month_Settlement", "上月结算"}, {"sum_payment", "累计预估收益"}};
            for (String[] title : titles) {
                JsonObject figure = new JsonObject();
                figure.addProperty("title", title[1]);
                figure.add("value", estimates.get(title[0]));
                figures.add(figure);
            }
            return figures;
        });
    }

    static BigDecimal decimal(JsonObject object, String key) {
        return object.has(key) ? new BigDecimal(object.get(key).getAsString()) : BigDecimal.ZERO;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static String day(int daysAgo) {
        return java.time.LocalDate.now().minusDays(daysAgo).toString();
    }

    static String month(int monthsAgo) {
        return java.time.YearMonth.now().minusMonths(monthsAgo).toString();
    }

    /**
     * What a set of orders earns, invalid ones left out: the estimates in all, of today, yesterday,
     * this month and last month, the settled part of this and last month, and today's and
     * yesterday's number of orders.
     */
    static JsonObject estimates(List<JsonObject> orders) {
        String[] keys = {"sum_payment", "today_payment_share", "yesterday_share", "thismonth_payment",
                "thismonth_settlement", "last_month_payment", "last_month_Settlement"};
        BigDecimal[] sums = new BigDecimal[keys.length];
        java.util.Arrays.fill(sums, BigDecimal.ZERO);
        int today = 0, yesterday = 0;
        for (JsonObject order : orders) {
            String status = order.get("status").getAsString(), time = order.get("create_time").getAsString();
            if ("2".equals(status)) {
                continue;
            }
            boolean settled = "1".equals(status);
            boolean[] counted = {true, time.startsWith(day(0)), time.startsWith(day(1)), time.startsWith(month(0)),
                    settled && time.startsWith(month(0)), time.startsWith(month(1)), settled && time.startsWith(month(1))};
            for (int i = 0; i < keys.length; i++) {
                sums[i] = counted[i] ? sums[i].add(decimal(order, "commission")) : sums[i];
            }
            today += counted[1] ? 1 : 0;
            yesterday += counted[2] ? 1 : 0;
        }
        JsonObject figures = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            figures.addProperty(keys[i], money(sums[i]));
        }
        figures.addProperty("today_payment", today);
        figures.addProperty("yesterday_payment", yesterday);
        return figures;
    }

    /** The income figures of a set of orders: totals, and each platform's estimates. */
    JsonObject income(JsonObject user, List<JsonObject> orders) {
        JsonObject answer = new JsonObject();
        BigDecimal withdrawn = BigDecimal.ZERO, total = BigDecimal.ZERO, unsettled = BigDecimal.ZERO;
        for (JsonObject withdrawal : records("withdrawals", user)) {
            withdrawn = withdrawn.add(decimal(withdrawal, "amount"));
        }
        JsonObject platforms = new JsonObject();
        for (String platform : new String[]{"taobao", "jd", "pdd"}) {
            List<JsonObject> ofPlatform = new ArrayList<>();
            for (JsonObject order : orders) {
                if (platform.equals(order.get("type").getAsString())) {
                    ofPlatform.add(order);
                    unsettled = "0".equals(order.get("status").getAsString()) ? unsettled.add(decimal(order, "commission")) : unsettled;
                }
            }
            JsonObject figures = estimates(ofPlatform);
            figures.add("sum_price", figures.get("sum_payment"));
            total = total.add(decimal(figures, "sum_price"));
            platforms.add(platform, figures);
        }
        answer.add("credit3", user.get("credit3"));
        answer.addProperty("sum_price", money(total));
        answer.addProperty("withdraw", money(withdrawn));
        answer.addProperty("unliquidated", money(unsettled));
        answer.add("platforms", platforms);
        return answer;
    }

    /** The user's rows of a list of data.json, newest first. */
    List<JsonObject> records(String list, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : array(data, list)) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(user.get("uid").getAsString())) {
                rows.add(0, element.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The request's page (from 1, 10 rows a page) of the rows. */
    static List<JsonObject> page(List<JsonObject> rows, Request r) {
        int page = Math.max(1, Integer.parseInt(r.get("page").isEmpty() ? "1" : r.get("page")));
        return rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10));
    }

    /** Takes amount off the user's balance field into a new withdrawal to the account. */
    JsonObject withdraw(JsonObject user, Request r, String balance, String account) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("amount"));
        } catch (NumberFormatException e) {
            throw new Refused("请输入提现金额");
        }
        if (amount.signum() <= 0) {
            throw new Refused("请输入提现金额");
        }
        if (amount.compareTo(decimal(user, balance)) > 0) {
            throw new Refused("超出可提现金额");
        }
        if (account.isEmpty()) {
            throw new Refused("请先绑定提现账号");
        }
        user.addProperty(balance, money(decimal(user, balance).subtract(amount)));
        JsonObject withdrawal = new JsonObject();
        withdrawal.add("uid", user.get("uid"));
        withdrawal.addProperty("amount", money(amount));
        withdrawal.addProperty("account", account);
        withdrawal.addProperty("status", "审核中");
        withdrawal.addProperty("create_time", now());
        array(data, "withdrawals").add(withdrawal);
        return withdrawal;
    }

    /** How far the user is with a task of the given type. */
    int taskProgress(JsonObject user, String type) {
        int done = 0;
        if ("1".equals(type)) {
            for (JsonObject order : orders(user, false)) {
                done += order.get("create_time").getAsString().startsWith(day(0)) ? 1 : 0;
            }
        } else if ("2".equals(type)) {
            for (JsonElement other : data.getAsJsonArray("users")) {
                done += other.getAsJsonObject().get("referrer").getAsString().equals(user.get("uid").getAsString()) ? 1 : 0;
            }
        } else {
            done = user.get("3".equals(type) ? "realname" : "withdraw_to").getAsString().isEmpty() ? 0 : 1;
        }
        return done;
    }

    /** A task of data.json's "tasks" with the user's progress and state (see "task_status"). */
    JsonObject task(JsonObject user, String list, int index) {
        JsonObject task = data.getAsJsonObject("tasks").getAsJsonArray(list).get(index).getAsJsonObject().deepCopy();
        JsonObject states = user.has("task_state") ? user.getAsJsonObject("task_state") : new JsonObject();
        user.add("task_state", states);
        int status = states.has(list + index) ? states.get(list + index).getAsInt() : 0;
        int done = Math.min(taskProgress(user, task.get("type").getAsString()), task.get("num").getAsInt());
        task.addProperty("nums", done);
        task.addProperty("status", status == 1 && done >= task.get("num").getAsInt() ? 2 : status);
        return task;
    }

    private void registerMoneyRoutes() {
        routes.put("amoy/user/my-income", r -> income(login(r), orders(login(r), false)));
        routes.put("amoy/user/total-income", r -> {
            List<JsonObject> orders = orders(login(r), false);
            orders.addAll(orders(login(r), true));
            return income(login(r), orders);
        });
        routes.put("amoy_v2/user/income-detail", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject order : orders(login(r), false)) {
                if (!"2".equals(order.get("status").getAsString()) && order.get("create_time").getAsString().startsWith(r.get("month"))) {
                    JsonObject row = new JsonObject();
                    row.add("title", order.get("title"));
                    row.addProperty("amount", "+" + order.get("commission").getAsString());
                    row.add("create_time", order.get("create_time"));
                    row.addProperty("status", "1".equals(order.get("status").getAsString()) ? "已结算" : "未结算");
                    rows.add(row);
                }
            }
            return rows;
        });
        routes.put("amoy/user/withdraw", r -> {
            JsonObject user = login(r);
            String account = user.get("wechat".equals(r.get("type")) ? "wx_number" : "withdraw_to").getAsString();
            return withdraw(user, r, "credit3", account);
        });
        routes.put("amoy/task/withdraw", r -> {
            JsonObject user = login(r);
            JsonObject withdrawal = withdraw(user, r, "credit1", user.get("withdraw_to").getAsString());
            user.addProperty("credit1_frozen", money(decimal(user, "credit1_frozen").add(decimal(withdrawal, "amount"))));
            return withdrawal;
        });
        routes.put("amoy/user/withdraw-list", r -> {
            List<JsonObject> rows = records("withdrawals", login(r));
            return page(rows, r);
        });
        routes.put("amoy/user/rebate", r -> {
            JsonObject user = login(r);
            if (!user.get("lv").getAsString().contains("运营商")) {
                throw new Refused("仅运营商可查看返佣");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject order : orders(user, true)) {
                JsonObject row = new JsonObject();
                row.addProperty("title", "返佣 · " + order.get("title").getAsString());
                row.addProperty("amount", "+" + money(decimal(order, "commission").multiply(new BigDecimal("0.1"))));
                row.add("create_time", order.get("create_time"));
                rows.add(row);
            }
            return rows;
        });
        routes.put("amoy_v2/user/credit-detail", r -> records("credit_log", login(r)));
        routes.put("amoy/scratch/index", r -> {
            JsonObject user = login(r), info = new JsonObject(), answer = new JsonObject();
            info.addProperty("credit", data.getAsJsonObject("tasks").get("credit").getAsString());
            for (String list : new String[]{"everyday", "sprog"}) {
                JsonObject tasks = new JsonObject();
                for (int i = 0; i < data.getAsJsonObject("tasks").getAsJsonArray(list).size(); i++) {
                    tasks.add(String.valueOf(i + 1), task(user, list, i));
                }
                info.add(list, tasks);
            }
            answer.add("user", publicUser(user));
            answer.add("info", info);
            answer.add("statusInfo", data.get("task_status"));
            return answer;
        });
        routes.put("amoy/scratch/sprog", r -> {
            JsonObject user = login(r);
            int index = taskIndex(r);
            if (task(user, r.get("type"), index).get("status").getAsInt() != 0) {
                throw new Refused("任务已领取");
            }
            user.getAsJsonObject("task_state").addProperty(r.get("type") + index, 1);
            return null;
        });
        routes.put("amoy/scratch/draw", r -> {
            JsonObject user = login(r);
            int index = taskIndex(r);
            JsonObject task = task(user, r.get("type"), index);
            if (task.get("status").getAsInt() != 2) {
                throw new Refused("任务未完成");
            }
            user.getAsJsonObject("task_state").addProperty(r.get("type") + index, 3);
            user.addProperty("credit1", money(decimal(user, "credit1").add(decimal(task, "price"))));
            JsonObject log = new JsonObject();
            log.add("uid", user.get("uid"));
            log.addProperty("title", "任务奖励 · " + task.get("title").getAsString());
            log.addProperty("amount", "+" + task.get("price").getAsString());
            log.addProperty("create_time", now());
            array(data, "credit_log").add(log);
            JsonObject answer = new JsonObject();
            answer.addProperty("trade_id", "TK" + user.get("uid").getAsString() + r.get("type") + index);
            return answer;
        });
    }

    private int taskIndex(Request r) {
        JsonObject tasks = data.getAsJsonObject("tasks");
        try {
            int index = Integer.parseInt(r.get("type_id")) - 1;
            if (tasks.has(r.get("type")) && index >= 0 && index < tasks.getAsJsonArray(r.get("type")).size()) {
                return index;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refused("没有这个任务");
    }

    private void registerOrderRoutes() {
        routes.put("amoy_v2/user/order-types", r -> data.get("order_types"));
        routes.put("amoy_v2/order/index", r -> data.get("order_tabs"));
        routes.put("amoy_v2/user/order-entry", r -> data.get("order_entry"));
        routes.put("amoy_v2/order/order-list", r -> {
            String platform = "";
            for (JsonElement type : data.getAsJsonArray("order_types")) {
                if (type.getAsJsonObject().get("id").getAsString().equals(r.get("type"))) {
                    platform = type.getAsJsonObject().get("platform").getAsString();
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders(login(r), "2".equals(r.get("who")))) {
                String status = order.get("status").getAsString();
                if ((r.get("status").isEmpty() || "all".equals(r.get("status")) || r.get("status").equals(status))
                        && (platform.isEmpty() || platform.equals(order.get("type").getAsString()))
                        && (order.get("title").getAsString().contains(r.get("keyword")) || order.get("order_id").getAsString().equals(r.get("keyword")))
                        && order.get("create_time").getAsString().compareTo(r.get("time")) >= 0) {
                    JsonObject row = order.deepCopy();
                    row.add("status_text", data.getAsJsonArray("order_status").get(Integer.parseInt(status)));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            return page(rows, r);
        });
    }

    /** The good of data.json's "goods" with this id on one of the platforms, or a refusal. */
    JsonObject good(Request r, String... platforms) {
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject good = element.getAsJsonObject();
            if (good.get("id").getAsString().equals(r.get("id")) && java.util.Arrays.asList(platforms).contains(good.get("platform").getAsString())) {
                return good;
            }
        }
        throw new Refused("商品不存在");
    }

    /** What sharing a good shows; the pictures as full addresses, the download link with the user's invite code. */
    JsonObject share(Request r, boolean poster) {
        JsonObject user = login(r), good = shown(good(r, "taobao", "tmall", "jd", "vip", "dgoods"));
        if (poster) {
            JsonArray images = new JsonArray();
            images.add(baseUrl() + "/static/poster_" + good.get("id").getAsString() + "_" + user.get("uid").getAsString() + ".png");
            images.addAll(good.getAsJsonArray("images"));
            good.add("images", images);
        }
        good.addProperty("download_url", baseUrl() + "/api/w1/share/download?code=" + user.get("invite_code").getAsString());
        return good;
    }

    /** A good as the app sees it: its pictures as full addresses. */
    JsonObject shown(JsonObject stored) {
        JsonObject good = stored.deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement image : stored.getAsJsonArray("images")) {
            images.add(baseUrl() + image.getAsString());
        }
        good.add("images", images);
        good.addProperty("pic", baseUrl() + stored.get("pic").getAsString());
        return good;
    }

    private void registerGoodsRoutes() {
        routes.put("amoy_v2/taobao/goods-share", r -> share(r, false));
        routes.put("amoy/user/create-share", r -> share(r, true));
        routes.put("amoy/material/share-num-add", r -> {
            JsonObject good = good(r, "taobao", "tmall", "jd", "vip", "dgoods");
            good.addProperty("share_num", good.get("share_num").getAsInt() + 1);
            return good.get("share_num");
        });
        routes.put("amoy_v2/home/dgoods-detail", r -> shown(good(r, "dgoods")));
        routes.put("amoy/taobao/goods-detail", r -> shown(good(r, "taobao", "tmall")));
        routes.put("amoy_v2/wph/goods-detail", r -> shown(good(r, "vip")));
        routes.put("amoy_v2/material/detail", r -> {
            JsonArray list = new JsonArray();
            list.add(shown(good(r, "21".equals(r.get("type")) ? "jd" : "taobao")));
            return list;
        });
        routes.put("amoy_v2/key-card/is-key-card-enough", r -> {
            if (decimal(login(r), "key_card").compareTo(new BigDecimal(required(r, "price", "价格不能为空"))) < 0) {
                throw new Refused("余额不足");
            }
            return null;
        });
        routes.put("amoy_v2/key-card/oli-deduce", r -> {
            JsonObject user = login(r);
            BigDecimal price = new BigDecimal(required(r, "price", "价格不能为空"));
            if (decimal(user, "key_card").compareTo(price) < 0) {
                throw new Refused("余额不足");
            }
            user.addProperty("key_card", money(decimal(user, "key_card").subtract(price)));
            return new Answer("兑换成功，已扣除" + money(price) + "元", null);
        });
    }
}
