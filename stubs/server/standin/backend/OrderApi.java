// Stand-in backend: uploaded orders and what is answered from them (call list, pickup, stock, shifts, day-end, reports).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import standin.backend.BackendServer.Access;
import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Route;

final class OrderApi {
    /** callState of an order: waiting to be called, called, picked up. */
    static final int WAITING = 1;
    static final int CALLED = 3;
    static final int PICKED_UP = 5;

    private static final String[] CALL_ORDER_FIELDS = {"actualPayAmount", "actualReceiptAmount", "cancelReason", "cardNo",
            "changeAmount", "checkoutBy", "checkoutTime", "clientType", "customerId", "deviceName", "dinnersNumber", "extOrderId",
            "extOrderNo", "goodsTotalPackage", "goodsTotalQty", "groupRemark", "invoiceExt", "invoiceStatus", "invoiceTitle",
            "isPay", "memberName", "operatorId", "operatorName", "orderCreateBy", "orderCreateTime", "orderDiscountAmount",
            "orderKey", "orderMobile", "orderNo", "orderRemark", "orderSource", "orderStatus", "orderTags", "orderTotalAmount",
            "orderType", "originalOrderNo", "overAmount", "partRefundType", "payDiscountAmount", "payTime", "pickupCode",
            "pickupCodeName", "platformOrderId", "platformOrderNo", "pointAmount", "receiverAddress", "receiverMobile",
            "receiverName", "refundAmount", "refundAuditBy", "refundAuditTime", "refundBillType", "refundExplain", "refundReason",
            "refuseBy", "refuseReason", "refuseTime", "relationOrderNo", "shortOrderNo", "tableBrand", "tableName", "timeId",
            "timeName", "updateBy", "updateTime", "userId", "userName", "workDate", "businessType", "platformType"};
    private static final String[] ORDER_GOODS_FIELDS = {"actualReceiptAmount", "auxiliaryNum", "auxiliaryPrice", "auxiliaryRate",
            "auxiliaryUnit", "barcode", "batchNo", "categoryId", "categoryName", "convertRate", "detailId", "detailRemark",
            "fixingsRelationId", "goodsCode", "goodsDiscountAmount", "goodsId", "goodsName", "goodsPackage", "goodsPayPrice",
            "goodsSortIndex", "isRefundedDiscount", "makeCompleteTime", "makeStatus", "offlineCategoryId", "offlineCategoryName",
            "packageMark", "payDiscountAmount", "pointAmount", "practice", "relationDetailId", "relationGoodsDetailId", "saleUnit",
            "salesPrice", "salesTaxCode", "salesTaxRate", "setMenuDetails", "setMenuNameDetails", "skuCode", "skuId", "specs",
            "standardNum", "standardPrice", "stdUnit"};

    private final BackendServer server;

    OrderApi(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        routes.put("/pos/order/orderUpload", new Route(Access.ACCOUNT, c -> upload(c, false)));
        routes.put("/pos/order/orderCover", new Route(Access.ACCOUNT, c -> upload(c, true)));
        routes.put("/pos/number/queryPickupCode", new Route(Access.ACCOUNT, this::pickupCode));
        routes.put("/pos/screen/call/listPage", new Route(Access.ACCOUNT, this::callList));
        routes.put("/pos/order/orderQueryDetail", new Route(Access.ACCOUNT, this::orderDetail));
        routes.put("/pos/screen/call/call", new Route(Access.ACCOUNT, this::callNumber));
        routes.put("/pos/order/consumer", new Route(Access.ACCOUNT, this::pickUp));
        routes.put("/pos/order/makeCompleteOrder", new Route(Access.ACCOUNT, this::makeComplete));
        routes.put("/sc/soldout/setting/querySoldOutSettingList", new Route(Access.ACCOUNT, this::soldOutList));
        routes.put("/sc/soldout/soldOutOccupy", new Route(Access.ACCOUNT, this::occupy));
        routes.put("/pos/handover/querySumShift", new Route(Access.ACCOUNT, this::shiftSummary));
        routes.put("/pos/handover/shiftClasses", new Route(Access.ACCOUNT, this::shiftClasses));
        routes.put("/pos/handover/queryClasses", new Route(Access.ACCOUNT, this::shiftRecords));
        routes.put("/pos/dailySettle/query", new Route(Access.ACCOUNT, this::queryDailySettle));
        routes.put("/pos/dailySettle/settle", new Route(Access.ACCOUNT, this::dailySettle));
        routes.put("/report/orderBusinessDaily", new Route(Access.ACCOUNT, this::dailyReport));
    }

    // ---- orders ----

    /** Stores the order (a re-upload replaces it) and acknowledges it over MQTT. */
    private JsonObject upload(Call c, boolean cover) {
        ShopState s = c.state;
        JsonObject dto = Json.obj(c.body, "posOrderAddDto");
        String orderNo = Json.str(dto, "orderNo");
        if (orderNo.isEmpty()) return Json.fail("001", "订单号为空");
        if (!s.sameGroup(Json.str(dto, "groupId")) || !s.sameStore(Json.str(dto, "orgId"))) return Json.fail("001", "门店不存在");
        JsonObject record = s.orders.get(orderNo);
        if (record == null) {
            record = Json.of("callState", WAITING, "makeStatus", 0, "uploads", 0, "handedOver", false,
                    "receivedMillis", System.currentTimeMillis());
            s.orders.put(orderNo, record);
        }
        long now = System.currentTimeMillis();
        String workDate = Json.str(dto, "workDate");
        if (workDate.length() != 8) workDate = s.workDate;
        long checkout = Json.parse(Json.str(dto, "checkoutTime"), "yyyyMMddHHmmss");
        String account = Json.str(dto, "userId");
        if (s.clerkById(account) == null) account = Json.str(dto, "operatorId");
        if (s.clerkById(account) == null) account = Json.str(c.session.clerk, "accountId");
        Json.put(record, "dto", dto);
        Json.put(record, "workDate", workDate);
        Json.put(record, "checkoutMillis", checkout > 0 ? checkout : now);
        Json.put(record, "accountId", account);
        Json.put(record, "uploads", Json.num(record, "uploads") + 1);
        Json.put(record, "covered", cover);
        server.onOrderStored(orderNo);
        return Json.ok();
    }

