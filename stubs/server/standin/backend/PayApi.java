// Stand-in backend: scan-pay, member card, points, gift card, platform coupons, member coupons, promotions and cloud print.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.backend.BackendServer.Access;
import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Route;

/**
 * Registers in-memory handlers for the scan-pay, member card, gift card, member coupon, promotion,
 * platform coupon and cloud-print routes, each reading its request body from a Call and keeping
 * its records in the shared ShopState (scanPayments, memberTrans, giftTrans, couponVerifications,
 * cloudPrintJobs), so a later query, rollback or cancel finds what an earlier call stored. Results
 * come from the seed data in that state rather than from any real wallet, card issuer or printer:
 * refused and pending payment codes, the point rule, members, gift cards, platform coupons and
 * printers are all looked up there. A repeated consume call with the same non-empty pay number
 * returns the stored transaction instead of charging again, and rollbacks and cancels give back
 * the balances or quantities that a transaction took.
 */
final class PayApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    void register(Map<String, Route> routes) {
        routes.put("/trade/pay/bsc", new Route(Access.ACCOUNT, this::scanPay));
        routes.put("/trade/pay/csb", new Route(Access.ACCOUNT, this::customerScanPay));
        routes.put("/trade/pay/query", new Route(Access.ACCOUNT, this::scanPayQuery));
        routes.put("/trade/pay/cancel", new Route(Access.ACCOUNT, this::scanPayCancel));
        routes.put("/pos/scrm/member/card/customer/queryCustomerAvailableCards", new Route(Access.ACCOUNT, this::queryMemberCard));
        routes.put("/pos/scrm/member/cardpoint/calrPointDeductAmount", new Route(Access.ACCOUNT, this::pointDeduct));
        routes.put("/trade/pay/member/sendConsumeCaptcha", new Route(Access.ACCOUNT, this::sendCaptcha));
        routes.put("/trade/pay/member/cardConsume", new Route(Access.ACCOUNT, this::memberConsume));
        routes.put("/trade/pay/member/queryPayResultByTransPayNo", new Route(Access.ACCOUNT, this::memberConsumeQuery));
        routes.put("/trade/pay/member/cardConsumeRollback", new Route(Access.ACCOUNT, this::memberConsumeRollback));
        routes.put("/pos/scrm/gift/customer/queryCouponDetailInfo", new Route(Access.ACCOUNT, this::queryGiftCard));
        routes.put("/trade/pay/member/couponConsume", new Route(Access.ACCOUNT, this::giftCardConsume));
        routes.put("/pos/scrm/gift/customer/couponConsumeRollback", new Route(Access.ACCOUNT, this::giftCardRefund));
        routes.put("/pos/scrm/gift/coupon/verifyCoupon", new Route(Access.ACCOUNT, this::verifyMemberCoupon));
        routes.put("/pos/scrm/promotion/customer/calr", new Route(Access.ACCOUNT, this::promotion));
        routes.put("/pos/scrm/promotion/customer/certificateCheck", new Route(Access.ACCOUNT, this::promotion));
        routes.put("/trade/coupon/prepare", new Route(Access.ACCOUNT, this::couponPrepare));
        routes.put("/trade/coupon/consume", new Route(Access.ACCOUNT, this::couponConsume));
        routes.put("/trade/coupon/queryCertificate", new Route(Access.ACCOUNT, this::couponQuery));
        routes.put("/trade/coupon/cancel", new Route(Access.ACCOUNT, this::couponCancel));
        routes.put("/print/order", new Route(Access.DEVICE, this::cloudPrint));
    }

    // ---- scan-pay ----

    /** The wallet a payment code belongs to, by the code's prefix and length; "" when none. */
    static String wallet(String code) {
        if (code.matches("1[0-5]\\d{16}")) return "WECHAT";
        if (code.matches("(2[5-9]|30)\\d{14,22}")) return "ALIPAY";
        if (code.matches("62\\d{17}")) return "QUICK_PASS";
        return "";
    }

    private static JsonObject payment(Call c, String type) {
        JsonObject b = c.body;
        return Json.of("orderNo", Json.str(b, "orderNo"), "clientSn", Json.str(b, "clientSn"),
                "groupId", Json.str(b, "groupId"), "orgId", Json.str(b, "orgId"),
                "businessType", Json.str(b, "businessType"), "orderType", Json.str(b, "orderType"),
                "totalAmount", Json.money(Json.dec(b, "totalAmount")), "transSn", c.state.nextId("T"),
                "tradeNo", "", "payType", type, "payTime", "", "qrCode", "");
    }

    private static JsonObject payResp(JsonObject p) {
        JsonObject o = Json.ok();
        for (String f : new String[]{"businessType", "orderType", "orderNo", "transSn", "tradeNo", "payType", "payWay",
                "subPayway", "payStatus", "payTime", "groupId", "orgId", "qrCode", "transStatus"}) {
            Json.put(o, f, Json.str(p, f));
        }
        Json.put(o, "refundNo", Json.str(p, "refundNo"));
        Json.put(o, "totalAmount", Json.str(p, "totalAmount"));
        Json.put(o, "receiveAmount", "PAID".equals(Json.str(p, "payStatus")) ? Json.str(p, "totalAmount") : "0");
        Json.put(o, "platFormSubsidy", BigDecimal.ZERO);
        Json.put(o, "commercialSubsidy", BigDecimal.ZERO);
        return o;
    }

    private static void setStatus(JsonObject p, String status) {
        Json.put(p, "payStatus", status);
        Json.put(p, "transStatus", switch (status) {
            case "PAID" -> "SUCCESS";
            case "CREATED" -> "ENTER_PASSWORD";
            default -> "FAIL";
        });
        if ("PAID".equals(status)) {
            Json.put(p, "payTime", Json.stamp(System.currentTimeMillis()));
            Json.put(p, "tradeNo", "W" + Json.str(p, "transSn"));
        }
    }

    /**
     * The seed lists codes that are refused and codes that stay pending until queried a few
     * times; any other valid code pays at once.
     */
    private JsonObject scanPay(Call c) {
        ShopState s = c.state;
        String key = Json.str(c.body, "orderNo") + "|" + Json.str(c.body, "clientSn");
        String code = Json.str(c.body, "payCode");
        JsonObject rules = Json.obj(s.seed, "scanPay");
        JsonObject known = s.scanPayments.get(key);
        if (known != null) {
            return contains(Json.arr(rules, "refusedCodes"), code) ? refused() : payResp(known);
        }
        if (Json.str(c.body, "orderNo").isEmpty()) return Json.fail("001", "订单号为空");
        if (Json.dec(c.body, "totalAmount").signum() <= 0) return Json.fail("001", "支付金额必须大于0");
        String wallet = wallet(code);
        if (wallet.isEmpty()) return Json.fail("001", "付款码无效");
        JsonObject p = payment(c, "BSC");
        Json.put(p, "payCode", code);
        Json.put(p, "payWay", wallet);
        Json.put(p, "subPayway", switch (wallet) {
            case "WECHAT" -> "1";
            case "ALIPAY" -> "2";
            default -> "3";
        });
        s.scanPayments.put(key, p);
        // No wallet is contacted: whether a valid code is refused, left pending or paid at once
        // depends only on the seed's refusedCodes and pendingCodes lists.
        if (contains(Json.arr(rules, "refusedCodes"), code)) {
            setStatus(p, "PAY_CANCELED");
            return refused();
        }
        if (contains(Json.arr(rules, "pendingCodes"), code)) {
            setStatus(p, "CREATED");
            Json.put(p, "queriesLeft", Json.num(rules, "pendingQueries"));
        } else {
            setStatus(p, "PAID");
        }
        return payResp(p);
    }

    private static JsonObject refused() {
        return Json.fail("001", "支付失败：付款码已失效，请顾客刷新付款码");
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    /** Opens a payment whose QR code the customer scans; opening its address pays it. */
    private JsonObject customerScanPay(Call c) {
        if (Json.dec(c.body, "totalAmount").signum() <= 0) return Json.fail("001", "支付金额必须大于0");
        JsonObject p = payment(c, "CSB");
        Json.put(p, "qrCode", c.state.baseUrl() + "/pay/qr/" + Json.str(p, "transSn"));
        setStatus(p, "CREATED");
        c.state.scanPayments.put(Json.str(p, "orderNo") + "|" + Json.str(p, "clientSn"), p);
        JsonObject o = Json.ok();
        Json.put(o, "qrCode", Json.str(p, "qrCode"));
        Json.put(o, "expireTime", System.currentTimeMillis() + 5 * 60_000L);
        return o;
    }

    static boolean customerScanned(ShopState s, String transSn) {
        for (JsonObject p : s.scanPayments.values()) {
            if (Json.str(p, "transSn").equals(transSn) && "CREATED".equals(Json.str(p, "payStatus"))) {
                // Whatever app scanned the QR code, the payment is recorded as a WeChat payment,
                // because this code cannot tell wallets apart.
                Json.put(p, "payWay", "WECHAT");
                Json.put(p, "subPayway", "1");
                setStatus(p, "PAID");
                return true;
            }
        }
        return false;
    }

    private static JsonObject findPayment(Call c) {
        JsonObject p = c.state.scanPayments.get(Json.str(c.body, "orderNo") + "|" + Json.str(c.body, "clientSn"));
        if (p != null) return p;
        String transSn = Json.str(c.body, "transSn");
        JsonObject latest = null;
        for (JsonObject x : c.state.scanPayments.values()) {
            if (!transSn.isEmpty() && transSn.equals(Json.str(x, "transSn"))) return x;
            if (Json.str(x, "orderNo").equals(Json.str(c.body, "orderNo"))) latest = x;
        }
        return Json.str(c.body, "clientSn").isEmpty() ? latest : null;
    }

    private JsonObject scanPayQuery(Call c) {
        JsonObject p = findPayment(c);
        if (p == null) return Json.fail("001", "支付记录不存在");
        if ("CREATED".equals(Json.str(p, "payStatus")) && "BSC".equals(Json.str(p, "payType"))) {
            int left = Json.num(p, "queriesLeft") - 1;
            Json.put(p, "queriesLeft", left);
            if (left <= 0) setStatus(p, "PAID");
        }
        return payResp(p);
    }

    /** A pending payment is cancelled; a paid one is refunded. */
    private JsonObject scanPayCancel(Call c) {
        JsonObject p = findPayment(c);
        if (p == null) return Json.fail("001", "支付记录不存在");
        switch (Json.str(p, "payStatus")) {
            case "CREATED" -> setStatus(p, "CANCELED");
            case "PAID" -> {
                setStatus(p, "REFUNDED");
                Json.put(p, "refundNo", "R" + Json.str(p, "transSn"));
            }
            default -> {
            }
        }
        return Json.ok();
    }

    // ---- member card ----

    private static JsonObject[] cardById(ShopState s, String cardId) {
        for (JsonObject m : s.members) {
            for (JsonElement c : Json.arr(m, "cards")) {
                if (Json.str(c.getAsJsonObject(), "cardId").equals(cardId)) return new JsonObject[]{m, c.getAsJsonObject()};
            }
        }
        return null;
    }

    private static JsonObject cardInfo(JsonObject member, JsonObject card) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"cardId", "cardSchemeName", "cardLevelName", "cardNo", "cardSchemeId", "cardLevelId"}) {
            Json.put(o, f, Json.str(card, f));
        }
        for (String f : new String[]{"customerId", "customerName", "customerPhone", "birthday"}) Json.put(o, f, Json.str(member, f));
        BigDecimal money = Json.dec(card, "moneyBalance"), give = Json.dec(card, "giveBalance");
        Json.put(o, "moneyBalance", money);
        Json.put(o, "giveBalance", give);
        Json.put(o, "totalBalance", money.add(give));
        Json.put(o, "pointBalance", Json.dec(card, "pointBalance"));
        Json.put(o, "birthdayType", Json.num(member, "birthdayType"));
        for (String f : new String[]{"isVipPrice", "balanceNotEnoughType", "transValidTypeDetail", "trdPlatform", "cardType",
                "deductType", "cardLocalType"}) {
            Json.put(o, f, Json.num(card, f));
        }
        Json.put(o, "customerRate", Json.dec(card, "customerRate"));
        o.add("payBizTypes", Json.arr(card, "payBizTypes").deepCopy());
        Json.put(o, "deductGivePercent", card.has("deductGivePercent") ? Json.dec(card, "deductGivePercent") : null);
        Json.put(o, "vailTime", "");
        Json.put(o, "benefitTypeDescList", "");
        return o;
    }

    /** Finds the member by phone, card number or member code. */
    private JsonObject queryMemberCard(Call c) {
        String key = Json.str(c.body, "searchKey");
        String payCode = Json.str(c.body, "payCode");
        for (JsonObject m : c.state.members) {
            boolean hit = !key.isEmpty() && (key.equals(Json.str(m, "customerPhone")) || key.equals(Json.str(m, "memberCode")));
            hit |= !payCode.isEmpty() && payCode.equals(Json.str(m, "memberCode"));
            JsonArray list = new JsonArray();
            for (JsonElement e : Json.arr(m, "cards")) {
                JsonObject card = e.getAsJsonObject();
                if (hit || (!key.isEmpty() && key.equals(Json.str(card, "cardNo")))) list.add(cardInfo(m, card));
            }
            if (!list.isEmpty()) {
                JsonObject o = Json.ok();
                o.add("list", list);
                return o;
            }
        }
        return Json.fail("001", "会员不存在");
    }

    private static BigDecimal pointsPerYuan(ShopState s) {
        BigDecimal v = Json.dec(Json.obj(s.seed, "pointRule"), "pointsPerYuan");
        return v.signum() > 0 ? v : BigDecimal.valueOf(100);
    }

    /** Points may pay up to the rule's share of the amount, at the rule's rate. */
    private JsonObject pointDeduct(Call c) {
        JsonObject[] found = cardById(c.state, Json.str(c.body, "cardId"));
        if (found == null) return Json.fail("001", "会员卡不存在");
        BigDecimal rate = pointsPerYuan(c.state);
        BigDecimal points = Json.dec(found[1], "pointBalance").min(Json.dec(c.body, "pointBalance"));
        BigDecimal byPoints = points.divide(rate, 2, RoundingMode.DOWN);
        BigDecimal byShare = Json.dec(c.body, "consumeAmount").multiply(Json.dec(Json.obj(c.state.seed, "pointRule"), "maxDeductRate"))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        BigDecimal max = byPoints.min(byShare).max(BigDecimal.ZERO);
        JsonObject o = Json.ok();
        Json.put(o, "maxPointDeductAmount", max);
        Json.put(o, "maxDeductPoint", max.multiply(rate).setScale(0, RoundingMode.UP));
        return o;
    }

    /** The stand-in sends no SMS: the code is kept, printed, and readable through BackendServer.sentCaptcha. */
    private JsonObject sendCaptcha(Call c) {
        String phone = Json.str(c.body, "customerPhone");
        for (JsonObject m : c.state.members) {
            if (Json.str(m, "customerPhone").equals(phone)) {
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                c.state.captchas.put(phone, code);
                System.out.println("backend stand-in: payment code for " + phone + " is " + code);
                return Json.ok();
            }
        }
        return Json.fail("001", "会员不存在");
    }

    private static JsonObject memberTrans(JsonObject t) {
        JsonObject o = Json.ok();
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    /** Takes the amount from the cash balance first, then the gift balance, and the points. */
    private JsonObject memberConsume(Call c) {
        ShopState s = c.state;
        JsonObject b = c.body;
        JsonObject[] found = cardById(s, Json.str(b, "cardId"));
        if (found == null) return Json.fail("001", "会员卡不存在");
        JsonObject member = found[0], card = found[1];
        String payNo = Json.str(b, "transPayNo");
        String orderNo = Json.str(b, "transOrderNo");
        for (JsonObject t : s.memberTrans.values()) {
            if (Json.str(t, "_payNo").equals(payNo) && !payNo.isEmpty()) return memberTrans(t);
        }
        if (Json.num(card, "transValidTypeDetail") != 0) {
            String type = Json.str(b, "validateType");
            if ("0".equals(type)) {
                String sent = s.captchas.get(Json.str(member, "customerPhone"));
                if (sent == null || !sent.equals(Json.str(b, "captcha"))) return Json.fail("001", "验证码错误");
                s.captchas.remove(Json.str(member, "customerPhone"));
            } else if ("1".equals(type)) {
                if (!Json.str(card, "cardPwd").equals(Json.str(b, "cardPwd"))) return Json.fail("001", "会员卡密码错误");
            } else {
                return Json.fail("001", "请先验证会员身份");
            }
        }
        BigDecimal amount = Json.money(Json.dec(b, "transAmount"));
        BigDecimal points = Json.dec(b, "transPoint");
        BigDecimal pointAmount = Json.money(Json.dec(b, "transPointAmount"));
        if (amount.signum() < 0 || points.signum() < 0 || pointAmount.signum() < 0) return Json.fail("001", "交易金额错误");
        if (amount.signum() == 0 && pointAmount.signum() == 0) return Json.fail("001", "交易金额必须大于0");
        BigDecimal pointBefore = Json.dec(card, "pointBalance");
        if (points.compareTo(pointBefore) > 0) return Json.fail("001", "积分不足");
        if (pointAmount.compareTo(points.divide(pointsPerYuan(s), 2, RoundingMode.DOWN)) > 0) return Json.fail("001", "积分抵扣金额错误");
        BigDecimal money = Json.dec(card, "moneyBalance"), give = Json.dec(card, "giveBalance");
        if (amount.compareTo(money.add(give)) > 0) return Json.fail("001", "会员卡余额不足");
        BigDecimal useMoney = amount.min(money), useGive = amount.subtract(useMoney);
        Json.put(card, "moneyBalance", money.subtract(useMoney));
        Json.put(card, "giveBalance", give.subtract(useGive));
        Json.put(card, "pointBalance", pointBefore.subtract(points));
        JsonArray subjects = new JsonArray();
        addSubject(s, subjects, "30010001", "会员现金卡值", useMoney);
        addSubject(s, subjects, "30010002", "会员赠送卡值", useGive);
        addSubject(s, subjects, "30010003", "会员积分抵现", pointAmount);
        String transId = s.nextId("M");
        JsonObject t = Json.of("transId", transId, "transAmount", amount.add(pointAmount), "transMoneyAmount", useMoney,
                "transGiveAmount", useGive, "transPoint", points, "transPointAmount", pointAmount, "transOtherAmount", BigDecimal.ZERO,
                "transBeforeMoneyBalance", money, "transBeforeGiveBalance", give,
                "transAfterMoneyBalance", Json.dec(card, "moneyBalance"), "transAfterGiveBalance", Json.dec(card, "giveBalance"),
                "changePointType", 2, "transBeforePoint", pointBefore, "transAfterPoint", Json.dec(card, "pointBalance"),
                "paySubjectVos", subjects, "transOrderNo", orderNo, "transTime", Json.stamp(System.currentTimeMillis()),
                "cardNo", Json.str(card, "cardNo"), "customerName", Json.str(member, "customerName"),
                "customerPhone", Json.str(member, "customerPhone"), "rolledBack", false, "_payNo", payNo, "_cardId", Json.str(card, "cardId"));
        s.memberTrans.put(transId, t);
        return memberTrans(t);
    }

    private static void addSubject(ShopState s, JsonArray list, String code, String name, BigDecimal amount) {
        if (amount.signum() == 0) return;
        JsonObject subject = s.subject(code);
        list.add(Json.of("payAmount", amount, "paySubjectCode", code,
                "paySubjectName", subject == null ? name : Json.str(subject, "paySubjectName")));
    }

    private JsonObject memberConsumeQuery(Call c) {
        String payNo = Json.str(c.body, "transPayNo");
        for (JsonObject t : c.state.memberTrans.values()) {
            if (Json.str(t, "_payNo").equals(payNo) && Json.str(t, "_cardId").equals(Json.str(c.body, "cardId"))
                    && !t.get("rolledBack").getAsBoolean()) {
                return memberTrans(t);
            }
        }
        return Json.fail("001", "未查询到会员卡支付记录");
    }

    /** Gives the balance and points of a consumption back, once. */
    private JsonObject memberConsumeRollback(Call c) {
        JsonObject t = c.state.memberTrans.get(Json.str(c.body, "transId"));
        if (t == null) return Json.fail("001", "交易不存在");
        if (t.get("rolledBack").getAsBoolean()) return Json.fail("001", "交易已撤销");
        JsonObject card = cardById(c.state, Json.str(t, "_cardId"))[1];
        Json.put(card, "moneyBalance", Json.dec(card, "moneyBalance").add(Json.dec(t, "transMoneyAmount")));
        Json.put(card, "giveBalance", Json.dec(card, "giveBalance").add(Json.dec(t, "transGiveAmount")));
        Json.put(card, "pointBalance", Json.dec(card, "pointBalance").add(Json.dec(t, "transPoint")));
        Json.put(t, "rolledBack", true);
        return Json.ok();
    }

    // ---- gift card ----

    private static JsonObject giftCard(ShopState s, String field, String value) {
        for (JsonObject g : s.giftCards) {
            if (!value.isEmpty() && Json.str(g, field).equals(value)) return g;
        }
        return null;
    }

    private static boolean expired(JsonObject card) {
        String until = Json.str(card, "validUntilDate");
        return "3".equals(Json.str(card, "couponStatus"))
                || (!until.isEmpty() && !"0".equals(until) && until.compareTo(Json.stamp(System.currentTimeMillis())) < 0);
    }

    private JsonObject queryGiftCard(Call c) {
        JsonObject card = giftCard(c.state, "couponNo", Json.str(c.body, "couponNo"));
        if (card == null) return Json.fail("001", "礼品卡不存在");
        JsonObject record = new JsonObject();
        for (Map.Entry<String, JsonElement> e : card.entrySet()) {
            record.add(e.getKey(), e.getValue().isJsonPrimitive() ? Json.value(e.getValue().getAsString()) : e.getValue().deepCopy());
        }
        Json.put(record, "moneyBalance", Json.dec(card, "moneyBalance"));
        Json.put(record, "giveBalance", Json.dec(card, "giveBalance"));
        if (expired(card)) Json.put(record, "couponStatus", "3");
        JsonObject o = Json.ok();
        o.add("record", record);
        return o;
    }

    private JsonObject giftCardConsume(Call c) {
        ShopState s = c.state;
        JsonObject card = giftCard(s, "couponId", Json.str(c.body, "couponId"));
        if (card == null) return Json.fail("001", "礼品卡不存在");
        String payNo = Json.str(c.body, "transPayNo");
        for (JsonObject t : s.giftTrans.values()) {
            if (!payNo.isEmpty() && Json.str(t, "_payNo").equals(payNo)) return giftResp(t);
        }
        if (expired(card)) return Json.fail("001", "礼品卡已过期");
        BigDecimal amount = Json.money(Json.dec(c.body, "transAmount"));
        if (amount.signum() <= 0) return Json.fail("001", "支付金额必须大于0");
        BigDecimal money = Json.dec(card, "moneyBalance"), give = Json.dec(card, "giveBalance");
        if (amount.compareTo(money.add(give)) > 0) return Json.fail("001", "礼品卡余额不足");
        BigDecimal useMoney = amount.min(money), useGive = amount.subtract(useMoney);
        Json.put(card, "moneyBalance", money.subtract(useMoney));
        Json.put(card, "giveBalance", give.subtract(useGive));
        Json.put(card, "lastConsumeTime", Json.stamp(System.currentTimeMillis()));
        String transId = s.nextId("G");
        JsonObject t = Json.of("transId", transId, "transMoneyAmount", useMoney, "transGiveAmount", useGive, "transAmount", amount,
                "_payNo", payNo, "_couponId", Json.str(card, "couponId"), "_orderNo", Json.str(c.body, "transOrderNo"),
                "_refunded", false);
        s.giftTrans.put(transId, t);
        return giftResp(t);
    }

    private static JsonObject giftResp(JsonObject t) {
        JsonObject o = Json.ok();
        for (String f : new String[]{"transId", "transMoneyAmount", "transGiveAmount", "transAmount"}) o.add(f, t.get(f).deepCopy());
        return o;
    }

    private JsonObject giftCardRefund(Call c) {
        JsonObject t = c.state.giftTrans.get(Json.str(c.body, "transId"));
        if (t == null) return Json.fail("001", "交易不存在");
        if (t.get("_refunded").getAsBoolean()) return Json.fail("001", "交易已退款");
        JsonObject card = giftCard(c.state, "couponId", Json.str(t, "_couponId"));
        Json.put(card, "moneyBalance", Json.dec(card, "moneyBalance").add(Json.dec(t, "transMoneyAmount")));
        Json.put(card, "giveBalance", Json.dec(card, "giveBalance").add(Json.dec(t, "transGiveAmount")));
        Json.put(t, "_refunded", true);
        return Json.ok();
    }

    // ---- member coupons and promotions ----

    private static JsonObject memberOf(ShopState s, JsonObject cardInfo) {
        String cardId = Json.str(cardInfo, "cardId");
        JsonObject[] found = cardById(s, cardId);
        if (found != null) return found[0];
        for (JsonObject m : s.members) {
            if (Json.str(m, "customerId").equals(Json.str(cardInfo, "customerId"))) return m;
        }
        return null;
    }

    private static boolean usable(JsonObject coupon, BigDecimal orderTotal, String orderNo) {
        String used = Json.str(coupon, "usedOrderNo");
        String now = Json.stamp(System.currentTimeMillis());
        return (used.isEmpty() || used.equals(orderNo)) && orderTotal.compareTo(Json.dec(coupon, "threshold")) >= 0
                && now.compareTo(Json.str(coupon, "startTime")) >= 0 && now.compareTo(Json.str(coupon, "endTime")) <= 0;
    }

    /** Writes off member coupons used by an order; a coupon serves one order only. */
    private JsonObject verifyMemberCoupon(Call c) {
        JsonObject[] found = cardById(c.state, Json.str(c.body, "cardId"));
        if (found == null) return Json.fail("001", "会员卡不存在");
        String orderNo = Json.str(c.body, "transOrderNo");
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement e : Json.arr(c.body, "couponList")) {
            JsonObject coupon = null;
            for (JsonElement x : Json.arr(found[0], "coupons")) {
                if (Json.str(x.getAsJsonObject(), "couponId").equals(Json.str(e.getAsJsonObject(), "couponId"))) coupon = x.getAsJsonObject();
            }
            if (coupon == null) return Json.fail("001", "优惠券不存在");
            if (!usable(coupon, Json.dec(c.body, "orderTotalAmount"), orderNo)) return Json.fail("001", "优惠券已使用或不可用");
            coupons.add(coupon);
        }
        for (JsonObject coupon : coupons) Json.put(coupon, "usedOrderNo", orderNo);
        return Json.ok();
    }

    private static JsonObject couponPromotion(JsonObject coupon, BigDecimal orderTotal) {
        BigDecimal amount = Json.dec(coupon, "couponValue").min(orderTotal);
        JsonArray coupons = new JsonArray();
        coupons.add(Json.of("couponId", Json.str(coupon, "couponId"), "startTime", Json.str(coupon, "startTime"),
                "endTime", Json.str(coupon, "endTime"), "isAvailable", 1, "couponValue", Json.dec(coupon, "couponValue"),
                "couponRealValue", Json.dec(coupon, "couponValue"), "promotionAmount", amount));
        JsonObject p = Json.of("promotionId", "CP" + Json.str(coupon, "couponId"), "promotionName", Json.str(coupon, "couponName"),
                "promotionCode", Json.str(coupon, "couponId"), "promotionType", 2002, "promotionAmount", amount, "ruleEngineId", "",
                "payID", 0, "giveType", 1, "giveCount", 0, "hasGiveCount", 0, "interactionType", 1, "useCouponCount", 1,
                "ruleCondition", Json.dec(coupon, "threshold"), "realValue", amount, "ruleValue", Json.dec(coupon, "couponValue"),
                "maxPromotion", amount, "chooseFlag", 0, "extra", null, "isJoinReceived", 0, "couponActualReceiptAmount", 0);
        p.add("coupons", coupons);
        p.add("goods", new JsonArray());
        p.add("gives", new JsonArray());
        return p;
    }

    /**
     * Offers the member's usable coupons; a coupon chosen in executeHistorys is applied and its
     * amount is spread over the discountable goods in proportion to their amounts.
     */
    private JsonObject promotion(Call c) {
        ShopState s = c.state;
        JsonObject order = Json.obj(c.body, "order");
        BigDecimal total = Json.dec(order, "totalAmount");
        JsonObject member = c.body.has("cardInfo") && c.body.get("cardInfo").isJsonObject()
                ? memberOf(s, c.body.getAsJsonObject("cardInfo")) : null;
        JsonArray options = new JsonArray();
        List<JsonObject> applied = new ArrayList<>();
        if (member != null) {
            List<String> chosen = new ArrayList<>();
            for (JsonElement h : Json.arr(c.body, "executeHistorys")) {
                for (JsonElement k : Json.arr(h.getAsJsonObject(), "coupons")) chosen.add(Json.str(k.getAsJsonObject(), "couponId"));
            }
            for (JsonElement e : Json.arr(member, "coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (!usable(coupon, total, Json.str(order, "orderNo"))) continue;
                JsonObject p = couponPromotion(coupon, total);
                if (chosen.contains(Json.str(coupon, "couponId")) && applied.isEmpty()) {
                    Json.put(p, "chooseFlag", 1);
                    applied.add(p);
                } else {
                    options.add(p);
                }
            }
        }
        JsonArray goods = new JsonArray();
        BigDecimal base = BigDecimal.ZERO;
        for (JsonElement e : Json.arr(order, "goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!"0".equals(Json.str(g, "isDiscount"))) base = base.add(Json.dec(g, "salePrice").multiply(Json.dec(g, "buyCount")));
        }
        BigDecimal discount = applied.isEmpty() ? BigDecimal.ZERO : Json.dec(applied.get(0), "promotionAmount").min(base);
        BigDecimal left = discount;
        JsonArray lines = Json.arr(order, "goods");
        JsonArray promotionGoods = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject g = lines.get(i).getAsJsonObject().deepCopy();
            BigDecimal share = BigDecimal.ZERO;
            if (discount.signum() > 0 && !"0".equals(Json.str(g, "isDiscount"))) {
                boolean last = true;
                for (int j = i + 1; j < lines.size(); j++) {
                    if (!"0".equals(Json.str(lines.get(j).getAsJsonObject(), "isDiscount"))) last = false;
                }
                BigDecimal amount = Json.dec(g, "salePrice").multiply(Json.dec(g, "buyCount"));
                share = last ? left : discount.multiply(amount).divide(base, 2, RoundingMode.DOWN);
                left = left.subtract(share);
            }
            String promotionId = share.signum() > 0 ? Json.str(applied.get(0), "promotionId") : null;
            Json.put(g, "promotionAmount", share);
            Json.put(g, "promotionId", promotionId);
            Json.put(g, "joinCount", Json.dec(g, "buyCount"));
            Json.put(g, "couponActualReceiptAmount", BigDecimal.ZERO);
            if (!g.has("categoryPath")) Json.put(g, "categoryPath", "");
            JsonArray history = new JsonArray();
            if (promotionId != null) {
                history.add(Json.of("promotionAmount", share, "promotionId", promotionId, "couponActualReceiptAmount", BigDecimal.ZERO));
                promotionGoods.add(Json.of("goodsId", Json.str(g, "goodsId"), "skuId", Json.str(g, "skuId"), "promotionAmount", share,
                        "joinType", 2, "comIndex", 0, "joinCount", Json.dec(g, "buyCount"), "splitIndex", 0));
            }
            g.add("executeHistorys", history);
            goods.add(g);
        }
        if (!applied.isEmpty()) {
            Json.put(applied.get(0), "promotionAmount", discount);
            applied.get(0).add("goods", promotionGoods);
        }
        JsonObject o = Json.ok();
        JsonArray calr = new JsonArray();
        applied.forEach(calr::add);
        o.add("calrResults", applied.isEmpty() ? null : calr);
        o.add("optionResults", options.isEmpty() ? null : options);
        JsonObject orderResp = Json.of("orgId", Json.str(order, "orgId"), "orgPath", Json.str(order, "orgPath"),
                "distributionPrice", Json.dec(order, "distributionPrice"));
        orderResp.add("goods", goods);
        o.add("order", orderResp);
        Json.put(o, "checkResult", 1);
        Json.put(o, "failReason", "");
        return o;
    }

    // ---- platform coupons ----

    private static JsonObject platformCoupon(ShopState s, String field, String value) {
        for (JsonObject p : s.platformCoupons) {
            if (!value.isEmpty() && Json.str(p, field).equals(value)) return p;
        }
        return null;
    }

    private static int remain(JsonObject coupon) {
        return Json.num(coupon, "totalQuantity") - Json.num(coupon, "usedQuantity");
    }

    private static JsonObject couponFields(JsonObject p, int quantity) {
        BigDecimal value = Json.dec(p, "voucherValue"), buy = Json.dec(p, "voucherbuyPrice");
        JsonObject o = new JsonObject();
        for (String f : new String[]{"certificateNo", "channelType", "thirdProductId", "voucherName", "voucherType", "voucherCode",
                "voucherBeginTime", "voucherEndTime", "voucherGiftId", "paySubjectCode"}) {
            Json.put(o, f, Json.str(p, f));
        }
        Json.put(o, "certificateId", Json.str(p, "certificateNo"));
        Json.put(o, "certificateWayType", "1");
        Json.put(o, "promotionAmount", value.subtract(buy));
        Json.put(o, "realPayProAmount", buy);
        Json.put(o, "singleValue", value);
        Json.put(o, "voucherValue", value);
        Json.put(o, "voucherbuyPrice", buy);
        Json.put(o, "remainQuantity", remain(p));
        Json.put(o, "totalQuantity", Json.num(p, "totalQuantity"));
        Json.put(o, "payQuantity", quantity);
        return o;
    }

    private JsonObject couponPrepare(Call c) {
        JsonObject p = platformCoupon(c.state, "voucherCode", Json.str(c.body, "voucherCode"));
        if (p == null) return Json.fail("001", "券码无效");
        if (Json.stamp(System.currentTimeMillis()).compareTo(Json.str(p, "voucherEndTime")) > 0) return Json.fail("001", "券已过期");
        if (remain(p) <= 0) return Json.fail("001", "券已核销");
        JsonObject o = Json.ok();
        JsonObject f = couponFields(p, 1);
        for (Map.Entry<String, JsonElement> e : f.entrySet()) o.add(e.getKey(), e.getValue());
        Json.put(o, "minQuantity", 1);
        Json.put(o, "maxQuantityUsed", Json.num(p, "maxQuantityUsed"));
        Json.put(o, "maxQuantity", remain(p));
        Json.put(o, "certificateStatus", 1);
        Json.put(o, "timestamp", Json.time(System.currentTimeMillis(), "HHmmssSSS"));
        return o;
    }

    /** Redeems every listed certificate or none of them. */
    private JsonObject couponConsume(Call c) {
        ShopState s = c.state;
        String orderNo = Json.str(c.body, "orderNo");
        JsonArray details = Json.arr(c.body, "consumeDetaiList");
        if (details.isEmpty()) return Json.fail("001", "核销明细为空");
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = platformCoupon(s, "certificateNo", Json.str(d, "certificateNo"));
            if (p == null) return Json.fail("001", "券不存在");
            if (remain(p) < Math.max(1, Json.num(d, "payQuantity"))) return Json.fail("001", "券已核销");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = platformCoupon(s, "certificateNo", Json.str(d, "certificateNo"));
            int qty = Math.max(1, Json.num(d, "payQuantity"));
            Json.put(p, "usedQuantity", Json.num(p, "usedQuantity") + qty);
            String token = Json.str(d, "verifyToken");
            s.couponVerifications.add(Json.of("certificateNo", Json.str(p, "certificateNo"), "orderNo", orderNo,
                    "quantity", qty, "verifyToken", token, "cancelled", false));
            list.add(verifyResult(p, qty, token));
        }
        JsonObject o = Json.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject verifyResult(JsonObject p, int qty, String token) {
        JsonObject r = couponFields(p, qty);
        BigDecimal count = BigDecimal.valueOf(qty);
        Json.put(r, "certificateStatus", 2);
        Json.put(r, "dealPrice", Json.dec(p, "voucherbuyPrice").multiply(count).toPlainString());
        Json.put(r, "discountAmount", Json.dec(p, "voucherValue").subtract(Json.dec(p, "voucherbuyPrice")).multiply(count).toPlainString());
        Json.put(r, "marketAmount", "0");
        Json.put(r, "minQuantity", "1");
        Json.put(r, "payPromotionAmount", BigDecimal.ZERO);
        Json.put(r, "tailAmount", BigDecimal.ZERO);
        Json.put(r, "thridAmount", Json.dec(p, "voucherbuyPrice").multiply(count).toPlainString());
        Json.put(r, "remainQuantity", String.valueOf(remain(p)));
        Json.put(r, "singleValue", Json.dec(p, "voucherValue").toPlainString());
        Json.put(r, "verifyToken", token);
        Json.put(r, "success", true);
        Json.put(r, "code", "000");
        Json.put(r, "message", "");
        return r;
    }

    /** For each certificate and order: redeemed (2) with its quantity, or not redeemed (1). */
    private JsonObject couponQuery(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.arr(c.body, "certificateList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = platformCoupon(c.state, "certificateNo", Json.str(item, "certificateNo"));
            if (p == null) return Json.fail("001", "券不存在");
            int qty = 0;
            String token = "";
            for (JsonObject v : c.state.couponVerifications) {
                if (Json.str(v, "certificateNo").equals(Json.str(p, "certificateNo"))
                        && Json.str(v, "orderNo").equals(Json.str(item, "orderNo")) && !v.get("cancelled").getAsBoolean()) {
                    qty += Json.num(v, "quantity");
                    token = Json.str(v, "verifyToken");
                }
            }
            JsonObject r = verifyResult(p, qty, token);
            if (qty == 0) Json.put(r, "certificateStatus", 1);
            list.add(r);
        }
        JsonObject o = Json.ok();
        o.add("list", list);
        return o;
    }

    /** Backs out the redemptions of a certificate; the coupon can be used again. */
    private JsonObject couponCancel(Call c) {
        JsonObject p = platformCoupon(c.state, "certificateNo", Json.str(c.body, "certificateNo"));
        if (p == null) return Json.fail("001", "券不存在");
        int back = 0;
        for (JsonObject v : c.state.couponVerifications) {
            if (Json.str(v, "certificateNo").equals(Json.str(p, "certificateNo")) && !v.get("cancelled").getAsBoolean()) {
                Json.put(v, "cancelled", true);
                back += Json.num(v, "quantity");
            }
        }
        if (back == 0) return Json.fail("001", "该券未核销或已撤销");
        Json.put(p, "usedQuantity", Json.num(p, "usedQuantity") - back);
        return Json.ok();
    }

    // ---- cloud printer ----

    /** Keeps the jobs of a cloud printer (portType 5) that the seed lists under its serial number. */
    private JsonObject cloudPrint(Call c) {
        String sn = Json.str(c.body, "deviceSn");
        boolean known = false;
        for (JsonElement e : c.state.sections.get("printers")) {
            JsonObject printer = e.getAsJsonObject();
            known |= Json.num(printer, "portType") == 5 && Json.str(printer, "serialNumber").equals(sn) && !sn.isEmpty();
        }
        if (!known) return Json.fail("001", "云打印机不存在");
        List<String> content = new ArrayList<>();
        for (JsonElement e : Json.arr(c.body, "content")) content.add(e.getAsString());
        // The job's lines are only stored in memory under the printer's serial number; nothing is
        // sent to a printer.
        c.state.cloudPrintJobs.computeIfAbsent(sn, k -> new ArrayList<>()).add(content);
        return Json.ok();
    }
}
