/*
 * Stand-in for the game's HTTP server, which can't be had here. It runs inside the test or start JVM
 * on a free port of 127.0.0.1 (JDK HttpServer), keeps all state in memory and answers the paths that
 * the app's Retrofit services and legacy client call, in snake_case JSON, with the `{"code": n}` error
 * bodies, the Set-Cookie session and the `Notifications` header the app reads. Gzip request bodies are
 * unpacked. A second stand-in player is everybody's opponent, so a match can be created, drawn, guessed
 * and finished.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class GameServer {

    /** The stand-in opponent every player meets. */
    public static final long OPPONENT_ID = 2L;

    private static final String MAGNIFIER = "MAGNIFYING-GLASS";

    private static final String[][] WORDS = {
            {"CAT_ANIMALS", "cat", "dog", "horse"},
            {"CAT_OBJECTS", "chair", "lamp", "clock"},
            {"CAT_FOOD", "apple", "bread", "pizza"},
            {"CAT_PLACE", "beach", "castle", "school"},
    };
    /** In-app products: id, price shown, gems credited once a purchase is verified. */
    private static final String[][] IAP_PRODUCTS = {{"com.drabenex.pictionary.gems.550", "4.99", "550"},
            {"com.drabenex.pictionary.gems.1500", "9.99", "1500"}};
    private static final int CHANGE_CARD_PRICE = 10;
    private static final long ADVANCE_MILLIS = 600000;
    /** The free chest's wait after each collection. */
    private static final long FREE_CHEST_MILLIS = 4 * 3600000L;
    /** The time a round's players have to play it, from its start. */
    private static final long ROUND_MILLIS = 24 * 3600000L;
    private static final int GUESS_COINS = 20;
    private static final int HINT_PRICE = 5;
    private static final int SPEED_GUESS_STEPS = 3;
    private static final int SPEED_GUESS_SECONDS = 30;

    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(100);
    private final Map<Long, Player> players = new LinkedHashMap<>();
    private final Map<Long, Match> matches = new LinkedHashMap<>();
    private final Map<Long, JsonObject> sketches = new LinkedHashMap<>();
    /** "player/sketch" pairs already guessed or skipped in free guessing. */
    private final Set<String> freeGuessed = new HashSet<>();
    private final Set<String> toggles = new HashSet<>();
    /** The operators' ad settings that are on: interstitial_enabled, banner_enabled, video_reward_available. */
    private final Set<String> adSettings = new HashSet<>();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    /** Oldest app version served; older clients get 400 with code 614 (force update). */
    private String minimumVersion;
    /** Newest app version; older clients are told on their dashboard that an update is out (version_status SUGGEST). */
    private String suggestedVersion;

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        players.put(OPPONENT_ID, new Player(OPPONENT_ID, "opponent", "opponent@127.0.0.1"));
        routes();
        accountRoutes();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static GameServer start() {
        try {
            GameServer s = new GameServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's services resolve their relative paths against. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** "METHOD path" of every request served so far, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Id of the sketch drawn last, as a gallery would list it. */
    public synchronized long lastSketchId() {
        long last = 0;
        for (long id : sketches.keySet()) {
            last = Math.max(last, id);
        }
        return last;
    }

    /** Creates (or finds) a registered player, as a sign-in service would have. */
    public synchronized long registerPlayer(long id, String username, String email) {
        if (!players.containsKey(id)) {
            players.put(id, new Player(id, username, email));
        }
        return id;
    }

    /** The opponent's turn, as the other phone would play it: picks a card and draws for the player. */
    public synchronized void opponentDraws(long matchId, JsonObject drawing) {
        Match m = matches.get(matchId);
        Round r = m.current();
        if (r.card == null) {
            r.card = card(WORDS[0][0], 0);
        }
        long sketchId = ids.incrementAndGet();
        drawing.addProperty("sketch_id", sketchId);
        sketches.put(sketchId, drawing);
        r.sketchId = sketchId;
    }

    /** Opens a limited-time offer to a player, as the shop's campaigns would. */
    public synchronized void offerLimitedTime(long playerId, String offerId) {
        players.get(playerId).offers.add(offerId);
    }

    /** Raises a player one level, as enough experience from right guesses would: a level-up waits. */
    public synchronized void grantLevelUp(long playerId) {
        Player me = players.get(playerId);
        me.level++;
        me.pendingLevelUp = true;
    }

    /** From now on clients older than this version (User-Agent "/Version:x.y") are told to update; null serves all. */
    public synchronized void requireVersion(String minimum) {
        minimumVersion = minimum;
    }

    /** From now on clients older than this version are suggested to update; null suggests nothing. */
    public synchronized void suggestVersion(String newest) {
        suggestedVersion = newest;
    }

    /** The opponent's guess of the player's drawing: right or wrong; the turn passes either way. */
    public synchronized void opponentGuesses(long matchId, boolean right) {
        Match m = matches.get(matchId);
        finishRound(m, right, m.current().guesser);
    }

    // ---------------------------------------------------------------- routes

    private interface Handler {
        Reply handle(Matcher path, Map<String, String> query, JsonObject body, HttpExchange ex);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private void on(String method, String regex, Handler h) {
        routes.add(new Route(method, regex.replace("{u}", "(\\d+)").replace("{id}", "(\\d+)"), h));
    }

    private void routes() {
        on("POST", "v2/restricted-user", (p, q, b, ex) -> {
            long id = ids.incrementAndGet();
            Player pl = new Player(id, "player" + id, null);
            players.put(id, pl);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("username", pl.username);
            return ok(o).header("Set-Cookie", "sid=" + pl.cookie + "; Path=/");
        });
        on("GET", "v2/users/{u}/configuration", (p, q, b, ex) -> ok(configuration(toggles, adSettings)));
        on("GET", "v2/users/{u}/dashboard", (p, q, b, ex) -> {
            JsonObject dashboard = dashboard(player(p));
            if (olderThan(ex.getRequestHeaders().getFirst("User-Agent"), suggestedVersion)) {
                dashboard.addProperty("version_status", "SUGGEST");
            }
            return ok(dashboard);
        });
        on("GET", "v2/users/{u}/match/summary", (p, q, b, ex) -> ok(matchLists(player(p))));
        on("POST", "v2/users/{u}/games", (p, q, b, ex) -> {
            Player me = player(p);
            Match m = newMatch(me, str(b, "language", "EN"), str(b, "game_mode", "CLASSIC"));
            return ok(matchView(m, me));
        });
        on("POST", "v2/users/{u}/random-games", (p, q, b, ex) -> {
            Player me = player(p);
            for (Match m : matches.values()) {
                if (m.has(me) && m.gameMode.equals("RANDOM") && !m.finished) {
                    return error(400, 1003);
                }
            }
            return ok(matchView(newMatch(me, str(b, "language", "EN"), "RANDOM"), me));
        });
        on("GET", "v2/users/{u}/games/{id}", (p, q, b, ex) -> {
            Match m = match(p, 2);
            return m == null ? error(404, 1006) : ok(matchView(m, player(p)));
        });
        on("POST", "v2/users/{u}/games/{id}/leave", (p, q, b, ex) -> {
            Match m = match(p, 2);
            if (m != null) {
                m.finished = true;
            }
            return ok(null);
        });
        on("GET", "v2/users/{u}/categories", (p, q, b, ex) -> ok(categories(player(p))));
        on("POST", "v2/users/{u}/categories", (p, q, b, ex) -> {
            Player me = player(p);
            String group = str(b, "group_id", "");
            if (me.coins < CHANGE_CARD_PRICE * 5) {
                return error(409, 1001);
            }
            me.coins -= CHANGE_CARD_PRICE * 5;
            me.unlocked.add(group);
            return ok(null);
        });
        on("GET", "v2/users/{u}/games/{id}/categories-card", (p, q, b, ex) ->
                pickCard(match(p, 2), q.get("category_id"), false));
        // each card dealt off the board game's decks is the next one, so a repick deals another
        on("GET", "v2/users/{u}/board-game-card", (p, q, b, ex) ->
                ok(cardChange(card(q.getOrDefault("category_id", WORDS[0][0]), player(p).boardCards++))));
        on("POST", "v2/users/{u}/games/{id}/change-card", (p, q, b, ex) -> {
            Player me = player(p);
            if (me.coins < CHANGE_CARD_PRICE) {
                return error(409, 1001);
            }
            me.coins -= CHANGE_CARD_PRICE;
            Match m = match(p, 2);
            String category = str(b, "category_id", m.current().card == null ? null : m.current().card.get("category_name").getAsString());
            return pickCard(m, category, true);
        });
        on("POST", "v2/users/{u}/games/{id}/start-round", (p, q, b, ex) -> {
            Player me = player(p);
            Match m = match(p, 2);
            Round r = m.current();
            if (r.drawer != me.id || r.sketchId != 0) {
                return error(400, 1004);
            }
            if (b.has("word")) {
                r.card = card(str(b, "category_name", WORDS[0][0]), 0);
                r.card.addProperty("word", str(b, "word", ""));
                r.card.addProperty("word_to_draw", str(b, "word", ""));
            } else if (r.card == null) {
                r.card = card(WORDS[0][0], m.rounds.size() % 3);
            }
            JsonObject o = matchView(m, me);
            o.addProperty("match_view", "CAN_DRAW");
            o.add("tool_board", toolBoard(me));
            o.add("global_tools", globalTools(me));
            // the locked tools a video unlocks for the round; unlock_chance is the chance of offering one
            JsonObject video = new JsonObject();
            video.add("unlockable_tools", toolBoard(me).get("unavailable_tools"));
            video.addProperty("unlock_chance", 1);
            o.add("video_reward_configuration", video);
            return ok(o);
        });
        on("POST", "v2/users/{u}/games/{id}/draw", (p, q, b, ex) -> {
            Player me = player(p);
            Match m = match(p, 2);
            Round r = m.current();
            if (r.drawer != me.id || r.card == null || r.sketchId != 0) {
                return error(400, 1004);
            }
            long sketchId = ids.incrementAndGet();
            b.addProperty("sketch_id", sketchId);
            sketches.put(sketchId, b);
            r.sketchId = sketchId;
            return ok(null);
        });
        on("POST", "v2/users/{u}/games/{id}/guess", (p, q, b, ex) -> {
            Player me = player(p);
            Match m = match(p, 2);
            Round r = m.current();
            if (r.guesser != me.id || r.sketchId == 0) {
                return error(400, 1004);
            }
            String word = r.card.get("word").getAsString();
            boolean right = word.equalsIgnoreCase(str(b, "card", "").trim());
            chargeHints(me, b);
            return guessReply(me, m, right);
        });
        on("POST", "v2/users/{u}/games/{id}/skip", (p, q, b, ex) -> {
            Player me = player(p);
            Match m = match(p, 2);
            if (m.current().guesser != me.id) {
                return error(400, 1004);
            }
            chargeHints(me, b);
            finishRound(m, false, me.id);
            return ok(matchView(m, me));
        });
        on("GET", "v2/users/{u}/sketches/{id}", (p, q, b, ex) -> {
            JsonObject s = sketches.get(Long.parseLong(p.group(2)));
            if (s != null && s.has("sketch")) {
                // a free drawing: its drawing, under its sketch id
                JsonObject drawing = s.getAsJsonObject("sketch").deepCopy();
                drawing.add("sketch_id", s.get("sketch_id"));
                s = drawing;
            }
            return s == null ? error(404, 1006) : ok(s);
        });
        on("POST", "v2/users/{u}/sketches/{id}/like", (p, q, b, ex) -> ok(null));
        on("POST", "v2/users/{u}/report-sketch", (p, q, b, ex) -> ok(null));
        // the sketch renderer (React Native's prerendered sketch): a plain JPEG of the asked size
        on("GET", "/?sketch/jpg", (p, q, b, ex) -> {
            int size = Integer.parseInt(q.getOrDefault("size", "1"));
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "jpg", jpg);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Reply(200, null).image(jpg.toByteArray());
        });
        on("GET", "sketch/forword", (p, q, b, ex) -> {
            String word = q.getOrDefault("word", "");
            for (JsonObject s : sketches.values()) {
                if (word.equalsIgnoreCase(str(s, "word", null)) && s.has("sketch")) {
                    // a free drawing of that word: its drawing, under its sketch id
                    JsonObject drawing = s.getAsJsonObject("sketch").deepCopy();
                    drawing.add("sketch_id", s.get("sketch_id"));
                    return ok(drawing);
                }
            }
            return error(404, 1006);
        });
        on("PUT", "v2/users/{u}/(collect|advance|force-collect)-reward", (p, q, b, ex) -> {
            Player me = player(p);
            Slot s = me.slot(str(b, "reward_id", ""));
            if (s == null) {
                return error(400, 1010);
            }
            if (p.group(2).equals("force-collect")) {
                int price = s.gemsToOpen();
                if (me.gems < price) {
                    return error(409, 1001);
                }
                me.gems -= price;
                s.state = "READY_TO_OPEN";
            } else if (p.group(2).equals("advance")) {
                // a watched video takes the chest's advance time off its opening time
                s.millisLeft -= ADVANCE_MILLIS;
                if (s.left() == 0) {
                    s.state = "READY_TO_OPEN";
                }
                JsonObject o = new JsonObject();
                o.add("rewards", new JsonArray());
                o.add("reward_container_board", rewardBoard(me));
                return ok(o);
            }
            if (!s.state().equals("READY_TO_OPEN")) {
                return error(400, 1010);
            }
            me.slots.remove(s);
            me.coins += 50;
            JsonObject o = new JsonObject();
            o.add("rewards", capitals("COINS", 50));
            o.add("top_bar", topBar(me));
            o.add("reward_container_board", rewardBoard(me));
            return ok(o);
        });
        on("PUT", "v2/users/{u}/unlock-reward", (p, q, b, ex) -> {
            Player me = player(p);
            Slot s = me.slot(str(b, "reward_id", ""));
            if (s == null) {
                return error(400, 1010);
            }
            s.state = "UNLOCKED";
            s.unlockedAt = System.currentTimeMillis();
            JsonObject o = new JsonObject();
            // the whole board, as rewardBoard() gives it
            o.add("slots", rewardBoard(me).get("slots"));
            return ok(o);
        });
        on("POST", "v2/users/{u}/reward", (p, q, b, ex) -> {
            Player me = player(p);
            if (me.freeChestAt > System.currentTimeMillis()) {
                // the free chest is still on its wait
                return error(400, 1010);
            }
            me.freeChestAt = System.currentTimeMillis() + FREE_CHEST_MILLIS;
            int multiplier = Integer.parseInt(q.getOrDefault("multiplier", "1"));
            me.coins += 10 * multiplier;
            JsonObject o = new JsonObject();
            o.add("rewards", capitals("COINS", 10 * multiplier));
            o.add("slot", freeSlot(me));
            return ok(o);
        });
        on("POST", "v2/users/{u}/claim-dashboard-free-coins", (p, q, b, ex) -> {
            Player me = player(p);
            if (me.videosLeft == 0) {
                // the dashboard's video limit
                return error(400, 1010);
            }
            me.videosLeft--;
            me.coins += 15;
            JsonObject o = new JsonObject();
            o.add("rewards", capitals("COINS", 15));
            JsonObject cb = new JsonObject();
            cb.addProperty("succeed", true);
            cb.addProperty("response-code", 200);
            o.add("callback-verification", cb);
            o.addProperty("has_more_videos_available", me.videosLeft > 0);
            return ok(o);
        });
        on("GET", "v2/users/{u}/inventory", (p, q, b, ex) -> ok(inventory(player(p))));
        on("GET", "v2/users/{u}/tool-detail", (p, q, b, ex) -> {
            Player me = player(p);
            String name = q.getOrDefault("name", "PENCIL");
            JsonObject upgrade = new JsonObject();
            upgrade.addProperty("tool_name", name);
            upgrade.addProperty("tool_level", me.toolLevel(name) + 1);
            upgrade.addProperty("tool_copies", 0);
            boolean ready = me.coins >= 20 * me.toolLevel(name);
            upgrade.addProperty("ready_to_upgrade", ready);
            upgrade.add("upgrade_price", capitals("COINS", 20 * me.toolLevel(name)));
            JsonObject stats = upgrade.deepCopy();
            stats.addProperty("tool_level", me.toolLevel(name));
            JsonObject t = tool(name, me.toolLevel(name));
            stats.add("tool_unlocked_colors", t.get("colors"));
            stats.add("tool_unlocked_strokes", t.get("strokes"));
            JsonObject o = new JsonObject();
            // a tool that can't be upgraded yet comes with its stats alone
            if (ready) {
                o.add("tool_to_upgrade", upgrade);
            }
            o.add("tool_stats", stats);
            return ok(o);
        });
        on("POST", "v2/users/{u}/upgrade-tool", (p, q, b, ex) -> {
            Player me = player(p);
            String name = str(b, "tool_name", "PENCIL");
            int price = 20 * me.toolLevel(name);
            if (me.coins < price) {
                return error(409, 1001);
            }
            me.coins -= price;
            me.tools.put(name.toUpperCase(Locale.ROOT), me.toolLevel(name) + 1);
            return ok(inventory(me));
        });
        on("GET", "products", (p, q, b, ex) -> ok(products()));
        on("POST", "v2/users/{u}/barter", (p, q, b, ex) -> {
            Player me = player(p);
            String product = str(b, "product_id", "");
            if (!product.startsWith("coins_")) {
                return error(400, 1006);
            }
            int coins = Integer.parseInt(product.substring("coins_".length()));
            int gems = coins / 10;
            if (me.gems < gems) {
                return error(409, 1001);
            }
            me.gems -= gems;
            me.coins += coins;
            return ok(topBar(me));
        });
        on("GET", "v2/users/{u}/shop/limited-time-offer", (p, q, b, ex) -> {
            String id = q.getOrDefault("limited_time_offer_id", "");
            return player(p).offers.contains(id) ? ok(limitedTimeOffer(id)) : error(404, 1006);
        });
        on("POST", "v2/users/{u}/shop/limited-time-offer/pre-purchase", (p, q, b, ex) ->
                player(p).offers.remove(str(b, "limited_time_offer_id", "")) ? ok(null) : error(404, 1006));
        on("GET", "v2/users/{u}/level-up", (p, q, b, ex) ->
                player(p).pendingLevelUp ? ok(levelUp(player(p))) : error(409, 1020));
        on("POST", "v2/users/{u}/level-up", (p, q, b, ex) -> {
            Player me = player(p);
            if (me.pendingLevelUp) {
                // the rewards levelUp names go into the wallet
                me.gems += 1;
            }
            me.pendingLevelUp = false;
            return ok(null);
        });
        on("POST", "v2/users/{u}/stage-progression", (p, q, b, ex) -> ok(null));
        on("GET", "v2/users/{u}/suggest-opponents", (p, q, b, ex) -> {
            JsonArray a = new JsonArray();
            a.add(opponent(players.get(OPPONENT_ID)));
            return ok(a);
        });
        on("GET", "v2/users/{u}/search-opponents", (p, q, b, ex) -> {
            String name = q.getOrDefault("searching_value", "").toLowerCase(Locale.US);
            JsonArray a = new JsonArray();
            for (Player each : players.values()) {
                if (each.id != player(p).id && each.username.toLowerCase(Locale.US).contains(name)) {
                    a.add(opponent(each));
                }
            }
            JsonObject o = new JsonObject();
            o.add("opponents", a);
            o.add("cursor_of_next_search", null);
            return ok(o);
        });
        on("POST", "v2/users/{u}/notification", (p, q, b, ex) -> ok(null));
        on("POST", "v2/users/{u}/activity/notified", (p, q, b, ex) -> ok(null));
        on("GET", "v2/users/{u}/amplitude/events", (p, q, b, ex) -> {
            JsonObject o = new JsonObject();
            o.add("events", new JsonArray());
            o.addProperty("ttl", 1);
            o.addProperty("unit", "DAYS");
            return ok(o);
        });
        on("GET", "v2/users/{u}/bonus-roulette", (p, q, b, ex) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", player(p).id);
            JsonObject half = new JsonObject();
            half.add("capitals", capitals("COINS", 10, "COINS", 20, "GEMS", 1, "COINS", 30, "GEMS", 2, "COINS", 50, "GEMS", 5));
            half.addProperty("earned_index", 1);
            o.add("first", half);
            o.add("second", half);
            return ok(o);
        });
        on("POST", "v2/users/{u}/bonus-roulette/collect/([^/]+)", (p, q, b, ex) -> {
            player(p).coins += 20;
            return ok(null);
        });
        on("POST", "v2/users/{u}/pass-and-play-game", (p, q, b, ex) -> {
            JsonObject o = new JsonObject();
            JsonObject card = card(str(b, "category_id", WORDS[0][0]), 0);
            // The round is drawn with the word the player was dealt.
            card.addProperty("word", str(b, "word", card.get("word").getAsString()));
            card.addProperty("word_to_draw", card.get("word").getAsString());
            o.add("card", card);
            o.add("tool_board", toolBoard(player(p)));
            o.add("global_tools", globalTools(player(p)));
            return ok(o);
        });
        on("POST", "v2/users/{u}/finish-pass-and-play-game", (p, q, b, ex) -> {
            Player me = player(p);
            me.coins += 5;
            // the round's rewards, in the form a guess answers them
            JsonObject reward = new JsonObject();
            reward.addProperty("reward-type", "coins");
            reward.add("reward", capital("COINS", 5));
            reward.addProperty("status", "OBTAINED");
            JsonArray rewards = new JsonArray();
            rewards.add(reward);
            JsonObject o = new JsonObject();
            o.add("rewards", rewards);
            return ok(o);
        });
        on("POST", "v2/users/{u}/speed-guess-games", (p, q, b, ex) -> {
            player(p);
            long id = ids.incrementAndGet();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.add("opponent", opponent(players.get(OPPONENT_ID)));
            // One round of drawings by the stand-in opponent, who guesses every other one.
            JsonObject round = new JsonObject();
            round.addProperty("id", ids.incrementAndGet());
            JsonArray steps = new JsonArray();
            JsonArray events = new JsonArray();
            for (int i = 0; i < SPEED_GUESS_STEPS; i++) {
                long sketchId = ids.incrementAndGet();
                JsonObject step = new JsonObject();
                JsonObject card = card(WORDS[i][0], i);
                step.add("card", card);
                step.add("sketch", speedGuessSketch(sketchId, i));
                step.addProperty("max_guessing_time", SPEED_GUESS_SECONDS);
                step.addProperty("max_drawing_time", SPEED_GUESS_SECONDS / 2);
                step.add("characters", tiles(card.get("word").getAsString(), sketchId));
                steps.add(step);
                JsonObject event = new JsonObject();
                event.addProperty("type", i % 2 == 1 ? "GUESSED" : "MISSED");
                event.addProperty("sketch_id", sketchId);
                event.addProperty("guessed_time", SPEED_GUESS_SECONDS / 3);
                event.addProperty("time", SPEED_GUESS_SECONDS * i + SPEED_GUESS_SECONDS / 3);
                events.add(event);
            }
            round.add("steps", steps);
            round.add("events", events);
            JsonArray rounds = new JsonArray();
            rounds.add(round);
            o.add("rounds", rounds);
            JsonObject powerUps = new JsonObject();
            powerUps.add("fast_forward", capitals("COINS", 10, "COINS", 20));
            powerUps.add("bomb", capitals("COINS", 15, "COINS", 30));
            o.add("power_ups", powerUps);
            return ok(o);
        });
        on("POST", "v2/users/{u}/speed-guess-games/{id}/finish", (p, q, b, ex) -> {
            Player me = player(p);
            int mine = 0;
            int theirs = 0;
            if (b.has("rounds")) {
                for (JsonElement r : b.getAsJsonArray("rounds")) {
                    mine += guessed(r.getAsJsonObject(), "user_results");
                    theirs += guessed(r.getAsJsonObject(), "opponent_results");
                }
            }
            String result = mine > theirs ? "WON" : mine < theirs ? "LOST" : "TIE";
            boolean won = result.equals("WON");
            if (won) {
                me.coins += GUESS_COINS;
            }
            JsonArray rewards = new JsonArray();
            JsonObject coins = new JsonObject();
            coins.addProperty("reward-type", "COINS");
            coins.add("reward", capital("COINS", GUESS_COINS));
            coins.addProperty("status", won ? "OBTAINED" : "NOT_OBTAINED");
            rewards.add(coins);
            JsonObject chest = new JsonObject();
            chest.addProperty("reward-type", "chest");
            JsonObject contents = new JsonObject();
            contents.addProperty("type", "SILVER");
            chest.add("reward", contents);
            chest.addProperty("status", won ? "OBTAINED" : "NOT_OBTAINED");
            chest.addProperty("reward_id", ids.incrementAndGet());
            rewards.add(chest);
            JsonObject o = new JsonObject();
            o.add("rewards", rewards);
            o.addProperty("result", result);
            return ok(o);
        });
        on("GET", "v2/users/{u}/toolbox", (p, q, b, ex) -> ok(toolBoard(player(p))));
        on("POST", "v2/users/{u}/draw", (p, q, b, ex) -> {
            long sketchId = ids.incrementAndGet();
            b.addProperty("sketch_id", sketchId);
            b.addProperty("author_id", player(p).id);
            sketches.put(sketchId, b);
            JsonObject o = new JsonObject();
            o.addProperty("sketch_id", sketchId);
            return ok(o);
        });
        on("GET", "v2/users/{u}/freeguessing", (p, q, b, ex) -> {
            for (JsonObject s : sketches.values()) {
                if (s.has("word") && (!q.containsKey("sketch_id")
                        || q.get("sketch_id").equals(s.get("sketch_id").getAsString()))) {
                    return ok(freeGuess(s));
                }
            }
            return error(404, 1006);
        });
        on("POST", "v2/users/{u}/freeguessing/(guess|skip)", (p, q, b, ex) -> {
            Player me = player(p);
            if (!freeGuessed.add(me.id + "/" + q.get("sketch_id"))) {
                return error(400, 1004);
            }
            if (ex.getRequestURI().getPath().endsWith("/guess")) {
                me.coins += 5;
            }
            me.coins -= HINT_PRICE * Integer.parseInt(q.getOrDefault("hints_used", "0"));
            JsonObject o = new JsonObject();
            o.add("top-bar", topBar(me));
            return ok(o);
        });
        // The free drawings sent, newest first, as round stories; "backward" pages are older than
        // the range's tail, "forward" ones newer than its head; gallery_user_id keeps one author's.
        on("GET", "v2/users/{u}/feed", (p, q, b, ex) -> {
            long head = Long.parseLong(q.getOrDefault("from", "0"));
            long tail = Long.parseLong(q.getOrDefault("to", "0"));
            boolean forward = "forward".equals(q.get("direction"));
            JsonArray feeds = new JsonArray();
            List<Long> newestFirst = new ArrayList<>(sketches.keySet());
            Collections.reverse(newestFirst);
            for (long id : newestFirst) {
                JsonObject s = sketches.get(id);
                boolean inPage = forward ? id > head : tail == 0 || id < tail;
                if (!s.has("author_id") || !inPage || feeds.size() == 10 || (q.containsKey("gallery_user_id")
                        && !q.get("gallery_user_id").equals(s.get("author_id").getAsString()))) {
                    continue;
                }
                feeds.add(feedStory(s));
            }
            JsonObject range = new JsonObject();
            range.addProperty("head", feeds.size() == 0 ? head : Math.max(head, feeds.get(0).getAsJsonObject().get("id").getAsLong()));
            range.addProperty("tail", feeds.size() == 0 ? tail : feeds.get(feeds.size() - 1).getAsJsonObject().get("id").getAsLong());
            JsonObject o = new JsonObject();
            o.add("feed_range", range);
            o.add("feeds", feeds);
            return ok(o);
        });
    }

    // The paths of the shared data sources' legacy client (login, account, friends, reports).
    private void accountRoutes() {
        on("POST", "users", (p, q, b, ex) -> {
            String email = str(b, "email", "");
            if (playerByEmail(email) != null) {
                return error(409, 4301);
            }
            Player pl = newPlayer(email);
            pl.password = str(b, "password", "");
            return session(pl);
        });
        on("POST", "login", (p, q, b, ex) -> {
            Player pl = playerByEmail(str(b, "email", ""));
            if (pl == null) {
                return error(404, 4300);
            }
            if (pl.password == null || !pl.password.equals(str(b, "password", null))) {
                return error(403, 4010);
            }
            return session(pl);
        });
        on("POST", "social-login", (p, q, b, ex) -> {
            String id = str(b, "network", "") + ":" + str(b, "id", "");
            for (Player each : players.values()) {
                if (id.equals(each.socialId)) {
                    return session(each);
                }
            }
            Player pl = newPlayer(str(b, "email", null));
            pl.socialId = id;
            return session(pl);
        });
        on("POST", "users/{u}/session", (p, q, b, ex) -> session(player(p)));
        on("GET", "users/search", (p, q, b, ex) -> {
            String name = q.getOrDefault("username", "");
            for (Player each : players.values()) {
                if (each.username.equalsIgnoreCase(name)) {
                    return ok(user(each));
                }
            }
            return error(404, 4300);
        });
        on("GET", "users/{u}", (p, q, b, ex) -> ok(user(player(p))));
        on("GET", "users/{u}/preferences", (p, q, b, ex) -> {
            JsonObject o = new JsonObject();
            o.addProperty("chat_enabled", player(p).chatEnabled);
            return ok(o);
        });
        on("GET", "users/{u}/suggested-opponents", (p, q, b, ex) -> {
            String query = q.getOrDefault("query", "").toLowerCase(Locale.US);
            JsonArray list = new JsonArray();
            for (Player each : players.values()) {
                if (each.id != player(p).id && each.username.toLowerCase(Locale.US).contains(query)) {
                    list.add(user(each));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return ok(o);
        });
        on("PUT", "users/{u}/(facebook|password|push-token|account|birthdate|preferences)", (p, q, b, ex) -> {
            Player me = player(p);
            String what = p.group(2);
            if (what.equals("preferences") && b.has("chat_enabled")) {
                me.chatEnabled = b.get("chat_enabled").getAsBoolean();
            }
            if (what.equals("password")) {
                me.password = str(b, "password", me.password);
            } else if (what.equals("push-token")) {
                me.pushToken = str(b, "token", null);
            } else if (what.equals("birthdate")) {
                me.birthdate = str(b, "birthdate", null);
            } else if (what.equals("account")) {
                me.username = str(b, "username", me.username);
                me.email = str(b, "email", me.email);
                me.password = str(b, "password", me.password);
            }
            return ok(what.equals("account") ? user(me) : null);
        });
        on("GET", "users/{u}/friends", (p, q, b, ex) -> {
            JsonArray list = new JsonArray();
            for (long id : player(p).friends) {
                list.add(user(players.get(id)));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("total", list.size());
            return ok(o);
        });
        on("(POST|DELETE)", "users/{u}/(friends|followees|blocked)/{id}", (p, q, b, ex) -> {
            Player me = player(p);
            long other = Long.parseLong(p.group(3));
            if (!players.containsKey(other)) {
                return error(404, 4300);
            }
            List<Long> list = p.group(2).equals("friends") ? me.friends : p.group(2).equals("followees") ? me.followees : me.blocked;
            list.remove(other);
            if (ex.getRequestMethod().equals("POST")) {
                list.add(other);
            }
            return ok(null);
        });
        on("POST", "users/{u}/(invitations|chats)/{id}", (p, q, b, ex) -> ok(null));
        on("POST", "users/{u}/reports", (p, q, b, ex) -> {
            Player me = player(p);
            for (JsonObject earlier : me.reports) {
                if (str(earlier, "abuser_id", "").equals(str(b, "abuser_id", null))) {
                    return error(409, 3301);
                }
            }
            me.reports.add(b);
            return ok(null);
        });
        on("POST", "users/{u}/purchases", (p, q, b, ex) -> {
            Player me = player(p);
            String product = str(b, "product_id", "");
            for (String[] each : IAP_PRODUCTS) {
                if (each[0].equals(product)) {
                    me.gems += Integer.parseInt(each[2]);
                    return ok(topBar(me));
                }
            }
            return error(404, 1006);
        });
    }

    private Player playerByEmail(String email) {
        for (Player each : players.values()) {
            if (email != null && email.equalsIgnoreCase(each.email)) {
                return each;
            }
        }
        return null;
    }

    private Player newPlayer(String email) {
        long id = ids.incrementAndGet();
        Player pl = new Player(id, email == null ? "player" + id : email.split("@")[0], email);
        players.put(id, pl);
        return pl;
    }

    private Reply session(Player pl) {
        JsonObject o = user(pl);
        o.addProperty("user_params", "token=" + pl.cookie);
        return ok(o).header("Set-Cookie", "sid=" + pl.cookie + "; Path=/");
    }

    private static JsonObject user(Player pl) {
        JsonObject o = opponent(pl);
        o.addProperty("name", pl.username);
        o.addProperty("is_app_user", true);
        if (pl.socialId != null && pl.socialId.startsWith("Facebook:")) {
            o.addProperty("facebook_id", pl.socialId.substring("Facebook:".length()));
        }
        return o;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** An image sent instead of a JSON body. */
        byte[] image;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        Reply image(byte[] jpg) {
            image = jpg;
            return this;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private Reply error(int status, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return new Reply(status, o);
    }

    /** Whether the client's version (User-Agent "/Version:x.y"; none counts as older) is below the given one; null: never. */
    private static boolean olderThan(String userAgent, String version) {
        if (version == null) {
            return false;
        }
        Matcher m = Pattern.compile("/Version:([0-9.]+)").matcher(userAgent == null ? "" : userAgent);
        if (!m.find()) {
            return true;
        }
        String[] have = m.group(1).split("\\.");
        String[] need = version.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int h = i < have.length ? Integer.parseInt(have[i]) : 0;
            int n = i < need.length ? Integer.parseInt(need[i]) : 0;
            if (h != n) {
                return h < n;
            }
        }
        return false;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/(api/)?", "");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            JsonObject body = body(ex);
            reply = null;
            synchronized (this) {
                requests.add(ex.getRequestMethod() + " " + path);
                if (olderThan(ex.getRequestHeaders().getFirst("User-Agent"), minimumVersion)) {
                    reply = error(400, 614);
                }
                for (Route r : routes) {
                    Matcher m = r.pattern.matcher(path);
                    if (reply == null && ex.getRequestMethod().matches(r.method) && m.matches()) {
                        reply = r.handler.handle(m, query, body, ex);
                        break;
                    }
                }
                if (reply == null) {
                    reply = error(404, 404);
                }
                Player me = playerOf(path);
                if (me != null && me.pendingLevelUp && reply.status == 200) {
                    reply.header("Notifications", "LevelUp");
                }
            }
        } catch (RuntimeException e) {
            reply = error(500, 500);
        }
        byte[] out = reply.image != null ? reply.image
                : reply.body == null ? new byte[0] : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().add("Content-Type", reply.image != null ? "image/jpeg" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return new JsonParser().parse(text).getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject feedStory(JsonObject sketch) {
        long id = sketch.get("sketch_id").getAsLong();
        Player author = players.get(sketch.get("author_id").getAsLong());
        JsonObject card = new JsonObject();
        card.addProperty("word_to_draw", str(sketch, "word", ""));
        card.addProperty("language_code", str(sketch, "language_code", "EN"));
        JsonObject by = new JsonObject();
        by.addProperty("id", author.id);
        by.addProperty("username", author.username);
        JsonObject data = new JsonObject();
        data.add("card", card);
        data.add("author", by);
        data.add("result", new JsonObject());
        data.addProperty("url", baseUrl() + "v2/users/" + author.id + "/sketches/" + id);
        JsonObject story = new JsonObject();
        story.addProperty("id", id);
        story.addProperty("type", "ROUND");
        story.add("data", data);
        return story;
    }

    private static String str(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    // ---------------------------------------------------------------- state

    private static final class Player {
        final long id;
        String username;
        String email;
        final String cookie = UUID.randomUUID().toString();
        int coins = 100;
        int gems = 10;
        int level = 1;
        int xp = 0;
        /** Free-coin videos the dashboard may still reward. */
        int videosLeft = 3;
        /** Cards dealt for pass-and-play and the board game. */
        int boardCards;
        /** When the free chest is ready again after its last collection. */
        long freeChestAt;
        boolean pendingLevelUp;
        boolean chatEnabled = true;
        final List<String> unlocked = new ArrayList<>();
        /** Limited-time offers open to the player, until one is dismissed by its pre-purchase. */
        final List<String> offers = new ArrayList<>();
        final Map<String, Integer> tools = new LinkedHashMap<>();
        final List<Slot> slots = new ArrayList<>();
        final List<Long> friends = new ArrayList<>();
        final List<Long> followees = new ArrayList<>();
        final List<Long> blocked = new ArrayList<>();
        final List<JsonObject> reports = new ArrayList<>();
        String password;
        String socialId;
        String birthdate;
        String pushToken;

        Player(long id, String username, String email) {
            this.id = id;
            this.username = username;
            this.email = email;
        }

        int toolLevel(String name) {
            Integer l = tools.get(name.toUpperCase(Locale.ROOT));
            // every player starts with the drawing tools; the magnifying glass is bought (level 0 to 1)
            return l == null ? (MAGNIFIER.equalsIgnoreCase(name) ? 0 : 1) : l;
        }

        Slot slot(String rewardId) {
            for (Slot s : slots) {
                if (s.rewardId.equals(rewardId)) {
                    return s;
                }
            }
            return null;
        }
    }

    private static final class Slot {
        final String rewardId = UUID.randomUUID().toString();
        String state = "LOCKED";
        /** Opening time left; once unlocked, it runs down from the unlocking on. */
        long millisLeft = 6 * ADVANCE_MILLIS;
        long unlockedAt;

        long left() {
            long left = state.equals("UNLOCKED") ? millisLeft - (System.currentTimeMillis() - unlockedAt) : millisLeft;
            return state.equals("READY_TO_OPEN") ? 0 : Math.max(0, left);
        }

        /** An unlocked chest whose time has run out is ready to open. */
        String state() {
            if (state.equals("UNLOCKED") && left() == 0) {
                state = "READY_TO_OPEN";
            }
            return state;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("reward_id", rewardId);
            // the opening moment and the server's clock, whose difference is the time left
            long now = System.currentTimeMillis();
            o.addProperty("state", state());
            o.addProperty("type", "SILVER");
            o.addProperty("time_to_open_in_millis", now + left());
            o.addProperty("current_time_in_millis", now);
            JsonObject info = new JsonObject();
            info.addProperty("total_copies_amount", 3);
            info.addProperty("max_coins_range", 60);
            info.addProperty("min_coins_range", 40);
            info.addProperty("opening_time_in_seconds", 3600);
            info.addProperty("advance_time_in_seconds", ADVANCE_MILLIS / 1000);
            o.add("reward_info", info);
            // opening it now costs a gem for each started advance of the time left
            JsonArray progression = new JsonArray();
            for (int gems = 1; gems <= 6; gems++) {
                JsonObject tier = new JsonObject();
                tier.addProperty("time_left_in_seconds", gems * ADVANCE_MILLIS / 1000);
                tier.add("costs", capitals("GEMS", gems));
                progression.add(tier);
            }
            o.add("forced_collect_progression", progression);
            return o;
        }

        int gemsToOpen() {
            return (int) Math.max(1, (left() + ADVANCE_MILLIS - 1) / ADVANCE_MILLIS);
        }
    }

    private static final class Round {
        long drawer;
        long guesser;
        JsonObject card;
        long sketchId;
        String state = "PENDING";
        final long started = System.currentTimeMillis();
    }

    private static final class Match {
        final long id;
        final long[] players;
        final String language;
        final String gameMode;
        final List<Round> rounds = new ArrayList<>();
        int score;
        boolean finished;

        Match(long id, long a, long b, String language, String gameMode) {
            this.id = id;
            this.players = new long[]{a, b};
            this.language = language;
            this.gameMode = gameMode;
        }

        boolean has(Player p) {
            return players[0] == p.id || players[1] == p.id;
        }

        Round current() {
            return rounds.get(rounds.size() - 1);
        }

        long other(long id) {
            return players[0] == id ? players[1] : players[0];
        }
    }

    private Player player(Matcher path) {
        long id = Long.parseLong(path.group(1));
        Player p = players.get(id);
        if (p == null) {
            p = new Player(id, "player" + id, null);
            players.put(id, p);
        }
        return p;
    }

    private Player playerOf(String path) {
        Matcher m = Pattern.compile("v2/users/(\\d+)/.*").matcher(path);
        return m.matches() ? players.get(Long.parseLong(m.group(1))) : null;
    }

    private Match match(Matcher path, int group) {
        Match m = matches.get(Long.parseLong(path.group(group)));
        return m != null && m.has(player(path)) ? m : null;
    }

    private Match newMatch(Player me, String language, String gameMode) {
        long id = ids.incrementAndGet();
        Match m = new Match(id, me.id, OPPONENT_ID, language, gameMode);
        Round r = new Round();
        r.drawer = me.id;
        r.guesser = OPPONENT_ID;
        m.rounds.add(r);
        matches.put(id, m);
        if (me.slots.isEmpty()) {
            me.slots.add(new Slot());
        }
        return m;
    }

    private void finishRound(Match m, boolean right, long guesserId) {
        Round r = m.current();
        r.state = right ? "GUESSED" : "NOT_GUESSED";
        if (right) {
            m.score++;
        }
        Round next = new Round();
        next.drawer = guesserId;
        next.guesser = m.other(guesserId);
        m.rounds.add(next);
    }

    /** Each letter hint the guess or skip says was used costs the served hint price. */
    private static void chargeHints(Player me, JsonObject request) {
        me.coins -= HINT_PRICE * Integer.parseInt(str(request, "hints_used", "0"));
    }

    private Reply guessReply(Player me, Match m, boolean right) {
        finishRound(m, right, me.id);
        JsonArray rewards = new JsonArray();
        if (right) {
            me.coins += GUESS_COINS;
            me.xp += 10;
            if (me.xp >= 100 * me.level) {
                me.level++;
                me.pendingLevelUp = true;
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("reward-type", "COINS");
            JsonObject amount = new JsonObject();
            amount.addProperty("amount", GUESS_COINS);
            amount.addProperty("currency", "COINS");
            amount.addProperty("type", "CURRENCY");
            reward.add("reward", amount);
            reward.addProperty("status", "OBTAINED");
            reward.addProperty("reward_id", ids.incrementAndGet());
            rewards.add(reward);
        }
        JsonObject o = new JsonObject();
        o.add("match", matchView(m, me));
        o.add("rewards", rewards);
        o.add("top-bar", topBar(me));
        JsonObject progression = new JsonObject();
        progression.addProperty("previous", m.score - (right ? 1 : 0));
        progression.addProperty("current", m.score);
        progression.add("rewards", new JsonArray());
        o.add("rewards_progression", progression);
        o.addProperty("correct", right);
        return ok(o);
    }

    private Reply pickCard(Match m, String category, boolean change) {
        if (m == null) {
            return error(404, 1006);
        }
        Round r = m.current();
        if (r.sketchId != 0) {
            return error(400, 1004);
        }
        String cat = category == null ? WORDS[0][0] : category;
        int index = r.card == null || !change ? 0 : (indexOf(r.card) + 1) % 3;
        r.card = card(cat, index);
        return ok(cardChange(r.card));
    }

    private static int indexOf(JsonObject card) {
        String word = card.get("word").getAsString();
        for (String[] row : WORDS) {
            for (int i = 1; i < row.length; i++) {
                if (row[i].equals(word)) {
                    return i - 1;
                }
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- JSON documents

    private JsonObject matchView(Match m, Player me) {
        Round r = m.current();
        String view;
        if (m.finished) {
            view = "FINISHED";
        } else if (r.drawer == me.id && r.card == null) {
            view = "CAN_START_ROUND";
        } else if (r.drawer == me.id && r.sketchId == 0) {
            view = "CAN_DRAW";
        } else if (r.guesser == me.id && r.sketchId != 0) {
            view = "CAN_GUESS";
        } else {
            view = "WAITING";
        }
        JsonObject o = new JsonObject();
        o.addProperty("match_id", m.id);
        o.addProperty("id", m.id);
        o.addProperty("language_code", m.language);
        o.addProperty("game_mode", m.gameMode);
        o.addProperty("score", m.score);
        o.addProperty("match_view", view);
        o.addProperty("current_round", m.rounds.size());
        o.addProperty("max_round_reached", m.rounds.size());
        o.addProperty("available_time_to_play", m.finished ? 0 : Math.max(0, ROUND_MILLIS - (System.currentTimeMillis() - r.started)));
        o.add("opponent", opponent(players.get(m.other(me.id))));
        o.add("player_funds", capitals("COINS", me.coins, "GEMS", me.gems));
        if (r.card != null && r.drawer == me.id) {
            o.add("card", r.card);
        }
        o.add("change_card_price", capital("COINS", CHANGE_CARD_PRICE));
        if (view.equals("CAN_GUESS")) {
            JsonObject sketch = sketches.get(r.sketchId);
            o.add("sketch", sketch);
            o.addProperty("validation_token_term", r.card.get("word").getAsString());
            o.addProperty("card_category", r.card.get("category_name").getAsString());
            JsonArray chars = new JsonArray();
            for (char c : r.card.get("word").getAsString().toCharArray()) {
                chars.add(String.valueOf(c));
            }
            o.add("characters", chars);
            JsonObject hint = new JsonObject();
            hint.add("progression", new JsonArray());
            hint.add("cost_after_progression", capital("COINS", HINT_PRICE));
            o.add("hint_price", hint);
            if (m.rounds.size() > 1) {
                // how the round before this one ended, for the pre-guess dialog
                Round before = m.rounds.get(m.rounds.size() - 2);
                JsonObject previous = new JsonObject();
                previous.add("card", before.card);
                previous.add("guesser", opponent(players.get(before.guesser)));
                previous.add("sketch", sketches.get(before.sketchId));
                previous.addProperty("round_state", before.state);
                o.add("previous_round", previous);
            }
        }
        if (view.equals("CAN_DRAW")) {
            o.add("tool_board", toolBoard(me));
            o.add("global_tools", globalTools(me));
        }
        if (view.equals("FINISHED")) {
            // the match history: every round that was guessed or missed, in one page
            JsonArray ended = new JsonArray();
            for (Round each : m.rounds) {
                if (!each.state.equals("PENDING")) {
                    JsonObject round = new JsonObject();
                    round.addProperty("round_number", m.rounds.indexOf(each) + 1);
                    round.addProperty("guesser_id", each.guesser);
                    round.addProperty("round_state", each.state);
                    round.add("card", each.card);
                    round.add("sketch", sketches.get(each.sketchId));
                    ended.add(round);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("page_size", ended.size());
            page.add("ended_rounds", ended);
            o.add("paginated_ended_rounds", page);
        }
        return o;
    }

    /** A free drawing as the free-guessing screen reads it. */
    private JsonObject freeGuess(JsonObject drawn) {
        JsonObject sketch = drawn.getAsJsonObject("sketch").deepCopy();
        sketch.add("sketch_id", drawn.get("sketch_id"));
        JsonObject o = new JsonObject();
        o.add("sketch", sketch);
        o.add("validation_token_term", drawn.get("word"));
        o.add("language_code", drawn.get("language_code"));
        o.addProperty("card_category", "free");
        JsonObject hint = new JsonObject();
        hint.add("progression", new JsonArray());
        hint.add("cost_after_progression", capital("COINS", HINT_PRICE));
        o.add("hint_price", hint);
        JsonObject picturist = new JsonObject();
        picturist.addProperty("id", OPPONENT_ID);
        picturist.addProperty("username", "opponent");
        o.add("picturist", picturist);
        return o;
    }

    private JsonObject matchLists(Player me) {
        JsonArray mine = new JsonArray();
        JsonArray theirs = new JsonArray();
        JsonArray ended = new JsonArray();
        for (Match m : matches.values()) {
            if (!m.has(me)) {
                continue;
            }
            JsonObject v = matchView(m, me);
            String view = v.get("match_view").getAsString();
            (m.finished ? ended : view.equals("WAITING") ? theirs : mine).add(v);
        }
        JsonObject o = new JsonObject();
        o.add("matches_in_my_turn", mine);
        o.add("matches_in_their_turn", theirs);
        o.add("matches_finished", ended);
        return o;
    }

    private JsonObject dashboard(Player me) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", me.id);
        o.add("matches", matchLists(me));
        JsonObject modes = new JsonObject();
        JsonObject tb = new JsonObject();
        tb.add("available_languages", languages());
        modes.add("turn_based", tb);
        JsonObject sg = new JsonObject();
        sg.addProperty("enabled", true);
        sg.add("available_languages", languages());
        modes.add("speed_guess", sg);
        o.add("game_mode_configuration", modes);
        o.add("reward_container_board", rewardBoard(me));
        JsonArray notifications = new JsonArray();
        for (String offer : me.offers) {
            JsonObject n = new JsonObject();
            n.addProperty("section", "limited_time_offer_available");
            n.addProperty("value", 1);
            n.addProperty("detail", offer);
            notifications.add(n);
        }
        if (adSettings.contains("video_reward_available") && me.videosLeft > 0) {
            // the operators offer free coins for videos, up to the player's limit
            JsonObject n = new JsonObject();
            n.addProperty("section", "video_reward_available");
            n.addProperty("value", 1);
            notifications.add(n);
        }
        o.add("notifications", notifications);
        o.add("available_languages", languages());
        o.add("top_bar", topBar(me));
        JsonObject free = new JsonObject();
        free.add("slot", freeSlot(me));
        o.add("free_reward", free);
        o.addProperty("version_status", "OK");
        return o;
    }

    private static JsonObject rewardBoard(Player me) {
        JsonObject board = new JsonObject();
        JsonArray slots = new JsonArray();
        for (Slot s : me.slots) {
            JsonObject w = new JsonObject();
            w.add("slot", s.json());
            slots.add(w);
        }
        // The board always has four slots; the free ones come without a slot.
        while (slots.size() < 4) {
            slots.add(new JsonObject());
        }
        board.add("slots", slots);
        return board;
    }

    /** The free chest: ready to open, or, once collected, unlocked and waiting until it is ready again. */
    private static JsonObject freeSlot(Player me) {
        JsonObject o = new JsonObject();
        o.addProperty("reward_id", "free");
        long now = System.currentTimeMillis();
        o.addProperty("state", me.freeChestAt > now ? "UNLOCKED" : "READY_TO_OPEN");
        o.addProperty("type", "FREE");
        o.addProperty("time_to_open_in_millis", Math.max(now, me.freeChestAt));
        o.addProperty("current_time_in_millis", now);
        JsonObject info = new JsonObject();
        info.addProperty("min_coins_range", 10);
        info.addProperty("max_coins_range", 10);
        o.add("reward_info", info);
        return o;
    }

    private static JsonArray languages() {
        JsonArray a = new JsonArray();
        a.add("EN");
        a.add("ES");
        return a;
    }

    /** Turns on a feature toggle (user_toggles) of the configuration, as the server's operators would. */
    public synchronized void enableToggle(String name) {
        toggles.add(name);
    }

    public synchronized void disableToggle(String name) {
        toggles.remove(name);
    }

    /** Turns on an ad setting as the operators would: interstitial_enabled or banner_enabled in the configuration,
     * video_reward_available (free coins for videos) on the dashboard. */
    public synchronized void enableAds(String setting) {
        adSettings.add(setting);
    }

    private static JsonObject configuration(Set<String> enabled, Set<String> adSettings) {
        JsonObject o = new JsonObject();
        o.addProperty("ab_group", "A");
        JsonObject ads = new JsonObject();
        ads.addProperty("interstitial_enabled", adSettings.contains("interstitial_enabled"));
        ads.addProperty("banner_enabled", adSettings.contains("banner_enabled"));
        ads.addProperty("gameplay_banner_enabled", false);
        o.add("ads_configuration", ads);
        JsonObject tb = new JsonObject();
        tb.addProperty("roulette_enabled", true);
        tb.addProperty("simplified_board_enabled", false);
        tb.addProperty("guess_time_limit_enabled", false);
        tb.addProperty("guess_lives_enabled", false);
        o.add("turn_based_configuration", tb);
        JsonObject bg = new JsonObject();
        bg.addProperty("enabled", true);
        o.add("board_game_configuration", bg);
        JsonObject profile = new JsonObject();
        profile.addProperty("enabled", true);
        o.add("profile_configuration", profile);
        JsonObject toggles = new JsonObject();
        toggles.addProperty("stages_progression_enabled", false);
        for (String name : enabled) {
            toggles.addProperty(name, true);
        }
        o.add("user_toggles", toggles);
        return o;
    }

    private JsonObject categories(Player me) {
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (int i = 0; i < WORDS.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i + 1);
            c.addProperty("localized_name", WORDS[i][0].substring(4).toLowerCase(Locale.US));
            c.addProperty("group_id", WORDS[i][0]);
            if (i < 2 || me.unlocked.contains(WORDS[i][0])) {
                available.add(c);
            } else {
                c.add("unlock_price", capital("COINS", CHANGE_CARD_PRICE * 5));
                unavailable.add(c);
            }
        }
        JsonObject cats = new JsonObject();
        cats.add("available_categories", available);
        cats.add("unavailable_categories", unavailable);
        JsonObject o = new JsonObject();
        o.add("categories", cats);
        return o;
    }

    private static JsonObject card(String category, int index) {
        // The app sends a category by its numeric id (categories' "id") or by its group name; a card's category_name is its name.
        String[] row = WORDS[0];
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i][0].equals(category) || String.valueOf(i + 1).equals(category) || WORDS[i][0].substring(4).equalsIgnoreCase(category)) {
                row = WORDS[i];
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("word", row[1 + index % 3]);
        c.addProperty("word_to_draw", row[1 + index % 3]);
        c.addProperty("language_code", "EN");
        c.addProperty("category_name", row[0].charAt(4) + row[0].substring(5).toLowerCase(Locale.US));
        JsonObject cat = new JsonObject();
        cat.addProperty("id", java.util.Arrays.asList(WORDS).indexOf(row) + 1);
        cat.addProperty("localized_name", row[0].substring(4).toLowerCase(Locale.US));
        cat.addProperty("group_id", row[0]);
        c.add("category", cat);
        return c;
    }

    private static JsonObject cardChange(JsonObject card) {
        JsonObject o = new JsonObject();
        o.add("card", card);
        o.add("change_card_price", capital("COINS", CHANGE_CARD_PRICE));
        return o;
    }

    private static JsonObject toolBoard(Player me) {
        JsonArray available = new JsonArray();
        for (String name : new String[]{"PENCIL", "ERASER"}) {
            available.add(tool(name, me.toolLevel(name)));
        }
        JsonArray unavailable = new JsonArray();
        unavailable.add(tool("BRUSH", 0));
        JsonObject o = new JsonObject();
        o.add("available_tools", available);
        o.add("unavailable_tools", unavailable);
        return o;
    }

    /** The global tools the player owns (the magnifying glass once bought from the inventory), one zoom level a tool level. */
    private static JsonObject globalTools(Player me) {
        JsonArray owned = new JsonArray();
        if (me.toolLevel(MAGNIFIER) > 0) {
            JsonObject t = tool(MAGNIFIER, me.toolLevel(MAGNIFIER));
            for (int level = 1; level <= me.toolLevel(MAGNIFIER); level++) {
                t.getAsJsonArray("augmentations").add(String.valueOf(1 + level / 2f));
            }
            owned.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("available_tools", owned);
        return o;
    }

    private static JsonObject tool(String name, int level) {
        JsonObject t = new JsonObject();
        t.addProperty("tool_name", name);
        t.addProperty("name", name);
        t.addProperty("level", level);
        JsonArray colors = new JsonArray();
        String[][] palette = {{"000000", "black"}, {"ff0000", "red"}, {"0000ff", "blue"}};
        for (String[] c : palette) {
            JsonObject color = new JsonObject();
            color.addProperty("code", c[0]);
            color.addProperty("color", c[0]);
            color.addProperty("name", c[1]);
            colors.add(color);
        }
        t.add("colors", colors);
        JsonArray strokes = new JsonArray();
        for (String stroke : new String[]{"smaller", "small", "medium", "big"}) {
            strokes.add(stroke);
        }
        t.add("strokes", strokes);
        t.add("augmentations", new JsonArray());
        return t;
    }

    private JsonObject inventory(Player me) {
        JsonArray tools = new JsonArray();
        for (String name : new String[]{"PENCIL", "ERASER", "BRUSH", MAGNIFIER}) {
            JsonObject t = tool(name, me.toolLevel(name));
            t.addProperty("current_tool_level", me.toolLevel(name));
            t.addProperty("max_tool_level", 10);
            t.addProperty("player_tool_copies", 0);
            t.addProperty("ready_to_upgrade", me.coins >= 20 * me.toolLevel(name));
            t.add("upgrade_cost", capitals("COINS", 20 * me.toolLevel(name)));
            tools.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("inventory_tools", tools);
        o.add("top_bar", topBar(me));
        return o;
    }

    private static JsonObject topBar(Player me) {
        JsonObject o = new JsonObject();
        o.addProperty("coins", me.coins);
        o.addProperty("gems", me.gems);
        o.addProperty("level", me.level);
        o.addProperty("xp", me.xp);
        o.addProperty("min_level_xp", 100 * (me.level - 1));
        o.addProperty("max_level_xp", 100 * me.level);
        return o;
    }

    private JsonObject levelUp(Player me) {
        JsonObject o = new JsonObject();
        o.add("from_player_progress", progress(me.level - 1, me.xp));
        o.add("to_player_progress", progress(me.level, me.xp));
        JsonObject rewards = new JsonObject();
        rewards.add("capitals", capitals("GEMS", 1));
        o.add("rewards", rewards);
        return o;
    }

    private static JsonObject progress(int level, int xp) {
        JsonObject o = new JsonObject();
        o.addProperty("level", level);
        JsonObject e = new JsonObject();
        e.addProperty("xp", xp);
        e.addProperty("min_level_xp", 100 * (level - 1));
        e.addProperty("max_level_xp", 100 * level);
        o.add("experience", e);
        return o;
    }

    private static JsonObject products() {
        JsonArray barter = new JsonArray();
        for (int coins : new int[]{100, 500}) {
            JsonObject b = new JsonObject();
            b.addProperty("product_id", "coins_" + coins);
            b.add("barter_price", capital("GEMS", coins / 10));
            b.add("barter_product", capital("COINS", coins));
            barter.add(b);
        }
        JsonArray list = new JsonArray();
        for (String[] each : IAP_PRODUCTS) {
            JsonObject product = new JsonObject();
            product.addProperty("product_id", each[0]);
            product.addProperty("price", each[1]);
            product.addProperty("quantity", Integer.parseInt(each[2]));
            product.addProperty("isActive", true);
            product.addProperty("isShowable", true);
            product.addProperty("app_item_type", "CURRENCY");
            JsonObject id = new JsonObject();
            id.addProperty("DEFAULT", each[0]);
            JsonObject ids = new JsonObject();
            ids.add("GOOGLEPLAY", id);
            product.add("product_ids", ids);
            list.add(product);
        }
        JsonObject o = new JsonObject();
        o.add("barter_products", barter);
        o.add("list", list);
        return o;
    }

    /** A limited-time offer: the first gem pack with a tool upgrade, at the pack's price. */
    private static JsonObject limitedTimeOffer(String id) {
        JsonObject gems = new JsonObject();
        gems.addProperty("type", "CURRENCY");
        gems.addProperty("title", IAP_PRODUCTS[0][2] + " gems");
        gems.addProperty("amount", Integer.parseInt(IAP_PRODUCTS[0][2]));
        gems.addProperty("currency", "GEMS");
        gems.addProperty("tier_weight", 1);
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("type", "UPGRADE_TOOL");
        upgrade.addProperty("title", "Pencil level 2");
        upgrade.addProperty("tool", "PENCIL");
        upgrade.addProperty("level", 2);
        JsonArray products = new JsonArray();
        products.add(gems);
        products.add(upgrade);
        JsonObject outstanding = new JsonObject();
        outstanding.add("product", gems);
        outstanding.addProperty("subtitle", "best value");
        JsonObject offer = new JsonObject();
        offer.addProperty("id", id);
        offer.addProperty("title", "Limited-time offer");
        offer.addProperty("subtitle", "today only");
        offer.addProperty("expiration_date_in_millis", System.currentTimeMillis() + 24 * 3600000L);
        offer.addProperty("product_id", IAP_PRODUCTS[0][0]);
        offer.add("products", products);
        offer.add("outstanding", outstanding);
        offer.addProperty("reference_price", Float.parseFloat(IAP_PRODUCTS[1][1]));
        offer.addProperty("discount_description", "-50%");
        offer.addProperty("footer", "");
        offer.add("tags", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("limited_time_offer", offer);
        return o;
    }

    /** A small drawing of the stand-in opponent for a speed-guess step: a few strokes. */
    private static JsonObject speedGuessSketch(long sketchId, int shape) {
        JsonArray segments = new JsonArray();
        for (int i = 0; i <= shape + 1; i++) {
            JsonObject segment = new JsonObject();
            segment.addProperty("index", i);
            segment.addProperty("color", "000000");
            segment.addProperty("curve", String.format(Locale.US, "M 0.%d000 0.2000 L 0.%d000 0.8000 ", i + 1, i + 2));
            segments.add(segment);
        }
        JsonObject o = new JsonObject();
        o.addProperty("sketch_id", sketchId);
        o.addProperty("canvas_size", 1);
        o.add("segments", segments);
        return o;
    }

    /** The tile keyboard of a speed-guess step: the word's letters and others, nine in all, mixed. */
    private static JsonArray tiles(String word, long seed) {
        List<String> letters = new ArrayList<>();
        for (char c : word.toUpperCase(Locale.US).toCharArray()) {
            letters.add(String.valueOf(c));
        }
        for (char c = 'A'; letters.size() < 9; c++) {
            letters.add(String.valueOf(c));
        }
        java.util.Collections.shuffle(letters, new java.util.Random(seed));
        JsonArray a = new JsonArray();
        for (String l : letters) {
            a.add(l);
        }
        return a;
    }

    /** How many drawings a speed-guess result list says were guessed. */
    private static int guessed(JsonObject round, String list) {
        int n = 0;
        if (round.has(list)) {
            for (JsonElement r : round.getAsJsonArray(list)) {
                if (r.getAsJsonObject().has("guessed") && r.getAsJsonObject().get("guessed").getAsBoolean()) {
                    n++;
                }
            }
        }
        return n;
    }

    private static JsonObject opponent(Player p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("username", p.username);
        o.addProperty("email", p.email);
        o.addProperty("fb_show_name", false);
        o.addProperty("fb_show_picture", false);
        return o;
    }

    private static JsonObject capital(String currency, int amount) {
        JsonObject o = new JsonObject();
        o.addProperty("currency", currency);
        o.addProperty("amount", amount);
        o.addProperty("value", amount);
        return o;
    }

    private static JsonArray capitals(Object... currencyAmountPairs) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < currencyAmountPairs.length; i += 2) {
            a.add(capital((String) currencyAmountPairs[i], (Integer) currencyAmountPairs[i + 1]));
        }
        return a;
    }
}
