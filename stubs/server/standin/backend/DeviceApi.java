// Stand-in backend: device registration, login, heartbeat, accounts, rights, petty cash and app version.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.backend.BackendServer.Access;
import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Route;

final class DeviceApi {
    private final BackendServer server;

    DeviceApi(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        routes.put("/pos/posmc/device/register", new Route(Access.OPEN, this::registerDevice));
        routes.put("/pos/posmc/device/get", new Route(Access.OPEN, this::queryRegisterDevice));
        routes.put("/pos/passport/posShortLogin", new Route(Access.OPEN, this::login));
        routes.put("/pos/posmc/device/ping/new", new Route(Access.DEVICE, this::heartDetect));
        routes.put("/omPlatform/auth/getOem", new Route(Access.DEVICE, this::queryOem));
        routes.put("/omPlatform/queryPosUpdateUrl", new Route(Access.DEVICE, this::checkAppVersion));
        routes.put("/pos/posmc/device/updateTakeOutState", new Route(Access.ACCOUNT, this::updateTakeOutState));
        routes.put("/pos/auth/resetPosAccountPwd", new Route(Access.ACCOUNT, this::changePassword));
        routes.put("/mc/auth/getOneShopAccount", new Route(Access.ACCOUNT, this::queryShopClerk));
        routes.put("/mc/auth/getAccountHasRight", new Route(Access.ACCOUNT, this::queryTempAccountAuth));
        routes.put("/pos/passport/getAccountAuthInfo", new Route(Access.ACCOUNT, this::getAccountAuth));
        routes.put("/pos/pettycash/queryPettyCash", new Route(Access.ACCOUNT, this::queryPettyCash));
        routes.put("/pos/pettycash/insertOrUpdatePettyCash", new Route(Access.ACCOUNT, this::updatePettyCash));
    }

