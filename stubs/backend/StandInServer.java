/*
 * Stand-in for the app's backend (API host and H5 host), for local runs and tests only.
 * A small HTTP server on 127.0.0.1 with real in-memory state loaded from stubs/backend/seed.json
 * (or the file named by the system property standin.seed); every answer is computed from that state.
 * No SMS gateway: codes it "sends" are printed to the console and readable through lastCode(phone).
 * Money pages (purchase, deposit, withdraw, redeem, pay password, card binding, pay URLs) answer unpaid:
 * nothing is charged or credited here; only the native redemption of a current deposit moves its
 * amount back to the stand-in's own account balance.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class StandInServer {

    /** The server's state. Rows are fastjson objects as in seed.json; each per-user row names its user by "phone". */
    public static final class State {
        public JSONArray users, products, orders, ledger, cards, redPackets, points, messages, banners, splash;
        public final JSONArray feedback = new JSONArray();
        /** Banks a card can be bound with (seed.json "banks"). */
        public JSONArray banks;
        public JSONObject notice, share, app, skin;
        public String bucket;
        /** phone -> {code, purpose}. */
        public final Map<String, JSONObject> codes = new LinkedHashMap<>();
        /** Served files: name under /files/ -> bytes. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** Uploaded files: save path -> bytes. */
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    }

    private static final String DT = "yyyy-MM-dd HH:mm:ss";
    private final SecureRandom rnd = new SecureRandom();
    private final String secret = hex(bytes(16));
    private final State st = new State();
    /** How far the data's clock runs ahead of the real one: set from standin.clock (yyyy-MM-dd HH:mm:ss), else 0. */
    private long clockOffset;
    private HttpServer http;
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    private final Map<String, Function<Req, Object>> prefixRoutes = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[stand-in] backend listening on " + s.baseUrl());
        new java.util.concurrent.CountDownLatch(1).await(); // serve until the process is stopped
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.load();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public State state() { return st; }

    /** The last SMS code issued to that phone, or null. */
    public synchronized String lastCode(String phone) {
        JSONObject c = st.codes.get(phone);
        return c == null ? null : c.getString("code");
    }

    // ------------------------------------------------------------------ loading

    private void load() throws IOException {
        String file = System.getProperty("standin.seed", "stubs/backend/seed.json");
        String clock = System.getProperty("standin.clock");
        if (clock != null) clockOffset = ms(clock) - System.currentTimeMillis();
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        st.users = s.getJSONArray("users"); st.products = s.getJSONArray("products"); st.orders = s.getJSONArray("orders");
        st.ledger = s.getJSONArray("ledger"); st.cards = s.getJSONArray("cards"); st.redPackets = s.getJSONArray("redPackets");
        st.points = s.getJSONArray("points"); st.messages = s.getJSONArray("messages"); st.banners = s.getJSONArray("banners");
        st.splash = s.getJSONArray("splash"); st.notice = s.getJSONObject("notice"); st.share = s.getJSONObject("share");
        st.app = s.getJSONObject("app"); st.skin = s.getJSONObject("skin"); st.bucket = s.getString("bucket");
        st.banks = s.getJSONArray("banks");
        // every /files/<name>.png the data names gets a small drawn picture
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/files/([A-Za-z0-9_.-]+\\.png)").matcher(s.toJSONString());
        while (m.find()) st.files.put(m.group(1), png(m.group(1)));
        ByteArrayOutputStream zb = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zb)) {
            for (String dpi : new String[]{"hdpi", "xhdpi", "xxhdpi"})
                for (int i = 0; i < 4; i++)
                    for (String suf : new String[]{"", "_d"}) {
                        z.putNextEntry(new ZipEntry(dpi + "/bottom_img" + i + suf + ".png"));
                        z.write(png(dpi + i + suf));
                        z.closeEntry();
                    }
        }
        st.files.put("skin.zip", zb.toByteArray());
        ByteArrayOutputStream ab = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(ab)) {
            z.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            z.write(("Manifest-Version: 1.0\nCreated-By: stand-in backend, version " + st.app.getString("version") + "\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        st.files.put(st.app.getString("file"), ab.toByteArray());
        routes();
    }

    private static byte[] png(String name) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 32);
        g.setColor(Color.WHITE);
        g.drawString(name.length() > 10 ? name.substring(0, 10) : name, 2, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ routing table

    private void routes() {
        routes.put("/DrhManage/home", r -> "loginImg".equals(r.p("m")) ? splash() : envA(true, "", null));
        routes.put("/DrhManage/product", r -> "getItemBySerial".equals(r.p("m")) ? productDetail(r.p("serial")) : homeProducts());
        routes.put("/DrhManage/banner", this::banners);
        routes.put("/DrhManage/feedback", this::feedback);
        routes.put("/DrhManage/financing", this::assets);
        routes.put("/DrhManage/order", this::drhOrder);
        routes.put("/DrhManage/redpacketmemo", r -> "getRedpacketDetails".equals(r.p("m")) ? redDetail(r.p("redMemoId")) : redList(r));
        routes.put("/DrhManage/points", this::pointsList);
        routes.put("/DrhManage/wechatconfig", r -> envA(true, share(), null));
        routes.put("/Live/login", this::login);
        routes.put("/api/v2/products.json", r -> productLists());
        routes.put("/api/redpackets/products.json", r -> {
            JSONArray l = new JSONArray();
            for (JSONObject p : rows(st.products)) if (onsell(p) && p.getBooleanValue("RedPacket")) l.add(productItem(p));
            return o("status", "0", "Success", true, "products", l);
        });
        routes.put("/center/v2/assets.json", r -> investList(r, "userKey", false));
        routes.put("/center/v2/interests.json", r -> investList(r, "userKey", true));
        routes.put("/center/v2/currentinterests.json", r -> investList(r, "userKey", true));
        routes.put("/center/v2/message.json", this::messageList);
        routes.put("/center/v2/message/get.json", this::readMessage);
        routes.put("/center/v2/message/havenew.json", r -> {
            JSONObject u = user(r.p("userKey"));
            if (u == null) return baseMsg(false, "请重新登录");
            boolean any = false;
            for (JSONObject m : mine(st.messages, u)) any |= !m.getBooleanValue("read");
            return baseMsg(true, null).fluentPut("haveNew", any);
        });
        routes.put("/center/v2/investments/redemption.json", this::redeem);
        prefixRoutes.put("/center/v2/investments/", this::investment);
        prefixRoutes.put("/center/v2/checkRookie/", r -> { // a rookie product is for users without a paid order
            JSONObject u = user(r.p("userKey"));
            if (u == null) return baseMsg(false, "请重新登录");
            return paidOrders(u).isEmpty() ? baseMsg(true, null) : baseMsg(false, "该产品仅限新手购买");
        });
        routes.put("/center/banksign.json", this::bankSign);
        routes.put("/DrhManage/bankinfo", r -> { // the user's cards (with their bank's name and limit) and the signable banks
            JSONArray cards = new JSONArray();
            JSONObject u = user(r.p("u"));
            if (u != null) for (JSONObject c : mine(st.cards, u)) for (JSONObject b : rows(st.banks))
                if (b.getString("BankCode").equals(c.getString("bankCode"))) cards.add(o("Id", c.getString("id"), "BankName", b.getString("BankName"),
                        "CardNumber", c.getString("number"), "BankCode", c.getString("bankCode"), "MaxPayInfo", b.getString("MaxPayInfo")));
            return envA(true, o("MaxPage", 1, "PageNo", 1, "PageCount", 100, "MaxCount", st.banks.size(),
                    "Items", o("BankCard", cards, "BankInfo", st.banks)), null);
        });
        routes.put("/center/queryBankcardUnbindable.json", this::unbindable);
        routes.put("/center/bankcardUnbind.json", r -> { // status "0" is the app's success; others are not delivered
            JSONObject u = user(r.p("userKey"));
            if (u != null) for (JSONObject c : mine(st.cards, u))
                if (c.getString("id").equals(r.p("bankId"))) { st.cards.remove(c); return baseMsg(true, null); }
            return baseMsg(false, "银行卡不存在").fluentPut("status", "1");
        });
        routes.put("/drhh5/queryaccount", this::queryAccount);
        routes.put("/drhh5/querybalance", this::queryBalance);
        routes.put("/drhh5/querybankcard", this::queryCards);
        routes.put("/drhh5/unbindingbc", this::unbindCard);
        routes.put("/system/announcement.json", r -> o("announcement", st.notice == null ? null
                : o("title", st.notice.getString("title"), "content", st.notice.getString("content"),
                    "url", abs(st.notice.getString("url")), "publishTime", st.notice.getString("publishTime"))));
        routes.put("/system/getsign.json", this::sign);
        routes.put("/system/navigation.json", r -> o("status", 0, "navigationInfo", o("link", baseUrl() + "/files/skin.zip",
                "startTime", "" + ms(st.skin.getString("startTime")), "endTime", "" + ms(st.skin.getString("endTime")))));
        routes.put("/system/checkVersion.json", r -> o("appInfo", o("version", st.app.getString("version"),
                "ignored", st.app.getString("ignored"), "memo", st.app.getString("memo"),
                "url", baseUrl() + "/files/" + st.app.getString("file"))));
        routes.put("/system/activities.json", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : rows(st.banners)) if (b.getIntValue("MessageType") == 3)
                l.add(o("name", b.getString("MessageName"), "androidBanner", abs(b.getString("ImageUrl")),
                        "tag", b.getIntValue("IsEnabled") == 1 ? "HOT" : "END", "url", abs(b.getString("JumpUrl"))));
            int page = page(r.p("pageNumber"));
            return o("status", "0", "pager", o("pageNumber", page, "pageCount", maxPage(l.size(), size(r.p("pageSize"), 10)),
                    "list", slice(l, page, size(r.p("pageSize"), 10))));
        });
        // order creation APIs: create an unpaid order and hand back pay URLs that answer unpaid
        routes.put("/payment/v3/mobile/creation.json", this::createOrder);
        routes.put("/order/mobile/creation.json", this::createOrder);
        // H5 pages
        routes.put("/drhh5/checkuser", this::checkUser);
        routes.put("/drhh5/queryissetpaypwd", r -> billing(r, "设置交易密码 (payment password)"));
        routes.put("/drhh5/totalamount.jsp", r -> figurePage(r, "总资产 (total assets)", "Total"));
        routes.put("/drhh5/totalinterest.jsp", r -> figurePage(r, "累计收益 (total income)", "TotalIncome"));
        routes.put("/drhh5/faqquestions.jsp", r -> page("常见问题 (FAQ)", "Frequently asked questions of the stand-in backend."));
        routes.put("/drhh5/starFinPlanner.jsp", r -> page("邀请好友 (invitation)", "Invitation page for invite code " + esc(r.p("u")) + "."));
        routes.put("/drhh5/protocol.jsp", r -> page("服务协议 (service agreement)", "Registration and card binding agreement."));
        routes.put("/DrhManage/AndroidProductInfo.jsp", r -> page("产品资料 (product document)", "Document " + esc(r.p("proid")) + ", template " + esc(r.p("id")) + "."));
        routes.put("/page/about", r -> page("关于我们 (about)", "About page of the stand-in backend."));
        routes.put("/system/hongbao-ex.html", r -> page("红包说明 (red packet rules)", "How red packets are used with purchases."));
        routes.put("/product/risk", r -> page("风险提示 (risk notice)", "Risk notice."));
        prefixRoutes.put("/purchasingnotice/", r -> page("购买须知 (purchase notice)", "Notice for product " + esc(r.rest) + "."));
        prefixRoutes.put("/products/", r -> page("保障说明 (insurance)", "Insurance of product " + esc(r.rest) + "."));
        prefixRoutes.put("/center/financing/", r -> page("合同 (contract)", "Contract " + esc(r.rest) + "."));
        prefixRoutes.put("/order/agreement/", r -> page("认购协议 (purchase agreement)", "Agreement for product " + esc(r.rest) + "."));
        prefixRoutes.put("/h5/", r -> page("活动页 (page " + esc(r.rest) + ")", "Banner, activity, message or share page " + esc(r.rest) + "."));
        prefixRoutes.put("/pay/", r -> {
            for (JSONObject o : rows(st.orders))
                if (o.getString("orderNumber").equals(r.rest))
                    return page("支付订单 (pay order) " + esc(r.rest), "Amount " + o.getString("amount") + ", status " + o.getString("status")
                            + ". Payment is not available here: this stand-in backend has no payment channel, so nothing is charged or credited and the order stays unpaid.");
            return page("支付订单 (pay order)", "No such order: " + esc(r.rest) + ".");
        });
        prefixRoutes.put("/api/v2/products/more/", this::moreProducts);
        prefixRoutes.put("/llpay/h5AuthSignReturn/", r -> o("Success", false, "ErrorMsg", "绑卡在此不可用（无支付通道）"));
        prefixRoutes.put("/files/", this::file);
        prefixRoutes.put("/upyun/", this::upyun);
    }

    // ------------------------------------------------------------------ transport

    private static final class Req {
        String method, path, rest = "";
        byte[] body;
        final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        HttpExchange ex;

        /** query string, then form body, then header */
        String p(String k) {
            String v = query.get(k);
            if (v == null) v = form.get(k);
            if (v == null) v = ex.getRequestHeaders().getFirst(k);
            return v;
        }
    }

    private static final class Resp {
        int code = 200; String type; byte[] body; String disposition;
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = new Req();
            r.ex = ex; r.method = ex.getRequestMethod(); r.path = ex.getRequestURI().getRawPath();
            try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
            parse(ex.getRequestURI().getRawQuery(), r.query);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (!r.path.startsWith("/upyun/") && (ct == null || ct.contains("urlencoded")))
                parse(new String(r.body, StandardCharsets.ISO_8859_1), r.form);
            Function<Req, Object> h = routes.get(r.path);
            if (h == null) for (Map.Entry<String, Function<Req, Object>> e : prefixRoutes.entrySet())
                if (r.path.startsWith(e.getKey())) { h = e.getValue(); r.rest = URLDecoder.decode(r.path.substring(e.getKey().length()), "UTF-8"); break; }
            synchronized (this) {
                out = h == null ? new Resp(404, "text/plain; charset=utf-8", ("no such page: " + r.path).getBytes(StandardCharsets.UTF_8)) : h.apply(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new Resp(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Resp resp = out instanceof Resp ? (Resp) out
                : new Resp(200, "application/json; charset=utf-8", JSON.toJSONString(out, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.disposition != null) ex.getResponseHeaders().set("Content-Disposition", resp.disposition);
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(resp.body); }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                into.putIfAbsent(k, v);
            } catch (Exception e) {
                into.putIfAbsent(kv.substring(0, Math.max(i, 0)), i < 0 ? "" : kv.substring(i + 1));
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    /** .NET style envelope; "status":"0" keeps it deliverable where the entity is a BaseMsg. */
    private static JSONObject envA(boolean ok, Object data, String err) {
        return o("status", "0", "Option", null, "Success", ok, "Data", data, "UserToken", null, "ErrorCode", ok ? 0 : 1, "ErrorMsg", err);
    }

    private static JSONObject baseMsg(boolean ok, String err) {
        return o("status", "0", "Success", ok, "ErrorCode", ok ? 0 : 1, "ErrorMsg", err);
    }

    private static JSONObject paged(List<?> items, int page, int maxPage, int size, int count) {
        return o("MaxPage", maxPage, "PageNo", page, "PageCount", size, "MaxCount", count, "Items", items);
    }

    private static JSONObject gateway(boolean ok, String msg) {
        return o("response_code", ok ? "APPLY_SUCCESS" : "APPLY_FAIL", "response_message", msg == null ? "" : msg);
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> rows(JSONArray a) { return (List<JSONObject>) (List<?>) a; }

    private static List<JSONObject> mine(JSONArray a, JSONObject u) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : rows(a)) if (u.getString("phone").equals(r.getString("phone"))) l.add(r);
        return l;
    }

    private JSONObject user(String key) {
        if (key == null || key.isEmpty()) return null;
        for (JSONObject u : rows(st.users)) if (key.equals(u.getString("userKey"))) return u;
        return null;
    }

    private JSONObject userByPhone(String phone) {
        if (phone == null) return null;
        for (JSONObject u : rows(st.users)) if (phone.trim().equals(u.getString("phone"))) return u;
        return null;
    }

    private JSONObject product(Object idOrSerial) {
        for (JSONObject p : rows(st.products))
            if (String.valueOf(idOrSerial).equals(p.getString("Serial")) || String.valueOf(idOrSerial).equals(p.getString("Id"))) return p;
        return null;
    }

    private static int page(String s) {
        try { return Math.max(1, Integer.parseInt(s.trim())); } catch (Exception e) { return 1; }
    }

    private static int size(String s, int def) {
        try { int n = Integer.parseInt(s.trim()); return n > 0 ? n : def; } catch (Exception e) { return def; }
    }

    private static int maxPage(int count, int size) { return Math.max(1, (count + size - 1) / size); }

    private static <T> List<T> slice(List<T> l, int page, int size) {
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static long ms(String dt) {
        try { return new SimpleDateFormat(DT, Locale.US).parse(dt).getTime(); } catch (Exception e) { return 0; }
    }

    private static String fmt(String dt, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new java.util.Date(ms(dt)));
    }

    /** The time the app's data is judged by: the real clock, or one that started at standin.clock. */
    private long time() { return System.currentTimeMillis() + clockOffset; }

    private String now() { return new SimpleDateFormat(DT, Locale.US).format(new java.util.Date(time())); }

    private static BigDecimal dec(Object v) {
        try { return new BigDecimal(String.valueOf(v)); } catch (Exception e) { return BigDecimal.ZERO; }
    }

    private static String money(BigDecimal v) { return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(); }

    private String abs(String url) {
        if (url == null) return "";
        return url.startsWith("/") ? baseUrl() + url : url;
    }

    private static String mask(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private byte[] bytes(int n) { byte[] b = new byte[n]; rnd.nextBytes(b); return b; }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String md5Upper(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))).toUpperCase(Locale.US);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Resp page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p><p><small>Stand-in backend page.</small></p></body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Money pages: unpaid, nothing is charged or credited. */
    private Resp billing(Req r, String what) {
        JSONObject u = user(r.p("u"));
        return page(what, (u == null ? "Please log in first. " : "")
                + "Payment is not available here: this stand-in backend has no payment channel, so nothing is charged or credited and the order stays unpaid.");
    }

    // ------------------------------------------------------------------ users and accounts

    private JSONObject userJson(JSONObject u) {
        int point = 0;
        for (JSONObject p : mine(st.points, u)) point += p.getIntValue("Point");
        return o("IID", u.getIntValue("IID"), "UID", u.getString("UID"), "userKey", u.getString("userKey"),
                "Phone", u.getString("phone"), "mobile", mask(u.getString("phone")), "mobileOriginal", u.getString("phone"),
                "realName", u.getString("realName"), "idCard", u.getString("idCard"),
                "realNameOriginal", u.getString("realName"), "idCardOriginal", u.getString("idCard"),
                "Sex", u.getIntValue("sex"), "Point", point, "external", u.getString("UID"));
    }

    private JSONObject msgObj(JSONObject u) {
        JSONObject j = userJson(u);
        return o("status", "0", "Success", true, "ErrorCode", 0, "ErrorMsg", null, "user", j, "Data", j);
    }

    private void sendCode(String phone, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        st.codes.put(phone, o("code", code, "purpose", purpose));
        System.out.println("[stand-in SMS] to " + phone + ": your " + purpose + " code is " + code);
    }

    private boolean takeCode(String phone, String purpose, String code) {
        JSONObject c = st.codes.get(phone);
        if (c == null || code == null || !purpose.equals(c.getString("purpose")) || !code.trim().equals(c.getString("code"))) return false;
        st.codes.remove(phone);
        return true;
    }

    private Object login(Req r) {
        String opt = r.p("option");
        if (opt == null) opt = "";
        switch (opt) {
            case "checkUser": {
                String phone = r.p("username");
                if (phone == null || !phone.trim().matches("\\d{11}")) return baseMsg(false, "手机号码格式不正确");
                if (userByPhone(phone) != null) return baseMsg(false, "该手机号已注册");
                sendCode(phone.trim(), "register");
                return baseMsg(true, null);
            }
            case "forget": {
                String phone = r.p("phone");
                if (userByPhone(phone) == null) return baseMsg(false, "该手机号未注册");
                sendCode(phone.trim(), "forget");
                return baseMsg(true, null);
            }
            case "register": {
                String phone = r.p("username"), pwd = r.p("pwd");
                if (phone == null || !phone.trim().matches("\\d{11}")) return baseMsg(false, "手机号码格式不正确").fluentPut("msg", "手机号码格式不正确");
                if (userByPhone(phone) != null) return baseMsg(false, "该手机号已注册").fluentPut("msg", "该手机号已注册");
                if (pwd == null || pwd.trim().isEmpty()) return baseMsg(false, "密码不能为空").fluentPut("msg", "密码不能为空");
                if (!takeCode(phone.trim(), "register", r.p("verif"))) return baseMsg(false, "验证码错误").fluentPut("msg", "验证码错误");
                int iid = 0;
                for (JSONObject u : rows(st.users)) iid = Math.max(iid, u.getIntValue("IID"));
                String uid;
                do { uid = hex(bytes(3)).toUpperCase(Locale.US); } while (uidTaken(uid));
                JSONObject u = o("IID", iid + 1, "UID", uid, "phone", phone.trim(), "pwdHash", pwd.trim().toUpperCase(Locale.US),
                        "userKey", hex(bytes(16)), "realName", "", "idCard", "", "sex", 0);
                st.users.add(u);
                return msgObj(u);
            }
            case "login": {
                if (r.p("username") == null && r.p("mobile") != null) { // password check of the stored user
                    JSONObject u = userByPhone(r.p("mobile"));
                    String pw = r.p("password");
                    if (u != null && pw != null && md5Upper(pw).equals(u.getString("pwdHash"))) return baseMsg(true, null);
                    // no status: the caller reads a missing status as "not passed"
                    return o("Success", false, "ErrorCode", 1014, "ErrorMsg", "密码错误");
                }
                JSONObject u = userByPhone(r.p("username"));
                String pwd = r.p("pwd");
                if (u == null) return baseMsg(false, "该手机号未注册");
                if (pwd == null || !pwd.trim().equalsIgnoreCase(u.getString("pwdHash"))) return baseMsg(false, "密码错误");
                return msgObj(u);
            }
            case "find": {
                JSONObject u = user(r.p("u"));
                if (u == null) return envA(false, null, "请重新登录");
                JSONObject j = userJson(u);
                return envA(true, j, null).fluentPut("user", j);
            }
            case "updPwd": {
                JSONObject u = user(r.p("u"));
                if (u == null) return baseMsg(false, "请重新登录");
                String old = r.p("pwd"), nw = r.p("newpwd");
                if (old == null || !old.trim().equalsIgnoreCase(u.getString("pwdHash"))) return baseMsg(false, "原密码错误");
                if (nw == null || nw.trim().isEmpty()) return baseMsg(false, "新密码不能为空");
                u.put("pwdHash", nw.trim().toUpperCase(Locale.US));
                return baseMsg(true, null);
            }
            case "getbackpwd": {
                String phone = r.p("username"), nw = r.p("newpwd");
                JSONObject u = userByPhone(phone);
                if (u == null) return baseMsg(false, "该手机号未注册");
                if (nw == null || nw.trim().isEmpty()) return baseMsg(false, "新密码不能为空");
                if (!takeCode(phone.trim(), "forget", r.p("verif"))) return baseMsg(false, "验证码错误");
                u.put("pwdHash", nw.trim().toUpperCase(Locale.US));
                return baseMsg(true, null);
            }
            default:
                return baseMsg(false, "unknown option " + opt);
        }
    }

    private boolean uidTaken(String uid) {
        for (JSONObject u : rows(st.users)) if (uid.equals(u.getString("UID"))) return true;
        return false;
    }

    // ------------------------------------------------------------------ products

    private BigDecimal sold(JSONObject p) {
        BigDecimal s = dec(p.get("SoldAmount"));
        for (JSONObject o : rows(st.orders))
            if (o.getIntValue("productId") == p.getIntValue("Id") && "STATUS_PAID".equals(o.getString("status")) && o.getBooleanValue("new"))
                s = s.add(dec(o.get("amount")));
        return s;
    }

    private int shoppers(JSONObject p) {
        int n = p.getIntValue("NumberOfShoppers");
        for (JSONObject o : rows(st.orders))
            if (o.getIntValue("productId") == p.getIntValue("Id") && "STATUS_PAID".equals(o.getString("status")) && o.getBooleanValue("new")) n++;
        return n;
    }

    private String status(JSONObject p) {
        String s = p.getString("Status");
        if ("PUBLISHED".equals(s) && sold(p).compareTo(dec(p.get("TotalAmount"))) >= 0) return "SOLDOUT";
        return s;
    }

    private boolean onsell(JSONObject p) {
        String s = status(p);
        return "PUBLISHED".equals(s) || "PRESELL".equals(s) || "ONSELL".equals(s);
    }

    private JSONObject homeItem(JSONObject p) {
        return o("Id", p.getIntValue("Id"), "Serial", p.getString("Serial"), "Name", p.getString("Name"), "Term", p.getIntValue("Term"),
                "InterestRate", p.getString("InterestRate"), "BonusRate", dec(p.get("BonusRate")).doubleValue(),
                "TotalAmount", dec(p.get("TotalAmount")).doubleValue(), "SoldAmount", sold(p).doubleValue(),
                "DisplayTotalAmount", dec(p.get("TotalAmount")).doubleValue(), "MinAmount", p.getString("MinAmount"),
                "MaxAmount", p.getString("MaxAmount"), "Status", status(p), "Category", p.getString("Category"),
                "Rookie", p.getIntValue("Rookie"), "RiskLevel", p.getString("RiskLevel"), "Insurance", p.getString("Insurance"),
                "NumberOfShoppers", shoppers(p), "StartTime", "" + ms(p.getString("StartTime")), "IID", p.getIntValue("Id"));
    }

    private JSONObject homeProducts() {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : rows(st.products)) if (onsell(p)) l.add(homeItem(p));
        return envA(true, paged(l, 1, 1, l.size(), l.size()), null);
    }

    private JSONObject productDetail(String serial) {
        JSONObject p = serial == null ? null : product(serial.trim());
        if (p == null || p.getString("Serial") == null || !p.getString("Serial").equals(serial.trim())) return envA(false, null, "产品不存在");
        return envA(true, o("Id", p.getIntValue("Id"), "Serial", p.getString("Serial"), "Name", p.getString("Name"),
                "InterestRate", p.getString("InterestRate"), "BonusRate", p.getString("BonusRate"), "Term", p.getString("Term"),
                "RiskLevel", p.getString("RiskLevel"), "Protocols", p.getString("Protocols"), "ProtocolName", p.getString("ProtocolName"),
                "Templateid", p.getString("Templateid"), "AcceptingBank", p.getString("AcceptingBank"),
                "NumberOfShoppers", "" + shoppers(p), "DisplayTotalAmount", p.getString("TotalAmount"),
                "TotalAmount", p.getString("TotalAmount"), "SoldAmount", money(sold(p)), "MinAmount", p.getString("MinAmount"),
                "MaxAmount", p.getString("MaxAmount"), "Status", status(p), "StartTime", "" + ms(p.getString("StartTime")),
                "Category", p.getString("Category"), "Insurance", p.getString("Insurance"),
                "CanBuy", onsell(p) ? p.getIntValue("CanBuy") : 0, "Rookie", p.getString("Rookie"), "Activitys", p.getString("Activitys")), null);
    }

    private JSONObject productItem(JSONObject p) {
        JSONObject j = o("serial", p.getString("Serial"), "name", p.getString("Name"), "interestRate", p.getString("InterestRate"),
                "term", p.getString("Term"), "minAmount", p.getString("MinAmount"), "numberOfShoppers", "" + shoppers(p),
                "bonusRate", p.getString("BonusRate"), "finalStatus", p.getString("FinalStatus") == null ? status(p) : p.getString("FinalStatus"),
                "repaid", p.getString("Repaid") == null ? "false" : p.getString("Repaid"), "category", p.getString("Category"),
                "acceptingBank", p.getString("AcceptingBank"), "displayTotalAmount", p.getString("TotalAmount"),
                "riskLevel", p.getString("RiskLevel"), "rookie", p.getString("Rookie"), "soldAmount", money(sold(p)),
                "startTime", "" + ms(p.getString("StartTime")), "status", status(p), "totalAmount", p.getString("TotalAmount"),
                "Insurance", p.getString("Insurance"));
        if (p.getString("Activitys") != null) j.put("activitys", p.getString("Activitys"));
        if (p.getString("MaxRate") != null) j.put("maxRate", p.getString("MaxRate"));
        if (p.getString("MinRate") != null) j.put("minRate", p.getString("MinRate"));
        return j;
    }

    private List<JSONObject> byStatus(String... statuses) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : rows(st.products)) if (java.util.Arrays.asList(statuses).contains(status(p))) l.add(productItem(p));
        return l;
    }

    private JSONObject productLists() {
        List<JSONObject> recent = new ArrayList<>();
        List<JSONObject> paid = new ArrayList<>();
        for (JSONObject o : rows(st.orders)) if ("STATUS_PAID".equals(o.getString("status"))) paid.add(o);
        paid.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        for (JSONObject o : paid.subList(0, Math.min(10, paid.size()))) {
            JSONObject p = product(o.getString("productId"));
            if (p != null) recent.add(o("mobile", mask(o.getString("phone")), "name", p.getString("Name")));
        }
        return o("status", "0", "Success", true, "onsell_list", byStatus("PUBLISHED", "PRESELL", "ONSELL"),
                "honour_list", byStatus("HONOUR"), "soldout_list", byStatus("SOLDOUT"), "recentbusiness", recent);
    }

    private Object moreProducts(Req r) {
        String type = r.rest.replace(".json", "");
        List<JSONObject> l = "3".equals(type) ? byStatus("HONOUR") : "4".equals(type) ? byStatus("SOLDOUT") : new ArrayList<>();
        int page = page(r.p("pageNumber")), size = size(r.p("pageSize"), 10);
        return o("status", "0", "pager", o("pageCount", "" + maxPage(l.size(), size), "pageNumber", "" + page, "list", slice(l, page, size)));
    }

    // ------------------------------------------------------------------ banners, splash, notices

    private Object banners(Req r) {
        int type = page(r.p("messageType"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject b : rows(st.banners)) {
            if (b.getIntValue("MessageType") != type) continue;
            if (type == 2) l.add(o("ImageUrl", abs(b.getString("ImageUrl")), "JumpUrl", abs(b.getString("JumpUrl"))));
            else if (type == 1) l.add(o("IID", b.getIntValue("IID"), "MessageName", b.getString("MessageName"),
                    "Content", b.getString("Content"), "UpdateDate", b.getString("UpdateDate")));
            else l.add(o("IID", b.getIntValue("IID"), "MessageType", type, "MessageName", b.getString("MessageName"),
                    "Name", b.getString("MessageName"), "ImageUrl", abs(b.getString("ImageUrl")), "JumpUrl", abs(b.getString("JumpUrl")),
                    "IsEnabled", b.getIntValue("IsEnabled"), "UpdateDate", b.getString("UpdateDate")));
        }
        return type == 2 ? o("data", l) : envA(true, l, null);
    }

    private JSONObject splash() {
        List<String> l = new ArrayList<>();
        for (Object s : st.splash) l.add(abs(String.valueOf(s)));
        return envA(true, o("MaxPage", 1, "PageNo", 1, "PageCount", l.size(), "MaxCount", l.size(), "Items", l), null);
    }

    private JSONObject share() {
        return o("Title", st.share.getString("Title"), "Description", st.share.getString("Description"),
                "ImageUrl", abs(st.share.getString("ImageUrl")), "Link", abs(st.share.getString("Link")));
    }

    private Object file(Req r) {
        byte[] b = st.files.get(r.rest);
        if (b == null) return new Resp(404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
        String t = r.rest.endsWith(".png") ? "image/png" : r.rest.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/zip";
        Resp resp = new Resp(200, t, b);
        if (!r.rest.endsWith(".png")) resp.disposition = "attachment; filename=" + r.rest;
        return resp;
    }

    // ------------------------------------------------------------------ assets, orders, ledger

    private List<JSONObject> paidOrders(JSONObject u) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : mine(st.orders, u)) if ("STATUS_PAID".equals(o.getString("status")) && !o.getBooleanValue("redeemed")) l.add(o);
        return l;
    }

    private BigDecimal balance(JSONObject u) {
        BigDecimal b = BigDecimal.ZERO;
        for (JSONObject l : mine(st.ledger, u)) b = b.add(dec(l.get("amount")));
        return b;
    }

    private BigDecimal ledgerSum(JSONObject u, String kind) {
        BigDecimal b = BigDecimal.ZERO;
        for (JSONObject l : mine(st.ledger, u)) if (kind.equals(l.getString("kind"))) b = b.add(dec(l.get("amount")));
        return b;
    }

    /** Figures of the asset summary: open investments are paid orders whose product is not yet repaid. */
    private JSONObject figures(JSONObject u) {
        BigDecimal amount = BigDecimal.ZERO, interest = BigDecimal.ZERO, red = BigDecimal.ZERO;
        for (JSONObject o : paidOrders(u)) {
            JSONObject p = product(o.getString("productId"));
            if (p != null && "HONOUR".equals(p.getString("Status"))) continue;
            amount = amount.add(dec(o.get("amount")));
            interest = interest.add(dec(o.get("interest")));
        }
        for (JSONObject rp : mine(st.redPackets, u)) if (rp.getBooleanValue("used")) red = red.add(dec(rp.get("Value")));
        BigDecimal cash = balance(u), income = ledgerSum(u, "income");
        BigDecimal total = amount.add(cash);
        String rate = total.signum() == 0 ? "0%" : amount.multiply(BigDecimal.valueOf(100)).divide(total, 0, java.math.RoundingMode.HALF_UP) + "%";
        return o("Amount", money(amount), "Interest", money(interest), "RedInterest", money(red), "Rate", rate,
                "RateValue", rate.replace("%", ""), "TotalIncome", money(interest.add(red).add(income)), "Cash", money(cash),
                "CashInterest", money(income), "FinanceTotal", money(amount), "RedAmount", money(red), "Total", money(total),
                "TotalAmount", money(amount), "TotalRevenue", money(interest.add(red).add(income)));
    }

    private Object assets(Req r) {
        JSONObject u = user(r.p("u"));
        return u == null ? envA(false, null, "请重新登录") : envA(true, figures(u), null);
    }

    private JSONObject orderItem(JSONObject o) {
        JSONObject p = product(o.getString("productId"));
        String name = p == null ? "" : p.getString("Name");
        return o("Id", o.getIntValue("id"), "IID", o.getIntValue("id"), "OrderNumber", o.getString("orderNumber"),
                "Product_id", o.getIntValue("productId"), "User_id", o.getString("phone"), "ProductName", name,
                "Amount", dec(o.get("amount")).doubleValue(), "Status", o.getString("status"),
                "IsPaid", "STATUS_PAID".equals(o.getString("status")) ? 1 : 0, "ModifyDate", o.getString("createDate"),
                "CreateDate", o.getString("createDate"), "Source", "Android",
                "ValueDate", fmt(o.getString("createDate"), "yyyy-MM-dd"), "Name", name,
                "Income", o.getString("interest"), "Interest", o.getString("interest"));
    }

    private Object drhOrder(Req r) {
        String m = r.p("m");
        JSONObject u = user(r.p("u"));
        if ("saveOrder".equals(m)) {
            if (u == null) return envA(false, null, "请重新登录");
            JSONObject o = newOrder(u, r.p("productId"), r.p("amount"));
            return o.containsKey("orderNumber") ? envA(true, o.getString("orderNumber"), null) : o;
        }
        if ("purchase".equals(m)) return envA(false, null, "支付在此不可用，订单未支付");
        if (u == null) return envA(false, null, "请重新登录");
        List<JSONObject> l = new ArrayList<>();
        List<JSONObject> all = mine(st.orders, u);
        all.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        int type = size(r.p("type"), 0);
        for (JSONObject o : all) if (type == 0 || reportStatus(o) == type) l.add(orderItem(o));
        int page = page(r.p("page")), size = size(r.p("pageCount"), 20);
        return envA(true, paged(slice(l, page, size), page, maxPage(l.size(), size), size, l.size()), null);
    }

    /** The app's report status of an order: 1 待支付, 2 募集中, 3 计息中, 4 已到期, 5 已还款, 6 已取消 (0 asks for all). */
    private int reportStatus(JSONObject o) {
        if ("STATUS_UNPAY".equals(o.getString("status"))) return 1;
        if (!"STATUS_PAID".equals(o.getString("status"))) return 6;
        JSONObject p = product(o.getString("productId"));
        if (p == null || "HONOUR".equals(p.getString("Status")) || o.getBooleanValue("redeemed")) return 5;
        if ("CURRENT".equals(p.getString("Category"))) return 3;
        if (settlement(o, p) < time()) return 4;
        return onsell(p) ? 2 : 3;
    }

    /** A card can go when no paid, not yet repaid investment was paid from it; an order without a card was paid from the first. */
    private Object unbindable(Req r) {
        JSONObject u = user(r.p("userKey"));
        if (u == null) return baseMsg(false, "请重新登录");
        List<JSONObject> cards = mine(st.cards, u), l = new ArrayList<>();
        String first = cards.isEmpty() ? null : cards.get(0).getString("id");
        for (JSONObject o : mine(st.orders, u)) {
            int s = reportStatus(o);
            String card = o.getString("bankCardId") == null ? first : o.getString("bankCardId");
            if (s >= 2 && s <= 4 && card != null && card.equals(r.p("bankId"))) {
                JSONObject p = product(o.getString("productId"));
                l.add(o("name", p.getString("Name"), "amount", money(dec(o.get("amount"))), "income", o.getString("interest"),
                        "statusStr", new String[] {"募集中", "计息中", "已到期"}[s - 2]));
            }
        }
        return baseMsg(true, null).fluentPut("unbindable", l.isEmpty() ? "1" : "0").fluentPut("financingList", l);
    }

    private static long settlement(JSONObject o, JSONObject p) {
        return Math.max(ms(o.getString("createDate")), ms(p.getString("StartTime"))) + p.getLongValue("Term") * 86400000L;
    }

    /** The paid order of the user with that id, or null. */
    private JSONObject investmentOf(JSONObject u, String id) {
        for (JSONObject o : mine(st.orders, u))
            if (String.valueOf(o.getIntValue("id")).equals(id) && "STATUS_PAID".equals(o.getString("status"))) return o;
        return null;
    }

    private Object investment(Req r) {
        JSONObject u = user(r.p("userKey"));
        if (u == null) return baseMsg(false, "请重新登录");
        JSONObject o = investmentOf(u, r.rest.replace(".json", ""));
        JSONObject p = o == null ? null : product(o.getString("productId"));
        if (p == null) return baseMsg(false, "投资不存在");
        boolean current = "CURRENT".equals(p.getString("Category"));
        long created = ms(o.getString("createDate")), settle = settlement(o, p);
        String status = current ? (o.getBooleanValue("redeemed") ? "已赎回" : "可赎回") : "HONOUR".equals(p.getString("Status")) ? "已兑付"
                : settle < time() ? "已到期" : "收益中";
        List<JSONObject> protocols = new ArrayList<>();
        String[] ids = p.getString("Protocols").split(","), names = p.getString("ProtocolName").split(",");
        for (int i = 0; i < ids.length && i < names.length; i++) protocols.add(o("id", ids[i], "title", names[i]));
        List<JSONObject> cards = mine(st.cards, u);
        return baseMsg(true, null).fluentPut("investment", o("id", "" + o.getIntValue("id"), "serial", p.getString("Serial"),
                "name", p.getString("Name"), "category", p.getString("Category"), "status", status, "amount", money(dec(o.get("amount"))),
                "income", o.getString("interest"), "bankCode", cards.isEmpty() ? "" : cards.get(0).getString("bankCode"),
                "cardNumber", cards.isEmpty() ? "" : cards.get(0).getString("number"), "createDate", fmt(o.getString("createDate"), "yyyyMMddHHmmss"),
                "valueDate", "" + created, "expectedTime", "" + (settle + 86400000L), "settlementDate", "" + settle,
                "comment", current ? "随存随取，按日计息" : null, "tooltip", current ? "赎回后本金回到账户余额" : null, "protocols", protocols));
    }

    /** Redeems a current-deposit investment: the order closes and its amount goes back to the account balance here. */
    private Object redeem(Req r) {
        JSONObject u = user(r.p("userKey"));
        JSONObject o = u == null ? null : investmentOf(u, r.p("id"));
        JSONObject p = o == null ? null : product(o.getString("productId"));
        if (p == null || !"CURRENT".equals(p.getString("Category")) || o.getBooleanValue("redeemed"))
            return baseMsg(false, u == null ? "请重新登录" : "该投资不可赎回").fluentPut("status", "1");
        o.put("redeemed", true);
        st.ledger.add(o("phone", u.getString("phone"), "title", "赎回" + p.getString("Name"), "kind", "redeem", "time", now(),
                "amount", money(dec(o.get("amount")))));
        return baseMsg(true, null);
    }

    private Object investList(Req r, String keyParam, boolean withIncome) {
        JSONObject u = user(r.p(keyParam));
        if (u == null) return envA(false, null, "请重新登录");
        List<JSONObject> l = new ArrayList<>();
        int days = size(r.p("days"), -1);
        for (JSONObject o : paidOrders(u))
            if ((!withIncome || dec(o.get("interest")).signum() > 0)
                    && (days < 0 || ms(o.getString("createDate")) >= time() - days * 86400000L)) l.add(orderItem(o));
        int page = page(r.p("pageNumber")), size = size(r.p("pageSize"), 20);
        return envA(true, paged(slice(l, page, size), page, maxPage(l.size(), size), size, l.size()), null);
    }

    /** Creates an unpaid order; answers the order row or a failure envelope. */
    private JSONObject newOrder(JSONObject u, String productRef, String amountStr) {
        JSONObject p = productRef == null ? null : product(productRef.trim());
        if (p == null) return envA(false, null, "产品不存在");
        BigDecimal amount = dec(amountStr);
        if (!onsell(p) || p.getIntValue("CanBuy") != 1) return envA(false, null, "该产品当前不可购买");
        if (amount.signum() <= 0 || amount.compareTo(dec(p.get("MinAmount"))) < 0) return envA(false, null, "金额低于起投金额");
        if (amount.compareTo(dec(p.get("TotalAmount")).subtract(sold(p))) > 0) return envA(false, null, "金额超过剩余额度");
        int id = 0;
        for (JSONObject o : rows(st.orders)) id = Math.max(id, o.getIntValue("id"));
        JSONObject o = o("id", id + 1, "orderNumber", "O" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new java.util.Date(time())) + (id + 1),
                "phone", u.getString("phone"), "productId", p.getIntValue("Id"), "amount", money(amount),
                "status", "STATUS_UNPAY", "interest", "0", "createDate", now(), "new", true);
        st.orders.add(o);
        return o;
    }

    private Object createOrder(Req r) {
        JSONObject u = user(r.p("userKey"));
        if (u == null) return baseMsg(false, "请重新登录");
        JSONObject o = newOrder(u, r.p("serial") != null ? r.p("serial") : r.p("productId"), r.p("amount"));
        if (!o.containsKey("orderNumber")) return o;
        if (r.p("bonusRecordId") != null) o.put("bonusRecordId", r.p("bonusRecordId")); // the red envelope used
        if (r.p("bankCardId") != null) o.put("bankCardId", r.p("bankCardId")); // the saved card paid with
        String pay = baseUrl() + "/pay/" + o.getString("orderNumber");
        return baseMsg(true, null).fluentPut("orderNumber", o.getString("orderNumber"))
                .fluentPut("payRequestUrl", pay);
    }

    private Object queryAccount(Req r) {
        JSONObject u = user(r.p("u"));
        if (u == null) return gateway(false, "请重新登录");
        List<JSONObject> l = mine(st.ledger, u);
        l.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        int page = page(r.p("page_no"));
        StringBuilder rows = new StringBuilder();
        for (JSONObject x : slice(l, page, 20)) {
            BigDecimal a = dec(x.get("amount"));
            if (rows.length() > 0) rows.append('|');
            rows.append(x.getString("title")).append('^').append(fmt(x.getString("time"), "yyyyMMddHHmmss"))
                    .append('^').append(a.signum() < 0 ? "-" : "+").append('^').append(money(a.abs()));
        }
        JSONObject j = gateway(true, null).fluentPut("page_no", "" + page).fluentPut("page_size", "20").fluentPut("total_item", "" + l.size());
        if (rows.length() > 0) j.put("detail_list", rows.toString());
        return j;
    }

    private Object queryBalance(Req r) {
        JSONObject u = user(r.p("u"));
        if (u == null) return gateway(false, "请重新登录");
        String b = money(balance(u));
        return gateway(true, null).fluentPut("balance", b).fluentPut("available_balance", b)
                .fluentPut("bonus", mine(st.ledger, u).size() + "^" + b + "^" + money(ledgerSum(u, "income")));
    }

    private Object queryCards(Req r) {
        JSONObject u = user(r.p("u"));
        if (u == null) return o("status", "0", "Success", false, "ErrorMsg", "请重新登录", "response_code", "APPLY_FAIL", "response_message", "请重新登录");
        StringBuilder s = new StringBuilder();
        for (JSONObject c : mine(st.cards, u)) {
            if (s.length() > 0) s.append('|');
            s.append(c.getString("id")).append('^').append(c.getString("bankCode")).append('^').append(c.getString("text"));
        }
        JSONObject j = o("status", "0", "Success", true, "response_code", "APPLY_SUCCESS", "response_message", "");
        if (s.length() > 0) j.put("card_list", s.toString());
        return j;
    }

    /** Signs a bind-card order for the payer (LianLian); binding itself needs the payer, which answers unpaid here. */
    private Object bankSign(Req r) {
        JSONObject u = user(r.p("userKey"));
        if (u == null) return baseMsg(false, "请重新登录");
        String card = r.p("cardNumber");
        if (card == null || !card.trim().matches("\\d{12,19}")) return baseMsg(false, "银行卡号不正确");
        JSONObject info = o("oid_partner", "standin", "user_id", u.getString("UID"), "id_no", r.p("idCard"),
                "acct_name", r.p("realName"), "card_no", card.trim(), "sign_type", "MD5");
        info.put("sign", md5Upper(info.toJSONString() + "&" + secret).toLowerCase(Locale.US));
        return baseMsg(true, null).fluentPut("paymentInfo", info);
    }

    private Object unbindCard(Req r) {
        JSONObject u = user(r.p("u"));
        if (u == null) return gateway(false, "请重新登录");
        for (JSONObject c : mine(st.cards, u))
            if (c.getString("id").equals(r.p("card_id"))) {
                st.cards.remove(c);
                return gateway(true, "解绑成功");
            }
        return gateway(false, "银行卡不存在");
    }

    // ------------------------------------------------------------------ red packets, points, messages

    private JSONObject redItem(JSONObject rp) {
        long end = ms(rp.getString("EndDate"));
        boolean used = rp.getBooleanValue("used"), expired = !used && end < time();
        long days = Math.max(0, (end - time()) / 86400000L);
        return o("UID", rp.getString("memoId"), "RedPacketId", rp.getString("RedPacketId"), "UserId", rp.getString("phone"),
                "Name", rp.getString("Name"), "Value", rp.getString("Value"), "Type", rp.getString("Type"),
                "Giver", rp.getString("Giver"), "Instruction", rp.getString("Instruction"), "Peroid", "" + days,
                "Status", used ? "已使用" : expired ? "已过期" : "未使用", "RedPacketStatus", used || expired ? 2 : 1,
                "StartDate", "" + ms(rp.getString("StartDate")), "EndDate", fmt(rp.getString("EndDate"), "yyyy-MM-dd"));
    }

    private Object redList(Req r) {
        JSONObject u = user(r.p("u"));
        if (u == null) return envA(false, null, "请重新登录");
        int want = page(r.p("redPacketStatus"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject rp : mine(st.redPackets, u)) {
            JSONObject it = redItem(rp);
            if (it.getIntValue("RedPacketStatus") == want) l.add(it);
        }
        int page = page(r.p("page")), size = size(r.p("pageCount"), 100);
        return envA(true, paged(slice(l, page, size), page, maxPage(l.size(), size), size, l.size()), null);
    }

    private Object redDetail(String memoId) {
        for (JSONObject rp : rows(st.redPackets))
            if (rp.getString("memoId").equals(memoId)) {
                JSONObject u = userByPhone(rp.getString("phone"));
                return envA(true, redItem(rp).fluentPut("UserName", u == null ? null : u.getString("realName")), null);
            }
        return envA(false, null, "红包不存在");
    }

    private Object pointsList(Req r) {
        JSONObject u = user(r.p("u"));
        if (u == null) return envA(false, null, "请重新登录");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : mine(st.points, u)) {
            int v = p.getIntValue("Point");
            l.add(0, o("CreateDate", p.getString("CreateDate"), "PointEvent", p.getString("PointEvent"),
                    "PointType", p.getString("PointType"), "Point", (v > 0 ? "+" : "") + v, "UserId", u.getString("phone")));
        }
        int page = page(r.p("page")), size = size(r.p("pageCount"), 20);
        JSONObject d = paged(slice(l, page, size), page, maxPage(l.size(), size), size, l.size());
        d.put("MaxPage", "" + d.get("MaxPage")); d.put("PageNo", "" + page);
        return envA(true, d, null);
    }

    private Object messageList(Req r) {
        JSONObject u = user(r.p("userKey"));
        if (u == null) return baseMsg(false, "请重新登录");
        List<JSONObject> l = new ArrayList<>();
        List<JSONObject> all = mine(st.messages, u);
        all.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        for (JSONObject m : all)
            l.add(o("id", m.getString("id"), "title", m.getString("title"), "content", m.getString("content"),
                    "createDate", fmt(m.getString("createDate"), "yyyyMMddHHmmss"), "readFlag", "" + m.getBooleanValue("read"),
                    "url", abs(m.getString("url"))));
        int page = page(r.p("pageNumber")), size = size(r.p("pageSize"), 20);
        return o("status", "0", "Success", true, "pager", o("pageNumber", page, "pageCount", maxPage(l.size(), size), "list", slice(l, page, size)));
    }

    private Object readMessage(Req r) {
        JSONObject u = user(r.p("userKey"));
        if (u == null) return baseMsg(false, "请重新登录");
        for (JSONObject m : mine(st.messages, u))
            if (m.getString("id").equals(r.p("id"))) { m.put("read", true); return baseMsg(true, null); }
        return baseMsg(false, "消息不存在");
    }

    // ------------------------------------------------------------------ feedback and upload

    private Object feedback(Req r) {
        JSONObject f = o("id", st.feedback.size() + 1, "phone", r.p("phone"), "content", r.p("content"),
                "imgUrls", r.p("imgUrls"), "time", now());
        st.feedback.add(f);
        return envA(true, f.getIntValue("id"), null);
    }

    private Object sign(Req r) {
        String param = r.p("param");
        JSONObject info;
        try { info = JSON.parseObject(param); } catch (Exception e) { info = null; }
        if (info == null || info.getString("path") == null) return o("Success", false, "ErrorMsg", "param 缺少 path");
        String policy = Base64.getEncoder().encodeToString(param.getBytes(StandardCharsets.UTF_8));
        return o("bucket", st.bucket, "policy", policy, "signature", md5Upper(policy + "&" + secret).toLowerCase(Locale.US));
    }

    private Object upyun(Req r) {
        if ("GET".equals(r.method)) {
            String path = r.rest.startsWith(st.bucket) ? r.rest.substring(st.bucket.length()) : r.rest;
            byte[] b = st.uploads.get(path);
            return b == null ? new Resp(404, "text/plain", new byte[0]) : new Resp(200, "application/octet-stream", b);
        }
        String policy = r.query.get("policy"), signature = r.query.get("signature");
        if (policy != null) policy = policy.replace(' ', '+'); // an unencoded '+' of the Base64 arrives as a space
        String bucket = r.rest.endsWith("/") ? r.rest.substring(0, r.rest.length() - 1) : r.rest;
        if (!bucket.equals(st.bucket)) return upErr(404, "bucket not found");
        if (policy == null || signature == null || !md5Upper(policy + "&" + secret).equalsIgnoreCase(signature))
            return upErr(401, "signature mismatch");
        JSONObject info;
        try { info = JSON.parseObject(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)); }
        catch (Exception e) { return upErr(400, "bad policy"); }
        long exp = info.getLongValue("expiration");
        if (exp > 0 && exp < System.currentTimeMillis() / 1000) return upErr(401, "policy expired");
        String path = info.getString("path");
        st.uploads.put(path, r.body);
        return o("path", path, "code", 200);
    }

    private static Resp upErr(int code, String msg) {
        return new Resp(code, "application/json; charset=utf-8", JSON.toJSONString(o("code", code, "message", msg)).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ H5 pages

    private Object checkUser(Req r) {
        String cb = r.p("callback") == null ? "" : r.p("callback");
        switch (cb) {
            case "buy": {
                JSONObject p = product(r.p("productId"));
                return billing(r, "购买 / 绑定银行卡 (purchase / card binding)" + (p == null ? "" : " " + esc(p.getString("Name"))));
            }
            case "deposit": return billing(r, "充值 (deposit)");
            case "withdraw": return billing(r, "提现 (withdraw)");
            case "redeem": return billing(r, "赎回 (redeem)");
            case "changePwd": return billing(r, "设置交易密码 (payment password)");
            default: return billing(r, "支付 (payment " + esc(cb) + ")");
        }
    }

    private Object figurePage(Req r, String title, String key) {
        JSONObject u = user(r.p("u"));
        if (u == null) return page(title, "Please log in first.");
        JSONObject f = figures(u);
        return page(title, title + ": " + f.getString(key) + " (invested " + f.getString("Amount") + ", cash " + f.getString("Cash") + ")");
    }
}
