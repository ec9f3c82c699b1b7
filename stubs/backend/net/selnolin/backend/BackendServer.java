// Stand-in for the app's backend server (the rider HTTP API of notes/api.md, the version JSON, the dispatch page and
// the APK download), which can't be had here. Runs in-process on 127.0.0.1; state is in memory, seeded from seed.json
// beside this class; every answer is computed from that state. What the server's other clients do (merchants, the
// admin, the SMS gateway, another device) are plain methods of this class.
package net.selnolin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

public class BackendServer {
    public static final String OK = "1001", FAIL = "1000", AUDITING = "1002", REJECTED = "1003", GONE = "1004",
            LOGGED_OUT = "1005";
    public static final int POOL = 7, TO_PICK = 1, DELIVERING = 2, DONE = 9, CANCELLED = 0;

    public static class Site { public int site_id; public String site_name, public_topic; }
    public static class Rider {
        public int rider_id, site_id, audit, work, good_score, mid_score, bad_score, partner_rank, parent_partner_id,
                joined_at, loc_time, wx_bind;
        public String mobile, password, nickname, sex, address, part_time, id_front, id_back, reason, token, head,
                wx_nickname, wx_openid;
        public double balance, need_pay, days_ago;
        public Double lat, lng;
    }
    public static class Order {
        public int order_id, order_status, rider_id, member_id, site_id, order_type, payment_status, create_time,
                receive_time, estimated_time, done_time;
        public String f_name, f_mobile, f_address, f_map_addr, f_lat, f_lng, s_name, s_mobile, s_address, s_map_addr,
                s_lat, s_lng, meet_time, note, note_img, note_voice, voice_addr, verify_code, perfect_type;
        public List<String> goods_type = new ArrayList<>();
        public double order_amount, rider_fee, distance, days_ago;
    }
    public static class MoneyLog { public int rider_id, log_type, order_id, create_time; public double cash, order_amount, days_ago; }
    public static class PayRecord { public int rider_money_id, rider_id, money_type, create_time; public double amount, days_ago; }
    public static class Merchant {
        public int member_id, partner_rider_id, site_id, joined_at;
        public String name, mobile, address, map_addr, lat, lng;
        public double days_ago;
    }
    public static class Txn { public int member_id, order_id, type, mer_time; public double amount, days_ago; }
    public static class Message {
        public int info_id, target, create_time;
        public String title, content, head_img;
        public Set<Integer> read_by = new HashSet<>();
        public double days_ago;
    }
    public static class Version { public String version, title, detail, url; public int status; }
    public static class WxPayment { public String prepayid; public int rider_id; public double money; public boolean paid; }
    static class Sms { String code, text; long expires; }
    static class Seed {
        List<Site> sites; List<Rider> riders; List<Merchant> merchants; List<Order> orders; List<MoneyLog> money_logs;
        List<PayRecord> pay_records; List<Txn> txns; List<Message> messages; Version version;
    }
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();
    final SecureRandom random = new SecureRandom();
    public final List<Site> sites; public final List<Rider> riders; public final List<Merchant> merchants;
    public final List<Order> orders; public final List<MoneyLog> moneyLogs; public final List<PayRecord> payRecords;
    public final List<Txn> txns; public final List<Message> messages; public final Version version;
    public final List<WxPayment> wxPayments = new ArrayList<>();
    /** What the server would push through JPush: GrabOrdersBean JSON + rider_id (+ is_rob). */
    public final List<String> pushes = new ArrayList<>();
    /** Every request seen: "METHOD path?query". */
    public final List<String> requests = new ArrayList<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Sms> lastSms = new HashMap<>();
    final Set<String> verifiedMobiles = new HashSet<>();
    private HttpServer http;