    /** A device is registered only with a known authorisation code that has uses left. */
    private JsonObject registerDevice(Call c) {
        ShopState s = c.state;
        String identify = Json.str(c.body, "identifyCode");
        String code = Json.str(c.body, "registrationCode").trim();
        if (identify.isEmpty()) return Json.fail("001", "设备标识为空");
        JsonObject codeInfo = null;
        for (JsonElement e : Json.arr(s.seed, "registrationCodes")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(code)) codeInfo = e.getAsJsonObject();
        }
        if (codeInfo == null) return Json.fail("001", "授权码无效");
        JsonObject device = s.devices.get(identify);
        if (device == null || !code.equals(Json.str(device, "registrationCode"))) {
            int used = s.codeUses.getOrDefault(code, 0);
            if (used >= Json.num(codeInfo, "maxDevices")) return Json.fail("001", "授权码可注册的设备已满");
            s.codeUses.put(code, used + 1);
            if (device == null) {
                int n = s.devices.size() + 1;
                device = Json.of(
                        "deviceId", String.valueOf(70000 + n),
                        "deviceCode", Json.str(s.store, "deviceCodePrefix") + String.format("%02d", n),
                        "takeOutState", 0);
                s.devices.put(identify, device);
            }
            Json.put(device, "registrationCode", code);
        }
        Json.put(device, "identifyCode", identify);
        Json.put(device, "deviceName", Json.str(c.body, "deviceName"));
        Json.put(device, "ipAddress", Json.str(c.body, "ipAddress"));
        Json.put(device, "version", Json.str(c.body, "version"));
        return s.storeModel(device);
    }

    /** An unknown device gets a store with no deviceId, which the app reads as "not registered". */
    private JsonObject queryRegisterDevice(Call c) {
        if (!c.state.sameGroup(Json.str(c.body, "groupId"))) return Json.fail("001", "门店不存在");
        return c.state.storeModel(c.state.devices.get(Json.str(c.body, "identifyCode")));
    }

    private JsonObject login(Call c) {
        ShopState s = c.state;
        if (!s.sameGroup(Json.str(c.body, "groupId")) || !s.sameStore(Json.str(c.body, "orgId"))) {
            return Json.fail("001", "门店不存在");
        }
        if (s.deviceById(Json.str(c.body, "deviceId")) == null) return Json.fail("001", "设备未注册");
        JsonObject clerk = s.clerkByLogin(Json.str(c.body, "userLoginName"));
        if (clerk == null || !Json.str(clerk, "password").equals(Json.str(c.body, "userLoginPwd"))) {
            return Json.fail("001", "账号或密码错误");
        }
        if (Json.num(clerk, "isActive") != 1) return Json.fail("001", "账号已停用");
        long now = System.currentTimeMillis();
        String token = s.newToken();
        s.sessions.put(token, new ShopState.Session(token, clerk, now + s.tokenTtlMillis));
        s.openShifts.putIfAbsent(Json.str(clerk, "accountId"), now);
        JsonObject o = Json.ok();
        Json.put(o, "token", token);
        Json.put(o, "accountId", Json.str(clerk, "accountId"));
        Json.put(o, "userName", Json.str(clerk, "userName"));
        Json.put(o, "groupLoginName", Json.str(s.group, "groupLoginName"));
        Json.put(o, "isShortAccount", "1");
        return o;
    }

    private JsonObject heartDetect(Call c) {
        JsonObject device = c.state.deviceById(Json.str(c.body, "deviceId"));
        if (device == null) return Json.fail("001", "设备未注册");
        long now = System.currentTimeMillis();
        Json.put(device, "lastPing", now);
        if (!Json.str(c.body, "version").isEmpty()) Json.put(device, "version", Json.str(c.body, "version"));
        JsonObject o = Json.ok();
        Json.put(o, "systemTime", Json.stamp(now));
        Json.put(o, "workDate", c.state.workDate);
        return o;
    }

    private JsonObject queryOem(Call c) {
        JsonObject o = Json.ok();
        boolean ours = Json.str(c.body, "groupId").equals(Json.str(c.state.group, "groupId"));
        o.add("list", ours ? c.state.local(c.state.sections.get("oem")) : new JsonArray());
        return o;
    }

    /** Answers the held version; only a newer one comes with a download address. */
    private JsonObject checkAppVersion(Call c) {
        JsonObject held = Json.obj(c.state.seed, "appVersion");
        String heldNo = Json.str(held, "versionNo");
        boolean newer = compareVersions(heldNo, Json.str(c.body, "versionNo")) > 0;
        JsonObject o = Json.ok();
        Json.put(o, "versionNo", heldNo);
        Json.put(o, "updateRemark", newer ? Json.str(held, "updateRemark") : "");
        Json.put(o, "isMustUpdate", newer ? Json.num(held, "isMustUpdate") : 0);
        Json.put(o, "downloadUrl", newer ? c.state.local(held.get("downloadUrl")).getAsString() : "");
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[vV]", "").split("\\.");
        String[] y = b.replaceAll("[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parseOrZero(x[i]) : 0;
            long q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static long parseOrZero(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Only one device of the store takes takeout orders; the others are told to stop. */
    private JsonObject updateTakeOutState(Call c) {
        JsonObject device = c.state.deviceById(Json.str(c.body, "deviceId"));
        if (device == null) return Json.fail("001", "设备未注册");
        int on = Json.num(c.body, "takeOutState");
        Json.put(device, "takeOutState", on);
        if (on == 1) {
            for (JsonObject other : c.state.devices.values()) {
                if (other != device) Json.put(other, "takeOutState", 0);
            }
            server.publish("device_info", Json.str(device, "deviceId"));
        }
        return Json.ok();
    }

    /** Changing the password ends every session of the account. */
    private JsonObject changePassword(Call c) {
        String accountId = Json.str(c.body, "accountId");
        JsonObject clerk = c.session.clerk;
        if (!Json.str(clerk, "accountId").equals(accountId)) return Json.fail("001", "只能修改当前登录账号的密码");
        if (!Json.str(clerk, "password").equals(Json.str(c.body, "oldLoginPwd"))) return Json.fail("001", "原密码错误");
        String newPwd = Json.str(c.body, "newLoginPwd");
        if (newPwd.isEmpty()) return Json.fail("001", "新密码不能为空");
        Json.put(clerk, "password", newPwd);
        c.state.sessions.values().removeIf(session -> session.clerk == clerk);
        return Json.ok();
    }

    private JsonObject queryShopClerk(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject clerk : c.state.clerks) {
            list.add(Json.of("accountCode", Json.str(clerk, "accountCode"), "accountId", Json.str(clerk, "accountId"),
                    "userName", Json.str(clerk, "userName"), "isChecked", false));
        }
        JsonObject o = Json.ok();
        o.add("list", list);
        return o;
    }

    private static List<String> rightCodes(JsonObject role) {
        List<String> codes = new ArrayList<>();
        for (JsonElement r : Json.arr(role, "rights")) codes.add(r.getAsJsonArray().get(2).getAsString());
        return codes;
    }

    /** A supervisor's name and password unlock a right that the signed-in clerk lacks. */
    private JsonObject queryTempAccountAuth(Call c) {
        JsonObject clerk = c.state.clerkByLogin(Json.str(c.body, "userLoginName"));
        if (clerk == null || !Json.str(clerk, "password").equals(Json.str(c.body, "userLoginPwd"))
                || Json.num(clerk, "isActive") != 1) {
            return Json.fail("001", "账号或密码错误");
        }
        JsonObject o = Json.ok();
        Json.put(o, "hasRight", rightCodes(c.state.role(clerk)).contains(Json.str(c.body, "rightCode")) ? 1 : 0);
        return o;
    }

    private JsonObject getAccountAuth(Call c) {
        JsonObject clerk = c.session.clerk;
        JsonObject role = c.state.role(clerk);
        List<String> codes = rightCodes(role);
        List<String> names = new ArrayList<>();
        for (JsonElement r : Json.arr(role, "rights")) names.add(r.getAsJsonArray().get(1).getAsString());
        JsonObject o = Json.ok();
        Json.put(o, "accountId", Json.str(clerk, "accountId"));
        Json.put(o, "env", "standin");
        Json.put(o, "groupAlias", Json.str(c.state.group, "groupAlias"));
        Json.put(o, "groupId", Json.str(c.state.group, "groupId"));
        o.add("groupLabels", new JsonArray());
        Json.put(o, "groupLoginName", Json.str(c.state.group, "groupLoginName"));
        Json.put(o, "groupLogoImg", "");
        Json.put(o, "groupName", Json.str(c.state.group, "groupName"));
        Json.put(o, "loginName", Json.str(clerk, "loginName"));
        Json.put(o, "mobileBound", 0);
        Json.put(o, "operationCodes", String.join(",", codes));
        Json.put(o, "operationNames", String.join(",", names));
        o.add("rightsData", Json.arr(role, "rights").deepCopy());
        Json.put(o, "roleIds", Json.str(clerk, "role"));
        Json.put(o, "roleName", Json.str(role, "roleName"));
        Json.put(o, "roleNames", Json.str(role, "roleName"));
        Json.put(o, "roleType", Json.str(role, "roleType"));
        Json.put(o, "userMobile", Json.str(clerk, "userMobile"));
        Json.put(o, "userName", Json.str(clerk, "userName"));
        for (String f : new String[]{"singleItemMaxDiscount", "singleMaxFreeAmount", "wholeOrderMaxDiscount"}) {
            Json.put(o, f, Json.dec(role, f));
        }
        return o;
    }

    /** "-1" means no petty cash was ever entered for the clerk. */
    private JsonObject queryPettyCash(Call c) {
        String operator = Json.str(c.body, "operatorId");
        if (operator.isEmpty()) operator = Json.str(c.session.clerk, "accountId");
        JsonObject o = Json.ok();
        Json.put(o, "pettyCash", c.state.pettyCash.getOrDefault(operator, "-1"));
        return o;
    }

    private JsonObject updatePettyCash(Call c) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(Json.str(c.body, "pettyCash"));
        } catch (NumberFormatException e) {
            return Json.fail("001", "备用金金额错误");
        }
        if (amount.signum() < 0) return Json.fail("001", "备用金金额错误");
        String operator = Json.str(c.body, "operatorId");
        if (operator.isEmpty()) operator = Json.str(c.session.clerk, "accountId");
        c.state.pettyCash.put(operator, Json.money(amount).toPlainString());
        return Json.ok();
    }
}
