// Stand-in backend: the basic-data sync endpoints (catalogue, subjects, buttons, params, tables, printers, templates).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import standin.backend.BackendServer.Access;
import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Handler;
import standin.backend.BackendServer.Route;

final class SyncApi {
    void register(Map<String, Route> routes) {
        put(routes, "/pos/basic/orgGoods/queryOrgBaseUpdateInfo", this::updateInfo);
        put(routes, "/pos/basic/cat/queryOrgCat4Pos", this::categories);
        put(routes, "/pos/auth/queryOrgMealTimeSlot", c -> list(c, "list", "mealTimeSlots"));
        put(routes, "/pos/basic/orgGoods/queryOrgGoodsByPage", this::goods);
        put(routes, "/pos/basic/orgGoods/queryOrgCombination",
                c -> pair(c, "combinationList", "combinationGroups", "sonList", "combinations"));
        put(routes, "/pos/basic/orgGoods/queryOrgGoodsPracticeAndDetail",
                c -> pair(c, "practices", "practiceGroups", "sons", "practices"));
        put(routes, "/pos/basic/orgGoods/queryOrgPracticeInfo",
                c -> pair(c, "practices", "shopPracticeGroups", "sons", "shopPractices"));
        put(routes, "/pos/basic/orgGoods/queryOrgGoodsTagAndDetail",
                c -> pair(c, "tagDoList", "sideDishGroups", "sons", "sideDishes"));
        put(routes, "/pos/resource/subject/listByCategory", c -> list(c, "list", "subjectGroups"));
        put(routes, "/pos/posmc/setting/btn/get", c -> list(c, "btnList", "buttons"));
        put(routes, "/auth/queryParamGroupByParam", this::businessParams);
        put(routes, "/mc/auth/getTableNoList", this::tables);
        put(routes, "/layoutSet/layout/queryLayoutAddress", this::printTemplates);
        put(routes, "/pos/posmc/org/screen/get", this::presentation);
        put(routes, "/pos/screen/voice/downloadVoice", this::voice);
        put(routes, "/pos/scrm/member/auth/queryTemplateInfo", this::memberTemplate);
        put(routes, "/pos/posmc/printSetting/printList", this::printers);
        put(routes, "/pos/resource/dictionary/getDictList", this::dictionary);
    }

    /** Sync calls come right after registration, before anyone signs in, so only the group is checked. */
    private static void put(Map<String, Route> routes, String path, Handler handler) {
        routes.put(path, new Route(Access.DEVICE, c -> {
            String groupId = Json.str(c.body, "groupId", "groupID");
            if (!c.state.sameGroup(groupId)) return Json.fail("001", "门店不存在");
            return handler.handle(c);
        }));
    }

