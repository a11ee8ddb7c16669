/*
 * Courses part of the backend stand-in (see BackendStandIn): the course tree (parcours, matières,
 * modules, thèmes, ressources and their objects) with each user's progress and favourites,
 * ratings, the JW Player media API, Elephorm, ScholarVox and the partner services.
 */
package com.brineto.standin;

import com.brineto.standin.BackendStandIn.Call;
import com.brineto.standin.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.brineto.standin.Json.obj;

final class Courses {

    private static final String[] LEVELS = {"matieres", "modules", "themes", "ressources"};

    private final Store store;

    Courses(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.on("GET", "api/v3/courses/parcours", c -> Reply.json(obj("services", store.seed.get("services"), "parcours", tree(c.userId))));
        s.on("POST", "lms/progress/school/{school}/user/{user}/ressource", this::resourceStatus);
        s.on("POST", "lms/progress/school/{school}/user/{user}/theme", this::themeStatus);
        s.on("POST", "api/courses/progress/(todo|doing|done)", this::legacyProgress);
        s.on("POST", "api/courses/favorite/{id}", this::favorite);
        s.on("POST", "api/courses/favorite", this::favoriteByParams);
        s.on("POST", "api/courses/quiz/detail", this::quizDetail);
        // ratings
        s.on("GET", "api/v3/rating/last", this::lastRating);
        s.on("POST", "api/v3/rating", this::rate);
        // JW Player
        s.on("GET", "api/v3/jwplayer/{id}", this::jwResource);
        s.on("POST", "api/v3/jwplayer/{id}/downloadlink", this::jwDownloadLink);
        s.on("POST", "api/v3/jwplayer/{id}/hlslink", this::jwHlsLink);
        // partner services
        s.on("GET", "api/v2/elephorm/categories", this::elephormCategories);
        s.on("GET", "api/v2/elephorm/subcategory/{id}", this::elephormSubcategory);
        s.on("GET", "api/V4/globalexam/access-uri", c -> Reply.jsonString("https://www.globalexam.example/sso?user=" + c.userId));
        s.on("POST", "api/v3/serviceaccess/activate/{service}", this::activateService);
        s.on("POST", "api/v3/serviceaccess/report/{service}", c -> {
            store.received("serviceAccessReports").add(obj("userId", c.userId, "service", c.arg(1), "date", Store.now()));
            return Reply.ok();
        });
        s.on("GET", "scholarvox/getlink", c -> Reply.jsonString("https://www.scholarvox.example/catalog?user=" + c.userId));
        s.on("GET", "scholarvox/getressourcelink", c -> Reply.jsonString("https://www.scholarvox.example/reader/docid/"
                + c.param("docid") + (c.param("page") != null ? "/page/" + c.param("page") : "")));
    }

    /**
     * The user's quiz attempts on the posted ressource object ids ([65, ...]), as the module screen
     * reads them: [{ressource_object_id, score, duree, date_create}], from the user's "quizAttempts".
     */
    private Reply quizDetail(Call c) {
        JsonArray attempts = new JsonArray();
        JsonObject user = store.user(c.userId);
        JsonElement body = c.json();
        if (user.has("quizAttempts") && body != null && body.isJsonArray()) {
            for (JsonObject a : Json.objects(user.get("quizAttempts"))) {
                if (body.getAsJsonArray().contains(a.get("ressource_object_id"))) {
                    attempts.add(a);
                }
            }
        }
        return Reply.json(attempts);
    }

    // region tree

    /** The user's own copy of the parcours of their promotions, made on first use so progress stays per user. */
    private JsonArray tree(int userId) {
        JsonObject user = store.user(userId);
        if (!user.has("parcours")) {
            JsonArray mine = new JsonArray();
            for (JsonObject p : Json.objects(store.seed.get("parcours"))) {
                if (store.promotionIds(userId).contains(p.get("promotionId").getAsInt())) {
                    mine.add(p.deepCopy());
                }
            }
            user.add("parcours", mine);
        }
        return user.getAsJsonArray("parcours");
    }

    /** Walks parcours -> ... -> ressource by the ids of a progress body; null where one is missing. */
    private List<JsonObject> path(int userId, JsonObject body, int depth) {
        String[] ids = {"parcoursId", "matiereId", "moduleId", "themeId", "ressourceId"};
        List<JsonObject> path = new ArrayList<>();
        JsonElement level = tree(userId);
        for (int i = 0; i <= depth; i++) {
            Integer id = Json.integer(body, ids[i]);
            String key = ids[i];
            JsonObject node = id == null ? null : Json.find(level, o -> Json.integer(o, key) != null && Json.integer(o, key).equals(id));
            if (node == null) {
                return null;
            }
            path.add(node);
            if (i < LEVELS.length) {
                level = node.get(LEVELS[i]);
            }
        }
        return path;
    }

