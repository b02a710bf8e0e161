// Stand-in for the chat backend's live socket (socket.io 4 over Engine.IO 4 HTTP long-polling, the
// transport SocketService asks for): the handshake, the socket's connect with the app user's id as its
// auth, pings, and the "exception" event the client logs, sent (before a disconnect) when the id is not
// an app user the backend registered. Served by ChatStubServer under /socket.io/.
package closestub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.LongPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SocketStandIn {
    private static final long PING_INTERVAL_MS = 25000;
    private static final String SEPARATOR = "\u001e";
    private static final Pattern APP_USER_ID = Pattern.compile("\"appUserId\"\\s*:\\s*\"?(\\d+)");

    private final LongPredicate isAppUser;
    /** Each open session's packets waiting for the client's next poll. */
    private final Map<String, BlockingQueue<String>> sessions = new ConcurrentHashMap<>();

    SocketStandIn(LongPredicate isAppUser) {
        this.isAppUser = isAppUser;
    }

    void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String sid = null;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                if (pair.startsWith("sid=")) sid = pair.substring(4);
            }
            String answer;
            if (sid == null) {
                sid = UUID.randomUUID().toString();
                sessions.put(sid, new LinkedBlockingQueue<>());
                answer = "0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL_MS
                        + ",\"pingTimeout\":20000,\"maxPayload\":1000000}";
            } else if (!sessions.containsKey(sid)) {
                exchange.sendResponseHeaders(400, -1);
                return;
            } else if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String packet : body.split(SEPARATOR)) receive(sid, packet);
                answer = "ok";
            } else {
                answer = poll(sid);
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** One Engine.IO packet from the client: 4 a socket.io packet (40 connect, 41 disconnect), 1 close, 3 pong. */
    private void receive(String sid, String packet) {
        BlockingQueue<String> out = sessions.get(sid);
        if (packet.startsWith("40")) {
            Matcher id = APP_USER_ID.matcher(packet);
            out.add("40{\"sid\":\"" + UUID.randomUUID() + "\"}");
            if (!id.find() || !isAppUser.test(Long.parseLong(id.group(1)))) {
                out.add("42[\"exception\",{\"error_message\":\"Unknown app user\"}]");
                out.add("41");
            }
        } else if (packet.startsWith("1")) {
            sessions.remove(sid);
            out.add("6");
        }
    }

    /** Waits for packets to send; none within the ping interval sends a ping. */
    private String poll(String sid) throws InterruptedException {
        BlockingQueue<String> queue = sessions.get(sid);
        String first = queue == null ? null : queue.poll(PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
        if (first == null) return queue == null || !sessions.containsKey(sid) ? "6" : "2";
        List<String> packets = new ArrayList<>();
        packets.add(first);
        queue.drainTo(packets);
        return String.join(SEPARATOR, packets);
    }
}
