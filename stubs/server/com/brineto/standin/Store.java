/*
 * State of one run of the backend stand-in (see BackendStandIn): the seed read from
 * stubs/server/seed.json, the sessions, the uploaded files, and the user views the app's parsers
 * expect in different places.
 */
package com.brineto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.brineto.standin.Json.obj;

/**
 * Keeps the in-memory state one server run works on, built from a seed JSON file in which each
 * {day:N} is first replaced by today's date plus N days and then each {now:Nm} by the current time
 * plus N minutes, both taken in the Europe/Paris zone. Seed users are indexed by userId, and
 * sessions map random "sti-" tokens to those ids, looked up with or without a "Bearer " prefix.
 * The user-view methods reshape one seed user into the JSON forms different callers read, falling
 * back to defaults when the user is unknown. notify appends to the seed's own notifications array
 * with ids from newId, which start at 100000, and skips self-sent or unknown-recipient notices.
 */
final class Store {

    static final ZoneId SCHOOL_ZONE = ZoneId.of("Europe/Paris");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /** An uploaded file: its name, bytes and the address it is served at. */
    static final class Upload {
        final String guid;
        final String filename;
        final String contentType;
        final byte[] bytes;
        final int ownerId;

        Upload(String guid, String filename, String contentType, byte[] bytes, int ownerId) {
            this.guid = guid;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
            this.ownerId = ownerId;
        }

        String url() {
            return "{base}files/uploads/" + guid + "/" + filename;
        }
    }

    final String base;
    final JsonObject seed;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** What was sent that has no list of its own to show in: reports, devices, support messages… */
    final JsonObject received = new JsonObject();
    /** How far the time API's clock is from this machine's. */
    volatile java.time.Duration timeApiOffset = java.time.Duration.ZERO;
    private int nextId = 100000;

    Store(Path seedFile, String base) throws IOException {
        this.base = base;
        String text = Files.readString(seedFile, StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\\{day:([+-]?\\d+)}").matcher(text);
        StringBuilder sb = new StringBuilder();
        LocalDate today = LocalDate.now(SCHOOL_ZONE);
        while (m.find()) {
            m.appendReplacement(sb, today.plusDays(Integer.parseInt(m.group(1))).toString());
        }
        m.appendTail(sb);
        m = Pattern.compile("\\{now:([+-]?\\d+)m}").matcher(sb.toString());
        StringBuilder timed = new StringBuilder();
        LocalDateTime now = LocalDateTime.now(SCHOOL_ZONE);
        while (m.find()) {
            m.appendReplacement(timed, now.plusMinutes(Integer.parseInt(m.group(1))).format(ISO));
        }
        m.appendTail(timed);
        seed = JsonParser.parseString(timed.toString()).getAsJsonObject();
        for (JsonObject u : Json.objects(seed.get("users"))) {
            users.put(u.get("userId").getAsInt(), u);
        }
    }

    int newId() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now(SCHOOL_ZONE).format(ISO);
    }

    JsonArray list(String key) {
        return Json.array(seed, key);
    }

    JsonArray received(String key) {
        return Json.array(received, key);
    }

    // region sessions

    String openSession(int userId) {
        String token = "sti-" + UUID.randomUUID();
        tokens.put(token, userId);
        return token;
    }

    /** The user of "Bearer <token>" or of a raw token (the JW Player calls send it bare). */
    Integer userForToken(String authorization) {
        if (authorization == null) {
            return null;
        }
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : authorization.trim();
        return tokens.get(token);
    }