    private JsonObject pickupCode(Call c) {
        String prefix = Json.str(c.body, "prefix");
        int n = c.state.pickCodes.merge(c.state.workDate, 1, Integer::sum);
        JsonObject o = Json.ok();
        Json.put(o, "pickupCode", prefix + String.format("%03d", n));
        return o;
    }

    private JsonObject order(Call c) {
        return c.state.orders.get(Json.str(c.body, "orderNo"));
    }

    private JsonObject callList(Call c) {
        String begin = Json.str(c.body, "beginWorkDate");
        String end = Json.str(c.body, "endWorkDate");
        String key = Json.str(c.body, "searchKey");
        int type = Math.max(1, Json.num(c.body, "queryType"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject record : c.state.orders.values()) {
            String day = Json.str(record, "workDate");
            if (!begin.isEmpty() && day.compareTo(begin) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end) > 0) continue;
            int state = Json.num(record, "callState");
            if (type == 1 ? state != WAITING : state == WAITING) continue;
            JsonObject dto = Json.obj(record, "dto");
            if (!key.isEmpty() && !pickup(dto).contains(key) && !Json.str(dto, "orderNo").endsWith(key)) continue;
            hits.add(record);
        }
        java.util.Collections.reverse(hits);
        return page(c, hits, this::callOrder);
    }