    private static int status(String status) {
        return "done".equalsIgnoreCase(status) ? 100 : "doing".equalsIgnoreCase(status) ? 50 : 0;
    }

    private Reply resourceStatus(Call c) {
        if (c.intArg(2) != c.userId) {
            return Reply.error(403, "Not your progress.");
        }
        JsonObject body = c.jsonObject();
        List<JsonObject> path = path(c.userId, body, 4);
        if (path == null) {
            return Reply.error(404, "Unknown ressource.");
        }
        path.get(4).addProperty("progress", status(Json.str(body, "ressourceNewStatus")));
        return Reply.json(progress(c.userId, path));
    }

    private Reply themeStatus(Call c) {
        if (c.intArg(2) != c.userId) {
            return Reply.error(403, "Not your progress.");
        }
        JsonObject body = c.jsonObject();
        List<JsonObject> path = path(c.userId, body, 3);
        if (path == null) {
            return Reply.error(404, "Unknown theme.");
        }
        int status = status(Json.str(body, "themeNewStatus"));
        for (JsonObject r : Json.objects(path.get(3).get("ressources"))) {
            r.addProperty("progress", status);
        }
        return Reply.json(progress(c.userId, path));
    }

    /** Recomputes the percentages up the path: a theme is the share of its ressources done, each level above the mean of its children. */
    private JsonObject progress(int userId, List<JsonObject> path) {
        for (int i = 3; i >= 0; i--) {
            List<JsonObject> children = Json.objects(path.get(i).get(LEVELS[i]));
            int sum = 0;
            for (JsonObject child : children) {
                sum += i == 3 ? (child.get("progress").getAsInt() == 100 ? 100 : 0) : child.get("progress").getAsInt();
            }
            path.get(i).addProperty("progress", children.isEmpty() ? 0 : sum / children.size());
        }
        int global = 0;
        List<JsonObject> all = Json.objects(tree(userId));
        for (JsonObject p : all) {
            global += p.get("progress").getAsInt();
        }
        return obj("newGlobalProgressPercentage", all.isEmpty() ? 0 : global / all.size(),
                "newParcoursProgressPercentage", path.get(0).get("progress"), "newMatiereProgressPercentage", path.get(1).get("progress"),
                "newModuleProgressPercentage", path.get(2).get("progress"), "newThemeProgressPercentage", path.get(3).get("progress"));
    }

    /** Every ressource of the user's tree. */
    private List<JsonObject> resources(int userId) {
        List<JsonObject> found = new ArrayList<>();
        collect(tree(userId), 0, found);
        return found;
    }

    private static void collect(JsonElement level, int depth, List<JsonObject> found) {
        for (JsonObject node : Json.objects(level)) {
            if (depth == LEVELS.length) {
                found.add(node);
            } else {
                collect(node.get(LEVELS[depth]), depth + 1, found);
            }
        }
    }

    private JsonObject resource(int userId, String key, int id) {
        for (JsonObject r : resources(userId)) {
            if (Json.integer(r, key) != null && Json.integer(r, key) == id) {
                return r;
            }
        }
        return null;
    }

    /** The old per-status progress calls, replayed from the app's failed-task queue. */
    private Reply legacyProgress(Call c) {
        JsonObject body = c.jsonObject();
        Integer id = Json.integer(body, "ressourceId");
        JsonObject r = id == null ? null : resource(c.userId, "ressourceId", id);
        if (r != null) {
            r.addProperty("progress", status(c.arg(1)));
        }
        return Reply.ok();
    }

    private Reply favorite(Call c) {
        JsonObject r = resource(c.userId, "ressourceId", c.intArg(1));
        if (r == null) {
            return Reply.error(404, "Unknown ressource.");
        }
        r.addProperty("favorited", !Json.bool(r, "favorited"));
        return Reply.json(obj("ressourceId", c.intArg(1), "favorited", r.get("favorited")));
    }

    /** The resource card's star: ?resourceId=..&undo=false marks, undo=true unmarks. */
    private Reply favoriteByParams(Call c) {
        JsonObject r = c.param("resourceId") == null ? null : resource(c.userId, "ressourceId", Integer.parseInt(c.param("resourceId")));
        if (r == null) {
            return Reply.error(404, "Unknown ressource.");
        }
        r.addProperty("favorited", !"true".equals(c.param("undo")));
        return Reply.json(obj("ressourceId", r.get("ressourceId"), "favorited", r.get("favorited")));
    }

    // endregion

    // region ratings

    private Reply lastRating(Call c) {
        Integer version = c.param("resourceVersionId") == null ? null : Integer.valueOf(c.param("resourceVersionId"));
        JsonObject last = null;
        for (JsonObject r : Json.objects(store.received("ratings"))) {
            if (r.get("userId").getAsInt() == c.userId && version != null && version.equals(Json.integer(r, "resourceVersionId"))) {
                last = r;
            }
        }
        if (last == null) {
            return Reply.json(obj("promotionId", c.param("promotionId") == null ? -1 : Integer.valueOf(c.param("promotionId")),
                    "resourceVersionId", version == null ? -1 : version, "hoursSpent", 0, "minutesSpent", 0,
                    "satisfactionLevel", 0, "difficutyLevel", 0, "comment", ""));
        }
        JsonObject copy = last.deepCopy();
        copy.remove("userId");
        return Reply.json(copy);
    }

