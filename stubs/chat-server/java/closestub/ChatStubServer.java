// Stand-in for the chat channel SDK's backend (the REST API that CloserApiClient talks to): channels,
// users, messages, photos, surveys and answers, shows, shop products, purchased items and timetables,
// kept in memory from the seed file stubs/chat-server/seed.json. A message, photo or survey answer that
// is sent is stored and comes back on the next fetch. Started by the tests on a local port; the app
// finds it through the system property close.channel.api.url (CloseChannelConfig).
package closestub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChatStubServer {
    public static final Path SEED = Path.of("stubs/chat-server/seed.json");

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final HttpServer server;
    private final Map<String, Object> seed;
    private final Map<Long, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, List<Object>> answers = new HashMap<>();
    private final Map<Long, Map<String, Object>> pushInfo = new HashMap<>();
    private final AtomicInteger failures = new AtomicInteger();
    private long nextUserId = 1000;

    public ChatStubServer(Path seedFile) throws IOException {
        this(seedFile, 0);
    }

    /** Serves on the given local port (0: a free one). */
    public ChatStubServer(Path seedFile, int port) throws IOException {
        seed = asMap(normalize(json.fromJson(Files.readString(seedFile))));
        for (Object message : asList(seed.get("messages"))) {
            Map<String, Object> m = asMap(message);
            messages.computeIfAbsent(asLong(m.get("chatId")), k -> new ArrayList<>()).add(m);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free local port; returns the base URL to hand to the client. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /**
     * Runs the stand-in on its own: {@code java -cp target/test-classes:target/classes closestub.ChatStubServer [port]};
     * it prints the base URL to put in the system property close.channel.api.url.
     */
    public static void main(String[] args) throws IOException {
        System.out.println(new ChatStubServer(SEED, args.length > 0 ? Integer.parseInt(args[0]) : 0).start());
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes the next n requests fail with 503, as a backend that is down would. */
    public void failNext(int n) {
        failures.set(n);
    }

    /** The push registration stored for an app user, or null. */
    public synchronized Map<String, Object> pushInfo(long userId) {
        return pushInfo.get(userId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (failures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                exchange.sendResponseHeaders(503, -1);
                return;
            }
            String[] path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "").split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Object answer;
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, query, body);
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else if (answer == NO_CONTENT) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                byte[] out = answer instanceof byte[] ? (byte[]) answer : json.toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/jpeg" : "application/json");
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
        }
    }

    private static final Object NO_CONTENT = new Object();

    private Object route(String method, String[] p, Map<String, String> q, byte[] body) throws IOException {
        String route = method + " " + String.join("/", p).replaceAll("/[0-9a-f]{8}-[0-9a-f-]{27}|/tt-[\\w-]+|/\\d+", "/{}");
        switch (route) {
            case "POST app-users": {
                Map<String, Object> user = asMap(json.fromJson(new String(body, StandardCharsets.UTF_8)));
                user.put("userId", nextUserId++);
                return user;
            }
            case "PUT app-users/{}/push":
                pushInfo.put(Long.parseLong(p[1]), asMap(json.fromJson(new String(body, StandardCharsets.UTF_8))));
                return NO_CONTENT;
            case "GET chats":
                return seed.get("chats");
            case "GET chats/{}": {
                Map<String, Object> chat = find("chats", "id", Long.parseLong(p[1]));
                if (chat == null) return null;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("chat", chat);
                info.put("show", find("shows", "id", asLong(chat.get("showId"))));
                List<Object> users = new ArrayList<>();
                for (Object id : asList(chat.get("userIds"))) users.add(find("users", "id", asLong(id)));
                info.put("users", users);
                return info;
            }
            case "GET chats/{}/messages": {
                long since = Long.parseLong(q.getOrDefault("since", "0"));
                long userId = Long.parseLong(q.getOrDefault("userId", "0"));
                List<Map<String, Object>> all = messages.getOrDefault(Long.parseLong(p[1]), List.of());
                // New messages (sent since), and older ones changed since; nothing is deleted here.
                List<Object> created = new ArrayList<>();
                List<Object> updated = new ArrayList<>();
                for (Map<String, Object> m : all) {
                    // At or after: a message stored in the same millisecond as the last one fetched still comes.
                    if (Instant.parse((String) m.get("updatedAt")).toEpochMilli() < since) continue;
                    String sentAt = (String) m.get("messageTime");
                    (sentAt == null || Instant.parse(sentAt).toEpochMilli() >= since ? created : updated).add(asSeenBy(m, userId));
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("chatMessages", created);
                result.put("updatedChatMessages", updated);
                result.put("totalSize", all.size());
                return result;
            }
            case "POST chats/{}/messages": {
                Map<String, Object> sent = asMap(normalize(json.fromJson(new String(body, StandardCharsets.UTF_8))));
                return store(Long.parseLong(p[1]), (String) sent.get("uuid"), asLong(sent.get("fromUserId")), (String) sent.get("type"), (String) sent.get("body"));
            }
            case "POST chats/{}/photos": {
                images.put(q.get("uuid"), body);
                Map<String, Object> sent = store(Long.parseLong(p[1]), q.get("uuid"), Long.parseLong(q.get("userId")), "PHOTO", null);
                // Photos sent with one carousel id show as one group, in their carousel order.
                if (q.get("carousel") != null) {
                    for (Map<String, Object> m : messages.get(Long.parseLong(p[1]))) {
                        if (q.get("uuid").equals(m.get("uuid"))) {
                            m.put("carousel", q.get("carousel"));
                            m.put("carouselSortOrder", Long.parseLong(q.getOrDefault("carouselSortOrder", "0")));
                            sent = asSeenBy(m, Long.parseLong(q.get("userId")));
                        }
                    }
                }
                return sent;
            }
            case "GET images/{}":
                return images.get(p[1]);
            case "GET surveys/{}":
                return find("surveys", "id", Long.parseLong(p[1]));
            case "POST chats/{}/surveys/{}/answers":
                answers.put(p[1] + "/" + p[3] + "/" + q.get("userId"), asList(normalize(json.fromJson(new String(body, StandardCharsets.UTF_8)))));
                return NO_CONTENT;
            case "GET chats/{}/surveys/{}/answers":
                return answers.getOrDefault(p[1] + "/" + p[3] + "/" + q.get("userId"), List.of());
            case "GET shows/{}":
                return find("shows", "id", Long.parseLong(p[1]));
            case "GET shows/{}/shop-products":
                return filter("shopProducts", "showId", Long.parseLong(p[1]));
            case "GET shows/{}/purchased-items":
                return filter("purchasedItems", "showId", Long.parseLong(p[1]));
            case "GET timetables/{}":
                return find("timetables", "uuid", p[1]);
            default:
                return null;
        }
    }

    /** Stores a message the app user sent; sending the same uuid again changes nothing. */
    private Map<String, Object> store(long chatId, String uuid, long fromUserId, String type, String text) {
        List<Map<String, Object>> chatMessages = messages.computeIfAbsent(chatId, k -> new ArrayList<>());
        for (Map<String, Object> m : chatMessages) {
            if (uuid.equals(m.get("uuid"))) return asSeenBy(m, fromUserId);
        }
        long sortOrder = 0;
        for (Map<String, Object> m : chatMessages) sortOrder = Math.max(sortOrder, asLong(m.get("sortOrder")));
        String now = Instant.now().toString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uuid", uuid);
        m.put("chatId", chatId);
        m.put("sticky", false);
        m.put("fromUserId", fromUserId);
        m.put("messageTime", now);
        m.put("type", type);
        m.put("body", text);
        m.put("sortOrder", sortOrder + 1);
        m.put("updatedAt", now);
        chatMessages.add(m);
        return asSeenBy(m, fromUserId);
    }

    /** A message with its origin as the asking app user sees it. */
    private static Map<String, Object> asSeenBy(Map<String, Object> message, long userId) {
        Map<String, Object> copy = new LinkedHashMap<>(message);
        long from = asLong(message.get("fromUserId"));
        copy.put("origin", from == 0 ? "CHAT" : from == userId ? "APP_USER" : "OTHER_USER");
        return copy;
    }

    private Map<String, Object> find(String table, String key, Object value) {
        for (Object row : asList(seed.get(table))) {
            if (value.equals(asMap(row).get(key))) return asMap(row);
        }
        return null;
    }

    private List<Object> filter(String table, String key, Object value) {
        List<Object> rows = new ArrayList<>();
        for (Object row : asList(seed.get(table))) {
            if (value.equals(asMap(row).get(key))) rows.add(row);
        }
        return rows;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** JSON numbers come as doubles: whole ones become longs so ids compare and print as ids. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> normalize(v));
        if (value instanceof List) ((List<Object>) value).replaceAll(ChatStubServer::normalize);
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    private static long asLong(Object value) {
        return value == null ? 0 : ((Number) value).longValue();
    }
}