    private static JsonObject page(Call c, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> map) {
        int pageNo = Math.max(1, Json.num(c.body, "pageNo"));
        int pageSize = Json.num(c.body, "pageSize") > 0 ? Json.num(c.body, "pageSize") : 20;
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) list.add(map.apply(all.get(i)));
        JsonObject o = Json.ok();
        o.add("list", list);
        Json.put(o, "pageNo", pageNo);
        Json.put(o, "pageSize", pageSize);
        Json.put(o, "total", all.size());
        return o;
    }

    private static String pickup(JsonObject dto) {
        String code = Json.str(dto, "pickupCode");
        return "0".equals(code) ? "" : code;
    }

    private JsonObject orderDetail(Call c) {
        JsonObject record = order(c);
        if (record == null) return Json.fail("001", "订单不存在");
        JsonObject o = Json.ok();
        o.add("orderVo", callOrder(record));
        return o;
    }

    /** The CallOrder the call board shows, built from the uploaded order. */
    private JsonObject callOrder(JsonObject record) {
        JsonObject dto = Json.obj(record, "dto");
        JsonObject o = new JsonObject();
        for (String f : CALL_ORDER_FIELDS) Json.put(o, f, Json.str(dto, f));
        Json.put(o, "callId", Json.str(dto, "orderNo"));
        Json.put(o, "pickupCode", pickup(dto));
        Json.put(o, "workDate", Json.str(record, "workDate"));
        Json.put(o, "payTime", Json.str(dto, "checkoutTime"));
        Json.put(o, "callState", Json.num(record, "callState"));
        Json.put(o, "makeStatus", Json.num(record, "makeStatus"));
        o.add("detailVoList", goodsTree(Json.arr(dto, "detailList")));
        return o;
    }

    private static boolean related(JsonObject detail, String field) {
        String v = Json.str(detail, field);
        return !v.isEmpty() && !"0".equals(v);
    }

    /** Set-meal items hang under their package line and side dishes under the line they belong to. */
    private static JsonArray goodsTree(JsonArray details) {
        JsonArray top = new JsonArray();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            if (!related(d, "relationGoodsDetailId") && !related(d, "fixingsRelationId")) top.add(orderGoods(d, details));
        }
        return top;
    }

    private static JsonObject orderGoods(JsonObject d, JsonArray all) {
        JsonObject g = new JsonObject();
        for (String f : ORDER_GOODS_FIELDS) Json.put(g, f, Json.str(d, f));
        Json.put(g, "goodsPayAmount", Json.dec(d, "goodsPayAmount"));
        Json.put(g, "goodsQty", Json.dec(d, "goodsQty"));
        Json.put(g, "goodsSaleAmount", Json.dec(d, "goodsSaleAmount"));
        Json.put(g, "goodsType", Json.num(d, "goodsType"));
        Json.put(g, "isGift", Json.num(d, "isGift"));
        Json.put(g, "isWeigh", Json.num(d, "isWeigh"));
        JsonArray meal = new JsonArray();
        JsonArray fixings = new JsonArray();
        String id = Json.str(d, "detailId");
        for (JsonElement e : all) {
            JsonObject x = e.getAsJsonObject();
            if (id.equals(Json.str(x, "relationGoodsDetailId"))) meal.add(orderGoods(x, all));
            else if (id.equals(Json.str(x, "fixingsRelationId"))) fixings.add(orderGoods(x, all));
        }
        g.add("setMealDetailList", meal);
        g.add("fixingsList", fixings);
        JsonArray promotions = new JsonArray();
        for (JsonElement e : Json.arr(d, "promotionList")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            for (String f : new String[]{"detailId", "discountAmount", "goodsName", "goodsQty", "payId", "paySubjectCode",
                    "paySubjectName", "promotionId", "promotionName", "promotionRemark", "promotionType"}) {
                Json.put(v, f, Json.str(p, f));
            }
            Json.put(v, "skuId", Json.str(d, "skuId"));
            promotions.add(v);
        }
        g.add("promotionVoList", promotions);
        return g;
    }

    private JsonObject callNumber(Call c) {
        JsonObject record = order(c);
        if (record == null) return Json.fail("001", "订单不存在");
        if (Json.num(record, "callState") == PICKED_UP) return Json.fail("001", "订单已取餐");
        Json.put(record, "callState", CALLED);
        Json.put(record, "callCount", Json.num(record, "callCount") + 1);
        return Json.ok();
    }

    private JsonObject pickUp(Call c) {
        JsonObject record = order(c);
        if (record == null) return Json.fail("001", "订单不存在");
        if (Json.num(record, "callState") == PICKED_UP) return Json.fail("001", "订单已取餐");
        Json.put(record, "callState", PICKED_UP);
        return Json.ok();
    }

    private JsonObject makeComplete(Call c) {
        JsonObject record = order(c);
        if (record == null) return Json.fail("001", "订单不存在");
        if (Json.num(record, "makeStatus") == 2) return Json.fail("001", "订单已出餐");
        Json.put(record, "makeStatus", 2);
        Json.put(record, "makeCompleteTime", Json.str(c.body, "makeCompleteTime"));
        return Json.ok();
    }

    // ---- sold-out stock ----

    private static BigDecimal held(ShopState s, String mealDate, String skuId, String except) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, Map<String, BigDecimal>> e : s.occupied.getOrDefault(mealDate, Map.of()).entrySet()) {
            if (!e.getKey().equals(except)) sum = sum.add(e.getValue().getOrDefault(skuId, BigDecimal.ZERO));
        }
        return sum;
    }

    private static BigDecimal usable(ShopState s, JsonObject setting, String mealDate, String except) {
        if (Json.num(setting, "isForceSoldOut") == 1) return BigDecimal.ZERO;
        BigDecimal left = Json.dec(setting, "dailySaleNum").subtract(held(s, mealDate, Json.str(setting, "skuId"), except));
        return left.max(BigDecimal.ZERO);
    }

    private JsonObject soldOutList(Call c) {
        ShopState s = c.state;
        String mealDate = Json.str(c.body, "mealDate");
        if (mealDate.isEmpty()) mealDate = s.workDate;
        JsonArray list = new JsonArray();
        for (JsonObject setting : s.soldOut.values()) {
            JsonObject goods = s.goodsBySku(Json.str(setting, "skuId"));
            if (goods == null) continue;
            JsonObject item = new JsonObject();
            for (String f : new String[]{"goodsCode", "goodsId", "goodsName", "skuId", "saleUnit", "skuCode"}) {
                Json.put(item, f, Json.str(goods, f));
            }
            for (String f : new String[]{"isForceSoldOut", "isLimitSale", "isShopSyncDelivery"}) Json.put(item, f, Json.num(setting, f));
            Json.put(item, "dailySaleNum", Json.dec(setting, "dailySaleNum"));
            Json.put(item, "shopSafetyNum", Json.dec(setting, "shopSafetyNum"));
            Json.put(item, "soldOutSettingId", Json.str(setting, "soldOutSettingId"));
            Json.put(item, "usableNum", usable(s, setting, mealDate, ""));
            list.add(item);
        }
        JsonObject o = Json.ok();
        o.add("list", list);
        return o;
    }

    /**
     * Holds stock for an order, all or nothing. A second call for the same business number
     * replaces its hold. The skus that lack stock come back in the list.
     */
    private JsonObject occupy(Call c) {
        ShopState s = c.state;
        String business = Json.str(c.body, "businessNo");
        String mealDate = Json.str(c.body, "mealDate");
        if (mealDate.isEmpty()) mealDate = s.workDate;
        Map<String, BigDecimal> want = new LinkedHashMap<>();
        JsonArray lacking = new JsonArray();
        for (JsonElement e : Json.arr(c.body, "soldOutOccupyDetailDtoList")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject setting = s.soldOut.get(Json.str(d, "skuId"));
            if (setting == null) continue;
            BigDecimal qty = want.getOrDefault(Json.str(d, "skuId"), BigDecimal.ZERO).add(Json.dec(d, "occupyNum"));
            want.put(Json.str(d, "skuId"), qty);
        }
        for (Map.Entry<String, BigDecimal> w : want.entrySet()) {
            JsonObject setting = s.soldOut.get(w.getKey());
            BigDecimal left = usable(s, setting, mealDate, business);
            boolean limited = Json.num(setting, "isLimitSale") == 1 || Json.num(setting, "isForceSoldOut") == 1;
            if (limited && w.getValue().compareTo(left) > 0) {
                JsonObject goods = s.goodsBySku(w.getKey());
                lacking.add(Json.of("notEnoughGoodsId", Long.parseLong(Json.str(goods, "goodsId")), "usableNum", left));
            }
        }
        if (lacking.isEmpty() && !want.isEmpty()) {
            s.occupied.computeIfAbsent(mealDate, k -> new HashMap<>()).put(business, want);
            server.publish("stock_info", "");
        }
        JsonObject o = Json.ok();
        o.add("list", lacking);
        return o;
    }

    // ---- shifts ----

    /**
     * The clerk's orders not yet handed over that reached the server since the shift opened. The
     * server's clock is used: the app's checkout time has whole seconds and its own clock.
     */
    private static List<JsonObject> shiftOrders(ShopState s, String accountId, long start) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : s.orders.values()) {
            if (accountId.equals(Json.str(record, "accountId")) && !record.get("handedOver").getAsBoolean()
                    && Json.dec(record, "receivedMillis").longValue() >= start) {
                list.add(record);
            }
        }
        return list;
    }

    private static String account(Call c, String... names) {
        String id = Json.str(c.body, names);
        return id.isEmpty() || "0".equals(id) ? Json.str(c.session.clerk, "accountId") : id;
    }

    /** Received, refunded and traded amounts of the shift's orders by pay subject. */
    private static JsonArray shiftSubjects(Map<String, Takings> takings) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Takings> e : takings.entrySet()) {
            Takings t = e.getValue();
            String amount = Json.money(t.received).toPlainString();
            list.add(Json.of("paySubjectCode", e.getKey(), "paySubjectName", t.name, "paySubjectCodeName", t.name,
                    "saleAmt", amount, "totalAmt", amount, "storedAmt", "0", "cardCostAmt", "0", "cardDepositAmt", "0",
                    "memberRefundAmt", "0", "openCardAmt", "0", "cashRealCheckAmt", "", "tradeCount", t.count,
                    "tradeAmount", Json.money(t.gross()), "actualAmount", Json.money(t.received), "refundAmount", Json.money(t.refunded)));
        }
        return list;
    }

    private static BigDecimal received(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject record : orders) sum = sum.add(Json.dec(Json.obj(record, "dto"), "actualReceiptAmount"));
        return Json.money(sum);
    }

    /**
     * The open shift of the clerk: its orders by pay subject, the cash the clerk should hold (the
     * petty cash and the cash received) and the sales report of its orders.
     */
    private JsonObject shiftSummary(Call c) {
        ShopState s = c.state;
        String accountId = account(c, "operatorId");
        Long start = s.openShifts.get(accountId);
        List<JsonObject> orders = start == null ? List.of() : shiftOrders(s, accountId, start);
        JsonObject clerk = s.clerkById(accountId);
        String sale = received(orders).toPlainString();
        Map<String, Takings> takings = takings(s, orders);
        BigDecimal actual = BigDecimal.ZERO, refund = BigDecimal.ZERO;
        for (Takings t : takings.values()) {
            actual = actual.add(t.received);
            refund = refund.add(t.refunded);
        }
        Takings cash = takings.get("10010001");
        BigDecimal cashReceived = cash == null ? BigDecimal.ZERO : cash.received;
        BigDecimal petty = new BigDecimal(s.pettyCash.getOrDefault(accountId, "0"));
        long now = System.currentTimeMillis();
        JsonObject sum = Json.of("cardCostAmt", "0", "cardDepositAmt", "0",
                "checkoutTime", start == null ? "0" : Json.stamp(start),
                "checkoutEndTime", Json.stamp(now),
                "memberRefundAmt", "0", "openCardAmt", "0", "orderNum", String.valueOf(orders.size()),
                "saleAmt", sale, "storedAmt", "0", "totalAmt", sale, "cashRealCheckAmt", null, "differenceAmt", "0",
                "orgName", Json.str(s.store, "orgName"), "startTime", "", "endTime", "",
                "shiftName", clerk == null ? "" : Json.str(clerk, "userName"), "pettyCash", "",
                "tradeCount", orders.size(), "actualAmount", Json.money(actual), "gatheringMoney", Json.money(cashReceived),
                "liveTimeGatheringMoney", Json.money(petty.add(cashReceived)));
        sum.add("list", shiftSubjects(takings));
        long day = Json.parse(s.workDate, "yyyyMMdd");
        JsonObject o = Json.ok();
        o.add("orderShiftSummaryVo", report(s, orders, Json.str(c.body, "workDate"), clerk));
        Json.put(o, "pettyCash", s.pettyCash.getOrDefault(accountId, "-1"));
        o.add("sumShiftOrderVo", sum);
        o.add("shiftInfo", Json.of("startCloseTime", day, "endCloseTime", day + 86_399_000L,
                "startDate", start == null ? now : start, "endDate", now, "shiftName", clerk == null ? "" : Json.str(clerk, "userName"),
                "startActGatheringMoney", Json.money(petty), "oldPendingSettlement", Json.money(BigDecimal.ZERO),
                "startCopeMoney", Json.money(petty), "actGatheringMoney", Json.money(BigDecimal.ZERO)));
        o.add("shiftOrderSaleVo", Json.of("tradeCount", orders.size(), "tradeAmount", Json.money(actual.add(refund)),
                "refundAmount", Json.money(refund), "actualAmount", Json.money(actual)));
        return o;
    }

    /** Hands over the clerk's open shift; the next login opens a new one. */
    private JsonObject shiftClasses(Call c) {
        ShopState s = c.state;
        String accountId = account(c, "offgoId");
        Long start = s.openShifts.get(accountId);
        if (start == null) return Json.fail("001", "尚未开班，无需交班");
        List<JsonObject> orders = shiftOrders(s, accountId, start);
        for (JsonObject record : orders) Json.put(record, "handedOver", true);
        s.openShifts.remove(accountId);
        JsonObject clerk = s.clerkById(accountId);
        String name = clerk == null ? Json.str(c.body, "offgoName") : Json.str(clerk, "userName");
        JsonObject r = shiftRecord(s, accountId, name, start, orders, "1");
        Json.put(r, "endTime", Json.stamp(System.currentTimeMillis()));
        for (String f : new String[]{"cashRealCheckAmt", "remark"}) Json.put(r, f, Json.str(c.body, f));
        Json.put(r, "cashTotalAmt", Json.str(c.body, "cashTotalAmt", "totalAmt"));
        Json.put(r, "differenceAmt", Json.str(c.body, "differenceAmt"));
        Json.put(r, "ticketData", Json.str(c.body, "ticketData"));
        Json.put(r, "deviceId", Json.str(c.body, "deviceId"));
        String petty = Json.str(c.body, "pettyCash");
        if (!petty.isEmpty()) Json.put(r, "pettyCash", petty);
        s.shiftRecords.add(r);
        return Json.ok();
    }

    private static JsonObject shiftRecord(ShopState s, String accountId, String name, long start, List<JsonObject> orders, String status) {
        String sale = received(orders).toPlainString();
        return Json.of("deviceId", "", "groupId", Json.str(s.group, "groupId"), "groupName", Json.str(s.group, "groupName"),
                "orgId", Json.str(s.store, "orgId"), "orgName", Json.str(s.store, "orgName"),
                "cardCostAmt", "0", "cardDepositAmt", "0", "cashRealCheckAmt", "", "cashTotalAmt", "", "differenceAmt", "",
                "startTime", Json.stamp(start), "endTime", "", "memberRefundAmt", "0",
                "offgoId", accountId, "offgoName", name, "oncomeId", accountId, "oncomeName", name,
                "openCardAmt", "0", "orderNum", String.valueOf(orders.size()), "pettyCash", s.pettyCash.getOrDefault(accountId, "0"),
                "saleAmt", sale, "storedAmt", "0", "totalAmt", sale, "workDate", s.workDate, "remark", "",
                "status", status, "ticketData", "");
    }

    /**
     * With a time range: the handed-over shifts that ended in it. Without: the shifts still open,
     * which is what the "not handed over" list asks for.
     */
    private JsonObject shiftRecords(Call c) {
        ShopState s = c.state;
        String from = Json.str(c.body, "startTime");
        if (from.isEmpty() && !Json.str(c.body, "startDate").isEmpty()) from = Json.str(c.body, "startDate") + "000000";
        String to = Json.str(c.body, "endTime");
        if (to.isEmpty() && !Json.str(c.body, "endDate").isEmpty()) to = Json.str(c.body, "endDate") + "235959";
        Set<String> offgo = ids(c.body, "offgoIds");
        Set<String> oncome = ids(c.body, "oncomeIds");
        List<JsonObject> hits = new ArrayList<>();
        if (!from.isEmpty() || !to.isEmpty() || Json.num(c.body, "status") == 1) {
            for (JsonObject r : s.shiftRecords) {
                String end = Json.str(r, "endTime");
                if ((from.isEmpty() || end.compareTo(from) >= 0) && (to.isEmpty() || end.compareTo(to) <= 0)
                        && (offgo.isEmpty() || offgo.contains(Json.str(r, "offgoId")))
                        && (oncome.isEmpty() || oncome.contains(Json.str(r, "oncomeId")))) {
                    hits.add(r);
                }
            }
            java.util.Collections.reverse(hits);
        } else {
            String workDate = Json.str(c.body, "workDate");
            for (Map.Entry<String, Long> open : s.openShifts.entrySet()) {
                if (!offgo.isEmpty() && !offgo.contains(open.getKey())) continue;
                if (!workDate.isEmpty() && !workDate.equals(s.workDate)) continue;
                JsonObject clerk = s.clerkById(open.getKey());
                hits.add(shiftRecord(s, open.getKey(), clerk == null ? "" : Json.str(clerk, "userName"), open.getValue(),
                        shiftOrders(s, open.getKey(), open.getValue()), "0"));
            }
        }
        return page(c, hits, JsonObject::deepCopy);
    }

    private static Set<String> ids(JsonObject body, String name) {
        Set<String> set = new HashSet<>();
        for (JsonElement e : Json.arr(body, name)) set.add(e.getAsString());
        return set;
    }

    // ---- day-end ----

    private JsonObject queryDailySettle(Call c) {
        JsonObject o = Json.ok();
        Json.put(o, "workDate", c.state.workDate);
        return o;
    }

    /** Moves the store's work date forward to the date asked for, and tells the store's devices. */
    private JsonObject dailySettle(Call c) {
        String to = Json.str(c.body, "workDate").replace("-", "");
        if (to.length() != 8) return Json.fail("001", "日结日期错误");
        if (to.compareTo(c.state.workDate) <= 0) return Json.fail("001", "日结日期必须晚于当前营业日");
        c.state.workDate = to;
        server.publish("daily_settle", to);
        JsonObject o = Json.ok();
        Json.put(o, "message", "日结成功");
        return o;
    }

    private JsonObject dailyReport(Call c) {
        String from = Json.str(c.body, "stime").replace("-", "");
        String to = Json.str(c.body, "etime").replace("-", "");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject record : c.state.orders.values()) {
            String day = Json.str(record, "workDate");
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) orders.add(record);
        }
        String title = from.equals(to) ? from : from + "至" + to;
        return report(c.state, orders, title, c.session.clerk);
    }

    // ---- the sales report (daily report and shift summary) ----

    private static String businessName(String type) {
        return switch (type) {
            case "1" -> "自提";
            case "2" -> "外卖";
            case "3" -> "堂食";
            case "4" -> "外带";
            default -> "其他";
        };
    }

    private static BigDecimal avg(BigDecimal sum, int n) {
        return n == 0 ? BigDecimal.ZERO.setScale(2) : sum.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
    }

    /** A DailySalesReportResp computed from the given uploaded orders. */
    static JsonObject report(ShopState s, List<JsonObject> orders, String dateTitle, JsonObject clerk) {
        BigDecimal total = BigDecimal.ZERO, receipt = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        Map<String, BigDecimal[]> receipts = new LinkedHashMap<>(), discounts = new LinkedHashMap<>();
        Map<String, BigDecimal[]> types = new LinkedHashMap<>(), goods = new LinkedHashMap<>(), meals = new LinkedHashMap<>();
        Map<String, BigDecimal[]> times = new LinkedHashMap<>(), hours = new java.util.TreeMap<>();
        Map<String, Map<String, BigDecimal[]>> cats = new LinkedHashMap<>(), promos = new LinkedHashMap<>();
        Map<String, String> units = new HashMap<>();
        Set<String> orderNos = new HashSet<>();
        for (JsonObject record : orders) {
            JsonObject dto = Json.obj(record, "dto");
            orderNos.add(Json.str(dto, "orderNo"));
            BigDecimal r = Json.dec(dto, "actualReceiptAmount");
            total = total.add(Json.dec(dto, "orderTotalAmount"));
            receipt = receipt.add(r);
            discount = discount.add(Json.dec(dto, "orderDiscountAmount")).add(Json.dec(dto, "payDiscountAmount"));
            add(types, Json.str(dto, "businessType"), r, BigDecimal.ONE);
            long checkout = Json.dec(record, "checkoutMillis").longValue();
            add(times, timeSlot(s, checkout), r, BigDecimal.ONE, Json.dec(dto, "dinnersNumber"));
            int hour = Integer.parseInt(Json.time(checkout, "HH"));
            add(hours, String.format("%02d:00-%02d:00", hour, hour + 1), r, BigDecimal.ONE, Json.dec(dto, "dinnersNumber"));
            for (JsonElement p : Json.arr(dto, "payList")) {
                JsonObject pay = p.getAsJsonObject();
                String name = Json.str(pay, "paySubjectName");
                if (Json.num(pay, "isJoinReceived") == 1) {
                    add(receipts, name, Json.dec(pay, "actualReceiptAmount"), BigDecimal.ONE);
                } else {
                    add(discounts, name, Json.dec(pay, "payAmount"), BigDecimal.ONE);
                    String promotion = Json.str(pay, "promotionName").isEmpty() ? name : Json.str(pay, "promotionName");
                    add(promos.computeIfAbsent(Json.str(pay, "paySubjectCode") + "|" + name, k -> new LinkedHashMap<>()),
                            promotion, Json.dec(pay, "payAmount"), BigDecimal.ONE);
                }
            }
            for (JsonElement e : Json.arr(dto, "detailList")) {
                JsonObject d = e.getAsJsonObject();
                if (related(d, "relationGoodsDetailId")) continue;
                String name = Json.str(d, "goodsName");
                units.put(name, Json.str(d, "saleUnit"));
                BigDecimal qty = Json.dec(d, "goodsQty");
                BigDecimal amount = Json.dec(d, "actualReceiptAmount");
                add(Json.num(d, "goodsType") == 4 ? meals : goods, name, amount, qty);
                String cat = Json.str(d, "offlineCategoryName").isEmpty() ? Json.str(d, "categoryName") : Json.str(d, "offlineCategoryName");
                add(cats.computeIfAbsent(cat, k -> new LinkedHashMap<>()), name + "|" + Json.str(d, "specs"), amount, qty);
            }
        }
        int n = orders.size();
        Map<String, Takings> bills = takings(s, orders);
        BigDecimal refund = BigDecimal.ZERO;
        for (Takings t : bills.values()) refund = refund.add(t.refunded);
        BigDecimal gross = receipt.add(refund);
        JsonObject o = Json.ok();
        List<String> typeNames = new ArrayList<>();
        for (String type : types.keySet()) typeNames.add(businessName(type));
        o.add("basicInfo", Json.of("businessTypes", String.join("、", typeNames),
                "current", Json.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "dateTitle", dateTitle,
                "orgName", Json.str(s.store, "orgName"), "timePeriod", dateTitle.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3"),
                "userName", clerk == null ? "" : Json.str(clerk, "userName"), "isTimePeriodPrint", 1, "isGoodsSalePrint", 1,
                "isGoodsCategoryPrint", 1, "isMemberTradePrint", 1, "isDailyPrint", 1));
        o.add("goodsSaleDailySummaryVo", Json.of("actualReceiptAmount", Json.money(receipt), "orderAverage", avg(receipt, n),
                "orderDisCountAmount", Json.money(discount), "orderNum", String.valueOf(n), "orderTotalAmount", Json.money(total),
                "refundTotalAmount", Json.money(refund)));
        o.add("storedSummaryVo", Json.of("orderNum", "0", "orderTotalAmount", BigDecimal.ZERO, "refundTotalAmount", BigDecimal.ZERO,
                "storedTotalAmount", BigDecimal.ZERO));
        o.add("storedPayList", new JsonArray());
        JsonArray actual = new JsonArray();
        receipts.forEach((k, v) -> actual.add(Json.of("actualReceiptAmount", Json.money(v[0]), "paySubjectName", k, "useNum", v[1].toPlainString())));
        o.add("actualReceiptList", actual);
        JsonArray disc = new JsonArray();
        discounts.forEach((k, v) -> disc.add(Json.of("disCountAmount", Json.money(v[0]), "paySubjectName", k, "useNum", v[1].toPlainString())));
        o.add("disCountList", disc);
        JsonArray byType = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> e : types.entrySet()) {
            BigDecimal[] v = e.getValue();
            String rate = receipt.signum() == 0 ? "0%" : v[0].multiply(BigDecimal.valueOf(100)).divide(receipt, 2, RoundingMode.HALF_UP) + "%";
            byType.add(Json.of("actualReceiptAmount", Json.money(v[0]), "businessType", e.getKey(), "businessTypeName", businessName(e.getKey()),
                    "businessTypeRate", rate, "orderAverage", avg(v[0], v[1].intValue()), "orderNum", v[1].toPlainString()));
        }
        o.add("businessTypeSummaryVoList", byType);
        o.add("goodsSaleStats", stats(goods, units));
        o.add("setMealSaleStats", stats(meals, units));
        BigDecimal[] all = sum(goods, meals);
        o.add("goodsSaleSum", Json.of("actualReceiptAmount", Json.money(all[0]), "saleGoodsNum", all[1].stripTrailingZeros().toPlainString()));
        JsonArray catList = new JsonArray();
        for (Map.Entry<String, Map<String, BigDecimal[]>> e : cats.entrySet()) {
            JsonArray items = new JsonArray();
            e.getValue().forEach((k, v) -> items.add(Json.of("goodsName", k.split("\\|", -1)[0], "specs", k.split("\\|", -1)[1],
                    "saleGoodsNum", v[1].stripTrailingZeros().toPlainString(), "orderAmount", Json.money(v[0]))));
            BigDecimal[] t = sum(e.getValue());
            JsonObject cat = Json.of("offlineCategoryName", e.getKey(), "saleGoodsNum", t[1].stripTrailingZeros().toPlainString(),
                    "orderAmount", Json.money(t[0]));
            cat.add("goodsPosCateSaleSummaryVos", items);
            catList.add(cat);
        }
        JsonObject dailyCate = Json.of("saleGoodsNum", all[1].stripTrailingZeros().toPlainString(), "orderAmount", Json.money(all[0]));
        dailyCate.add("goodsPosCateSaleSummaryVos", catList);
        o.add("dailyCateVo", dailyCate);
        JsonArray timeList = new JsonArray();
        times.forEach((k, v) -> timeList.add(Json.of("timeName", k, "saleOrderNum", v[1].toPlainString(),
                "customerNum", v[2].toPlainString(), "actualReceiptAmount", Json.money(v[0]))));
        o.add("businessTimeList", timeList);
        JsonArray promoList = new JsonArray();
        for (Map.Entry<String, Map<String, BigDecimal[]>> e : promos.entrySet()) {
            JsonArray infos = new JsonArray();
            e.getValue().forEach((k, v) -> infos.add(Json.of("actualReceiptAmount", Json.money(v[0]).toPlainString(),
                    "count", v[1].toPlainString(), "promotionName", k)));
            JsonObject p = Json.of("paySubjectCode", e.getKey().split("\\|", -1)[0], "paySubjectName", e.getKey().split("\\|", -1)[1]);
            p.add("promotionDetailInfos", infos);
            promoList.add(p);
        }
        o.add("promotionDetailList", promoList);
        JsonArray trades = new JsonArray();
        for (JsonObject t : s.memberTrans.values()) {
            if (!orderNos.contains(Json.str(t, "transOrderNo"))) continue;
            trades.add(Json.of("transTypeStr", Json.str(t, "rolledBack").equals("true") ? "消费撤销" : "消费",
                    "transOrderNo", Json.str(t, "transOrderNo"), "transTime", Json.str(t, "transTime"), "createBy", "",
                    "cardNo", Json.str(t, "cardNo"), "customerName", Json.str(t, "customerName"),
                    "customerPhone", Json.str(t, "customerPhone"), "transAmount", Json.dec(t, "transAmount"),
                    "transMoneyAmount", Json.dec(t, "transMoneyAmount"), "transGiveAmount", Json.dec(t, "transGiveAmount"),
                    "transAfterTotalBalance", Json.dec(t, "transAfterMoneyBalance").add(Json.dec(t, "transAfterGiveBalance")),
                    "transAfterPoint", Json.str(t, "transAfterPoint"), "transRemark", ""));
        }
        o.add("memberTradeData", trades);

        o.add("tradeSum", Json.of("tradeAmount", Json.money(gross), "totalRefundAmount", Json.money(refund),
                "unitPrice", avg(receipt, n), "totalActualToAmount", Json.money(receipt), "feedbackNum", 0));
        int members = 0;
        for (JsonObject record : orders) {
            JsonObject dto = Json.obj(record, "dto");
            if (!Json.str(dto, "cardNo").isEmpty() || !Json.str(dto, "customerId").isEmpty()) members++;
        }
        Set<String> refunded = new HashSet<>();
        for (Takings t : bills.values()) refunded.addAll(t.refundedOrders);
        o.add("consumeCountStatistics", Json.of("consumeCount", n, "vipConsumeCount", members, "refundConsumeCount", refunded.size()));
        JsonArray billList = new JsonArray();
        for (Takings t : bills.values()) {
            billList.add(Json.of("subjectName", t.name, "tradeAmount", Json.money(t.gross()), "tradeAmountRate", rate(t.gross(), gross)));
        }
        o.add("billList", billList);
        o.add("categoryList", categories(cats, all[0]));
        Json.put(o, "timePeriod", openingHours(s));
        JsonArray hourList = new JsonArray();
        hours.forEach((k, v) -> hourList.add(Json.of("timeName", k, "saleOrderNum", v[1].toPlainString(),
                "customerNum", v[2].toPlainString(), "actualReceiptAmount", Json.money(v[0]))));
        o.add("timePeriodGoodsHourSum", hourList);
        BigDecimal memberPay = BigDecimal.ZERO, memberRefund = BigDecimal.ZERO;
        for (JsonObject t : s.memberTrans.values()) {
            if (!orderNos.contains(Json.str(t, "transOrderNo"))) continue;
            memberPay = memberPay.add(Json.dec(t, "transAmount"));
            if (t.get("rolledBack").getAsBoolean()) memberRefund = memberRefund.add(Json.dec(t, "transAmount"));
        }
        Json.put(o, "memberTradePayAmount", Json.money(memberPay));
        Json.put(o, "memberTradeRefundAmount", Json.money(memberRefund));
        Json.put(o, "memberTradeActualAmount", Json.money(memberPay.subtract(memberRefund)));
        JsonArray slotList = new JsonArray(), slotNames = new JsonArray();
        for (JsonElement e : s.sections.get("mealTimeSlots")) {
            String name = Json.str(e.getAsJsonObject(), "timeSlotName");
            BigDecimal[] v = times.getOrDefault(name, new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            slotNames.add(name);
            slotList.add(Json.of("timeName", name, "saleOrderNum", v[1].toPlainString(), "customerNum", v[2].toPlainString(),
                    "actualReceiptAmount", Json.money(v[0])));
        }
        o.add("shopTimePeriodTradeSum", slotList);
        o.add("shopTimePeriod", slotNames);
        return o;
    }

    /** A part of a whole in percent, two decimals. */
    private static BigDecimal rate(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? BigDecimal.ZERO.setScale(2)
                : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP);
    }

    /** Sales by category, largest first; past the third, the rest are summed under 其他. */
    private static JsonArray categories(Map<String, Map<String, BigDecimal[]>> cats, BigDecimal whole) {
        List<Map.Entry<String, BigDecimal>> sums = new ArrayList<>();
        for (Map.Entry<String, Map<String, BigDecimal[]>> e : cats.entrySet()) sums.add(Map.entry(e.getKey(), sum(e.getValue())[0]));
        sums.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        if (sums.size() > 3) {
            BigDecimal rest = BigDecimal.ZERO;
            for (Map.Entry<String, BigDecimal> e : sums.subList(3, sums.size())) rest = rest.add(e.getValue());
            sums = new ArrayList<>(sums.subList(0, 3));
            sums.add(Map.entry("其他", rest));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : sums) {
            list.add(Json.of("goodsCategory", e.getKey(), "totalGoodsAmount", Json.money(e.getValue()),
                    "totalGoodsAmountRate", rate(e.getValue(), whole)));
        }
        return list;
    }

    /** From the start of the first meal time slot to the end of the last, as HH:mm-HH:mm. */
    private static String openingHours(ShopState s) {
        long start = 0, end = 2359;
        JsonArray slots = s.sections.get("mealTimeSlots");
        if (!slots.isEmpty()) {
            start = Long.MAX_VALUE;
            end = 0;
            for (JsonElement e : slots) {
                start = Math.min(start, Json.dec(e.getAsJsonObject(), "timeSlotStart").longValue());
                end = Math.max(end, Json.dec(e.getAsJsonObject(), "timeSlotEnd").longValue());
            }
        }
        return String.format("%02d:%02d-%02d:%02d", start / 100, start % 100, end / 100, end % 100);
    }

    /** One pay subject's takings over some orders: what its payments received, and what was paid and given back. */
    private static final class Takings {
        final String name;
        int count;
        BigDecimal received = BigDecimal.ZERO;
        BigDecimal refunded = BigDecimal.ZERO;
        final Set<String> refundedOrders = new HashSet<>();

        Takings(String name) {
            this.name = name;
        }

        BigDecimal gross() {
            return received.add(refunded);
        }
    }

    /**
     * The received payments of the orders by pay subject code, and the payments of the same
     * orders that were given back: refunded scan-pay, rolled-back member card and gift card.
     */
    private static Map<String, Takings> takings(ShopState s, List<JsonObject> orders) {
        Map<String, Takings> map = new LinkedHashMap<>();
        Set<String> orderNos = new HashSet<>();
        for (JsonObject record : orders) {
            JsonObject dto = Json.obj(record, "dto");
            orderNos.add(Json.str(dto, "orderNo"));
            for (JsonElement p : Json.arr(dto, "payList")) {
                JsonObject pay = p.getAsJsonObject();
                if (Json.num(pay, "isJoinReceived") != 1) continue;
                Takings t = map.computeIfAbsent(Json.str(pay, "paySubjectCode"), k -> new Takings(Json.str(pay, "paySubjectName")));
                t.count++;
                t.received = t.received.add(Json.dec(pay, "actualReceiptAmount"));
            }
        }
        for (JsonObject p : s.scanPayments.values()) {
            if (!"REFUNDED".equals(Json.str(p, "payStatus"))) continue;
            String code = switch (Json.str(p, "payWay")) {
                case "WECHAT" -> "20010001";
                case "ALIPAY" -> "20010004";
                default -> "20010007";
            };
            refund(s, map, orderNos, Json.str(p, "orderNo"), code, Json.dec(p, "totalAmount"));
        }
        for (JsonObject t : s.memberTrans.values()) {
            if (!t.get("rolledBack").getAsBoolean()) continue;
            for (JsonElement e : Json.arr(t, "paySubjectVos")) {
                JsonObject subject = e.getAsJsonObject();
                refund(s, map, orderNos, Json.str(t, "transOrderNo"), Json.str(subject, "paySubjectCode"), Json.dec(subject, "payAmount"));
            }
        }
        for (JsonObject t : s.giftTrans.values()) {
            if (t.get("_refunded").getAsBoolean()) refund(s, map, orderNos, Json.str(t, "_orderNo"), "30010009", Json.dec(t, "transAmount"));
        }
        return map;
    }

    private static void refund(ShopState s, Map<String, Takings> map, Set<String> orderNos, String orderNo, String code, BigDecimal amount) {
        if (!orderNos.contains(orderNo)) return;
        JsonObject subject = s.subject(code);
        Takings t = map.computeIfAbsent(code, k -> new Takings(subject == null ? code : Json.str(subject, "paySubjectName")));
        t.count++;
        t.refunded = t.refunded.add(amount);
        t.refundedOrders.add(orderNo);
    }

    private static void add(Map<String, BigDecimal[]> map, String key, BigDecimal amount, BigDecimal count) {
        add(map, key, amount, count, BigDecimal.ZERO);
    }

    private static void add(Map<String, BigDecimal[]> map, String key, BigDecimal amount, BigDecimal count, BigDecimal extra) {
        BigDecimal[] v = map.computeIfAbsent(key, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
        v[0] = v[0].add(amount);
        v[1] = v[1].add(count);
        v[2] = v[2].add(extra);
    }

    @SafeVarargs
    private static BigDecimal[] sum(Map<String, BigDecimal[]>... maps) {
        BigDecimal[] t = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (Map<String, BigDecimal[]> m : maps) {
            for (BigDecimal[] v : m.values()) {
                t[0] = t[0].add(v[0]);
                t[1] = t[1].add(v[1]);
            }
        }
        return t;
    }

    private static JsonObject stats(Map<String, BigDecimal[]> map, Map<String, String> units) {
        JsonArray list = new JsonArray();
        map.forEach((k, v) -> list.add(Json.of("goodsName", k, "saleUnit", units.getOrDefault(k, ""),
                "saleGoodsNum", v[1].stripTrailingZeros().toPlainString(), "actualReceiptAmount", Json.money(v[0]))));
        BigDecimal[] t = sum(map);
        JsonObject o = Json.of("actualReceiptAmount", Json.money(t[0]), "saleGoodsNum", t[1].stripTrailingZeros().toPlainString());
        o.add("goodsSummaryList", list);
        return o;
    }

    /** The name of the meal time slot an order was checked out in. */
    private static String timeSlot(ShopState s, long millis) {
        long hhmm = Long.parseLong(Json.time(millis, "HHmm"));
        for (JsonElement e : s.sections.get("mealTimeSlots")) {
            JsonObject slot = e.getAsJsonObject();
            if (hhmm >= Json.dec(slot, "timeSlotStart").longValue() && hhmm <= Json.dec(slot, "timeSlotEnd").longValue()) {
                return Json.str(slot, "timeSlotName");
            }
        }
        return "其他";
    }
}
