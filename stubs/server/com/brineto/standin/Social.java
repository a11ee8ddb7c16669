/*
 * Social part of the backend stand-in (see BackendStandIn): the notification centre, the class
 * wall (posts, comments, likes, pins), the class members, and the teams with their own walls.
 */
package com.brineto.standin;

import com.brineto.standin.BackendStandIn.Call;
import com.brineto.standin.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.brineto.standin.Json.obj;

final class Social {

    private final Store store;

    Social(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        // notifications
        s.on("GET", "api/notifications", this::notifications);
        s.on("POST", "api/notifications/read", c -> markNotifications(c, "readDate"));
        s.on("POST", "api/notifications/delete", c -> markNotifications(c, "deletedDate"));
        // class wall
        s.on("POST", "api/v5/wall/newsfeed", c -> Reply.json(feed(c, null)));
        s.on("GET", "api/v5/wall/workgroups/{id}/posts", c -> Reply.json(feed(c, null)));
        s.on("POST", "api/v5/wall/posts", c -> newPost(c, null));
        s.on("GET", "api/v5/wall/workgroups/{id}", c -> Reply.json(Json.find(Json.array(store.user(c.userId), "workgroups"),
                o -> String.valueOf(Json.integer(o, "workgroupId")).equals(c.arg(1)))));
        s.on("POST", "api/v5/wall/workgroups/posts", c -> newPost(c, null));
        s.on("GET", "api/v3/newsfeed/members", this::members);
        // teams
        s.on("GET", "api/v5/teams", c -> Reply.json(Json.map(myTeams(c.userId), this::teamView)));
        s.on("GET", "api/v5/teams/{id}/members", this::teamMembers);
        s.on("POST", "api/v5/teams/newsfeed", this::teamFeed);
        s.on("POST", "api/v5/teams/posts", c -> newPost(c, Json.integer(c.jsonObject(), "teamId")));
        // posts of both walls
        for (String wall : new String[]{"wall", "teams"}) {
            s.on("GET", "api/v5/" + wall + "/posts/{id}", this::postDetail);
            s.on("DELETE", "api/v5/" + wall + "/posts/{id}", this::deletePost);
            s.on("POST", "api/v5/" + wall + "/posts/{id}/like", c -> likePost(c, true));
            s.on("POST", "api/v5/" + wall + "/posts/{id}/unlike", c -> likePost(c, false));
            s.on("POST", "api/v5/" + wall + "/posts/{id}/comments", this::newComment);
            s.on("POST", "api/v5/" + wall + "/comments/{id}/like", c -> likeComment(c, true));
            s.on("POST", "api/v5/" + wall + "/comments/{id}/unlike", c -> likeComment(c, false));
        }
        s.on("POST", "api/v5/wall/posts/{id}/pin", c -> pin(c, true));
        s.on("POST", "api/v5/wall/posts/{id}/unpin", c -> pin(c, false));
    }

    // region notifications

    private Reply notifications(Call c) {
        int count = c.param("count") == null ? 100 : Integer.parseInt(c.param("count"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : Json.objects(store.list("notifications"))) {
            if (n.get("recipient").getAsInt() == c.userId && !n.has("deletedDate")) {
                mine.add(n);
            }
        }
        mine.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "creationDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : mine.subList(0, Math.min(count, mine.size()))) {
            JsonObject view = n.deepCopy();
            view.remove("recipient");
            view.add("sender", store.publicUser(n.get("senderId").getAsInt()));
            out.add(view);
        }
        return Reply.json(out);
    }

    /** Body [{"NotificationId":…, "DateTime":…}]: sets the date under the given key. */
    private Reply markNotifications(Call c, String key) {
        JsonElement body = c.json();
        if (!body.isJsonArray()) {
            return Reply.error(400, "A list of notifications is expected.");
        }
        for (JsonObject item : Json.objects(body)) {
            String id = Json.str(item, "NotificationId");
            JsonObject n = Json.find(store.list("notifications"), o -> Json.str(o, "notificationId").equals(id)
                    && o.get("recipient").getAsInt() == c.userId);
            if (n != null) {
                n.addProperty(key, Json.str(item, "DateTime") == null ? Store.now() : Json.str(item, "DateTime"));
            }
        }
        return Reply.ok();
    }

