/*
 * Stands in for the app's backend, the server behind HttpUrl's base URL: a small HTTP server on a
 * free loopback port answering every path the app posts to. It works on the catalogue in
 * catalogue.json beside it (books, goods, gifts, rewards, levels) and on in-memory state per user,
 * found by the "ltk" the login hands out. Replies are {"code":..,"msg":..,"data":..}; an unknown
 * ltk gets code 403, which is what LoginIntercept reads. Covers are solid-colour PNGs made per name.
 */
package com.bralazo.topnovels.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class BackendStandIn {
    private static final int PAGE_SIZE = 10;
    private static final String[] ROW_TITLES = {"", "Featured", "Editor's picks", "Completed stories",
            "Hot and new", "Audiobooks", "Ongoing", "Browse by tag", "Most read"};

    private final JSONObject catalogue;
    private final List<JSONObject> books = new ArrayList<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> byLtk = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private final Map<Integer, Map<Account, Integer>> giftTotals = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private final Map<String, Integer> shareCodes = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<Object> feedback = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer server;
    private String baseUrl;

    /** One account's state on the server. */
    private static class Account {
        int pid;
        String uid;
        String nickname;
        String icon;
        int sex;
        String bir = "";
        int balance;
        int recharged;
        long readTime;
        String checkInTime = "";
        final Set<Integer> shelf = new LinkedHashSet<>();
        final Map<Integer, Long> positions = new HashMap<>();
        final Set<String> bought = new LinkedHashSet<>();
        final Set<String> claims = new LinkedHashSet<>();
        // goods history: orders (revenue 1, cmd = skuType) and coin spending (revenue 2, cmd 1 chapter, 2 gift)
        final List<JSONObject> records = new ArrayList<>();
        int lastRead;
    }

    public BackendStandIn() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("catalogue.json")) {
            catalogue = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (int i = 0; i < catalogue.getJSONArray("books").size(); i++) {
            books.add(catalogue.getJSONArray("books").getJSONObject(i));
        }
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL (no trailing slash). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void shutdown() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new BackendStandIn().start());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        byte[] reply;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            reply = image(path);
            type = "image/png";
        } else {
            JSONObject result;
            try {
                // A multipart upload is no JSON; it goes on with an empty body and its size.
                String text = new String(raw, StandardCharsets.UTF_8);
                JSONObject body = text.trim().startsWith("{") ? JSON.parseObject(text) : new JSONObject();
                result = handle(path, body, raw.length);
            } catch (RuntimeException e) {
                result = fail(500, String.valueOf(e));
            }
            reply = result.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private synchronized JSONObject handle(String path, JSONObject body, int size) {
        if (path.equals("/user/logIn")) {
            return logIn(body);
        }
        Account user = null;
        String ltk = body.getString("ltk");
        if (ltk != null && !ltk.isEmpty()) {
            user = byLtk.get(ltk);
            if (user == null) {
                return fail(403, "Login expired, please log in again");
            }
        }
        int bookId = body.getIntValue("bookId");
        int page = Math.max(1, body.getIntValue("page"));
        // Paths that work without a signed-in user.
        switch (path) {
            case "/app/update":
                return ok(obj("isSearch", catalogue.getIntValue("search")));
            case "/push/getCover": {
                // The open-app cover changes daily, going round the catalogue.
                JSONObject book = books.get((int) (LocalDate.now().toEpochDay() % books.size()));
                return ok(obj("id", book.get("id"), "bookId", book.get("id"), "cover", url(book.getString("cover"))));
            }
            case "/category/info":
                return categoryInfo(body, page);
            case "/book/recommend":
                return ok(recommendRows());
            case "/book/section": {
                // The view-all list a recommend row's or tag's jlink names.
                String tag = body.getString("tag");
                List<JSONObject> list = tag != null && !tag.isEmpty()
                        ? filter(b -> b.getJSONArray("tags").contains(tag), byDesc("readCount"))
                        : rowBooks(body.getIntValue("id"));
                return ok(pageOf(list, page));
            }
            case "/book/info": {
                JSONObject book = book(bookId);
                if (book == null) return fail(404, "No such book");
                JSONObject data = bookJson(book);
                if (user != null) {
                    user.lastRead = bookId;
                    data.put("onShelf", user.shelf.contains(bookId));
                    data.put("position", user.positions.getOrDefault(bookId, 0L));
                }
                return ok(data);
            }
            case "/book/chapter/lists": {
                JSONObject book = book(bookId);
                if (book == null) return fail(404, "No such book");
                JSONArray chapters = new JSONArray();
                for (int c = 1; c <= catalogue.getIntValue("chapterCount"); c++) {
                    chapters.add(obj("id", c, "title", "Chapter " + c, "price", price(c),
                            "bought", user != null && user.bought.contains(bookId + ":" + c)));
                }
                return ok(obj("book", bookJson(book), "chapters", chapters));
            }
            case "/book/like": {
                JSONObject book = book(bookId);
                if (book == null) return fail(404, "No such book");
                // Books of the same category or sharing a tag, best scored first.
                return ok(pageOf(filter(b -> b != book && (b.getString("category").equals(book.getString("category"))
                        || b.getJSONArray("tags").stream().anyMatch(book.getJSONArray("tags")::contains)),
                        byDesc("score")), page));
            }
            case "/author/lists": {
                JSONObject book = book(bookId);
                String author = body.getString("author");
                String name = author != null && !author.isEmpty() ? author : book == null ? "" : book.getString("author");
                return ok(pageOf(filter(b -> b.getIntValue("id") != bookId && b.getString("author").equals(name),
                        byDesc("score")), 1));
            }
            case "/comment/lists": {
                // type 1 lists the whole book's comments; without it, the chapter's. Newest first.
                boolean wholeBook = body.getIntValue("type") == 1;
                long chapterId = body.getLongValue("chapterId");
                List<JSONObject> list = new ArrayList<>();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JSONObject c = comments.get(i);
                    if (c.getIntValue("bookId") == bookId && (wholeBook || c.getLongValue("chapterId") == chapterId)) {
                        list.add(c);
                    }
                }
                return ok(pageOf(list, page));
            }
            case "/search/x": {
                String name = String.valueOf(body.getString("name")).toLowerCase();
                return ok(pageOf(filter(b -> b.getString("name").toLowerCase().contains(name), byDesc("readCount")), page));
            }
            case "/search/x/hot":
                return ok(pageOf(filter(b -> true, byDesc("readCount")), 1).subList(0, Math.min(6, books.size())));
            case "/goods/lists":
                return ok(goods(0));
            case "/goods/disRechargeLists": {
                // The first-time offer (1) while the user has no paid order, the second (2) after one.
                int once = body.getIntValue("onceOrTwice");
                int paid = user == null ? 0 : (int) user.records.stream()
                        .filter(r -> r.getIntValue("revenue") == 1 && "success".equals(r.getString("statusMsg"))).count();
                return ok(once >= 1 && paid == once - 1 ? goods(once) : new JSONArray());
            }
            case "/gift/info": {
                JSONArray gifts = new JSONArray();
                for (int i = 0; i < catalogue.getJSONArray("gifts").size(); i++) {
                    JSONObject g = (JSONObject) catalogue.getJSONArray("gifts").getJSONObject(i).clone();
                    g.put("icon", url(g.getString("icon")));
                    gifts.add(g);
                }
                return ok(gifts);
            }
            case "/gift/ranking": {
                List<JSONObject> list = new ArrayList<>();
                giftTotals.getOrDefault(bookId, new HashMap<>()).forEach((a, coins) ->
                        list.add(obj("pid", a.pid, "nickname", a.nickname, "icon", url(a.icon), "coins", coins)));
                list.sort(byDesc("coins"));
                return ok(pageOf(list, page));
            }
            case "/user/Privilege/levelMap":
                return ok(catalogue.getJSONArray("levels"));
            case "/report/data/click": {
                // type 1 is a book shown or opened, and counts as a read of it.
                String key = body.getIntValue("type") + ":" + body.getIntValue("book");
                clicks.merge(key, 1, Integer::sum);
                JSONObject book = book(body.getIntValue("book"));
                if (book != null && body.getIntValue("type") == 1) {
                    book.put("readCount", book.getLongValue("readCount") + 1);
                }
                return ok(obj("type", body.getIntValue("type"), "book", body.getIntValue("book"), "count", clicks.get(key)));
            }
            case "/report/info/bindToken":
                pushTokens.put(body.getString("uid"), body.getString("token"));
                return ok(obj("uid", body.getString("uid"), "tokens", pushTokens.size()));
            case "/report/feedback":
                feedback.add(obj("pid", user == null ? 0 : user.pid, "body", body));
                return ok(obj("id", feedback.size()));
            case "/report/data/upload":
                feedback.add(obj("pid", 0, "size", size));
                return ok(obj("id", feedback.size(), "size", size));
        }
        if (user == null) {
            return isKnownPath(path) ? fail(403, "Please log in") : fail(404, "No such path: " + path);
        }
        return handleForUser(path, body, user, bookId, page);
    }

    /** Paths that act for the signed-in user. */
    private JSONObject handleForUser(String path, JSONObject body, Account user, int bookId, int page) {
        switch (path) {
            case "/user/info":
                return ok(userJson(user));
            case "/user/info/modify": {
                String nickname = body.getString("nickname");
                String icon = body.getString("icon");
                if (nickname != null && !nickname.isEmpty()) user.nickname = nickname;
                if (icon != null && !icon.isEmpty()) user.icon = icon;
                user.sex = body.getIntValue("operator");
                return ok(userJson(user));
            }
            case "/saldo/getSaldo":
                return ok(obj("balance", user.balance));
            case "/user/info/getReadTime":
                return ok(obj("readTime", user.readTime, "balance", user.balance));
            case "/report/info/readTime":
                user.readTime += Math.max(0, body.getLongValue("readTime"));
                return ok(obj("readTime", user.readTime));
            case "/user/info/bookshelf": {
                // operator 1 puts the book on the shelf, 2 takes it off; the reply is the shelf.
                if (body.containsKey("bookId")) {
                    if (book(bookId) == null) return fail(404, "No such book");
                    if (body.getIntValue("operator") == 1) user.shelf.add(bookId);
                    if (body.getIntValue("operator") == 2) user.shelf.remove(bookId);
                }
                JSONArray shelf = new JSONArray();
                for (int id : user.shelf) shelf.add(bookJson(book(id)));
                return ok(shelf);
            }
            case "/book/ShareAct": {
                String code = body.getString("code");
                shareCodes.merge(code, 1, Integer::sum);
                return ok(obj("bookId", bookId, "code", code, "count", shareCodes.get(code)));
            }
            case "/audio/Chapter/playUrl":
                if (book(bookId) == null) return fail(404, "No such book");
                user.positions.put(bookId, body.getLongValue("position"));
                return ok(obj("bookId", bookId, "position", user.positions.get(bookId)));
            case "/book/chapter/buy": {
                JSONObject book = book(bookId);
                int chapter = body.getIntValue("chapterId");
                if (book == null || chapter < 1 || chapter > catalogue.getIntValue("chapterCount")) {
                    return fail(404, "No such chapter");
                }
                String key = bookId + ":" + chapter;
                if (price(chapter) > 0 && !user.bought.contains(key)) {
                    if (!spend(user, price(chapter), 1, book.getString("name") + ", chapter " + chapter)) {
                        return fail(402, "Not enough coins");
                    }
                }
                user.bought.add(key);
                return ok(obj("bookId", bookId, "chapterId", chapter, "balance", user.balance));
            }
            case "/comment": {
                JSONObject comment = obj("id", comments.size() + 1, "pid", body.getLongValue("pid"),
                        "bookId", bookId, "chapterId", body.getLongValue("chapterId"), "body", body.getString("body"),
                        "nickname", user.nickname, "icon", url(user.icon), "time", System.currentTimeMillis() / 1000);
                comments.add(comment);
                return ok(comment);
            }
            case "/gift": {
                JSONObject book = book(bookId);
                JSONObject gift = find(catalogue.getJSONArray("gifts"), "id", body.getIntValue("type"));
                if (book == null || gift == null) return fail(404, "No such book or gift");
                if (!spend(user, gift.getIntValue("price"), 2, gift.getString("name") + " for " + book.getString("name"))) {
                    return fail(402, "Not enough coins");
                }
                giftTotals.computeIfAbsent(bookId, k -> new HashMap<>()).merge(user, gift.getIntValue("price"), Integer::sum);
                return ok(obj("bookId", bookId, "gift", gift.getIntValue("id"), "balance", user.balance));
            }
            case "/saldo/addGoldCoins": {
                // Each reward once a day; some ask for reading time first. Type 1 is the check-in.
                JSONObject reward = find(catalogue.getJSONArray("rewards"), "type", body.getIntValue("type"));
                if (reward == null) return fail(404, "No such reward");
                String today = LocalDate.now().toString();
                if (user.readTime < reward.getLongValue("readTime")) return fail(400, "Read a little longer first");
                if (!user.claims.add("reward:" + reward.getIntValue("type") + ":" + today)) {
                    return fail(400, "Already claimed today");
                }
                if (reward.getIntValue("type") == 1) user.checkInTime = today;
                user.balance += reward.getIntValue("coins");
                return ok(obj("coins", reward.getIntValue("coins"), "balance", user.balance));
            }
            case "/user/Privilege":
                return ok(obj("level", level(user), "recharged", user.recharged, "balance", user.balance));
            case "/user/Privilege/addGold": {
                // A level's gold can be claimed once, after reaching that level.
                JSONObject level = find(catalogue.getJSONArray("levels"), "level", body.getIntValue("level"));
                if (level == null) return fail(404, "No such level");
                if (level(user) < level.getIntValue("level")) return fail(400, "Level not reached");
                if (!user.claims.add("gold:" + body.getIntValue("type") + ":" + level.getIntValue("level"))) {
                    return fail(400, "Already claimed");
                }
                user.balance += level.getIntValue("gold");
                return ok(obj("gold", level.getIntValue("gold"), "balance", user.balance));
            }
            case "/order/create": {
                JSONObject goods = find(catalogue.getJSONArray("goods"), "sku", body.getString("sku"));
                if (goods == null) return fail(404, "No such product");
                int coins = goods.getIntValue("coins") + goods.getIntValue("bonus");
                JSONObject order = obj("orderNo", "TN" + System.currentTimeMillis() + (orders.size() + 1),
                        "sku", goods.getString("sku"), "price", goods.getString("price"), "coins", coins,
                        "payType", body.getIntValue("payType"), "skuType", body.getIntValue("skuType"),
                        "revenue", 1, "cmd", body.getIntValue("skuType"), "statusMsg", "Created",
                        "remarks", coins + " coins", "value", "$" + goods.getString("price"),
                        "create_time", System.currentTimeMillis() / 1000);
                orders.put(order.getString("orderNo"), order);
                user.records.add(order);
                return ok(order);
            }
            case "/order/verify":
            case "/order/cancel": {
                JSONObject order = orders.get(body.getString("orderNo"));
                if (order == null || !user.records.contains(order)) return fail(404, "No such order");
                String state = order.getString("statusMsg");
                if (path.equals("/order/cancel")) {
                    if (state.equals("Created")) order.put("statusMsg", "cancel");
                } else if (state.equals("cancel")) {
                    return fail(400, "Order was cancelled");
                } else if (state.equals("Created")) {
                    order.put("statusMsg", "success");
                    user.balance += order.getIntValue("coins");
                    user.recharged += order.getIntValue("coins");
                }
                JSONObject data = (JSONObject) order.clone();
                data.put("balance", user.balance);
                return ok(data);
            }
            case "/goods/history": {
                // cmd 0 lists every kind within the revenue type. Newest first.
                int revenue = body.getIntValue("revenue");
                int cmd = body.getIntValue("cmd");
                List<JSONObject> list = new ArrayList<>();
                for (int i = user.records.size() - 1; i >= 0; i--) {
                    JSONObject r = user.records.get(i);
                    if (r.getIntValue("revenue") == revenue && (cmd == 0 || r.getIntValue("cmd") == cmd)) list.add(r);
                }
                return ok(pageOf(list, page));
            }
        }
        return fail(404, "No such path: " + path);
    }

    private boolean isKnownPath(String path) {
        return path.startsWith("/user/") || path.startsWith("/saldo/") || path.startsWith("/order/")
                || path.startsWith("/goods/") || path.startsWith("/report/") || path.equals("/comment")
                || path.equals("/gift") || path.equals("/book/ShareAct") || path.equals("/book/chapter/buy")
                || path.equals("/audio/Chapter/playUrl");
    }

    /** A visitor (type 5) is found by uid, anyone else by type and logStr, kept as an opaque key. */
    private JSONObject logIn(JSONObject body) {
        int type = body.getIntValue("type");
        String uid = body.getString("uid");
        String logStr = body.getString("logStr");
        if (uid == null || uid.isEmpty()) {
            uid = UUID.randomUUID().toString();
        }
        String key;
        if (type == 5) {
            key = "5:" + uid;
        } else if (logStr != null && !logStr.isEmpty()) {
            key = type + ":" + logStr;
        } else {
            return fail(400, "logStr missing");
        }
        Account account = accounts.get(key);
        if (account == null) {
            account = new Account();
            account.pid = accounts.size() + 1;
            account.uid = uid;
            account.sex = body.getIntValue("sex");
            account.nickname = (type == 5 ? "Visitor_" : "Reader_") + (1000 + account.pid);
            account.icon = "/img/avatar-" + account.pid + ".png";
            accounts.put(key, account);
        }
        String ltk = UUID.randomUUID().toString().replace("-", "");
        byLtk.put(ltk, account);
        JSONObject reply = fail(200, "ok");
        reply.putAll(userJson(account));
        reply.put("ltk", ltk);
        return reply;
    }

    private JSONObject userJson(Account a) {
        return obj("pid", a.pid, "uid", a.uid, "nickname", a.nickname, "icon", url(a.icon), "sex", a.sex,
                "bir", a.bir, "balance", a.balance, "readTime", a.readTime, "checkInTime", a.checkInTime,
                "level", level(a));
    }

    private int level(Account a) {
        int level = 0;
        JSONArray levels = catalogue.getJSONArray("levels");
        for (int i = 0; i < levels.size(); i++) {
            if (a.recharged >= levels.getJSONObject(i).getIntValue("need")) {
                level = Math.max(level, levels.getJSONObject(i).getIntValue("level"));
            }
        }
        return level;
    }

    private boolean spend(Account user, int coins, int cmd, String remarks) {
        if (user.balance < coins) return false;
        user.balance -= coins;
        user.records.add(obj("revenue", 2, "cmd", cmd, "statusMsg", "success", "remarks", remarks,
                "value", "-" + coins, "create_time", System.currentTimeMillis() / 1000));
        return true;
    }

    private int price(int chapter) {
        return chapter > catalogue.getIntValue("freeChapters") ? catalogue.getIntValue("chapterPrice") : 0;
    }

    /** operator 1: the category names at top level "categoryList"; 2: that category's books in "bookList". */
    private JSONObject categoryInfo(JSONObject body, int page) {
        JSONObject reply = fail(200, "ok");
        if (body.getIntValue("operator") == 1) {
            Set<String> names = new LinkedHashSet<>();
            for (JSONObject b : books) names.add(b.getString("category"));
            reply.put("categoryList", names);
        } else {
            String category = body.getString("category");
            boolean anyStatus = !body.containsKey("bookStatus");
            int status = body.getIntValue("bookStatus");
            reply.put("bookList", pageOf(filter(b -> (category == null || category.equals(b.getString("category")))
                    && (anyStatus || b.getIntValue("bookStatus") == status), byDesc("readCount")), page));
        }
        return reply;
    }

    /** Rows of types 1 to 8, each built from the catalogue as it is now. */
    private JSONArray recommendRows() {
        JSONArray rows = new JSONArray();
        for (int type = 1; type <= 8; type++) {
            JSONObject row = obj("type", type, "id", type, "title", ROW_TITLES[type], "link", "",
                    "jlink", type == 1 || type == 4 || type == 7 ? "" : "/book/section");
            List<JSONObject> list = rowBooks(type);
            if (type == 1) {
                row.put("cover", url(list.get(0).getString("cover")));
                // the tap opens the link in a browser: the featured picture, served here
                row.put("link", row.getString("cover"));
                row.put("bookId", list.get(0).get("id"));
            } else if (type == 7) {
                Set<String> tags = new LinkedHashSet<>();
                for (JSONObject b : list) tags.addAll(b.getJSONArray("tags").toJavaList(String.class));
                JSONArray data = new JSONArray();
                for (String tag : tags) {
                    data.add(obj("tag", tag, "icon", url("/img/tag-" + tag.replaceAll("[^A-Za-z0-9]", "-") + ".png"),
                            "jlink", "/book/section"));
                }
                row.put("data", data);
            } else {
                row.put("data", pageOf(list, 1).subList(0, Math.min(type == 6 ? 9 : 6, list.size())));
            }
            rows.add(row);
        }
        return rows;
    }

    private List<JSONObject> rowBooks(int type) {
        switch (type) {
            case 1: return filter(b -> true, byDesc("id"));
            case 2: return filter(b -> true, byDesc("score"));
            case 3: return filter(b -> b.getIntValue("bookStatus") == 1, byDesc("score"));
            case 4: return filter(b -> b.getIntValue("flag") != 0, byDesc("readCount"));
            case 5: return filter(b -> b.getIntValue("has_mp3") == 1, byDesc("score"));
            case 6: return filter(b -> b.getIntValue("bookStatus") == 0, byDesc("id"));
            default: return filter(b -> true, byDesc("readCount")); // 8, and any other id: most read
        }
    }

    private List<JSONObject> filter(Predicate<JSONObject> test, Comparator<JSONObject> order) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : books) if (test.test(b)) list.add(b);
        list.sort(order);
        return list;
    }

    private static Comparator<JSONObject> byDesc(String key) {
        return (a, b) -> Double.compare(b.getDoubleValue(key), a.getDoubleValue(key));
    }

    /** One page of the list; catalogue books go out as book JSON. */
    private List<JSONObject> pageOf(List<JSONObject> list, int page) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            out.add(books.contains(list.get(i)) ? bookJson(list.get(i)) : list.get(i));
        }
        return out;
    }

    /** A catalogue book with the fields BookEntity and the recommend rows read. */
    private JSONObject bookJson(JSONObject b) {
        JSONObject json = (JSONObject) b.clone();
        int id = b.getIntValue("id");
        json.put("cover", url(b.getString("cover")));
        json.put("title", b.getString("name"));
        json.put("score1", Math.round(b.getDoubleValue("score")));
        json.put("tag", String.join(",", b.getJSONArray("tags").toJavaList(String.class)));
        json.put("categoryNameList", new JSONArray().fluentAdd(b.getString("category")));
        json.put("storeCount", accounts.values().stream().filter(a -> a.shelf.contains(id)).count());
        return json;
    }

    private JSONObject book(int id) {
        return find(catalogue.getJSONArray("books"), "id", id);
    }

    private JSONArray goods(int offer) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < catalogue.getJSONArray("goods").size(); i++) {
            JSONObject g = catalogue.getJSONArray("goods").getJSONObject(i);
            if (g.getIntValue("offer") == offer) list.add(g);
        }
        return list;
    }

    private static JSONObject find(JSONArray array, String key, Object value) {
        for (int i = 0; i < array.size(); i++) {
            if (String.valueOf(array.getJSONObject(i).get(key)).equals(String.valueOf(value))) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private String url(String path) {
        return path == null || path.startsWith("http") ? path : baseUrl + path;
    }

    /** A small PNG of one colour, picked from the image's name. */
    private synchronized byte[] image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
            for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(path, png);
        }
        return png;
    }

    private static JSONObject ok(Object data) {
        JSONObject reply = fail(200, "ok");
        reply.put("data", data);
        return reply;
    }

    private static JSONObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) json.put((String) pairs[i], pairs[i + 1]);
        return json;
    }
}
