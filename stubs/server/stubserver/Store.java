// Stand-in for the driver app's server (not to be had): its in-memory state and the API calls
// (see shared/API.md). Orders, drivers and messages are kept as JSON objects whose field names
// are the app's entity fields; "driverId" and "cancelled" are server-only and never sent.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    private static final int MESSAGE_PAGE_SIZE = 10;
    private static final Pattern DAY = Pattern.compile("\\$\\{d([+-]?\\d+)\\}");

    private final List<JsonObject> drivers = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Codes not yet used, and the last one sent, per phone. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Random random = new SecureRandom();
    private JsonObject latestVersion;

    /** Reads stubserver/seed.json, turning ${dN} into the date N days from today. */
    static Store load() {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the class path");
            }
            text = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Matcher m = DAY.matcher(text);
        StringBuffer dated = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(dated, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        }
        m.appendTail(dated);
        JsonObject seed = new JsonParser().parse(dated.toString()).getAsJsonObject();

        Store store = new Store();
        store.latestVersion = seed.getAsJsonObject("latestVersion");
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            store.drivers.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            store.messages.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("driverOrderId", str(o, "id"));
            if (!o.has("tripDate")) {
                o.addProperty("tripDate", str(o, "taskStartTime").substring(0, 10));
            }
            if (!o.has("planCompleteTime")) {
                o.addProperty("planCompleteTime", str(o, "taskEndTime"));
            }
            for (String list : new String[]{"touristGroupList", "orderItineraryList"}) {
                if (!o.has(list)) {
                    o.add(list, new JsonArray());
                }
            }
            if (!ownCash(o)) {
                // Transfers and city tours collect cash per tourist group.
                double sum = 0;
                for (JsonObject g : groups(o)) {
                    sum += dbl(g, "driverIncomeMoney");
                }
                o.addProperty("sumDriverIncomeMoney", sum);
            }
            store.orders.add(o);
        }
        return store;
    }

    synchronized String lastCode(String mobileNumber) {
        return sentCodes.get(mobileNumber);
    }

    synchronized void setLatestVersion(int versionCode, String versionName, String fileName, String note) {
        latestVersion = new JsonObject();
        latestVersion.addProperty("versionCode", versionCode);
        latestVersion.addProperty("versionName", versionName);
        latestVersion.addProperty("fileName", fileName);
        latestVersion.addProperty("note", note);
    }

    /** The reply JSON of an API path (without slashes at the ends), or null for other paths. */
    synchronized String call(String path, Map<String, String> f) {
        JsonObject reply;
        switch (path) {
            case "api/driver/login": reply = login(f); break;
            case "api/driver/register": reply = register(f); break;
            case "api/sms/getVerifyCode": reply = sendCode(f); break;
            case "api/sms/checkVerifyCode": reply = checkCode(f); break;
            case "api/driver/forgetPassword": reply = forgetPassword(f); break;
            case "api/appVersion/checkUpdate": reply = checkUpdate(f); break;
            case "api/driver/updatePassword":
            case "api/driverOrder/list":
            case "api/driverOrder/view":
            case "api/driverOrder/confirm":
            case "api/driverOrder/complete":
            case "api/driverOrder/checkIncomeMoney":
            case "api/driverOrder/confirmIncomeMoney":
            case "api/message/list":
            case "api/message/read":
                JsonObject driver = tokens.get(f.get("token"));
                reply = driver == null ? reply(-1, "登录已失效, 请重新登录", null) : driverCall(path, driver, f);
                break;
            default:
                return null;
        }
        return reply.toString();
    }

    private JsonObject driverCall(String path, JsonObject driver, Map<String, String> f) {
        switch (path) {
            case "api/driver/updatePassword": return updatePassword(driver, f);
            case "api/driverOrder/list": return orderList(driver, f);
            case "api/message/list": return messageList(driver, f);
            case "api/message/read": return readMessage(driver, f);
        }
        // The rest act on one of the driver's orders.
        JsonObject o = findOrder(driver, f.get("driverOrderId"));
        if (path.equals("api/driverOrder/confirmIncomeMoney")) {
            return confirmIncomeMoney(driver, o, f.get("dotgId"));
        }
        if (o == null) {
            return fail("订单不存在");
        }
        if (cancelled(o)) {
            return fail("该订单已撤销");
        }
        int status = num(o, "orderStatus");
        switch (path) {
            case "api/driverOrder/view":
                JsonObject entity = new JsonObject();
                entity.add("driverOrder", sendable(o));
                return ok("", entity);
            case "api/driverOrder/confirm":
                if (status != 1) {
                    return fail("订单状态已变更");
                }
                o.addProperty("orderStatus", 2);
                return ok("确认成功", null);
            case "api/driverOrder/complete":
                if (status != 2) {
                    return fail("订单状态已变更");
                }
                o.addProperty("orderStatus", 3);
                o.addProperty("realCompleteTime", now());
                return ok("任务已完成", null);
            default: // checkIncomeMoney
                boolean unreceived = ownCash(o) && unreceived(o, "sumDriverIncomeMoney");
                for (JsonObject g : groups(o)) {
                    unreceived |= unreceived(g, "driverIncomeMoney");
                }
                JsonObject verify = new JsonObject();
                verify.addProperty("isExistUnReceived", unreceived ? 1 : 0);
                return ok("", verify);
        }
    }

    // ---- accounts and codes

    private JsonObject login(Map<String, String> f) {
        JsonObject d = findDriver(f.get("mobileNumber"));
        if (d == null || !str(d, "password").equals(f.get("password"))) {
            return fail("手机号或密码错误");
        }
        return ok("登录成功", user(d));
    }

    private JsonObject register(Map<String, String> f) {
        String phone = f.get("mobileNumber");
        if (empty(f.get("name")) || empty(f.get("password"))) {
            return fail("请填写姓名和密码");
        }
        if (findDriver(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode(phone, f.get("code"))) {
            return fail("验证码错误");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(drivers.size() + 1));
        d.addProperty("name", f.get("name"));
        d.addProperty("mobileNumber", phone);
        d.addProperty("password", f.get("password"));
        drivers.add(d);
        return ok("注册成功", user(d));
    }

    private JsonObject sendCode(Map<String, String> f) {
        String phone = f.get("mobileNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        int length = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(phone, code.toString());
        sentCodes.put(phone, code.toString());
        System.out.println("[stub-server] SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送", null);
    }

    private JsonObject checkCode(Map<String, String> f) {
        String phone = f.get("mobileNumber");
        if (empty(f.get("code")) || !f.get("code").equals(codes.get(phone))) {
            return fail("验证码错误");
        }
        JsonObject verify = new JsonObject();
        verify.addProperty("mobileNumber", phone);
        verify.addProperty("code", f.get("code"));
        return ok("验证成功", verify);
    }

    private JsonObject updatePassword(JsonObject driver, Map<String, String> f) {
        if (!str(driver, "password").equals(f.get("password"))) {
            return fail("原密码错误");
        }
        if (empty(f.get("newPassword"))) {
            return fail("请输入新密码");
        }
        driver.addProperty("password", f.get("newPassword"));
        return ok("修改成功", null);
    }

    private JsonObject forgetPassword(Map<String, String> f) {
        JsonObject d = findDriver(f.get("mobileNumber"));
        if (d == null) {
            return fail("该手机号未注册");
        }
        if (empty(f.get("newPassword"))) {
            return fail("请输入新密码");
        }
        if (!useCode(f.get("mobileNumber"), f.get("code"))) {
            return fail("验证码错误");
        }
        d.addProperty("password", f.get("newPassword"));
        return ok("修改成功", null);
    }

    private JsonObject checkUpdate(Map<String, String> f) {
        int installed;
        try {
            installed = Integer.parseInt(f.get("versionCode"));
        } catch (NumberFormatException e) {
            return fail("版本号错误");
        }
        boolean newer = latestVersion != null && num(latestVersion, "versionCode") > installed;
        return newer ? ok("发现新版本", latestVersion) : ok("已是最新版本", null);
    }

    // ---- orders, cash and messages

    private JsonObject orderList(JsonObject driver, Map<String, String> f) {
        int isToday, status, pageIndex, pageSize;
        try {
            isToday = Integer.parseInt(f.get("isToday"));
            status = Integer.parseInt(f.get("orderStatus"));
            pageIndex = Integer.parseInt(f.get("pageIndex"));
            pageSize = Integer.parseInt(f.get("pageSize"));
        } catch (NumberFormatException e) {
            return fail("参数错误");
        }
        String today = LocalDate.now().toString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders) {
            boolean onToday = str(o, "taskStartTime").substring(0, 10).compareTo(today) <= 0
                    && str(o, "taskEndTime").substring(0, 10).compareTo(today) >= 0;
            if (mine(driver, o) && !cancelled(o) && num(o, "orderStatus") == status && (isToday != 1 || onToday)) {
                found.add(o);
            }
        }
        Collections.sort(found, (a, b) -> str(a, "taskStartTime").compareTo(str(b, "taskStartTime")));
        JsonArray page = new JsonArray();
        for (JsonObject o : page(found, pageIndex, pageSize)) {
            JsonObject entity = new JsonObject();
            entity.add("driverOrder", sendable(o));
            page.add(entity);
        }
        return ok("", page);
    }

    private JsonObject confirmIncomeMoney(JsonObject driver, JsonObject order, String dotgId) {
        JsonObject payer = null;
        String money = "driverIncomeMoney";
        if (!empty(dotgId)) {
            for (JsonObject o : orders) {
                for (JsonObject g : mine(driver, o) ? groups(o) : Collections.<JsonObject>emptyList()) {
                    if (dotgId.equals(str(g, "dotgId"))) {
                        order = o;
                        payer = g;
                    }
                }
            }
        } else if (order != null) {
            if (!ownCash(order)) {
                return fail("请在各团中确认收款");
            }
            payer = order;
            money = "sumDriverIncomeMoney";
        }
        if (payer == null || cancelled(order)) {
            return fail("订单不存在");
        }
        if (num(order, "orderStatus") == 1) {
            return fail("订单尚未确认");
        }
        if (!unreceived(payer, money)) {
            return fail(dbl(payer, money) > 0 ? "该款项已收" : "没有需要收的款项");
        }
        payer.addProperty("driverIncomeMoneyIsReceived", 1);
        payer.addProperty("driverIncomeMoneyDriverName", str(driver, "name"));
        payer.addProperty("driverIncomeMoneyReceivedTime", now());
        return ok("收款成功", null);
    }

    private JsonObject messageList(JsonObject driver, Map<String, String> f) {
        int pageIndex;
        try {
            pageIndex = Integer.parseInt(f.get("pageIndex"));
        } catch (NumberFormatException e) {
            return fail("参数错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject msg : messages) {
            if (mine(driver, msg)) {
                found.add(msg);
            }
        }
        Collections.sort(found, (a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject msg : page(found, pageIndex, MESSAGE_PAGE_SIZE)) {
            // A row is the order with the message's own fields on top.
            JsonObject order = findOrder(driver, str(msg, "driverOrderId"));
            if (order == null) {
                continue;
            }
            JsonObject row = sendable(order);
            for (String key : new String[]{"id", "driverOrderId", "actionType", "isRead", "createTime"}) {
                row.add(key, msg.get(key));
            }
            rows.add(row);
        }
        JsonObject entity = new JsonObject();
        entity.add("messageList", rows);
        entity.addProperty("totalPage", (found.size() + MESSAGE_PAGE_SIZE - 1) / MESSAGE_PAGE_SIZE);
        return ok("", entity);
    }

    private JsonObject readMessage(JsonObject driver, Map<String, String> f) {
        for (JsonObject msg : messages) {
            if (mine(driver, msg) && str(msg, "id").equals(f.get("messageId"))) {
                msg.addProperty("isRead", 1);
                return ok("已读", null);
            }
        }
        return fail("消息不存在");
    }

    // ---- helpers

    /** Group and scenic tours collect cash on the order itself. */
    private static boolean ownCash(JsonObject o) {
        return num(o, "taskType") == 3 || num(o, "taskType") == 5;
    }

    private static boolean unreceived(JsonObject payer, String money) {
        return dbl(payer, money) > 0 && num(payer, "driverIncomeMoneyIsReceived") != 1;
    }

    private static boolean cancelled(JsonObject o) {
        return o.has("cancelled") && o.get("cancelled").getAsBoolean();
    }

    private static List<JsonObject> groups(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has("touristGroupList")) {
            for (JsonElement g : o.getAsJsonArray("touristGroupList")) {
                list.add(g.getAsJsonObject());
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        int from = Math.max(0, pageIndex) * Math.max(1, pageSize);
        return from >= list.size() ? Collections.<T>emptyList() : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    private static boolean mine(JsonObject driver, JsonObject item) {
        return str(driver, "id").equals(str(item, "driverId"));
    }

    private JsonObject findOrder(JsonObject driver, String id) {
        for (JsonObject o : orders) {
            if (mine(driver, o) && str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject findDriver(String mobileNumber) {
        for (JsonObject d : drivers) {
            if (str(d, "mobileNumber").equals(mobileNumber)) {
                return d;
            }
        }
        return null;
    }

    /** A valid code is used up by the call it allows. */
    private boolean useCode(String phone, String code) {
        if (empty(code) || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private JsonObject user(JsonObject d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d);
        JsonObject user = new JsonObject();
        user.addProperty("id", str(d, "id"));
        user.addProperty("token", token);
        user.addProperty("name", str(d, "name"));
        user.addProperty("mobileNumber", str(d, "mobileNumber"));
        return user;
    }

    /** A copy without the server-only fields. */
    private static JsonObject sendable(JsonObject o) {
        JsonObject copy = new JsonParser().parse(o.toString()).getAsJsonObject();
        copy.remove("driverId");
        copy.remove("cancelled");
        return copy;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return reply(1, msg, data);
    }

    private static JsonObject fail(String msg) {
        return reply(0, msg, null);
    }

    private static JsonObject reply(int success, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("msg", msg);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return (int) Math.round(dbl(o, key));
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