    // endregion

    // region posts

    private JsonObject post(int id) {
        return Json.find(store.list("wallPosts"), o -> o.get("postId").getAsInt() == id);
    }

    /** Whether a user sees a post: team posts for the team's members, wall posts for their audience's promotions. */
    private boolean visible(JsonObject post, int userId) {
        Integer teamId = Json.integer(post, "teamId");
        if (teamId != null) {
            JsonObject team = team(teamId);
            return team != null && Json.containsInt(Json.array(team, "members"), userId);
        }
        List<Integer> audience = Json.ints(post.get("audience"));
        if (audience.isEmpty()) {
            return true;
        }
        for (int p : store.promotionIds(userId)) {
            if (audience.contains(p)) {
                return true;
            }
        }
        return store.isInternal(userId);
    }

    private JsonObject postView(JsonObject p, int userId) {
        JsonArray comments = new JsonArray();
        for (JsonObject cm : Json.objects(p.get("comments"))) {
            comments.add(commentView(cm, userId));
        }
        JsonArray likers = Json.array(p, "likers");
        return obj("postId", p.get("postId"), "user", p.get("user"), "audience", Json.array(p, "audience"), "body", p.get("body"),
                "updated", p.has("updated") ? p.get("updated") : p.get("created"), "created", p.get("created"),
                "isPinned", Json.bool(p, "isPinned"), "liked", Json.containsInt(likers, userId), "likers", likers,
                "views", Json.integer(p, "views") == null ? 0 : Json.integer(p, "views"), "seen", Json.containsInt(Json.array(p, "seenBy"), userId),
                "postObjects", Json.array(p, "postObjects"), "comments", comments);
    }

    private JsonObject commentView(JsonObject cm, int userId) {
        JsonArray likers = Json.array(cm, "likers");
        return obj("commentId", cm.get("commentId"), "created", cm.get("created"), "user", cm.get("user"), "body", cm.get("body"),
                "liked", Json.containsInt(likers, userId), "likers", likers, "commentObjects", Json.array(cm, "commentObjects"));
    }

    /** WallContent: {"items":{"posts":[…],"users":[…]},"nextPage":bool}. */
    private JsonObject content(List<JsonObject> posts, int userId, boolean nextPage) {
        Set<Integer> userIds = new LinkedHashSet<>();
        JsonArray views = new JsonArray();
        for (JsonObject p : posts) {
            userIds.add(p.get("user").getAsInt());
            userIds.addAll(Json.ints(p.get("likers")));
            for (JsonObject cm : Json.objects(p.get("comments"))) {
                userIds.add(cm.get("user").getAsInt());
                userIds.addAll(Json.ints(cm.get("likers")));
            }
            views.add(postView(p, userId));
        }
        userIds.add(userId);
        return obj("items", obj("posts", views, "users", Json.map(userIds, store::publicUser)), "nextPage", nextPage);
    }

    /** Posts of a wall (teamId null = the class wall) after the query's filter, "since" cursor and page size. */
    private JsonObject feed(Call c, Integer teamId) {
        String filter = c.param("filter") == null ? "FEED" : c.param("filter").toUpperCase();
        String since = c.param("since");
        int pageSize = c.param("pagesize") == null ? 20 : Integer.parseInt(c.param("pagesize"));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : Json.objects(store.list("wallPosts"))) {
            boolean inWall = teamId == null ? Json.integer(p, "teamId") == null : teamId.equals(Json.integer(p, "teamId"));
            boolean kept = "PINNED".equals(filter) ? Json.bool(p, "isPinned")
                    : !"OFFICIAL".equals(filter) || store.isInternal(p.get("user").getAsInt());
            if (inWall && kept && visible(p, c.userId) && (since == null || since.isEmpty() || Json.str(p, "created").compareTo(since) < 0)) {
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparing((JsonObject p) -> Json.str(p, "created")).reversed());
        boolean more = posts.size() > pageSize;
        return content(posts.subList(0, Math.min(pageSize, posts.size())), c.userId, more);
    }