    private Reply rate(Call c) {
        JsonObject body = c.jsonObject();
        Integer version = Json.integer(body, "resourceVersionId");
        if (version == null) {
            return Reply.error(400, "resourceVersionId is required.");
        }
        JsonObject rating = body.deepCopy();
        rating.addProperty("userId", c.userId);
        store.received("ratings").add(rating);
        int count = 0;
        double sum = 0;
        for (JsonObject r : Json.objects(store.received("ratings"))) {
            if (version.equals(Json.integer(r, "resourceVersionId")) && Json.integer(r, "satisfactionLevel") != null
                    && Json.integer(r, "satisfactionLevel") > 0) {
                count++;
                sum += r.get("satisfactionLevel").getAsInt();
            }
        }
        double average = count == 0 ? 0 : Math.round(sum / count * 10) / 10.0;
        int userRating = Json.integer(body, "satisfactionLevel") == null ? -1 : Json.integer(body, "satisfactionLevel");
        JsonObject r = resource(c.userId, "ressourceVersionId", version);
        if (r != null) {
            r.addProperty("userRating", userRating);
            r.addProperty("averageRating", average);
        }
        return Reply.json(obj("userRating", userRating, "average", average, "count", count));
    }

    // endregion

    // region JW Player

    private JsonObject jwMedia(String id) {
        JsonElement media = Json.object(store.seed, "jwplayer").get(id);
        return media == null ? null : media.getAsJsonObject();
    }

    private Reply jwResource(Call c) {
        JsonObject media = jwMedia(c.arg(1));
        return media == null ? Reply.error(404, "Unknown media.") : Reply.json(media);
    }

    /** Answers the link as plain text, the String the app's player API reads. */
    private Reply jwDownloadLink(Call c) {
        JsonObject media = jwMedia(c.arg(1));
        if (media == null) {
            return Reply.error(404, "Unknown media.");
        }
        JsonObject body = c.jsonObject();
        if ("audio".equals(Json.str(body, "type"))) {
            List<JsonObject> audios = Json.objects(media.get("audiosSources"));
            return audios.isEmpty() ? Reply.error(404, "No audio.") : Reply.text(200, Json.str(audios.get(0), "url"));
        }
        Integer quality = Json.integer(body, "videoQuality");
        JsonObject source = Json.find(media.get("videosSources"), o -> quality != null && quality.equals(Json.integer(o, "quality")));
        return source == null ? Reply.error(404, "No video in this quality.") : Reply.text(200, Json.str(source, "url"));
    }

    private Reply jwHlsLink(Call c) {
        JsonObject media = jwMedia(c.arg(1));
        return media == null ? Reply.error(404, "Unknown media.") : Reply.text(200, Json.str(media.getAsJsonObject("hlsSource"), "url"));
    }

    // endregion

    // region partner services

    private Reply elephormCategories(Call c) {
        JsonArray categories = new JsonArray();
        for (JsonObject cat : Json.objects(store.seed.get("elephorm"))) {
            JsonArray subs = new JsonArray();
            for (JsonObject sub : Json.objects(cat.get("subcategories"))) {
                subs.add(obj("id", sub.get("id"), "title", sub.get("title"), "description", sub.get("description"),
                        "trainings", Json.map(Json.objects(sub.get("trainings")), t -> t.get("title"))));
            }
            categories.add(obj("id", cat.get("id"), "title", cat.get("title"), "description", cat.get("description"), "subcategories", subs));
        }
        return Reply.json(categories);
    }

    private Reply elephormSubcategory(Call c) {
        for (JsonObject cat : Json.objects(store.seed.get("elephorm"))) {
            JsonObject sub = Json.find(cat.get("subcategories"), o -> o.get("id").getAsInt() == c.intArg(1));
            if (sub != null) {
                return Reply.json(sub);
            }
        }
        return Reply.error(404, "Unknown subcategory.");
    }

    private Reply activateService(Call c) {
        String service = c.arg(1).toUpperCase();
        JsonObject user = store.user(c.userId);
        JsonObject access = Json.object(user, "serviceAccess");
        if (!access.has(service)) {
            access.add(service, obj("url", "https://www." + service.toLowerCase() + ".example/sso?user=" + c.userId,
                    "isActivated", true, "accessEndDate", java.time.LocalDate.now(Store.SCHOOL_ZONE).plusYears(1) + "T00:00:00",
                    "autoRedirect", true));
        }
        return Reply.json(access.get(service));
    }

    // endregion
}
