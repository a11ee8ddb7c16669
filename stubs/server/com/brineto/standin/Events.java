/*
 * Events part of the backend stand-in (see BackendStandIn): live classes (list, the user's
 * coming ones, detail, registration, favourites, meeting state and join link) and campus events
 * (list, detail, participation, attendance).
 */
package com.brineto.standin;

import com.brineto.standin.BackendStandIn.Call;
import com.brineto.standin.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.brineto.standin.Json.obj;

final class Events {

    private final Store store;

    Events(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.on("POST", "api/v4/events/lives", this::lives);
        s.on("GET", "api/v4/events/upcoming", this::upcoming);
        s.on("POST", "api/v4/events/meeting/state", this::meetingState);
        s.on("POST", "api/v4/events/meeting/join", this::joinMeeting);
        s.on("GET", "api/v4/events/{id}", this::liveDetail);
        s.on("POST", "api/v4/events/{id}/participate/{status}", this::participate);
        s.on("POST", "api/v4/events/{id}/favorite", c -> favorite(c, true));
        s.on("POST", "api/v4/events/{id}/unfavorite", c -> favorite(c, false));
        s.on("GET", "api/v4/campus/events", this::campusEvents);
        s.on("POST", "api/v4/campus/events/attendance", this::attendance);
        s.on("GET", "api/v4/campus/events/{id}", c -> campusDetail(c, null));
        s.on("GET", "api/v4/campus/events/{id}/participate", c -> campusDetail(c, 1));
        s.on("GET", "api/v4/campus/events/{id}/notparticipate", c -> campusDetail(c, 0));
    }

    private static LocalDateTime time(String iso) {
        return LocalDateTime.parse(iso.length() > 23 ? iso.substring(0, 23) : iso);
    }

    private static boolean ongoing(JsonObject event) {
        LocalDateTime now = LocalDateTime.now(Store.SCHOOL_ZONE);
        return !now.isBefore(time(Json.str(event, "startDate")).minusMinutes(15)) && now.isBefore(time(Json.str(event, "endDate")));
    }

    private static Integer participation(JsonObject event, int userId) {
        return Json.integer(Json.object(event, "participants"), String.valueOf(userId));
    }

    private static int participantsCount(JsonObject event) {
        int n = 0;
        for (java.util.Map.Entry<String, JsonElement> p : Json.object(event, "participants").entrySet()) {
            n += p.getValue().getAsInt() > 0 ? 1 : 0;
        }
        return n;
    }