    private List<JsonObject> attachments(JsonObject body) {
        List<JsonObject> objects = new ArrayList<>();
        JsonElement files = body.has("files") ? body.get("files") : body.get("file");
        for (Store.Upload up : store.uploads(files)) {
            objects.add(obj("filename", up.url(), "label", up.filename));
        }
        return objects;
    }

    /** Body {Body, files:[guid], workgroups?, teamId?, notity}; answers the new post. */
    private Reply newPost(Call c, Integer teamId) {
        JsonObject body = c.jsonObject();
        String text = Json.str(body, "Body");
        if ((text == null || text.isBlank()) && Json.strings(body.get("files")).isEmpty()) {
            return Reply.error(400, "A post needs a text or a file.");
        }
        if (teamId != null && (team(teamId) == null || !Json.containsInt(Json.array(team(teamId), "members"), c.userId))) {
            return Reply.error(403, "Not a member of this team.");
        }
        JsonArray audience = new JsonArray();
        if (teamId == null) {
            store.promotionIds(c.userId).forEach(audience::add);
        }
        JsonObject post = obj("postId", store.newId(), "user", c.userId, "teamId", teamId, "audience", audience, "body", text == null ? "" : text,
                "created", Store.now(), "isPinned", false, "views", 0, "postObjects", Json.arr(attachments(body)),
                "likers", new JsonArray(), "comments", new JsonArray());
        store.list("wallPosts").add(post);
        return Reply.json(postView(post, c.userId));
    }