    public BackendServer() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/net/selnolin/backend/seed.json"));
        Seed s;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { s = GSON.fromJson(r, Seed.class); }
        sites = s.sites; riders = s.riders; merchants = s.merchants; orders = s.orders; moneyLogs = s.money_logs;
        payRecords = s.pay_records; txns = s.txns; messages = s.messages; version = s.version;
        for (Rider r : riders) r.joined_at = ago(r.days_ago);
        for (Merchant m : merchants) m.joined_at = ago(m.days_ago);
        for (MoneyLog l : moneyLogs) l.create_time = ago(l.days_ago);
        for (PayRecord p : payRecords) p.create_time = ago(p.days_ago);
        for (Txn t : txns) t.mer_time = ago(t.days_ago);
        for (Message m : messages) m.create_time = ago(m.days_ago);
        for (Order o : orders) {
            fillFromMerchant(o);
            if (o.order_amount == 0 && has(o.s_lat)) price(o, km(o.f_lat, o.f_lng, o.s_lat, o.s_lng));
            int t = ago(o.days_ago);
            if (o.order_status == DONE) {
                o.done_time = t; o.create_time = t - 1800; o.receive_time = t - 1500;
                moneyLogs.add(income(o));
            } else o.create_time = t;
        }
    }

    // ---------------------------------------------------------------- lifecycle
    public String start() throws IOException { return start(0); }

    /** Port 0 takes a free one; a given port lets a new server stand where the app already points. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        if (version.url == null) setVersion(version.version, version.status, version.title, version.detail);
        return baseUrl();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    // ---------------------------------------------------------------- what other clients do
    /** A merchant posts an order to the pool; sAddress/sLat/sLng null makes an offline order the rider completes. */
    public synchronized Order createOrder(int memberId, String sAddress, String sMapAddr, String sLat, String sLng) {
        Order o = new Order();
        o.member_id = memberId; o.s_address = sAddress; o.s_map_addr = sMapAddr; o.s_lat = sLat; o.s_lng = sLng;
        o.order_type = sLat == null ? 2 : 0;
        if (sLat == null) o.note = "客户电话下单，请与商家确认收货地址";
        return createOrder(o);
    }

    /** A merchant posts a prepared order (member_id and the s_* fields set by the caller). */
    public synchronized Order createOrder(Order o) {
        fillFromMerchant(o);
        o.order_id = orders.stream().mapToInt(x -> x.order_id).max().orElse(100) + 1;
        o.order_status = POOL;
        o.create_time = now();
        if (o.meet_time == null) o.meet_time = "立即配送";
        if (has(o.s_lat)) price(o, km(o.f_lat, o.f_lng, o.s_lat, o.s_lng));
        orders.add(o);
        push(o, 0, false);
        return o;
    }

    public synchronized void dispatchOrder(int orderId, int riderId) {
        Order o = order(orderId);
        o.order_status = TO_PICK; o.rider_id = riderId; o.receive_time = now();
        push(o, riderId, false);
    }

    public synchronized void releaseOrder(int orderId) {
        Order o = order(orderId);
        o.order_status = POOL; o.rider_id = 0; o.receive_time = 0;
        push(o, 0, false);
    }

    public synchronized void cancelOrder(int orderId) { order(orderId).order_status = CANCELLED; }

    public synchronized Order order(int orderId) {
        return orders.stream().filter(o -> o.order_id == orderId).findFirst().orElse(null);
    }

    public synchronized Rider rider(String mobile) {
        return riders.stream().filter(r -> r.mobile.equals(mobile)).findFirst().orElse(null);
    }

    public synchronized Rider rider(int riderId) {
        return riders.stream().filter(r -> r.rider_id == riderId).findFirst().orElse(null);
    }

    public synchronized void approveRegistration(String mobile) { Rider r = rider(mobile); r.audit = 1; r.reason = null; }

    public synchronized void rejectRegistration(String mobile, String reason) { Rider r = rider(mobile); r.audit = -1; r.reason = reason; }

    /** The text message last sent to the phone, or null. */
    public synchronized String lastSmsText(String mobile) { Sms s = lastSms.get(mobile); return s == null ? null : s.text; }

    /** The code in the text message last sent to the phone, or null. */
    public synchronized String lastSmsCode(String mobile) { Sms s = lastSms.get(mobile); return s == null ? null : s.code; }

    /** Another device logs in with the account: the app's token answers 1005 from now on. Returns the new token. */
    public synchronized String loginElsewhere(String mobile) { return rider(mobile).token = newToken(); }

    public synchronized void setVersion(String v, int status, String title, String detail) {
        version.version = v; version.status = status; version.title = title; version.detail = detail;
        version.url = baseUrl() + "download/rider-" + v + ".apk";
    }

    /** WeChat reports a payment made: the dues drop by its amount. */
    public synchronized void settleWxPay(String prepayId) {
        WxPayment p = wxPayments.stream().filter(x -> x.prepayid.equals(prepayId) && !x.paid).findFirst().get();
        p.paid = true;
        Rider r = rider(p.rider_id);
        r.need_pay = round2(r.need_pay - p.money);
        PayRecord rec = new PayRecord();
        rec.rider_money_id = payRecords.stream().mapToInt(x -> x.rider_money_id).max().orElse(0) + 1;
        rec.rider_id = r.rider_id; rec.money_type = 2; rec.amount = p.money; rec.create_time = now();
        payRecords.add(rec);
    }

    /** The platform sends a message to one rider, or to all (riderId 0). */
    public synchronized Message sendMessage(String title, String content, int riderId) {
        Message m = new Message();
        m.info_id = messages.stream().mapToInt(x -> x.info_id).max().orElse(0) + 1;
        m.title = title; m.content = content; m.target = riderId; m.create_time = now(); m.head_img = "msg/notice.png";
        messages.add(m);
        return m;
    }

    public synchronized List<String> pushes() { return new ArrayList<>(pushes); }

    // ---------------------------------------------------------------- HTTP
    private void handle(HttpExchange ex) throws IOException {
        // The raw request target: the dispatch page is asked for as "//rider/diaodu.html", which URI would read as a host.
        String[] target = ex.getRequestURI().toString().split("\\?", 2);
        String path = target[0].replaceAll("/+", "/").substring(1);
        Map<String, String> q = form(target.length > 1 ? target[1] : null);
        byte[] bytes = ex.getRequestBody().readAllBytes();
        form(new String(bytes, StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
        String type = "application/json;charset=utf-8";
        byte[] out;
        int status = 200;
        synchronized (this) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            if (path.equals("rider/diaodu.html")) {
                type = "text/html;charset=utf-8";
                out = dispatchPage(q).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("download/rider-") && path.endsWith(".apk")) {
                type = "application/vnd.android.package-archive";
                out = apk(path.substring(15, path.length() - 4));
            } else {
                Map<String, Object> env = new LinkedHashMap<>();
                try {
                    Object data = api(path, q);
                    env.put("code", OK); env.put("msg", "成功"); env.put("data", data);
                } catch (Fail f) {
                    env.put("code", f.code); env.put("msg", f.getMessage());
                } catch (NoSuchElementException e) {
                    status = 404; env.put("code", "404"); env.put("msg", "not found: " + path);
                }
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object api(String path, Map<String, String> q) {
        switch (path) {
            case "rider/Login": return login(q);
            case "rider/sendRegCode": return sendRegCode(q.get("mobile"));
            case "rider/checkRegCode": {
                checkCode("reg", q.get("mobile"), q.get("code"));
                verifiedMobiles.add(q.get("mobile"));
                return m();
            }
            case "rider/GetSite": return sites.stream().map(s -> m("site_id", s.site_id, "site_name", s.site_name)).collect(Collectors.toList());
            case "rider/Register": return register(q);
            case "rider/BackPwdSms": {
                Rider r = rider(q.get("mobile"));
                if (r == null) throw new Fail(FAIL, "该手机号未注册");
                audited(r);
                sendSms("reset", r.mobile);
                return m();
            }
            case "rider/BackPwd": {
                Rider r = rider(q.get("mobile"));
                if (r == null) throw new Fail(FAIL, "该手机号未注册");
                audited(r);
                checkCode("reset", r.mobile, q.get("code"));
                if (empty(q.get("password"))) throw new Fail(FAIL, "密码不能为空");
                r.password = q.get("password"); r.token = null;
                sms.remove("reset" + r.mobile);
                return m();
            }
            case "android-rider.json": return version;
            case "rider/order/GetQiniuToken": {
                if (q.containsKey("token")) me(q);
                return m("imgtoken", QiniuServer.uploadToken(QiniuServer.BUCKET, now() + 3600));
            }
        }
        Rider me = me(q);
        switch (path) {
            case "rider/logout": me.token = null; me.work = 0; return m();
            case "rider/order/NoPickOrder":
                return byNewest(orders.stream().filter(o -> o.order_status == POOL && o.site_id == me.site_id), o -> o.create_time)
                        .map(o -> grab(o, me)).collect(Collectors.toList());
            case "rider/order/OrderList":
                return byNewest(mine(me).filter(o -> o.order_status == TO_PICK || o.order_status == DELIVERING), o -> o.receive_time)
                        .map(o -> grab(o, me)).collect(Collectors.toList());
            case "rider/order/OrderInfo": {
                Order o = order(num(q, "order_id"));
                if (o == null || !(o.order_status == POOL && o.site_id == me.site_id
                        || o.rider_id == me.rider_id && (o.order_status == TO_PICK || o.order_status == DELIVERING)))
                    throw new Fail(FAIL, "订单不存在或已被处理");
                Map<String, Object> d = pick(o, "order_id", "order_status", "order_type", "payment_status", "member_id",
                        "create_time", "estimated_time", "f_name", "f_mobile", "f_address", "f_map_addr", "f_lat", "f_lng",
                        "s_name", "s_mobile", "s_address", "s_map_addr", "s_lat", "s_lng", "note", "note_img", "note_voice",
                        "voice_addr", "goods_type");
                d.put("order_amount", money(o.order_amount));
                return d;
            }
            case "rider/order/RobOrder": {
                Order o = order(num(q, "order_id"));
                if (o == null || o.order_status != POOL) throw new Fail(GONE, "手慢了，订单已被抢走");
                o.order_status = TO_PICK; o.rider_id = me.rider_id; o.receive_time = now();
                push(o, me.rider_id, true);
                return m();
            }
            case "rider/order/GetOrder": {
                Order o = myOrder(me, q, TO_PICK);
                if (!has(o.s_lat) || !has(o.s_lng) || empty(o.s_map_addr) || empty(o.s_address))
                    throw new Fail(FAIL, "请先完善订单信息");
                o.order_status = DELIVERING;
                o.estimated_time = now() + (int) Math.round(600 + o.distance * 240);
                return m();
            }
            case "rider/order/CheckOrder": {
                Order o = myOrder(me, q, DELIVERING);
                if (!o.verify_code.equals(q.get("verify_code"))) throw new Fail(FAIL, "核销码错误");
                o.order_status = DONE; o.done_time = now();
                moneyLogs.add(income(o));
                me.balance = round2(me.balance + o.rider_fee);
                if (o.payment_status == 0) me.need_pay = round2(me.need_pay + o.order_amount);
                return m();
            }
            case "rider/order/GetMoney": {
                Order o = myOrder(me, q, TO_PICK);
                double d = round1(km(o.f_lat, o.f_lng, q.get("s_lat"), q.get("s_lng")));
                return m("distance", d, "money", money(fee(d)));
            }
            case "rider/order/PerfectOrder": {
                Order o = myOrder(me, q, TO_PICK);
                for (String k : new String[]{"s_lat", "s_lng", "s_map_addr", "s_address", "s_mobile", "order_amount"})
                    if (empty(q.get(k))) throw new Fail(FAIL, "请完善收货信息");
                double d = round1(km(o.f_lat, o.f_lng, q.get("s_lat"), q.get("s_lng")));
                if (Math.abs(Double.parseDouble(q.get("order_amount")) - fee(d)) > 0.005) throw new Fail(FAIL, "配送费有误，请重新选择地址");
                o.s_lat = q.get("s_lat"); o.s_lng = q.get("s_lng"); o.s_map_addr = q.get("s_map_addr");
                o.s_address = q.get("s_address"); o.s_mobile = q.get("s_mobile"); o.perfect_type = q.get("type");
                price(o, d);
                o.order_status = DELIVERING;
                o.estimated_time = now() + (int) Math.round(600 + d * 240);
                return m();
            }
            case "rider/rider/SetRiderWork": {
                String w = String.valueOf(q.get("work"));
                if (!w.matches("[012]")) throw new Fail(FAIL, "工作状态有误");
                me.work = Integer.parseInt(w);
                return m();
            }
            case "rider/rider/SetRiderLocation":
                me.lat = Double.valueOf(q.get("lat")); me.lng = Double.valueOf(q.get("lng")); me.loc_time = now();
                return m();
            case "rider/rider/CenterIndex": return center(me);
            case "rider/rider/UpdateHeadImg":
                if (empty(q.get("rid_head"))) throw new Fail(FAIL, "头像不能为空");
                me.head = q.get("rid_head");
                return m();
            case "rider/rider/GetRiderMoney": return m("money", money(me.balance));
            case "rider/rider/CheckBind": return m("is_bind", me.wx_bind, "nickname", me.wx_bind == 1 ? me.wx_nickname : "");
            case "rider/rider/UnBind": me.wx_bind = 0; me.wx_nickname = me.wx_openid = null; return m();
            case "rider/rider/UploadBind":
                if (empty(q.get("openid"))) throw new Fail(FAIL, "微信授权失败");
                me.wx_bind = 1; me.wx_nickname = q.get("nickname"); me.wx_openid = q.get("openid");
                return m("money", money(me.balance));
            case "rider/rider/GetRiderNeedPay": return m("needpay", money(me.need_pay), "money", money(me.balance));
            case "rider/payment/WxPay": {
                double amount = dbl(q, "money");
                if (amount <= 0 || amount > me.need_pay + 0.001) throw new Fail(FAIL, "支付金额有误");
                WxPayment p = new WxPayment();
                // The prepay id is made here from the clock and the count of payments, whereas
                // WeChat Pay issues it in answer to an order the server places; no such call is
                // made.
                p.prepayid = "wx" + System.currentTimeMillis() + wxPayments.size(); p.rider_id = me.rider_id; p.money = amount;
                wxPayments.add(p);
                // The appid and partnerid are fixed values. The sign is the uppercase MD5 of the
                // sorted map's toString form, with its braces and commas, plus an appended key,
                // while WeChat Pay signs the sorted pairs written as key=value and joined by &.
                Map<String, Object> d = m("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", p.prepayid,
                        "package", "Sign=WXPay", "noncestr", newToken().substring(0, 16), "timestamp", String.valueOf(now()));
                d.put("sign", md5(new TreeMap<>(d) + "&key=backend-stand-in").toUpperCase());
                return d;
            }
            case "rider/payment/WithDraw": {
                double amount = dbl(q, "money");
                if (me.wx_bind != 1) throw new Fail(FAIL, "请先绑定微信");
                if (amount <= 0 || amount > Math.min(me.balance, 10000) + 0.001) throw new Fail(FAIL, "提现金额有误");
                me.balance = round2(me.balance - amount);
                MoneyLog l = new MoneyLog();
                l.rider_id = me.rider_id; l.log_type = 1; l.cash = -amount; l.create_time = now();
                moneyLogs.add(l);
                return m();
            }
            case "rider/rider/OrderMana":
                return monthly(q, mine(me).filter(o -> o.order_status == DONE), o -> o.done_time,
                        o -> { Map<String, Object> r = pick(o, "order_id", "create_time", "f_address", "f_map_addr", "s_address", "s_map_addr");
                               r.put("distance", money(o.distance)); return r; },
                        all -> m("order_num", String.valueOf(all.size()), "distance", money(all.stream().mapToDouble(o -> o.distance).sum())));
            case "rider/rider/NeedPayLog":
                return monthly(q, payRecords.stream().filter(p -> p.rider_id == me.rider_id), p -> p.create_time,
                        p -> m("rider_money_id", p.rider_money_id, "create_time", p.create_time, "amount", money(p.amount), "money_type", p.money_type),
                        all -> m("all_amount", money(all.stream().mapToDouble(p -> p.amount).sum())));
            case "rider/rider/RiderLog":
                return monthly(q, moneyLogs.stream().filter(l -> l.rider_id == me.rider_id), l -> l.create_time,
                        l -> m("order_id", l.order_id, "log_type", l.log_type, "cash", (l.cash >= 0 ? "+" : "") + money(l.cash),
                                "order_amount", money(l.order_amount), "create_time", l.create_time, "rider_id", l.rider_id),
                        all -> m("income", money(all.stream().filter(l -> l.cash > 0).mapToDouble(l -> l.cash).sum()),
                                "expense", money(0 - all.stream().filter(l -> l.cash < 0).mapToDouble(l -> l.cash).sum())));
            case "rider/rider/PartnersMerchant":
                return monthly(q, txns.stream().filter(t -> merchant(t.member_id).partner_rider_id == me.rider_id), t -> t.mer_time,
                        t -> m("name", merchant(t.member_id).name, "member_id", t.member_id, "order_id", t.order_id,
                                "amount", money(t.amount), "mer_time", t.mer_time, "type", t.type),
                        all -> m("mem_num", String.valueOf(all.stream().map(t -> t.member_id).distinct().count()),
                                "consume", money(all.stream().filter(t -> t.type == 0).mapToDouble(t -> t.amount).sum()),
                                "recharge", money(all.stream().filter(t -> t.type == 1).mapToDouble(t -> t.amount).sum())));
            case "rider/rider/PartnersTeam": {
                List<Rider> team = riders.stream().filter(r -> r.parent_partner_id == me.rider_id).collect(Collectors.toList());
                List<Merchant> teamMerchants = merchants.stream().filter(x -> rider(x.partner_rider_id) != null
                        && rider(x.partner_rider_id).parent_partner_id == me.rider_id).collect(Collectors.toList());
                return monthly(q, team.stream(), r -> r.joined_at,
                        r -> { String mon = month(r.joined_at);
                               return m("date", day(r.joined_at), "mobile", r.mobile, "partner_id", r.rider_id,
                                "partner_name", r.nickname, "partner_rank", r.partner_rank, "staff_head", r.head,
                                "member_num", String.valueOf(merchantsOf(r.rider_id).filter(x -> month(x.joined_at).equals(mon)).count()),
                                "order_num", String.valueOf(ordersOf(r.rider_id).filter(o -> month(o.create_time).equals(mon)).count())); },
                        all -> { String mon = month(all.get(0).joined_at);
                                 return m("add_partner", all.size(), "all_partner", team.size(), "all_member", teamMerchants.size(),
                                "add_member_num", (int) teamMerchants.stream().filter(x -> month(x.joined_at).equals(mon)).count(),
                                "add_order_num", (int) team.stream().flatMap(r -> ordersOf(r.rider_id)).filter(o -> month(o.create_time).equals(mon)).count()); });
            }
            case "rider/rider/PartnerInfo": {
                Rider p = rider(num(q, "partner_id"));
                if (p == null || p.parent_partner_id != me.rider_id) throw new Fail(FAIL, "该合伙人不在您的团队中");
                List<Integer> mem = merchantsOf(p.rider_id).map(x -> x.member_id).collect(Collectors.toList());
                return m("parent_partner_name", me.nickname, "partner_rank", p.partner_rank, "partner_head", p.head,
                        "partner_name", p.nickname, "mobile", p.mobile,
                        "child_num", (int) riders.stream().filter(r -> r.parent_partner_id == p.rider_id).count(),
                        "mem_num", mem.size(), "order_num", (int) ordersOf(p.rider_id).count(),
                        "recharge", money(txns.stream().filter(t -> mem.contains(t.member_id) && t.type == 1).mapToDouble(t -> t.amount).sum()),
                        "consume", round2(txns.stream().filter(t -> mem.contains(t.member_id) && t.type == 0).mapToDouble(t -> t.amount).sum()));
            }
            case "rider/rider/InfoList":
                return byNewest(messages.stream().filter(x -> x.target == 0 || x.target == me.rider_id), x -> x.create_time)
                        .map(x -> msg(x, me)).collect(Collectors.toList());
            case "rider/rider/ReadInfo": {
                Message x = messages.stream().filter(y -> y.info_id == num(q, "info_id") && (y.target == 0 || y.target == me.rider_id))
                        .findFirst().orElseThrow(() -> new Fail(FAIL, "消息不存在"));
                x.read_by.add(me.rider_id);
                return Collections.singletonList(msg(x, me));
            }
        }
        throw new NoSuchElementException(path);
    }

    // ---------------------------------------------------------------- endpoint helpers
    private Object login(Map<String, String> q) {
        Rider r = rider(String.valueOf(q.get("username")));
        if (r == null) throw new Fail(FAIL, "账号不存在");
        if (!r.password.equals(q.get("password"))) throw new Fail(FAIL, "账号或密码错误");
        audited(r);
        r.token = newToken();
        return m("rider_id", r.rider_id, "rid_nickname", r.nickname, "user_token", r.token, "site_id", r.site_id,
                "rider_public_topic", site(r.site_id).public_topic);
    }

    private Object sendRegCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
        Rider r = rider(mobile);
        if (r != null && r.audit == 0) throw new Fail(AUDITING, "您的注册信息正在审核中");
        if (r != null && r.audit == 1) throw new Fail(FAIL, "该手机号已注册，请直接登录");
        sendSms("reg", mobile);
        return m();
    }

    private Object register(Map<String, String> q) {
        String mobile = q.get("mobile");
        Rider r = rider(String.valueOf(mobile));
        if (r != null && r.audit == 0) throw new Fail(AUDITING, "您的注册信息正在审核中");
        if (r != null && r.audit == 1) throw new Fail(FAIL, "该手机号已注册，请直接登录");
        if (!verifiedMobiles.contains(mobile)) throw new Fail(FAIL, "请先验证手机号");
        for (String k : new String[]{"nickname", "sex", "rid_ididimg", "rid_idimgback", "site_id", "rid_address", "part_time", "password"})
            if (empty(q.get(k))) throw new Fail(FAIL, "请完善注册信息");
        if (site(num(q, "site_id")) == null) throw new Fail(FAIL, "该城市暂未开通");
        if (r == null) {
            r = new Rider();
            r.rider_id = riders.stream().mapToInt(x -> x.rider_id).max().orElse(0) + 1;
            r.mobile = mobile;
            riders.add(r);
        }
        r.nickname = q.get("nickname"); r.sex = q.get("sex"); r.id_front = q.get("rid_ididimg"); r.id_back = q.get("rid_idimgback");
        r.site_id = num(q, "site_id"); r.address = q.get("rid_address"); r.part_time = q.get("part_time");
        r.password = q.get("password"); r.audit = 0; r.reason = null; r.joined_at = now(); r.good_score = 100;
        verifiedMobiles.remove(mobile);
        return m();
    }

    private Map<String, Object> center(Rider me) {
        LocalDate today = LocalDate.now(ZONE);
        int tn = 0, mn = 0; double tm = 0, mm = 0, td = 0, md = 0;
        for (Order o : (Iterable<Order>) mine(me).filter(o -> o.order_status == DONE)::iterator) {
            LocalDate d = date(o.done_time);
            if (d.equals(today)) { tn++; tm += o.rider_fee; td += o.distance; }
            else if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) { mn++; mm += o.rider_fee; md += o.distance; }
        }
        return m("rider_id", me.rider_id, "rid_nickname", me.nickname, "mobile", me.mobile, "rid_head", me.head,
                "money", money(me.balance), "is_partners", me.partner_rank > 0 ? 1 : 0, "partner_rank", me.partner_rank,
                "good_score", me.good_score, "mid_score", me.mid_score, "bad_score", me.bad_score,
                "today_order_num", String.valueOf(tn), "today_rider_amount", money(tm), "today_distance", money(td),
                "month_order_num", String.valueOf(mn), "month_rider_amount", money(mm), "month_distance", money(md));
    }

    /** History lists: newest first, optional month filter, one page, grouped by month with whole-month totals. */
    private <T> List<Object> monthly(Map<String, String> q, java.util.stream.Stream<T> rows, ToIntFunction<T> time,
                                     Function<T, Map<String, Object>> row, Function<List<T>, Map<String, Object>> head) {
        List<T> all = byNewest(rows, time).collect(Collectors.toList());
        String date = q.getOrDefault("date", "");
        List<T> f = date.isEmpty() ? all : all.stream().filter(t -> month(time.applyAsInt(t)).equals(date)).collect(Collectors.toList());
        int len = q.containsKey("length") ? num(q, "length") : 10, page = q.containsKey("page") ? Math.max(1, num(q, "page")) : 1;
        List<T> slice = f.subList(Math.min((page - 1) * len, f.size()), Math.min(page * len, f.size()));
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (T t : slice) {
            String mon = month(time.applyAsInt(t));
            Map<String, Object> r = row.apply(t);
            r.putIfAbsent("month", mon);
            groups.computeIfAbsent(mon, k -> new ArrayList<>()).add(r);
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((mon, data) -> {
            Map<String, Object> h = head.apply(all.stream().filter(t -> month(time.applyAsInt(t)).equals(mon)).collect(Collectors.toList()));
            h.put("date", mon);
            h.put("data", data);
            out.add(h);
        });
        return out;
    }

    private Map<String, Object> grab(Order o, Rider me) {
        Map<String, Object> r = pick(o, "order_id", "order_status", "f_name", "f_address", "f_map_addr", "f_lat", "f_lng",
                "s_address", "s_map_addr", "s_lat", "s_lng", "create_time", "meet_time", "receive_time", "note_voice",
                "voice_addr", "order_type", "payment_status", "member_id");
        if (has(o.s_lat)) r.put("sfDistance", money(km(o.f_lat, o.f_lng, o.s_lat, o.s_lng)));
        if (me != null && me.lat != null) r.put("wsDistance", money(km(String.valueOf(me.lat), String.valueOf(me.lng), o.f_lat, o.f_lng)));
        return r;
    }

    private Map<String, Object> msg(Message x, Rider me) {
        return m("info_id", x.info_id, "information_name", x.title, "content", x.content, "create_time", x.create_time,
                "head_img", x.head_img, "is_read", x.read_by.contains(me.rider_id) ? 1 : 0);
    }

    private String dispatchPage(Map<String, String> q) {
        Order o = q.containsKey("order_id") ? order(num(q, "order_id")) : null;
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>骑手调度</title></head><body>");
        if (o == null) return b.append("<p>订单不存在</p></body></html>").toString();
        b.append("<h3>订单 ").append(o.order_id).append("</h3><p>取货地址：").append(esc(q.getOrDefault("addr", o.f_map_addr + " " + o.f_address)))
                .append("</p><ul>");
        for (Rider r : riders)
            if (r.site_id == o.site_id && r.work == 1 && r.lat != null)
                b.append("<li>").append(esc(r.nickname)).append(" 距取货点 ")
                        .append(money(km(String.valueOf(r.lat), String.valueOf(r.lng), o.f_lat, o.f_lng))).append(" 公里</li>");
        return b.append("</ul></body></html>").toString();
    }

    /**
     * The download body is one line of text naming the version, not an APK archive, though it is
     * sent with the APK content type.
     */
    private byte[] apk(String v) {
        return ("stand-in APK of the rider app, version " + v + "\n").getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- state helpers
    private Rider me(Map<String, String> q) {
        String id = q.get("rider_id"), token = q.get("token");
        Rider r = id == null || !id.matches("\\d+") ? null : rider(Integer.parseInt(id));
        if (r == null || r.token == null || !r.token.equals(token)) throw new Fail(LOGGED_OUT, "账号已在另外一台设备登录");
        return r;
    }

    private void audited(Rider r) {
        if (r.audit == 0) throw new Fail(AUDITING, "您的注册信息正在审核中");
        if (r.audit == -1) throw new Fail(REJECTED, r.reason);
    }

    private Order myOrder(Rider me, Map<String, String> q, int state) {
        Order o = order(num(q, "order_id"));
        if (o == null || o.rider_id != me.rider_id || o.order_status != state) throw new Fail(GONE, "订单已失效");
        return o;
    }

    private java.util.stream.Stream<Order> mine(Rider me) { return orders.stream().filter(o -> o.rider_id == me.rider_id); }

    private java.util.stream.Stream<Merchant> merchantsOf(int riderId) { return merchants.stream().filter(x -> x.partner_rider_id == riderId); }

    private java.util.stream.Stream<Order> ordersOf(int partnerId) {
        Set<Integer> mem = merchantsOf(partnerId).map(x -> x.member_id).collect(Collectors.toSet());
        return orders.stream().filter(o -> mem.contains(o.member_id));
    }

    private Merchant merchant(int id) { return merchants.stream().filter(x -> x.member_id == id).findFirst().orElse(null); }

    private Site site(int id) { return sites.stream().filter(s -> s.site_id == id).findFirst().orElse(null); }

    private void fillFromMerchant(Order o) {
        Merchant x = merchant(o.member_id);
        o.site_id = x.site_id;
        if (o.f_name == null) { o.f_name = x.name; o.f_mobile = x.mobile; o.f_address = x.address; o.f_map_addr = x.map_addr; o.f_lat = x.lat; o.f_lng = x.lng; }
        if (o.verify_code == null) o.verify_code = String.format("%04d", random.nextInt(10000));
        if (o.meet_time == null) o.meet_time = "立即配送";
        if (o.goods_type == null) o.goods_type = new ArrayList<>();
    }

    private void price(Order o, double km) {
        o.distance = round1(km);
        o.order_amount = fee(o.distance);
        o.rider_fee = round2(o.order_amount * 0.8);
    }

    private MoneyLog income(Order o) {
        MoneyLog l = new MoneyLog();
        l.rider_id = o.rider_id; l.log_type = 0; l.order_id = o.order_id; l.cash = o.rider_fee; l.order_amount = o.order_amount;
        l.create_time = o.done_time;
        return l;
    }

    private void push(Order o, int riderId, boolean rob) {
        Map<String, Object> p = grab(o, null);
        p.put("rider_id", riderId);
        if (rob) p.put("is_rob", 1);
        pushes.add(GSON.toJson(p));
    }

    /**
     * No text message is sent. The code and text only go into sms, keyed by purpose plus mobile,
     * and into lastSms, which lastSmsText and lastSmsCode read.
     */
    private void sendSms(String purpose, String mobile) {
        Sms s = new Sms();
        s.code = String.format("%04d", random.nextInt(10000));
        s.expires = System.currentTimeMillis() + 5 * 60_000;
        s.text = "【骑手端】您的验证码是" + s.code + "，5分钟内有效，请勿泄露给他人。";
        sms.put(purpose + mobile, s);
        lastSms.put(mobile, s);
    }

    private void checkCode(String purpose, String mobile, String code) {
        Sms s = sms.get(purpose + mobile);
        if (s == null || s.expires < System.currentTimeMillis() || !s.code.equals(code)) throw new Fail(FAIL, "验证码错误或已过期");
    }

    // ---------------------------------------------------------------- value helpers
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> pick(Object o, String... fields) {
        Map<String, Object> r = new LinkedHashMap<>();
        try {
            for (String f : fields) {
                Object v = o.getClass().getField(f).get(o);
                // an offline order's unset delivery strings go out as "", which the screens read with String methods
                r.put(f, v == null && f.startsWith("s_") && o instanceof Order && ((Order) o).order_type == 2 ? "" : v);
            }
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        return r;
    }

    static <T> java.util.stream.Stream<T> byNewest(java.util.stream.Stream<T> s, ToIntFunction<T> time) {
        return s.sorted(Comparator.comparingInt(time).reversed());
    }

    static int num(Map<String, String> q, String k) {
        try { return Integer.parseInt(q.get(k)); } catch (NumberFormatException e) { throw new Fail(FAIL, "参数错误：" + k); }
    }

    static double dbl(Map<String, String> q, String k) {
        try { return Double.parseDouble(q.get(k)); } catch (NullPointerException | NumberFormatException e) { throw new Fail(FAIL, "金额格式不正确"); }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> r = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return r;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return r;
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static boolean has(String coord) {
        try { Double.parseDouble(coord); return true; } catch (NullPointerException | NumberFormatException e) { return false; }
    }

    /** Great-circle distance in km. */
    static double km(String lat1, String lng1, String lat2, String lng2) {
        double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
        double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    /** Delivery fee: 5 yuan up to 3 km, 2 yuan per further km. */
    static double fee(double km) { return round2(5 + Math.max(0, km - 3) * 2); }

    static double round1(double v) { return Math.round(v * 10) / 10.0; }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static int now() { return (int) (System.currentTimeMillis() / 1000); }

    static int ago(double days) { return now() - (int) Math.round(days * 86400); }

    static LocalDate date(int t) { return Instant.ofEpochSecond(t).atZone(ZONE).toLocalDate(); }

    static String month(int t) { return date(t).format(DateTimeFormatter.ofPattern("yyyy-MM")); }

    static String day(int t) { return date(t).toString(); }

    static String esc(String s) { return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder r = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) r.append(String.format("%02x", x));
            return r.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