    private static JsonObject synced() {
        JsonObject o = Json.ok();
        Json.put(o, "syncTime", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    /** A kind changed when the back office touched it after the time the app last synced it. */
    private JsonObject updateInfo(Call c) {
        JsonObject o = Json.ok();
        String[][] kinds = {{"cat", "catUpdateTime", "catChange"}, {"goods", "goodsUpdateTime", "goodsChange"},
                {"practice", "practiceUpdateTime", "practiceChange"}, {"combination", "combinationUpdateTime", "combinationChange"},
                {"ticket", "ticketUpdateTime", "ticketChange"}, {"tag", "tagUpdateTime", "tagChange"}};
        for (String[] k : kinds) {
            Json.put(o, k[2], c.state.changedAt.get(k[0]) > Json.dec(c.body, k[1]).longValue());
        }
        return o;
    }

    /** The whole section for a basic sync or a first sync, else only if it changed since updateTime. */
    private static boolean wanted(Call c, String kind) {
        boolean basic = Boolean.parseBoolean(Json.str(c.body, "isSyncBasic"));
        long since = Json.dec(c.body, "updateTime").longValue();
        return basic || "all".equals(Json.str(c.body, "syncType")) || since < c.state.changedAt.get(kind);
    }

    private JsonObject categories(Call c) {
        Set<String> types = new HashSet<>();
        for (JsonElement t : Json.arr(c.body, "categoryTypes")) types.add(t.getAsString());
        JsonArray list = new JsonArray();
        if (wanted(c, "cat")) {
            for (JsonElement e : c.state.sections.get("categories")) {
                if (types.isEmpty() || types.contains(Json.str(e.getAsJsonObject(), "categoryType"))) list.add(e.deepCopy());
            }
        }
        JsonObject o = synced();
        o.add("list", list);
        return o;
    }

    private JsonObject goods(Call c) {
        JsonObject o = synced();
        o.add("list", wanted(c, "goods") ? c.state.local(c.state.sections.get("goods")) : new JsonArray());
        return o;
    }

    private static JsonObject list(Call c, String field, String section) {
        JsonObject o = synced();
        o.add(field, c.state.local(c.state.sections.get(section)));
        return o;
    }

    private static JsonObject pair(Call c, String groupField, String groups, String itemField, String items) {
        JsonObject o = synced();
        o.add(groupField, c.state.sections.get(groups).deepCopy());
        o.add(itemField, c.state.sections.get(items).deepCopy());
        return o;
    }

    private JsonObject businessParams(Call c) {
        Set<String> codes = new HashSet<>();
        for (JsonElement e : Json.arr(c.body, "paramCodeSet")) codes.add(e.getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement e : c.state.sections.get("businessParams")) {
            if (codes.isEmpty() || codes.contains(Json.str(e.getAsJsonObject(), "paramCode"))) list.add(e.deepCopy());
        }
        JsonObject o = Json.ok();
        o.add("list", list);
        return o;
    }

    private JsonObject tables(Call c) {
        String orgIds = Json.str(c.body, "orgIds");
        JsonArray list = new JsonArray();
        if (orgIds.isEmpty() || java.util.Arrays.asList(orgIds.split(",")).contains(Json.str(c.state.store, "orgId"))) {
            list = c.state.sections.get("tables").deepCopy();
        }
        JsonObject o = Json.ok();
        o.add("list", list);
        return o;
    }

    private JsonObject printTemplates(Call c) {
        Set<String> codes = new HashSet<>();
        for (JsonElement e : Json.arr(c.body, "receiptCodeList")) codes.add(e.getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement e : c.state.local(c.state.sections.get("printTemplates")).getAsJsonArray()) {
            if (codes.isEmpty() || codes.contains(Json.str(e.getAsJsonObject(), "receiptCode"))) list.add(e);
        }
        JsonObject o = synced();
        o.add("list", list);
        return o;
    }

    private JsonObject presentation(Call c) {
        JsonObject o = Json.ok();
        JsonObject p = c.state.local(Json.obj(c.state.seed, "presentation")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** No voice package is held unless the seed names one. */
    private JsonObject voice(Call c) {
        JsonObject o = Json.ok();
        String url = Json.str(c.state.seed, "voicePackage");
        Json.put(o, "downloadUrl", url.isEmpty() ? null : c.state.local(c.state.seed.get("voicePackage")).getAsString());
        return o;
    }

    private JsonObject memberTemplate(Call c) {
        JsonObject o = Json.ok();
        for (Map.Entry<String, JsonElement> e : Json.obj(c.state.seed, "memberTemplate").entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    /** Network printers of the seed get this machine's address ("{host}"). */
    private JsonObject printers(Call c) {
        JsonObject o = Json.ok();
        o.add("list", c.state.local(c.state.sections.get("printers")));
        o.add("excludeGoodsIdList", Json.arr(c.state.seed, "excludeGoodsIdList").deepCopy());
        return o;
    }

    private JsonObject dictionary(Call c) {
        Set<String> types = new HashSet<>();
        for (JsonElement e : Json.arr(c.body, "dictTypeCodeList")) types.add(e.getAsString());
        String type = Json.str(c.body, "dictionaryType");
        if (!type.isEmpty()) types.add(type);
        String active = Json.str(c.body, "isActive");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.state.sections.get("dictionary")) {
            JsonObject item = e.getAsJsonObject();
            if ((types.isEmpty() || types.contains(Json.str(item, "dictionaryType")))
                    && (active.isEmpty() || active.equals(Json.str(item, "isActive")))) {
                list.add(item.deepCopy());
            }
        }
        JsonObject o = Json.ok();
        o.add("list", list);
        return o;
    }
}
