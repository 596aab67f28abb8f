/*
 * Stand-in for the logistics backend, which cannot be had here (in the real system it also
 * commands the vending machines). It answers the paths of the app's ApiService from the state
 * loaded from a JSON data file, and changes that state as the driver's actions do. Where the real
 * backend waits for a machine to open a door, it opens the door itself after doorOpenMillis.
 */
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Backend {

    static final int OK = 1;
    static final int TOKEN_MISSING = 111;
    static final int TOKEN_UNKNOWN = 112;
    static final int LOGIN_FAILED = 2001;
    static final int NO_ORDERS = 2011;
    static final int SCAN_MISMATCH = 2051;
    static final int NO_HISTORY = 2061;
    static final int NOT_FOUND = 2101;
    static final int WRONG_STATE = 2102;

    /** Order statuses; a stop's statuses run from 5 (in transit) to 10 (shelved). */
    static final int ORDER_WAITING = 4;
    static final int ORDER_DELIVERING = 5;
    static final int ORDER_DISTRIBUTED = 6;
    static final int ORDER_COMPLETED = 7;

    private final JSONObject data;
    private final long doorOpenMillis;
    /** token -> employeeId */
    private final Map<String, Long> tokens = new HashMap<>();
    /** supplementOrderId -> when the door asked for opens */
    private final Map<Long, Long> doorsOpening = new HashMap<>();

    public Backend(String json) {
        this.data = JSON.parseObject(json);
        this.doorOpenMillis = data.getLongValue("doorOpenMillis");
    }

    /**
     * Answers one call: the path below the base URL, the authorization header and the request's
     * parameters.
     */
    public synchronized Reply handle(String path, String token, JSONObject request) {
        if (path.equals("employee/login")) {
            return login(request);
        }
        if (token == null || token.isEmpty()) {
            return Reply.error(TOKEN_MISSING, "请先登录");
        }
        Long employeeId = tokens.get(token);
        if (employeeId == null) {
            return Reply.error(TOKEN_UNKNOWN, "登录已失效，请重新登录");
        }
        switch (path) {
            case "employee/logout":
                tokens.remove(token);
                return Reply.ok(null);
            case "distributionOrder/getDistributingOrders":
                return orderList(employeeId, false);
            case "distributionOrder/getHistoryOrders":
                return orderList(employeeId, true);
            default:
                break;
        }
        if (path.startsWith("distributionOrder/")) {
            JSONObject order = order(request.getLongValue("distributionOrderId"));
            if (order == null || order.getLongValue("employeeId") != employeeId) {
                return Reply.error(NOT_FOUND, "配送单不存在");
            }
            return orderCall(path.substring(path.indexOf('/') + 1), order, request);
        }
        if (path.startsWith("supplementOrder/")) {
            JSONObject stop = stop(request.getLongValue("supplementOrderId"), employeeId);
            if (stop == null) {
                return Reply.error(NOT_FOUND, "补货单不存在");
            }
            openDoorIfDue(stop);
            return stopCall(path.substring(path.indexOf('/') + 1), stop, request);
        }
        return Reply.error(NOT_FOUND, "没有这个接口: " + path);
    }

    private Reply login(JSONObject request) {
        for (Object o : data.getJSONArray("employees")) {
            JSONObject employee = (JSONObject) o;
            if (employee.getString("phone").equals(request.getString("Mb"))
                    && md5(employee.getString("password")).equals(request.getString("passWord"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, employee.getLong("employeeId"));
                JSONObject reply = new JSONObject();
                reply.put("token", token);
                reply.put("employeeId", employee.getLong("employeeId"));
                reply.put("employeeName", employee.getString("employeeName"));
                return Reply.ok(reply);
            }
        }
        return Reply.error(LOGIN_FAILED, "手机号或密码错误");
    }

    private Reply orderList(long employeeId, boolean history) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            boolean completed = order.getIntValue("status") == ORDER_COMPLETED;
            if (order.getLongValue("employeeId") == employeeId && completed == history) {
                JSONObject row = new JSONObject();
                for (String key : new String[]{"distributionOrderId", "status", "isTermination", "plateNo",
                        "startTime", "endTime"}) {
                    row.put(key, order.get(key));
                }
                row.put("deviceNumber", order.getJSONArray("stops").size());
                row.put("cargoQuantity", cargoQuantity(order));
                list.add(row);
            }
        }
        if (list.isEmpty()) {
            return history ? Reply.of(NO_HISTORY, "暂无历史订单", null) : Reply.of(NO_ORDERS, "暂无配送单", null);
        }
        return Reply.ok(list);
    }

    private Reply orderCall(String call, JSONObject order, JSONObject request) {
        int status = order.getIntValue("status");
        boolean terminated = order.getIntValue("isTermination") == 1;
        switch (call) {
            case "setOut":
                if (status != ORDER_WAITING) {
                    return wrongState();
                }
                order.put("status", ORDER_DELIVERING);
                order.put("startTime", System.currentTimeMillis());
                for (JSONObject stop : stops(order)) {
                    if (stop.getIntValue("supplementStatus") == ORDER_WAITING) {
                        stop.put("supplementStatus", 5);
                    }
                }
                return Reply.ok(null);
            case "terminate":
                if (status != ORDER_DELIVERING || terminated) {
                    return wrongState();
                }
                order.put("isTermination", 1);
                order.put("remark", request.getString("remark"));
                return Reply.ok(null);
            case "getDistributingOrderDetail":
                JSONArray rows = new JSONArray();
                for (JSONObject stop : stops(order)) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"supplementOrderId", "supplementStatus", "machineId", "companyName",
                            "address", "x", "y", "allowBeginTime", "allowEndTime", "shelvedTime"}) {
                        row.put(key, stop.get(key));
                    }
                    row.put("distributionOrderId", order.get("distributionOrderId"));
                    row.put("countQuantity", sum(stop, "quantity"));
                    rows.add(row);
                }
                return Reply.ok(rows);
            case "getDistributingOrderOtherInfo":
                JSONObject line = new JSONObject();
                line.put("quantity", cargoQuantity(order));
                int actual = 0;
                for (JSONObject stop : stops(order)) {
                    actual += sum(stop, "actualQuantity");
                }
                line.put("actualQuantity", actual);
                JSONObject info = new JSONObject();
                info.put("store", order.getJSONObject("store"));
                info.put("distributionProductLine", line);
                return Reply.ok(info);
            case "setDistributed":
                for (JSONObject stop : stops(order)) {
                    int s = stop.getIntValue("supplementStatus");
                    if (s >= 5 && s <= 9) {
                        return wrongState();
                    }
                }
                if (status == ORDER_DELIVERING) {
                    order.put("status", ORDER_DISTRIBUTED);
                    order.put("endTime", System.currentTimeMillis());
                }
                return Reply.ok(null);
            case "getConfirmData":
                return Reply.ok(confirmData(order));
            case "complete":
                if (status != ORDER_DISTRIBUTED && !terminated) {
                    return wrongState();
                }
                JSONObject exceptions = new JSONObject();
                for (Object o : JSON.parseArray(request.getString("quantityGather"))) {
                    JSONObject item = (JSONObject) o;
                    exceptions.put(item.getString("productGlobalId"), item.getString("exceptionQuantity"));
                }
                order.put("exceptions", exceptions);
                order.put("status", ORDER_COMPLETED);
                if (order.getLongValue("endTime") == 0) {
                    order.put("endTime", System.currentTimeMillis());
                }
                return Reply.ok(null);
            default:
                return Reply.error(NOT_FOUND, "没有这个接口: distributionOrder/" + call);
        }
    }

    /** The order's goods summed by product over its stops. */
    private JSONArray confirmData(JSONObject order) {
        Map<Long, JSONObject> products = new LinkedHashMap<>();
        JSONObject exceptions = order.getJSONObject("exceptions");
        for (JSONObject stop : stops(order)) {
            for (JSONObject goods : goods(stop)) {
                long id = goods.getLongValue("productGlobalId");
                JSONObject row = products.get(id);
                if (row == null) {
                    row = new JSONObject();
                    row.put("productGlobalId", id);
                    row.put("productName", goods.getString("productName"));
                    row.put("isStaple", goods.getIntValue("isStaple"));
                    row.put("planQuantity", 0);
                    row.put("actualQuantity", 0);
                    row.put("exceptionQuantity", exceptions == null ? "0" : exceptions.getString(String.valueOf(id)));
                    products.put(id, row);
                }
                row.put("planQuantity", row.getIntValue("planQuantity") + goods.getIntValue("quantity"));
                row.put("actualQuantity", row.getIntValue("actualQuantity") + goods.getIntValue("actualQuantity"));
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject row : products.values()) {
            row.put("surplusQuantity", row.getIntValue("planQuantity") - row.getIntValue("actualQuantity"));
            if (row.getString("exceptionQuantity") == null) {
                row.put("exceptionQuantity", "0");
            }
            rows.add(row);
        }
        return rows;
    }

    private Reply stopCall(String call, JSONObject stop, JSONObject request) {
        int status = stop.getIntValue("supplementStatus");
        switch (call) {
            case "computePreDumping":
                JSONArray rows = new JSONArray();
                JSONObject preDumping = new JSONObject();
                for (JSONObject goods : goods(stop)) {
                    JSONObject row = goodsRow(stop, goods);
                    rows.add(row);
                    preDumping.put(goods.getString("productGlobalId"), goods.getIntValue("quantity"));
                }
                JSONObject underGoods = new JSONObject();
                underGoods.put("data", rows);
                underGoods.put("goods", preDumping);
                return Reply.ok(underGoods);
            case "dump":
                if (status != 5) {
                    return wrongState();
                }
                Map<Long, Integer> dumped = gathered(request.getString("quantityGather"));
                boolean frontGoods = false;
                for (JSONObject goods : goods(stop)) {
                    Integer count = dumped.get(goods.getLongValue("productGlobalId"));
                    goods.put("dumpQuantity", count == null ? 0 : count);
                    frontGoods |= goods.getIntValue("isStaple") == 0;
                }
                stop.put("supplementStatus", frontGoods ? 6 : 8);
                return Reply.ok(null);
            case "scan":
                if (status < 6 || status > 9) {
                    return wrongState();
                }
                if (!stop.getString("machineId").equals(request.getString("machineId"))) {
                    return Reply.error(SCAN_MISMATCH, "扫描的机器与补货单不符");
                }
                return Reply.ok(statusOf(stop));
            case "openFront":
            case "openBehind":
                int closed = call.equals("openFront") ? 6 : 8;
                if (status != closed && status != closed + 1) {
                    return wrongState();
                }
                if (status == closed) {
                    doorsOpening.put(stop.getLong("supplementOrderId"), System.currentTimeMillis() + doorOpenMillis);
                    openDoorIfDue(stop);
                }
                return Reply.ok(statusOf(stop));
            case "getOrderStatus":
                return Reply.ok(statusOf(stop));
            case "getFrontDetail":
            case "getBehindDetail":
                int staple = call.equals("getFrontDetail") ? 0 : 1;
                JSONArray storeRows = new JSONArray();
                for (JSONObject goods : goods(stop)) {
                    if (goods.getIntValue("isStaple") == staple) {
                        storeRows.add(goodsRow(stop, goods));
                    }
                }
                return Reply.ok(storeRows);
            case "confirmFront":
                if (status != 7) {
                    return wrongState();
                }
                Map<Long, Integer> shelved = gathered(request.getString("quantityGather"));
                for (JSONObject goods : goods(stop)) {
                    Integer count = shelved.get(goods.getLongValue("productGlobalId"));
                    if (goods.getIntValue("isStaple") == 0 && count != null) {
                        goods.put("actualQuantity", count);
                    }
                }
                stop.put("supplementStatus", 8);
                return Reply.ok(null);
            case "confirmBehind":
                if (status != 9) {
                    return wrongState();
                }
                for (Object o : JSON.parseArray(request.getString("quantityGather"))) {
                    JSONObject item = (JSONObject) o;
                    for (JSONObject goods : goods(stop)) {
                        if (goods.getLongValue("productGlobalId") == item.getLongValue("productGlobalId")) {
                            goods.put("actualQuantity", item.getIntValue("actualQuantity"));
                            goods.put("backQuantity", item.getIntValue("backQuantity"));
                            goods.put("exceptionQuantity", item.getIntValue("exceptionQuantity"));
                        }
                    }
                }
                stop.put("supplementStatus", 10);
                stop.put("shelvedTime", System.currentTimeMillis());
                return Reply.ok(null);
            case "getDetail":
                JSONArray detail = new JSONArray();
                for (JSONObject goods : goods(stop)) {
                    detail.add(goodsRow(stop, goods));
                }
                return Reply.ok(detail);
            case "backStatus":
                if (status != 7 && status != 9) {
                    return wrongState();
                }
                stop.put("supplementStatus", status - 1);
                return Reply.ok(statusOf(stop));
            default:
                return Reply.error(NOT_FOUND, "没有这个接口: supplementOrder/" + call);
        }
    }

    /** The door asked for opens once its time has come: 6 becomes 7, 8 becomes 9. */
    private void openDoorIfDue(JSONObject stop) {
        Long due = doorsOpening.get(stop.getLong("supplementOrderId"));
        int status = stop.getIntValue("supplementStatus");
        if (due == null || System.currentTimeMillis() < due) {
            return;
        }
        doorsOpening.remove(stop.getLong("supplementOrderId"));
        if (status != 6 && status != 8) {
            return;
        }
        stop.put("supplementStatus", status + 1);
        if (status == 8) {
            // the machine counts what went into its back store; what does not fit stays out
            for (JSONObject goods : goods(stop)) {
                if (goods.getIntValue("isStaple") == 1) {
                    int capacity = goods.containsKey("capacity") ? goods.getIntValue("capacity") : Integer.MAX_VALUE;
                    goods.put("actualQuantity", Math.min(goods.getIntValue("dumpQuantity"), capacity));
                }
            }
        }
    }

    private static JSONObject goodsRow(JSONObject stop, JSONObject goods) {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"supplementOrderId", "machineName", "machineNo", "companyName"}) {
            row.put(key, stop.get(key));
        }
        for (String key : new String[]{"productGlobalId", "productName", "isStaple", "quantity"}) {
            row.put(key, goods.get(key));
        }
        for (String key : new String[]{"dumpQuantity", "actualQuantity", "exceptionQuantity", "backQuantity"}) {
            row.put(key, goods.getIntValue(key));
        }
        return row;
    }

    /** Reads "productId,count" items. */
    private static Map<Long, Integer> gathered(String quantityGather) {
        Map<Long, Integer> counts = new HashMap<>();
        for (Object o : JSON.parseArray(quantityGather)) {
            String[] gather = ((JSONObject) o).getString("gather").split(",");
            counts.put(Long.parseLong(gather[0].trim()), Integer.parseInt(gather[1].trim()));
        }
        return counts;
    }

    private static JSONObject statusOf(JSONObject stop) {
        JSONObject status = new JSONObject();
        status.put("supplementStatus", stop.getIntValue("supplementStatus"));
        return status;
    }

    private JSONObject order(long distributionOrderId) {
        for (Object o : data.getJSONArray("orders")) {
            if (((JSONObject) o).getLongValue("distributionOrderId") == distributionOrderId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject stop(long supplementOrderId, long employeeId) {
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            for (JSONObject stop : stops(order)) {
                if (stop.getLongValue("supplementOrderId") == supplementOrderId
                        && order.getLongValue("employeeId") == employeeId) {
                    return stop;
                }
            }
        }
        return null;
    }

    private static Iterable<JSONObject> stops(JSONObject order) {
        return order.getJSONArray("stops").toJavaList(JSONObject.class);
    }

    private static Iterable<JSONObject> goods(JSONObject stop) {
        return stop.getJSONArray("goods").toJavaList(JSONObject.class);
    }

    private static int sum(JSONObject stop, String key) {
        int total = 0;
        for (JSONObject goods : goods(stop)) {
            total += goods.getIntValue(key);
        }
        return total;
    }

    private static int cargoQuantity(JSONObject order) {
        int total = 0;
        for (JSONObject stop : stops(order)) {
            total += sum(stop, "quantity");
        }
        return total;
    }

    private static Reply wrongState() {
        return Reply.error(WRONG_STATE, "当前状态不能进行该操作");
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One answer: a code, a message and the payload. */
    public static class Reply {
        public final int code;
        public final String message;
        public final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(OK, "成功", data);
        }

        static Reply of(int code, String message, Object data) {
            return new Reply(code, message, data);
        }

        static Reply error(int code, String message) {
            return new Reply(code, message, null);
        }

        public String toJson() {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("message", message);
            json.put("data", data);
            return json.toJSONString();
        }
    }
}