    private JsonArray participatingUsers(JsonObject event) {
        JsonArray users = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> p : Json.object(event, "participants").entrySet()) {
            if (p.getValue().getAsInt() > 0) {
                JsonObject u = store.publicUser(Integer.parseInt(p.getKey()));
                JsonElement attendance = Json.object(event, "attendance").get(p.getKey());
                u.add("attendance", attendance);
                users.add(u);
            }
        }
        return users;
    }

    // region lives

    private JsonObject live(int id) {
        return Json.find(store.list("lives"), o -> o.get("eventId").getAsInt() == id);
    }

    private boolean visible(JsonObject live, int userId) {
        for (JsonObject p : Json.objects(live.get("parcours"))) {
            if (store.promotionIds(userId).contains(p.get("promotionId").getAsInt())) {
                return true;
            }
        }
        return store.isInternal(userId);
    }

    /** LiveEvent as FragmentLiveView and the detail screen read it. */
    private JsonObject liveView(JsonObject e, int userId) {
        LocalDateTime start = time(Json.str(e, "startDate"));
        long minutes = Duration.between(LocalDateTime.now(Store.SCHOOL_ZONE), start).toMinutes();
        boolean viewed = Json.containsInt(Json.array(e, "viewedBy"), userId);
        return obj("eventId", e.get("eventId"), "userId", e.get("userId"), "title", e.get("title"), "description", e.get("description"),
                "image", e.get("image"), "type", e.get("type"), "startDate", e.get("startDate"), "endDate", e.get("endDate"),
                "dateCreate", e.has("dateCreate") ? e.get("dateCreate") : e.get("startDate"), "normalizedTitle", Json.str(e, "title").toLowerCase(),
                "matieres", Json.array(e, "matieres"), "parcours", Json.array(e, "parcours"), "participantsCount", participantsCount(e),
                "viewsCount", e.get("viewsCount"), "viewed", viewed, "replayAvailable", Json.bool(e, "replayAvailable"),
                "attachedFilesCount", Json.array(e, "attachedFiles").size(), "availableUntil", null, "timeBeforeStart", minutes > 0 ? minutes : null,
                "currentlyOnline", ongoing(e), "serverUrl", e.get("serverUrl"),
                "participationStatus", obj("favorited", Json.containsInt(Json.array(e, "favorites"), userId),
                        "participation", participation(e, userId), "presence", false, "viewed", viewed));
    }

    /**
     * Body (the live presenter's): liveFilter ToDay (ends today, or is on) | Future (starts later, not today) |
     * Replays (ended) | Favorite; audienceFilter CurrentFormations (the user's promotions) | Other |
     * All; parcoursIds, matieresIds (empty: any); searchText in the title or description.
     * No body: every visible live.
     */
    private Reply lives(Call c) {
        JsonObject body = c.jsonObject();
        JsonArray events = new JsonArray();
        Set<Integer> hosts = new LinkedHashSet<>();
        for (JsonObject e : Json.objects(store.list("lives"))) {
            if (visible(e, c.userId) && selected(e, body, c.userId)) {
                events.add(liveView(e, c.userId));
                hosts.add(e.get("userId").getAsInt());
            }
        }
        return Reply.json(obj("events", events, "users", Json.map(hosts, store::publicUser)));
    }

    private boolean selected(JsonObject e, JsonObject body, int userId) {
        LocalDateTime now = LocalDateTime.now(Store.SCHOOL_ZONE);
        LocalDateTime start = time(Json.str(e, "startDate"));
        LocalDateTime end = time(Json.str(e, "endDate"));
        String tab = Json.str(body, "liveFilter");
        boolean inTab = tab == null
                || "ToDay".equals(tab) && (end.toLocalDate().equals(now.toLocalDate()) || !start.isAfter(now) && now.isBefore(end))
                || "Future".equals(tab) && start.isAfter(now) && !end.toLocalDate().equals(now.toLocalDate())
                || "Replays".equals(tab) && end.isBefore(now)
                || "Favorite".equals(tab) && Json.containsInt(Json.array(e, "favorites"), userId);
        boolean mine = false;
        for (JsonObject p : Json.objects(e.get("parcours"))) {
            mine |= store.promotionIds(userId).contains(p.get("promotionId").getAsInt());
        }
        String audience = Json.str(body, "audienceFilter");
        boolean inAudience = audience == null || "All".equals(audience)
                || "CurrentFormations".equals(audience) && mine || "Other".equals(audience) && !mine;
        List<Integer> parcoursIds = Json.ints(body.get("parcoursIds"));
        boolean inParcours = parcoursIds.isEmpty();
        for (JsonObject p : Json.objects(e.get("parcours"))) {
            inParcours |= parcoursIds.contains(p.get("parcoursId").getAsInt());
        }
        List<Integer> matieresIds = Json.ints(body.get("matieresIds"));
        boolean inMatieres = matieresIds.isEmpty();
        for (int m : Json.ints(e.get("matieres"))) {
            inMatieres |= matieresIds.contains(m);
        }
        String search = Json.str(body, "searchText");
        boolean found = search == null || search.isEmpty()
                || (Json.str(e, "title") + " " + Json.str(e, "description")).toLowerCase().contains(search.toLowerCase());
        return inTab && inAudience && inParcours && inMatieres && found;
    }

    /**
     * The user's lives not yet ended (the running ones too), in time order, grouped by their day
     * (yyyy-MM-dd), as the dashboard's UpComingEvent: its first matiere's name, and its title as
     * the module (a live has none).
     */
    private Reply upcoming(Call c) {
        List<JsonObject> coming = new java.util.ArrayList<>();
        for (JsonObject e : Json.objects(store.list("lives"))) {
            if (visible(e, c.userId) && time(Json.str(e, "endDate")).isAfter(LocalDateTime.now(Store.SCHOOL_ZONE))) {
                coming.add(e);
            }
        }
        coming.sort(java.util.Comparator.comparing(e -> time(Json.str(e, "startDate"))));
        JsonObject days = new JsonObject();
        for (JsonObject e : coming) {
            Json.array(days, Json.str(e, "startDate").substring(0, 10)).add(obj("matiere", matiereName(Json.ints(e.get("matieres")).get(0)),
                    "startDate", e.get("startDate"), "type", e.get("type"), "module", e.get("title")));
        }
        return Reply.json(days);
    }

    private String matiereName(int id) {
        for (JsonObject p : Json.objects(store.list("parcours"))) {
            JsonObject m = Json.find(p.get("matieres"), o -> o.get("matiereId").getAsInt() == id);
            if (m != null) {
                return Json.str(m, "name");
            }
        }
        return null;
    }

    private Reply liveDetail(Call c) {
        JsonObject e = live(c.intArg(1));
        if (e == null || !visible(e, c.userId)) {
            return Reply.error(404, "Unknown event.");
        }
        if (Json.bool(e, "replayAvailable") && !Json.containsInt(Json.array(e, "viewedBy"), c.userId)) {
            Json.array(e, "viewedBy").add(c.userId);
            e.addProperty("viewsCount", e.get("viewsCount").getAsInt() + 1);
        }
        JsonObject view = liveView(e, c.userId);
        view.add("host", store.publicUser(e.get("userId").getAsInt()));
        view.addProperty("isOngoing", ongoing(e));
        view.add("replayUrl", e.get("replayUrl"));
        view.add("attachedFiles", Json.array(e, "attachedFiles"));
        view.add("participatingUsers", participatingUsers(e));
        return Reply.json(view);
    }

    private Reply participate(Call c) {
        JsonObject e = live(c.intArg(1));
        if (e == null || !visible(e, c.userId)) {
            return Reply.error(404, "Unknown event.");
        }
        Json.object(e, "participants").addProperty(String.valueOf(c.userId), Integer.parseInt(c.arg(2)));
        return Reply.json(true);
    }

    private Reply favorite(Call c, boolean favorite) {
        JsonObject e = live(c.intArg(1));
        if (e == null || !visible(e, c.userId)) {
            return Reply.error(404, "Unknown event.");
        }
        JsonArray favorites = Json.array(e, "favorites");
        Json.removeInt(favorites, c.userId);
        if (favorite) {
            favorites.add(c.userId);
        }
        return Reply.json(true);
    }

    /** Body {"server":…, "eventId":…}: the meeting while it is open, null otherwise (the app takes anything else as joinable). */
    private Reply meetingState(Call c) {
        Integer id = Json.integer(c.jsonObject(), "eventId");
        JsonObject e = id == null ? null : live(id);
        if (e == null || !visible(e, c.userId) || !ongoing(e)) {
            return Reply.json(com.google.gson.JsonNull.INSTANCE);
        }
        return Reply.json(obj("eventId", id, "server", e.get("serverUrl"), "running", true));
    }

    /** The meeting's join address as a JSON string, while the meeting is open. */
    private Reply joinMeeting(Call c) {
        Integer id = Json.integer(c.jsonObject(), "eventId");
        JsonObject e = id == null ? null : live(id);
        if (e == null || !visible(e, c.userId) || !ongoing(e)) {
            return Reply.error(400, "The meeting is not open.");
        }
        Json.object(e, "participants").addProperty(String.valueOf(c.userId), 1);
        return Reply.jsonString(Json.str(e, "serverUrl") + "join?meeting=" + id + "&user=" + c.userId);
    }

    // endregion

    // region campus

    private JsonObject campusEvent(int id) {
        return Json.find(store.list("campusEvents"), o -> o.get("eventId").getAsInt() == id);
    }

    private JsonObject campusView(JsonObject e, int userId) {
        JsonObject campus = Json.find(store.list("campuses"), o -> o.get("campusId").getAsInt() == e.get("campusId").getAsInt());
        return obj("eventId", e.get("eventId"), "normalizedTitle", e.get("normalizedTitle"), "userId", e.get("userId"),
                "description", e.get("description"), "startDate", e.get("startDate"), "endDate", e.get("endDate"), "image", e.get("image"),
                "campusType", e.get("campusType"), "title", e.get("title"), "campusId", e.get("campusId"),
                "participationStatus", obj("favorited", false, "participation", participation(e, userId), "presence",
                        Json.bool(Json.object(e, "attendance"), String.valueOf(userId)), "viewed", false),
                "attendanceLimit", e.get("attendanceLimit"), "participantsCount", participantsCount(e),
                "host", store.publicUser(e.get("userId").getAsInt()), "attachedFilesCount", Json.array(e, "attachedFiles").size(),
                "attachedFiles", Json.array(e, "attachedFiles"), "participatingUsers", participatingUsers(e), "campus", campus);
    }

    private Reply campusEvents(Call c) {
        JsonArray events = new JsonArray();
        Set<Integer> users = new LinkedHashSet<>();
        for (JsonObject e : Json.objects(store.list("campusEvents"))) {
            events.add(campusView(e, c.userId));
            users.add(e.get("userId").getAsInt());
        }
        return Reply.json(obj("events", events, "users", Json.map(users, store::publicUser), "campuses", store.list("campuses")));
    }

    /** The detail; with a participation given, records it first (a full event takes no more participants). */
    private Reply campusDetail(Call c, Integer participation) {
        JsonObject e = campusEvent(c.intArg(1));
        if (e == null) {
            return Reply.json(404, obj("ERROR", "Événement introuvable."));
        }
        if (participation != null) {
            Integer limit = Json.integer(e, "attendanceLimit");
            if (participation > 0 && limit != null && limit > 0 && participantsCount(e) >= limit
                    && (participation(e, c.userId) == null || participation(e, c.userId) == 0)) {
                return Reply.json(400, obj("ERROR", "Cet événement est complet."));
            }
            Json.object(e, "participants").addProperty(String.valueOf(c.userId), participation);
        }
        return Reply.json(campusView(e, c.userId));
    }

    /** Body {"EventId","UserId","Presence"}: staff record who came. */
    private Reply attendance(Call c) {
        if (!store.isInternal(c.userId)) {
            return Reply.json(403, obj("ERROR", "Réservé à l'équipe pédagogique."));
        }
        JsonObject body = c.jsonObject();
        Integer id = Json.integer(body, "EventId");
        JsonObject e = id == null ? null : campusEvent(id);
        if (e == null) {
            return Reply.json(404, obj("ERROR", "Événement introuvable."));
        }
        Json.object(e, "attendance").add(String.valueOf(Json.integer(body, "UserId")), body.get("Presence"));
        return Reply.json(campusView(e, c.userId));
    }

    // endregion
}