    JsonObject user(int id) {
        return users.get(id);
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) {
            String e = Json.str(u, "email");
            if (e != null && email != null && e.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    boolean isInternal(int userId) {
        return Json.bool(user(userId), "internal");
    }

    String userType(int userId) {
        return Json.str(Json.object(user(userId), "userType"), "code");
    }

    List<Integer> promotionIds(int userId) {
        return Json.ints(user(userId).get("promotions"));
    }

    JsonObject promotion(int promotionId) {
        return Json.find(seed.get("promotions"), p -> p.get("promotionId").getAsInt() == promotionId);
    }

    boolean sharePromotion(int a, int b) {
        for (int p : promotionIds(a)) {
            if (promotionIds(b).contains(p)) {
                return true;
            }
        }
        return false;
    }

    // endregion

    // region user views

    /** data.provider.User as the wall, notifications, lives and campus events read it. */
    JsonObject publicUser(int userId) {
        JsonObject u = user(userId);
        if (u == null) {
            return obj("userId", userId, "pseudo", "", "internal", false, "profilePicture", "", "coverPicture", "",
                    "userType", obj("code", "ELEVE", "label", ""), "promotions", new JsonArray(),
                    "lastConnectionDate", null, "lastDisconnectionDate", null);
        }
        JsonArray promotions = new JsonArray();
        for (int p : promotionIds(userId)) {
            JsonObject promo = promotion(p);
            if (promo != null) {
                promotions.add(promo.deepCopy());
            }
        }
        return obj("userId", userId, "pseudo", Json.str(u, "pseudo"), "internal", Json.bool(u, "internal"),
                "profilePicture", Json.str(u, "profilePictureUrl"), "coverPicture", Json.str(u, "coverPicture"),
                "userType", u.get("userType"), "promotions", promotions,
                "lastConnectionDate", Json.str(u, "lastConnection"), "lastDisconnectionDate", Json.str(u, "lastConnection"));
    }

    /** A class member as ListMembersWorkgroupFragment reads it: promotions are ids. */
    JsonObject memberUser(int userId) {
        JsonObject u = publicUser(userId);
        u.add("promotions", Json.arr(promotionIds(userId)));
        return u;
    }

    /** data.forum.OwnerUser. */
    JsonObject ownerUser(int userId) {
        JsonObject u = user(userId);
        return obj("id", userId, "pseudo", Json.str(u, "pseudo"), "photo_profil", Json.str(u, "profilePictureUrl"),
                "header_profil", Json.str(u, "coverPicture"), "interne", Json.bool(u, "internal"));
    }

    /** The messenger's ContactModel. */
    JsonObject contact(int userId) {
        JsonObject u = user(userId);
        JsonObject infos = u == null ? null : u.getAsJsonObject("handicapsInfos");
        JsonArray handicaps = infos != null && infos.get("handicaps") != null && infos.get("handicaps").isJsonArray()
                ? infos.getAsJsonArray("handicaps").deepCopy() : new JsonArray();
        return obj("id", userId, "pseudo", Json.str(u, "pseudo"), "profilePictureUrl", Json.str(u, "profilePictureUrl"),
                "roles", u == null || u.get("roles") == null ? new JsonArray() : u.get("roles"), "handicaps", handicaps);
    }

    // endregion

    // region uploads

    Upload upload(String guid) {
        return guid == null ? null : uploads.get(guid);
    }

    /** The files a body references by upload guid, as {filename,label}-like pairs built by the caller. */
    java.util.List<Upload> uploads(JsonElement guids) {
        java.util.List<Upload> list = new java.util.ArrayList<>();
        for (String g : Json.strings(guids)) {
            Upload up = uploads.get(g);
            if (up != null) {
                list.add(up);
            }
        }
        return list;
    }

    // endregion

    /** Adds a notification for a user, as the backend does when someone answers or writes to them. */
    void notify(int recipient, int sender, String type, String title, String message, Object target) {
        if (recipient == sender || user(recipient) == null) {
            return;
        }
        list("notifications").add(obj("notificationId", String.valueOf(newId()), "recipient", recipient, "senderId", sender,
                "notificationType", type, "title", title, "message", message, "target", String.valueOf(target),
                "creationDate", now(), "readDate", null));
    }
}