    private Reply postDetail(Call c) {
        JsonObject p = post(c.intArg(1));
        if (p == null || !visible(p, c.userId)) {
            return Reply.error(404, "Unknown post.");
        }
        if (!Json.containsInt(Json.array(p, "seenBy"), c.userId)) {
            Json.array(p, "seenBy").add(c.userId);
            p.addProperty("views", (Json.integer(p, "views") == null ? 0 : Json.integer(p, "views")) + 1);
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(p);
        return Reply.json(content(one, c.userId, false));
    }

    private Reply deletePost(Call c) {
        JsonObject p = post(c.intArg(1));
        if (p == null) {
            return Reply.error(404, "Unknown post.");
        }
        if (p.get("user").getAsInt() != c.userId && !store.isInternal(c.userId)) {
            return Reply.error(403, "Only its author can delete a post.");
        }
        store.list("wallPosts").remove(p);
        return Reply.ok();
    }

    private Reply likePost(Call c, boolean like) {
        JsonObject p = post(c.intArg(1));
        if (p == null || !visible(p, c.userId)) {
            return Reply.error(404, "Unknown post.");
        }
        JsonArray likers = Json.array(p, "likers");
        if (like && !Json.containsInt(likers, c.userId)) {
            likers.add(c.userId);
            store.notify(p.get("user").getAsInt(), c.userId, "WG_LIKE", "Nouveau « j'aime »",
                    Json.str(store.user(c.userId), "pseudo") + " aime votre publication.", p.get("postId"));
        } else if (!like) {
            Json.removeInt(likers, c.userId);
        }
        return Reply.json(postView(p, c.userId));
    }

    private Reply newComment(Call c) {
        JsonObject p = post(c.intArg(1));
        if (p == null || !visible(p, c.userId)) {
            return Reply.error(404, "Unknown post.");
        }
        JsonObject body = c.jsonObject();
        String text = Json.str(body, "CommentText");
        if (text == null || text.isBlank()) {
            return Reply.error(400, "A comment needs a text.");
        }
        JsonObject comment = obj("commentId", store.newId(), "user", c.userId, "body", text, "created", Store.now(),
                "likers", new JsonArray(), "commentObjects", Json.arr(attachments(body)));
        Json.array(p, "comments").add(comment);
        store.notify(p.get("user").getAsInt(), c.userId, "WALL_COMMENT", "Nouveau commentaire",
                Json.str(store.user(c.userId), "pseudo") + " a commenté votre publication.", p.get("postId"));
        return Reply.json(commentView(comment, c.userId));
    }

    private Reply likeComment(Call c, boolean like) {
        for (JsonObject p : Json.objects(store.list("wallPosts"))) {
            JsonObject cm = Json.find(p.get("comments"), o -> o.get("commentId").getAsInt() == c.intArg(1));
            if (cm != null && visible(p, c.userId)) {
                JsonArray likers = Json.array(cm, "likers");
                if (like && !Json.containsInt(likers, c.userId)) {
                    likers.add(c.userId);
                    store.notify(cm.get("user").getAsInt(), c.userId, "WALL_COMMENT_LIKE", "Nouveau « j'aime »",
                            Json.str(store.user(c.userId), "pseudo") + " aime votre commentaire.", p.get("postId"));
                } else if (!like) {
                    Json.removeInt(likers, c.userId);
                }
                return Reply.json(commentView(cm, c.userId));
            }
        }
        return Reply.error(404, "Unknown comment.");
    }

    private Reply pin(Call c, boolean pinned) {
        JsonObject p = post(c.intArg(1));
        if (p == null) {
            return Reply.error(404, "Unknown post.");
        }
        if (!store.isInternal(c.userId)) {
            return Reply.error(403, "Only the school's staff pin posts.");
        }
        p.addProperty("isPinned", pinned);
        return Reply.json(postView(p, c.userId));
    }

    // endregion

    // region members and teams

    /** Everyone sharing a promotion with the user, and those promotions. */
    private Reply members(Call c) {
        JsonArray users = new JsonArray();
        Set<Integer> promotions = new LinkedHashSet<>();
        for (int id : store.users.keySet()) {
            if (store.sharePromotion(id, c.userId)) {
                users.add(store.memberUser(id));
                promotions.addAll(store.promotionIds(id));
            }
        }
        return Reply.json(obj("users", users, "promotions", Json.map(promotions, store::promotion)));
    }

    private JsonObject team(int id) {
        return Json.find(store.list("teams"), o -> o.get("id").getAsInt() == id);
    }

    private List<JsonObject> myTeams(int userId) {
        List<JsonObject> teams = new ArrayList<>();
        for (JsonObject t : Json.objects(store.list("teams"))) {
            if (Json.containsInt(Json.array(t, "members"), userId)) {
                teams.add(t);
            }
        }
        return teams;
    }

    private JsonObject teamView(JsonObject t) {
        return obj("id", t.get("id"), "name", t.get("name"), "promotionCode", t.get("promotionCode"), "promotionName", t.get("promotionName"),
                "parcoursCode", t.get("parcoursCode"), "parcoursName", t.get("parcoursName"), "hasVisio", Json.bool(t, "hasVisio"));
    }

    private Reply teamMembers(Call c) {
        JsonObject t = team(c.intArg(1));
        if (t == null || !Json.containsInt(Json.array(t, "members"), c.userId)) {
            return Reply.error(404, "Unknown team.");
        }
        JsonArray members = new JsonArray();
        for (int id : Json.ints(t.get("members"))) {
            JsonObject u = store.user(id);
            members.add(obj("userId", id, "firstName", Json.str(u, "firstName"), "lastName", Json.str(u, "lastName"),
                    "userProfilePicturePath", Json.str(u, "profilePictureUrl"),
                    "bbCollabUrl", Json.bool(t, "hasVisio") ? Json.str(t, "visioUrl") : null));
        }
        return Reply.json(obj("team", obj("id", t.get("id"), "name", t.get("name"), "hasVisio", Json.bool(t, "hasVisio")), "members", members));
    }

    private Reply teamFeed(Call c) {
        String teamId = c.param("teamId");
        JsonObject t = teamId == null || teamId.isEmpty() ? null : team(Integer.parseInt(teamId));
        if (t == null || !Json.containsInt(Json.array(t, "members"), c.userId)) {
            return Reply.error(404, "Unknown team.");
        }
        return Reply.json(feed(c, t.get("id").getAsInt()));
    }

    // endregion
}
