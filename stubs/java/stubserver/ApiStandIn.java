package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST API host (https://api.service.example/v1/) and its GPS host: a small
 * HTTP server on this machine. It keeps events, races, participants with their passings and a
 * profile template in memory, seeded from stubs/server/seed.json, and computes every answer from
 * them: paging, search, filters, the overview by date, favourites, following, pin codes, GPS state,
 * passings (all, and those of participants on the course), splits, timelines built from messages, articles
 * and passings, notifications, sponsors by category, shortcuts published at a time, points of interest, race
 * timetables, continents, device tokens, sync counts, and the profile's sessions, settings, picture and linked
 * participant, and new accounts (register). The REST API is served under /v1/, the GPS host (the GPS-tracked participants' live passings) under /gps/.
 *
 * Start: {@code java -cp <classpath> stubserver.ApiStandIn [port] [seed file]}; tests call
 * {@link #start(int)} with port 0 (a free port) and read {@link #apiUrl()} / {@link #gpsUrl()}.
 */
public final class ApiStandIn {
    private static final String API = "/v1/";

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final int pageSize;
    private final List<Map<String, Object>> events;
    private final List<Map<String, Object>> races;
    private final List<Map<String, Object>> participants;
    private final Map<String, Object> profileTemplate;
    private final List<Map<String, Object>> contacts;
    /** The organisers' messages on their events' timelines (also sent as notifications). */
    private final List<Map<String, Object>> messages;
    private final List<Map<String, Object>> articles;
    private final List<Map<String, Object>> sponsorCategories;
    private final List<Map<String, Object>> pois;
    private final List<Map<String, Object>> shortcuts;
    private final List<Map<String, Object>> continents;
    /** Registered push tokens, by token. */
    private final Map<String, Map<String, Object>> deviceTokens = new LinkedHashMap<>();
    /** The items devices reported as sent, and when the cache was last flushed. */
    private final Map<String, Long> syncState = new LinkedHashMap<>(Map.of("items", 0L, "flushed_at", 0L));
    /** Profile pictures by profile id. */
    private final Map<Long, byte[]> images = new LinkedHashMap<>();
    /** The device's notification and newsletter settings. */
    private final Map<String, Object> settings;
    private final Set<Long> favourites = new LinkedHashSet<>();
    private final Set<Long> following = new LinkedHashSet<>();
    /** Profiles by session token. */
    private final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    private final Set<Long> removedFollowers = new LinkedHashSet<>();
    /** Profile passwords by profile id; a profile without one has the empty password. */
    private final Map<Long, String> passwords = new LinkedHashMap<>();
    private long nextProfileId = 1;
    private volatile long delayMillis;
    private HttpServer server;

    @SuppressWarnings("unchecked")
    public ApiStandIn(Path seedFile) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) json.fromJson(Files.readString(seedFile));
        pageSize = ((Number) seed.get("page_size")).intValue();
        events = (List<Map<String, Object>>) seed.get("events");
        races = (List<Map<String, Object>>) seed.get("races");
        participants = (List<Map<String, Object>>) seed.get("participants");
        profileTemplate = (Map<String, Object>) seed.get("profile");
        contacts = (List<Map<String, Object>>) seed.get("contacts");
        messages = (List<Map<String, Object>>) seed.get("messages");
        articles = (List<Map<String, Object>>) seed.get("articles");
        sponsorCategories = (List<Map<String, Object>>) seed.get("sponsor_categories");
        pois = (List<Map<String, Object>>) seed.get("pois");
        shortcuts = (List<Map<String, Object>>) seed.get("shortcuts");
        continents = (List<Map<String, Object>>) seed.get("continents");
        settings = new LinkedHashMap<>((Map<String, Object>) profileTemplate.get("event_settings"));
        for (Map<String, Object> participant : participants) {
            participant.put("updated_at", 0L);
        }
        // The races' courses, which the tracking map draws: the route points of each race by its id.
        Map<String, Object> routes = (Map<String, Object>) seed.getOrDefault("race_routes", Map.of());
        for (Map<String, Object> race : races) {
            Object points = routes.get(String.valueOf(longOf(race.get("id"))));
            if (points != null) {
                race.put("route", Map.of("points", points));
            }
        }
    }

    /** The seed file shipped with the stand-in, relative to the project's root. */
    public static Path defaultSeed() {
        return Paths.get("stubs", "server", "seed.json");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStandIn standIn = new ApiStandIn(args.length > 1 ? Paths.get(args[1]) : defaultSeed());
        standIn.start(port);
        System.out.println("API stand-in at " + standIn.apiUrl() + ", GPS host at " + standIn.gpsUrl());
    }

    /** Starts serving on [port] of the loopback address; 0 picks a free port. */
    public ApiStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API, this::handleApi);
        server.createContext("/gps/", this::handleGps);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public String gpsUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gps/";
    }

    /** Makes every answer wait, as a slow server would. */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /** Removes an event, as when an organiser deletes it. */
    public synchronized void removeEvent(long eventId) {
        events.removeIf(event -> id(event) == eventId);
        favourites.remove(eventId);
    }

    /** Adds an event like the first one under another id and name, as when an organiser publishes one. */
    public synchronized void addEvent(long eventId, String name) {
        Map<String, Object> event = new LinkedHashMap<>(events.get(0));
        event.putAll(Map.of("id", eventId, "key", "event-" + eventId, "name", name));
        events.add(event);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            if (delayMillis > 0) {
                Thread.sleep(delayMillis);
            }
            String path = exchange.getRequestURI().getPath().substring(API.length());
            Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
            Object body = null;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = exchange.getRequestBody()) {
                byte[] bytes = in.readAllBytes();
                if (type != null && !type.contains("json")) {
                    body = bytes;
                } else if (bytes.length > 0) {
                    body = json.fromJson(new String(bytes, StandardCharsets.UTF_8));
                }
            }
            Answer answer;
            synchronized (this) {
                answer = route(exchange, exchange.getRequestMethod(), path.split("/"), query, body);
            }
            send(exchange, answer.code, answer.body);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException | com.squareup.moshi.JsonEncodingException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    /** The GPS host: the passings the GPS-tracked participants on the course made up to a time (ms). */
    @SuppressWarnings("unchecked")
    private void handleGps(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/gps/".length());
        String time = one(query(exchange.getRequestURI().getRawQuery()), "time");
        if (!path.equals("passings/live") || time == null) {
            send(exchange, 404, error("unknown GPS call"));
            return;
        }
        java.time.Instant until = java.time.Instant.ofEpochMilli(Long.parseLong(time));
        List<Object> live = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> tracked : filter(participants, it -> Boolean.TRUE.equals(it.get("gps_enabled")) && "during".equals(it.get("state")))) {
                for (Map<String, Object> passing : (List<Map<String, Object>>) tracked.get("passings")) {
                    if (!ZonedDateTime.parse((String) passing.get("passing_time")).toInstant().isAfter(until)) {
                        Map<String, Object> copy = new LinkedHashMap<>(passing);
                        copy.put("participant", participant(tracked));
                        live.add(copy);
                    }
                }
            }
        }
        send(exchange, 200, live);
    }

    private static final class Answer {
        final int code;
        final Object body;

        Answer(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Answer ok(Object body) {
        return new Answer(200, body);
    }

    private static Answer fail(int code, String message) {
        return new Answer(code, error(message));
    }

    @SuppressWarnings("unchecked")
    private Answer route(HttpExchange exchange, String method, String[] p, Map<String, List<String>> q, Object body) throws IOException {
        String first = p[0];
        if (first.equals("events")) {
            if (p.length == 1 && method.equals("GET")) {
                String text = one(q, "query");
                return ok(page(filter(events, event -> text == null || matches(event, text)).stream().map(this::event).collect(Collectors.toList()), q));
            }
            if (p.length == 2 && p[1].equals("overview")) {
                return ok(overview());
            }
            if (p.length == 2 && p[1].equals("search")) {
                String encoded = one(q, "encoded_filter");
                String filterJson = encoded != null ? new String(java.util.Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8) : one(q, "filter");
                Map<String, Object> filter = filterJson == null ? Map.of() : (Map<String, Object>) json.fromJson(filterJson);
                return ok(page(filter(events, event -> matchesFilter(event, filter)).stream().map(this::event).collect(Collectors.toList()), q));
            }
            if (p.length == 2 && p[1].equals("at")) {
                ZonedDateTime time = java.time.Instant.ofEpochMilli(Long.parseLong(one(q, "time"))).atZone(java.time.ZoneOffset.UTC);
                return ok(filter(events, event -> runsAt(event, time)).stream().map(this::event).collect(Collectors.toList()));
            }
            if (p.length == 2 && p[1].equals("active")) {
                long scope = Long.parseLong(one(q, "scope"));
                ZonedDateTime now = ZonedDateTime.now();
                return ok(Map.of("events", filter(events, event -> (scope < 0 || id(event) == scope) && runsAt(event, now)).stream()
                        .map(this::event).collect(Collectors.toList())));
            }
            if (p.length == 2 && p[1].equals("favourites")) {
                return ok(page(filter(events, event -> favourites.contains(id(event))).stream().map(this::event).collect(Collectors.toList()), q));
            }
            Map<String, Object> event = find(events, Long.parseLong(p[1]));
            if (event == null) {
                return fail(404, "event not found");
            }
            if (p.length == 2) {
                return ok(event(event));
            }
            switch (p[2]) {
                case "favourite":
                    if (method.equals("POST")) {
                        favourites.add(id(event));
                    } else {
                        favourites.remove(id(event));
                    }
                    return ok(event(event));
                case "races":
                    if (one(q, "key") != null && !one(q, "key").equals(event.get("key"))) {
                        return fail(404, "the event has another key");
                    }
                    return ok(filter(races, race -> longOf(race.get("event_id")) == id(event)));
                case "participants":
                    return ok(filter(participants, it -> longOf(it.get("event_id")) == id(event)).stream().map(it -> linked(participant(it), exchange)).collect(Collectors.toList()));
                case "pois":
                    return ok(filter(pois, it -> longOf(it.get("event_id")) == id(event)));
                case "poi_cache":
                    Map<Long, List<Map<String, Object>>> byRace = new LinkedHashMap<>();
                    filter(pois, it -> longOf(it.get("event_id")) == id(event)).forEach(it -> byRace.computeIfAbsent(longOf(it.get("race_id")), k -> new ArrayList<>()).add(it));
                    return ok(byRace.entrySet().stream().map(e -> Map.of("eventId", (Object) id(event), "raceId", e.getKey(), "pois", e.getValue())).collect(Collectors.toList()));
                case "contact":
                    Map<String, Object> contact = find(contacts, id(event));
                    return contact == null ? fail(404, "no contact info") : ok(contact);
                case "rankings":
                    return ok(filter(races, race -> longOf(race.get("event_id")) == id(event)).stream().map(this::ranking).collect(Collectors.toList()));
                case "timeline":
                    return ok(timeline(event));
                case "notifications":
                    return ok(filter(messages, it -> longOf(it.get("event_id")) == id(event)).stream()
                            .map(it -> notification(it)).collect(Collectors.toList()));
                case "following":
                    Map<String, Object> response = new LinkedHashMap<>();
                    response.put("following", filter(participants, it -> following.contains(id(it)) && longOf(it.get("event_id")) == id(event))
                            .stream().map(this::participant).collect(Collectors.toList()));
                    return ok(response);
                default:
                    return fail(404, "unknown call");
            }
        }
        if (first.equals("races") && p.length >= 2) {
            Map<String, Object> race = find(races, Long.parseLong(p[1]));
            if (race == null) {
                return fail(404, "race not found");
            }
            return ok(p.length == 3 && p[2].equals("timetable") ? race.get("timelines") : race);
        }
        if (first.equals("shortcuts")) {
            ZonedDateTime time = java.time.Instant.ofEpochMilli(Long.parseLong(one(q, "time"))).atZone(java.time.ZoneOffset.UTC);
            List<Map<String, Object>> visible = filter(shortcuts, it -> !ZonedDateTime.parse((String) it.get("published_from")).isAfter(time));
            if (p.length == 2) {
                Map<String, Object> shortcut = find(visible, Long.parseLong(p[1]));
                return shortcut == null ? fail(404, "shortcut not found") : ok(shortcut);
            }
            String event = one(q, "event_id");
            return ok(filter(visible, it -> longOf(it.get("event_id")) == Long.parseLong(event)).stream()
                    .sorted(java.util.Comparator.comparing(it -> longOf(it.get("position")))).collect(Collectors.toList()));
        }
        if (first.equals("pois")) {
            Map<String, Object> poi = pois.stream().filter(it -> it.get("key").equals(one(q, "key"))).findFirst().orElse(null);
            return poi == null ? fail(404, "poi not found") : ok(poi);
        }
        if (first.equals("continents") && p.length == 2) {
            Map<String, Object> continent = continents.stream().filter(it -> it.get("key").equals(p[1])).findFirst().orElse(null);
            List<Object> countries = continent == null ? List.of() : (List<Object>) continent.get("countries");
            return events.stream().anyMatch(it -> countries.contains(it.get("country"))) ? ok(p[1]) : fail(404, "no events on this continent");
        }
        if (first.equals("device_tokens")) {
            if (method.equals("POST")) {
                Map<String, Object> token = new LinkedHashMap<>((Map<String, Object>) body);
                token.put("registered_at", System.currentTimeMillis());
                deviceTokens.put((String) token.get("token"), token);
                return ok(token);
            }
            Map<String, Object> token = deviceTokens.get(one(q, "token"));
            return token == null || !token.get("app").equals(one(q, "app")) ? fail(404, "token not registered") : ok(token);
        }
        if (first.equals("sync")) {
            if (p.length == 2 && p[1].equals("flush")) {
                syncState.put("items", 0L);
                syncState.put("flushed_at", Long.parseLong(one(q, "time")));
            } else {
                syncState.merge("items", Long.parseLong(one(q, "items")), Long::sum);
            }
            return ok(syncState);
        }
        if (first.equals("followers") && p.length == 2 && p[1].equals("date_range")) {
            settings.put("followers_min_date", Long.parseLong(one(q, "min_date")));
            settings.put("followers_max_date", Long.parseLong(one(q, "max_date")));
            return ok(Map.of("min_date", settings.get("followers_min_date"), "max_date", settings.get("followers_max_date")));
        }
        if (first.equals("timeline")) {
            String key = one(q, "key");
            Map<String, Object> event = events.stream().filter(it -> it.get("key").equals(key)).findFirst().orElse(null);
            return event == null ? fail(404, "no event with this key") : ok(timeline(event));
        }
        if (first.equals("articles") && p.length == 2) {
            long id = Long.parseLong(p[1]);
            ZonedDateTime now = ZonedDateTime.now();
            return filter(articles, it -> id(it) == id && !ZonedDateTime.parse((String) it.get("published_from")).isAfter(now)).stream()
                    .findFirst().map(ApiStandIn::ok).orElseGet(() -> fail(404, "no published article with this id"));
        }
        if (first.equals("sponsor_categories")) {
            String event = one(q, "event_id");
            return ok(filter(sponsorCategories, it -> event != null && longOf(it.get("event_id")) == Long.parseLong(event)).stream()
                    .sorted(java.util.Comparator.comparing(it -> longOf(it.get("position")))).collect(Collectors.toList()));
        }
        if (first.equals("passings")) {
            long eventId = Long.parseLong(one(q, "event_id"));
            boolean live = p.length == 2 && p[1].equals("live");
            return ok(filter(participants, it -> longOf(it.get("event_id")) == eventId && (!live || "during".equals(it.get("state")))).stream()
                    .flatMap(it -> ((List<Map<String, Object>>) it.get("passings")).stream()).collect(Collectors.toList()));
        }
        if (first.equals("participants")) {
            if (p.length == 1) {
                String text = one(q, "query");
                String event = one(q, "event_id") != null ? one(q, "event_id") : one(q, "scope");
                long eventId = event == null ? -1 : Long.parseLong(event);
                long raceId = one(q, "race_id") == null ? -1 : Long.parseLong(one(q, "race_id"));
                return ok(page(filter(participants, it -> (eventId < 0 || longOf(it.get("event_id")) == eventId)
                        && (raceId < 0 || longOf(it.get("race_id")) == raceId)
                        && (text == null || matchesParticipant(it, text))).stream().map(this::participant).collect(Collectors.toList()), q));
            }
            if (p.length == 2 && p[1].equals("changes")) {
                long since = Long.parseLong(one(q, "since"));
                return ok(filter(participants, it -> longOf(it.get("updated_at")) >= since).stream()
                        .map(it -> Map.of("participant_id", (Object) id(it))).collect(Collectors.toList()));
            }
            if (p.length == 2 && p[1].equals("details")) {
                List<Long> ids = q.getOrDefault("ids", List.of()).stream().map(Long::parseLong).collect(Collectors.toList());
                return ok(filter(participants, it -> ids.contains(id(it))).stream().map(this::participant).collect(Collectors.toList()));
            }
            if (p.length == 2 && p[1].equals("search")) {
                String text = one(q, "query");
                return ok(page(filter(participants, it -> text == null || matchesParticipant(it, text)).stream()
                        .map(this::participant).collect(Collectors.toList()), q));
            }
            Map<String, Object> participant = find(participants, Long.parseLong(p[1]));
            String event = one(q, "event_id");
            if (participant == null || (event != null && Long.parseLong(event) >= 0 && Long.parseLong(event) != longOf(participant.get("event_id")))) {
                return fail(404, "participant not found");
            }
            Map<String, Object> values = body == null ? Map.of() : (Map<String, Object>) body;
            if (p.length == 2 && method.equals("PATCH")) {
                for (String key : List.of("first_name", "last_name", "start_number")) {
                    if (values.containsKey(key)) {
                        participant.put(key, values.get(key));
                    }
                }
                if (values.get("passing_time") != null) {
                    addPassing(participant, values);
                }
                touch(participant);
            }
            if (p.length == 2) {
                return ok(participant(participant));
            }
            switch (p[2]) {
                case "follow":
                    if (method.equals("POST") && !following.add(id(participant))) {
                        return fail(409, "already following");
                    }
                    if (method.equals("DELETE")) {
                        following.remove(id(participant));
                    }
                    return ok(participant(participant));
                case "pincode":
                    if (!String.valueOf(participant.get("pincode")).equals(values.get("pincode"))) {
                        return fail(403, "wrong pin code");
                    }
                    following.add(id(participant));
                    return ok(participant(participant));
                case "gps":
                    participant.put("gps_enabled", Boolean.TRUE.equals(values.get("gps_enabled")));
                    touch(participant);
                    return ok(participant(participant));
                case "passings":
                    // Tracking: a start passing for a participant already on the course conflicts, unless it resets.
                    if (!Boolean.TRUE.equals(values.get("reset")) && !Boolean.TRUE.equals(values.get("gunshot")) && "during".equals(participant.get("state"))) {
                        return fail(409, "participant already started");
                    }
                    addPassing(participant, values);
                    return ok(participant(participant));
                case "splits":
                    return ok(splits(participant));
                case "stats":
                    return ok(splitStats(participant));
                default:
                    return fail(404, "unknown call");
            }
        }
        if (first.equals("rankings") && p.length == 2) {
            Map<String, Object> race = find(races, Long.parseLong(p[1]) / 10);
            if (race == null) {
                return fail(404, "ranking not found");
            }
            return ok(rankingPage(race, Long.parseLong(p[1]), q));
        }
        if (first.equals("followers") && p.length <= 2) {
            // The profile's followers: the other profiles made on this server, less those it removed.
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, Object> own = authorization == null ? null : sessions.get(authorization.replace("Bearer ", ""));
            if (p.length == 2 && method.equals("DELETE")) {
                removedFollowers.add(Long.parseLong(p[1]));
                return ok(Map.of());
            }
            List<Map<String, Object>> followers = new ArrayList<>();
            for (Map<String, Object> profile : sessions.values()) {
                if (profile != own && !removedFollowers.contains(longOf(profile.get("id")))) {
                    Map<String, Object> follower = new LinkedHashMap<>();
                    for (String key : List.of("id", "first_name", "last_name", "avatar_url", "email")) {
                        follower.put(key, profile.get(key));
                    }
                    followers.add(follower);
                }
            }
            return ok(page(followers, q));
        }
        if (first.equals("settings") && method.equals("PATCH")) {
            settings.putAll(body == null ? Map.of() : (Map<String, Object>) body);
            return ok(settings);
        }
        if (first.equals("following")) {
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("following", filter(participants, it -> following.contains(id(it))).stream().map(this::participant).collect(Collectors.toList()));
            return ok(response);
        }
        if (first.equals("account") && p.length == 2 && p[1].equals("register") && method.equals("POST")) {
            // A new account: a profile of its own, signed in with a new session, unless the email is taken.
            Map<String, Object> values = new LinkedHashMap<>(body instanceof Map ? (Map<String, Object>) body : Map.of());
            String email = String.valueOf(values.get("email")).trim().toLowerCase(Locale.ROOT);
            String password = (String) values.remove("password");
            if (password == null || password.isEmpty() || !email.contains("@")) {
                return fail(422, "email and password are required");
            }
            if (sessions.values().stream().anyMatch(it -> email.equals(it.get("email")))) {
                return fail(409, "an account with this email exists");
            }
            String token = UUID.randomUUID().toString();
            Map<String, Object> profile = deepCopy(profileTemplate);
            profile.put("id", nextProfileId++);
            merge(profile, values);
            profile.put("email", email);
            profile.put("name", values.get("first_name") + " " + values.get("last_name"));
            passwords.put(longOf(profile.get("id")), password);
            sessions.put(token, profile);
            exchange.getResponseHeaders().add("X-Session-Token", token);
            return ok(Map.of("access_token", token));
        }
        if (first.equals("profile")) {
            Map<String, Object> values = body instanceof Map ? (Map<String, Object>) body : Map.of();
            if (method.equals("POST")) {
                String token = UUID.randomUUID().toString();
                Map<String, Object> profile = deepCopy(profileTemplate);
                profile.put("id", nextProfileId++);
                merge(profile, values);
                sessions.put(token, profile);
                exchange.getResponseHeaders().add("X-Session-Token", token);
                return ok(profile);
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, Object> profile = authorization == null ? null : sessions.get(authorization.replace("Bearer ", ""));
            if (profile == null) {
                return fail(403, "no session for this device");
            }
            if (p.length == 2 && p[1].equals("image")) {
                byte[] image = (byte[]) body;
                images.put(longOf(profile.get("id")), image);
                profile.put("avatar_url", apiUrl() + "profile/image/" + profile.get("id") + "?size=" + image.length);
                return ok(withParticipant(profile));
            }
            if (values.containsKey("new_password")) {
                // A password change: the current password must match; neither is kept on the profile.
                values = new LinkedHashMap<>(values);
                long id = longOf(profile.get("id"));
                if (!passwords.getOrDefault(id, "").equals(values.remove("old_password"))) {
                    return fail(422, "the current password is wrong");
                }
                passwords.put(id, String.valueOf(values.remove("new_password")));
            }
            if (values.containsKey("start_number")) {
                // Profile area: a start number links the profile to the participant that has it (in the
                // event asked for, if any); a number no participant has is refused.
                String number = String.valueOf(values.get("start_number"));
                String event = one(q, "event_id");
                Map<String, Object> participant = participants.stream()
                        .filter(it -> number.equals(it.get("start_number"))
                                && (event == null || longOf(it.get("event_id")) == Long.parseLong(event)))
                        .findFirst().orElse(null);
                if (participant == null) {
                    return fail(422, "unknown start number");
                }
                profile.put("participant_id", id(participant));
            }
            if ("".equals(values.get("first_name")) || "".equals(values.get("last_name"))) {
                // Edit profile name: a profile's name cannot be emptied.
                return fail(422, "a first and last name are required");
            }
            merge(profile, values);
            return ok(withParticipant(profile));
        }
        return fail(404, "unknown call");
    }

    /**
     * An event's timeline, newest first: the organiser's messages and published articles, and the start,
     * passings and finish of its participants, from their passings.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> timeline(Map<String, Object> event) {
        List<Map<String, Object>> updates = new ArrayList<>();
        for (Map<String, Object> message : filter(messages, it -> longOf(it.get("event_id")) == id(event))) {
            updates.add(update("message-" + id(message), "message", message.get("title"), message.get("text"), null, null, message.get("published_at")));
        }
        ZonedDateTime now = ZonedDateTime.now();
        for (Map<String, Object> article : filter(articles, it -> longOf(it.get("event_id")) == id(event))) {
            if (!ZonedDateTime.parse((String) article.get("published_from")).isAfter(now)) {
                updates.add(update("article-" + id(article), "article", article.get("title"), article.get("subtitle"), null, id(article), article.get("published_from")));
            }
        }
        for (Map<String, Object> participant : filter(participants, it -> longOf(it.get("event_id")) == id(event))) {
            List<Map<String, Object>> passings = (List<Map<String, Object>>) participant.get("passings");
            Map<String, Object> race = find(races, longOf(participant.get("race_id")));
            List<Map<String, Object>> loops = (List<Map<String, Object>>) race.get("timelines");
            for (int i = 0; i < passings.size(); i++) {
                Map<String, Object> passing = passings.get(i);
                Map<String, Object> loop = find(loops, longOf(passing.get("timeline")));
                String type = i == 0 ? "participant_started" : "finish".equals(loop.get("type")) ? "participant_finished" : "participant_passed";
                String name = participant.get("first_name") + " " + participant.get("last_name");
                updates.add(update(type + "-" + id(participant) + "-" + i, type, name, loop.get("name"), id(participant), null, passing.get("passing_time")));
            }
        }
        updates.sort(java.util.Comparator.comparing((Map<String, Object> it) -> ZonedDateTime.parse((String) it.get("published_at"))).reversed());
        Map<String, Object> timeline = new LinkedHashMap<>();
        timeline.put("event_id", id(event));
        timeline.put("updates", updates);
        return timeline;
    }

    /** Publishes an organiser's message on an event's timeline now. */
    public synchronized void addMessage(long eventId, String title, String text) {
        messages.add(new LinkedHashMap<>(Map.of("id", messages.size() + 1, "event_id", eventId, "title", title, "text", text,
                "published_at", java.time.OffsetDateTime.now().withNano(0).toString())));
    }

    private static boolean runsAt(Map<String, Object> event, ZonedDateTime time) {
        return !time.isBefore(ZonedDateTime.parse((String) event.get("start_date"))) && !time.isAfter(ZonedDateTime.parse((String) event.get("end_date")));
    }

    /** A participant's time at each loop passed, from the first passing, in the race's loop order. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> splits(Map<String, Object> participant) {
        List<Map<String, Object>> passings = (List<Map<String, Object>>) participant.get("passings");
        List<Map<String, Object>> loops = (List<Map<String, Object>>) find(races, longOf(participant.get("race_id"))).get("timelines");
        List<Map<String, Object>> splits = new ArrayList<>();
        if (passings.isEmpty()) {
            return splits;
        }
        ZonedDateTime start = ZonedDateTime.parse((String) passings.get(0).get("passing_time"));
        for (Map<String, Object> loop : loops) {
            passings.stream().filter(it -> longOf(it.get("timeline")) == id(loop)).findFirst().ifPresent(passing -> {
                Map<String, Object> split = new LinkedHashMap<>();
                split.put("timeline", id(loop));
                split.put("name", loop.get("name"));
                split.put("distance", loop.get("distance"));
                split.put("time", java.time.Duration.between(start, ZonedDateTime.parse((String) passing.get("passing_time"))).toMillis());
                splits.add(split);
            });
        }
        return splits;
    }

    // Participant detail: a participant's position in its race, and the splits of its stats.

    /** The participant's place among its race's participants (more loops passed first, then the earlier last passing); none before its start. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> positions(Map<String, Object> participant) {
        List<Map<String, Object>> passings = (List<Map<String, Object>>) participant.get("passings");
        if (passings.isEmpty()) {
            return Map.of();
        }
        java.util.Comparator<Map<String, Object>> order = java.util.Comparator.comparing((Map<String, Object> it) -> -((List<Object>) it.get("passings")).size())
                .thenComparing(it -> ZonedDateTime.parse((String) ((List<Map<String, Object>>) it.get("passings")).get(((List<Object>) it.get("passings")).size() - 1).get("passing_time")));
        long ahead = filter(participants, it -> longOf(it.get("race_id")) == longOf(participant.get("race_id"))
                && !((List<Object>) it.get("passings")).isEmpty() && order.compare(it, participant) < 0).size();
        return Map.of("current_position", ahead + 1, "positions", Map.of("overall", ahead + 1));
    }

    /** The participant's time since the start at each loop passed (key, value), with the split up to it: its distance, kind, start and end. */
    private List<Map<String, Object>> splitStats(Map<String, Object> participant) {
        List<Map<String, Object>> splits = splits(participant);
        List<Map<String, Object>> stats = new ArrayList<>();
        String first = (String) ((List<Map<String, Object>>) participant.get("passings")).stream().findFirst().map(it -> it.get("passing_time")).orElse(null);
        for (int i = 0; i < splits.size(); i++) {
            Map<String, Object> split = splits.get(i);
            Map<String, Object> before = i == 0 ? split : splits.get(i - 1);
            Map<String, Object> stat = new LinkedHashMap<>();
            stat.put("key", split.get("name"));
            stat.put("value", java.time.Duration.ofMillis((Long) split.get("time")).toString());
            stat.put("distance", ((Number) split.get("distance")).doubleValue() - ((Number) before.get("distance")).doubleValue());
            stat.put("type", i == splits.size() - 1 && "finish".equals(find((List<Map<String, Object>>) find(races, longOf(participant.get("race_id"))).get("timelines"), (Long) split.get("timeline")).get("type")) ? "finish" : "split");
            stat.put("start_time", ZonedDateTime.parse(first).plus(java.time.Duration.ofMillis((Long) before.get("time"))).toString());
            stat.put("end_time", ZonedDateTime.parse(first).plus(java.time.Duration.ofMillis((Long) split.get("time"))).toString());
            stats.add(stat);
        }
        return stats;
    }

    private static Map<String, Object> update(String id, String type, Object title, Object text, Long participantId, Long articleId, Object publishedAt) {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("id", id);
        update.put("type", type);
        update.put("title", title);
        update.put("text", text);
        update.put("participant_id", participantId);
        update.put("article_id", articleId);
        update.put("published_at", publishedAt);
        return update;
    }

    /** A profile as the API sends it: a linked participant ("participant_id") comes along in full. */
    private Map<String, Object> withParticipant(Map<String, Object> profile) {
        Map<String, Object> participant = profile.get("participant_id") == null ? null : find(participants, longOf(profile.get("participant_id")));
        if (participant == null) {
            return profile;
        }
        Map<String, Object> copy = new LinkedHashMap<>(profile);
        copy.put("participant", participant(participant));
        return copy;
    }

    private static Map<String, Object> notification(Map<String, Object> message) {
        Map<String, Object> notification = new LinkedHashMap<>();
        notification.put("id", "message-" + id(message));
        notification.put("title", message.get("title"));
        notification.put("text", message.get("text"));
        notification.put("published_at", message.get("published_at"));
        // Event home: a notification opens its event's timeline (the app's deep link).
        notification.put("url", "https://tracx.events/timeline?event_id=" + longOf(message.get("event_id")));
        return notification;
    }

    private Map<String, Object> overview() {
        ZonedDateTime now = ZonedDateTime.now();
        List<Map<String, Object>> today = new ArrayList<>();
        List<Map<String, Object>> upcoming = new ArrayList<>();
        List<Map<String, Object>> finished = new ArrayList<>();
        Map<String, Integer> sports = new LinkedHashMap<>();
        Map<String, Integer> countries = new LinkedHashMap<>();
        for (Map<String, Object> event : events) {
            ZonedDateTime start = ZonedDateTime.parse((String) event.get("start_date"));
            ZonedDateTime end = ZonedDateTime.parse((String) event.get("end_date"));
            if (end.isBefore(now)) {
                finished.add(event(event));
            } else if (start.toLocalDate().equals(now.toLocalDate()) || start.isBefore(now)) {
                today.add(event(event));
            } else {
                upcoming.add(event(event));
            }
            sports.merge((String) event.get("sport"), 1, Integer::sum);
            countries.merge((String) event.get("country"), 1, Integer::sum);
        }
        Map<String, Object> overview = new LinkedHashMap<>();
        overview.put("id", 0);
        overview.put("sports", sports.entrySet().stream().map(e -> Map.of("sport", e.getKey(), "count", (Object) e.getValue())).collect(Collectors.toList()));
        overview.put("primary_section", Map.of("title", "Today", "events", today));
        overview.put("secondary_section", Map.of("title", "Upcoming", "events", upcoming));
        overview.put("tertiary_section", Map.of("title", "Finished", "events", finished));
        overview.put("countries", countries.entrySet().stream().map(e -> Map.of("country", e.getKey(), "count", (Object) e.getValue())).collect(Collectors.toList()));
        return overview;
    }

    /** The overall ranking of a race; its id is the race's id times ten. */
    private Map<String, Object> ranking(Map<String, Object> race) {
        Map<String, Object> ranking = new LinkedHashMap<>();
        ranking.put("id", id(race) * 10);
        ranking.put("name", race.get("name") + " overall");
        ranking.put("race_id", id(race));
        ranking.put("status", "after".equals(race.get("state")) ? "official" : "unofficial");
        ranking.put("filterable", true);
        ranking.put("timing_type", "chiptime");
        return ranking;
    }

    /**
     * The participants of the race who passed its finish, fastest chip time (finish less first passing)
     * first, matching the query and every other parameter as a participant field; a page from offset.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> rankingPage(Map<String, Object> race, long rankingId, Map<String, List<String>> q) {
        List<Map<String, Object>> loops = (List<Map<String, Object>>) race.get("timelines");
        long finish = id(loops.get(loops.size() - 1));
        String text = one(q, "query");
        List<Map<String, Object>> ranked = new ArrayList<>();
        Map<Map<String, Object>, Long> times = new LinkedHashMap<>();
        for (Map<String, Object> participant : participants) {
            if (longOf(participant.get("race_id")) != id(race) || (text != null && !matchesParticipant(participant, text))) {
                continue;
            }
            boolean matches = true;
            for (Map.Entry<String, List<String>> filter : q.entrySet()) {
                if (!List.of("offset", "query").contains(filter.getKey())
                        && !String.valueOf(participant.get(filter.getKey())).equals(filter.getValue().get(0))) {
                    matches = false;
                }
            }
            List<Map<String, Object>> passings = (List<Map<String, Object>>) participant.get("passings");
            Map<String, Object> end = passings.stream().filter(it -> longOf(it.get("timeline")) == finish).findFirst().orElse(null);
            if (!matches || end == null || passings.isEmpty()) {
                continue;
            }
            ZonedDateTime start = ZonedDateTime.parse((String) passings.get(0).get("passing_time"));
            times.put(participant, java.time.Duration.between(start, ZonedDateTime.parse((String) end.get("passing_time"))).toMillis());
            ranked.add(participant);
        }
        ranked.sort(java.util.Comparator.comparing(times::get));
        String offsetText = one(q, "offset");
        int offset = offsetText == null ? 0 : Integer.parseInt(offsetText);
        int to = Math.min(ranked.size(), offset + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", ranked.subList(Math.min(offset, to), to).stream().map(this::participant).collect(Collectors.toList()));
        page.put("offset", offset);
        page.put("total", ranked.size());
        page.put("next", to < ranked.size() ? rankingLink(rankingId, to, q) : null);
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("previous", offset > 0 ? rankingLink(rankingId, Math.max(0, offset - pageSize), q) : null);
        links.put("next", page.get("next"));
        page.put("pagination", Map.of("links", links));
        return page;
    }

    @SuppressWarnings("unchecked")
    private void addPassing(Map<String, Object> participant, Map<String, Object> values) {
        List<Object> passings = (List<Object>) participant.get("passings");
        if (Boolean.TRUE.equals(values.get("reset"))) {
            passings.clear();
        }
        Map<String, Object> race = find(races, longOf(participant.get("race_id")));
        List<Map<String, Object>> loops = (List<Map<String, Object>>) race.get("timelines");
        // The next loop of the race after those already passed; the end flag jumps to the finish.
        Map<String, Object> loop = Boolean.TRUE.equals(values.get("gunshot")) ? loops.get(loops.size() - 1) : loops.get(Math.min(passings.size(), loops.size() - 1));
        Map<String, Object> passing = new LinkedHashMap<>();
        passing.put("participant_id", id(participant));
        passing.put("race_id", id(race));
        passing.put("timeline", Map.of("id", id(loop), "name", loop.get("name")));
        passing.put("timeline_name", loop.get("name"));
        passing.put("passing_time", values.get("passing_time"));
        passings.add(passing);
        participant.put("state", loop.get("type").equals("finish") ? "finished" : "during");
        touch(participant);
    }

    private void touch(Map<String, Object> participant) {
        participant.put("updated_at", System.currentTimeMillis());
    }

    /** An event as the API sends it, with the favourite state. */
    private Map<String, Object> event(Map<String, Object> event) {
        Map<String, Object> copy = new LinkedHashMap<>(event);
        copy.put("is_favourite", favourites.contains(id(event)));
        return copy;
    }

    private Map<String, Object> participant(Map<String, Object> participant) {
        Map<String, Object> copy = new LinkedHashMap<>(participant);
        copy.remove("pincode");
        copy.remove("updated_at");
        copy.put("is_following", following.contains(id(participant)));
        copy.putAll(positions(participant));
        return copy;
    }

    private boolean matches(Map<String, Object> event, String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        return ((String) event.get("name")).toLowerCase(Locale.ROOT).contains(needle)
                || ((String) event.get("city")).toLowerCase(Locale.ROOT).contains(needle);
    }

    private boolean matchesParticipant(Map<String, Object> participant, String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        return (participant.get("first_name") + " " + participant.get("last_name")).toLowerCase(Locale.ROOT).contains(needle)
                || needle.equals(participant.get("start_number"));
    }

    /** The events filter: query, sports, country code, start date range and start after. */
    @SuppressWarnings("unchecked")
    private boolean matchesFilter(Map<String, Object> event, Map<String, Object> filter) {
        Object text = filter.get("query");
        if (text != null && !matches(event, (String) text)) {
            return false;
        }
        List<Object> sports = (List<Object>) filter.get("sport");
        if (sports != null && !sports.isEmpty() && !sports.contains(event.get("sport"))) {
            return false;
        }
        Object country = filter.get("country");
        if (country != null && !country.equals(event.get("country"))) {
            return false;
        }
        ZonedDateTime start = ZonedDateTime.parse((String) event.get("start_date"));
        List<Object> date = (List<Object>) filter.get("date");
        if (date != null && (start.isBefore(ZonedDateTime.parse((String) date.get(0))) || start.isAfter(ZonedDateTime.parse((String) date.get(1))))) {
            return false;
        }
        Object after = filter.get("date_after");
        return (after == null || start.isAfter(ZonedDateTime.parse((String) after))) && matchesRaces(event, filter);
    }

    /**
     * Callback area (the events filter sheet): an event with a distance range [from, to] in km has a
     * race that long, one with race states has a race in one of them.
     */
    @SuppressWarnings("unchecked")
    private boolean matchesRaces(Map<String, Object> event, Map<String, Object> filter) {
        List<Number> distance = (List<Number>) filter.get("distance");
        List<Object> states = (List<Object>) filter.get("state");
        List<Map<String, Object>> eventRaces = filter(races, race -> longOf(race.get("event_id")) == id(event));
        boolean distanceMatches = distance == null || distance.isEmpty() || eventRaces.stream().anyMatch(race ->
                race.get("distance") != null && longOf(race.get("distance")) >= distance.get(0).doubleValue() * 1000
                        && longOf(race.get("distance")) <= distance.get(distance.size() - 1).doubleValue() * 1000);
        boolean stateMatches = states == null || states.isEmpty() || eventRaces.stream().anyMatch(race -> states.contains(race.get("state")));
        return distanceMatches && stateMatches;
    }

    private Map<String, Object> page(List<Map<String, Object>> items, Map<String, List<String>> q) {
        String pageText = one(q, "page");
        int page = pageText == null ? 1 : Integer.parseInt(pageText);
        int pageSize = one(q, "per_page") == null ? this.pageSize : Integer.parseInt(one(q, "per_page"));
        int lastPage = Math.max(1, (items.size() + pageSize - 1) / pageSize);
        int from = Math.min(items.size(), (page - 1) * pageSize);
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("current_page", page);
        pagination.put("last_page", lastPage);
        pagination.put("per_page", pageSize);
        pagination.put("total", items.size());
        Map<String, Object> collection = new LinkedHashMap<>();
        collection.put("items", items.subList(from, Math.min(items.size(), from + pageSize)));
        collection.put("pagination", pagination);
        return collection;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> items, Predicate<Map<String, Object>> keep) {
        return items.stream().filter(keep).collect(Collectors.toList());
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, long id) {
        return items.stream().filter(item -> id(item) == id).findFirst().orElse(null);
    }

    private static long id(Map<String, Object> item) {
        return longOf(item.get("id"));
    }

    /** A number, or the id of an object such as a passing's timing loop. */
    @SuppressWarnings("unchecked")
    private static long longOf(Object value) {
        return value instanceof Map ? id((Map<String, Object>) value) : ((Number) value).longValue();
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> target, Map<String, Object> values) {
        values.forEach((key, value) -> {
            if (value instanceof Map && target.get(key) instanceof Map) {
                merge((Map<String, Object>) target.get(key), (Map<String, Object>) value);
            } else {
                target.put(key, value);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> deepCopy(Map<String, Object> map) {
        return (Map<String, Object>) json.fromJsonValue(json.toJsonValue(map));
    }

    private static Map<String, Object> error(String message) {
        return Map.of("message", message);
    }

    private static String one(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The ranking's page at [offset], with the request's query and filter, as a real server's page links carry them. */
    private static String rankingLink(long rankingId, int offset, Map<String, List<String>> q) {
        StringBuilder link = new StringBuilder("rankings/" + rankingId + "?offset=" + offset);
        q.forEach((key, values) -> values.forEach(value -> {
            if (!key.equals("offset")) {
                link.append('&').append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            }
        }));
        return link.toString();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = json.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Marks the participant linked when it is the one the requesting session's profile names (its participant_id). */
    private Map<String, Object> linked(Map<String, Object> participant, HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> own = authorization == null ? null : sessions.get(authorization.replace("Bearer ", ""));
        participant.put("is_linked_participant", own != null && own.get("participant_id") != null && longOf(own.get("participant_id")) == id(participant));
        return participant;
    }
}
