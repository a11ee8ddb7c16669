/*
 * Forum part of the backend stand-in (see BackendStandIn): categories and tags, question lists
 * (learners' and trainers'), question details with answers and comments, asking, answering,
 * commenting, votes, favourites, accepted and certified answers, and "handled" marks.
 */
package com.brineto.standin;

import com.brineto.standin.BackendStandIn.Call;
import com.brineto.standin.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.brineto.standin.Json.obj;

final class Forum {

    private final Store store;

    Forum(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.on("GET", "api/forum/categories", c -> Reply.json(store.list("forumCategories")));
        s.on("GET", "api/forum/categories/parcours", c -> Reply.json(store.list("forumCategories")));
        s.on("GET", "api/forum/tags", c -> Reply.json(store.list("forumTags")));
        s.on("GET", "api/forum/questions", c -> list(c, false));
        s.on("GET", "api/forum/formateur/questions", c -> list(c, true));
        s.on("GET", "api/forum/questions/{id}", this::detail);
        s.on("POST", "api/forum/questions", this::ask);
        s.on("POST", "api/forum/questions/{id}/answers", this::answer);
        s.on("POST", "api/forum/posts/{id}/comments", this::comment);
        s.on("POST", "api/forum/(questions|answers)/{id}/(upvote|downvote)", c -> vote(c, false));
        s.on("POST", "api/forum/(questions|answers)/{id}/(upvote|downvote)/undo", c -> vote(c, true));
        s.on("POST", "api/forum/comments/{id}/upvote", c -> voteComment(c, true));
        s.on("POST", "api/forum/comments/{id}/upvote/undo", c -> voteComment(c, false));
        s.on("POST", "api/forum/questions/{id}/favorite", c -> favorite(c, true));
        s.on("POST", "api/forum/questions/{id}/favorite/undo", c -> favorite(c, false));
        s.on("POST", "api/forum/answers/{id}/accept", c -> accept(c, true));
        s.on("POST", "api/forum/answers/{id}/accept/undo", c -> accept(c, false));
        s.on("POST", "api/forum/answers/{id}/certify", c -> staffFlag(c, "ModApproved", true));
        s.on("POST", "api/forum/answers/{id}/certify/undo", c -> staffFlag(c, "ModApproved", false));
        s.on("POST", "api/forum/questions/{id}/handled", c -> staffFlag(c, "Handled", true));
        s.on("POST", "api/forum/questions/{id}/handled/undo", c -> staffFlag(c, "Handled", false));
    }

    // region lookup

    private List<JsonObject> questions() {
        return Json.objects(store.list("forumQuestions"));
    }

    /** A question or an answer: both are forum posts sharing one id space. */
    private JsonObject forumPost(int id) {
        for (JsonObject q : questions()) {
            if (q.get("Id").getAsInt() == id) {
                return q;
            }
            JsonObject a = Json.find(q.get("Answers"), o -> o.get("Id").getAsInt() == id);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    private JsonObject questionOf(JsonObject post) {
        for (JsonObject q : questions()) {
            if (q == post || Json.find(q.get("Answers"), o -> o == post) != null) {
                return q;
            }
        }
        return null;
    }

    // endregion

    // region views

    private static int score(JsonObject post) {
        int score = 0;
        for (java.util.Map.Entry<String, JsonElement> v : Json.object(post, "votes").entrySet()) {
            score += v.getValue().getAsInt();
        }
        return score;
    }

    /** true = upvoted, false = downvoted, null = no vote. */
    private static Boolean myVote(JsonObject post, int userId) {
        JsonElement v = Json.object(post, "votes").get(String.valueOf(userId));
        return v == null ? null : v.getAsInt() > 0;
    }

    private JsonArray uploads(JsonObject post) {
        return Json.array(post, "ForumUploads");
    }

    private JsonObject commentView(JsonObject cm, int userId) {
        JsonArray upvoters = Json.array(cm, "upvoters");
        return obj("Id", cm.get("Id"), "Text", cm.get("Text"), "Score", upvoters.size(),
                "IsUpvoted", Json.containsInt(upvoters, userId) ? Boolean.TRUE : null, "CreationDate", cm.get("CreationDate"),
                "OwnerUserId", cm.get("OwnerUserId"), "OwnerUser", store.ownerUser(cm.get("OwnerUserId").getAsInt()));
    }

    private JsonArray comments(JsonObject post, int userId) {
        return Json.map(Json.objects(post.get("ForumComments")), cm -> commentView(cm, userId));
    }

    private JsonObject answerView(JsonObject a, int userId) {
        return obj("Id", a.get("Id"), "Body", a.get("Body"), "Score", score(a), "IsUpvoted", myVote(a, userId), "IsFavorited", false,
                "CreationDate", a.get("CreationDate"), "UpdateDate", a.has("UpdateDate") ? a.get("UpdateDate") : null, "ClosureDate", null,
                "OwnerUserId", a.get("OwnerUserId"), "OwnerUser", store.ownerUser(a.get("OwnerUserId").getAsInt()),
                "ModApproved", Json.bool(a, "ModApproved"), "ForumUploads", uploads(a), "ForumComments", comments(a, userId));
    }

    /** QuestionDetailed: the accepted answer apart, the other answers in Answers. */
    private JsonObject questionView(JsonObject q, int userId) {
        Integer accepted = Json.integer(q, "AcceptedAnswerId");
        JsonObject acceptedAnswer = null;
        JsonArray answers = new JsonArray();
        int commentCount = Json.array(q, "ForumComments").size();
        for (JsonObject a : Json.objects(q.get("Answers"))) {
            commentCount += Json.array(a, "ForumComments").size();
            if (accepted != null && accepted == a.get("Id").getAsInt()) {
                acceptedAnswer = answerView(a, userId);
            } else {
                answers.add(answerView(a, userId));
            }
        }
        Integer categoryId = Json.integer(q, "CategoryId");
        JsonObject category = categoryId == null ? null : Json.find(store.list("forumCategories"), o -> o.get("id").getAsInt() == categoryId);
        JsonArray favorites = Json.array(q, "favorites");
        return obj("Id", q.get("Id"), "Title", q.get("Title"), "Body", q.get("Body"), "Tags", q.get("Tags"), "PageUrl", q.get("PageUrl"),
                "CreationDate", q.get("CreationDate"), "UpdateDate", q.has("UpdateDate") ? q.get("UpdateDate") : q.get("CreationDate"),
                "ClosureDate", null, "OwnerUserId", q.get("OwnerUserId"), "OwnerUser", store.ownerUser(q.get("OwnerUserId").getAsInt()),
                "Score", score(q), "ViewCount", Json.integer(q, "ViewCount") == null ? 0 : Json.integer(q, "ViewCount"),
                "FavoriteCount", favorites.size(), "AnswersCount", Json.array(q, "Answers").size(), "CommentCount", commentCount,
                "IsUpvoted", myVote(q, userId), "IsFavorited", Json.containsInt(favorites, userId), "ModApproved", false,
                "Handled", Json.bool(q, "Handled"), "RessourceId", q.get("RessourceId"), "AcceptedAnswerId", accepted,
                "AcceptedAnswer", acceptedAnswer, "ForumCategories", category, "ForumUploads", uploads(q),
                "ForumComments", comments(q, userId), "Answers", answers);
    }

    // endregion

    // region lists

    /** {"Content":[…]}: newest first, older than "start", filtered by the query's fields. */
    private Reply list(Call c, boolean trainers) {
        if (trainers && !store.isInternal(c.userId)) {
            return Reply.error(403, "Trainers only.");
        }
        String start = c.param("start");
        String search = c.param("searchTerms") == null ? null : c.param("searchTerms").toLowerCase(Locale.ROOT);
        String categoryId = c.param("category");
        String categoryCode = c.param("forumCategoryCode");
        String tag = c.param("listTag");
        String resourceId = c.param("ressourceObjectId");
        int pageSize = c.param("pageSize") == null ? 20 : Integer.parseInt(c.param("pageSize"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : questions()) {
            Integer cat = Json.integer(q, "CategoryId");
            JsonObject category = cat == null ? null : Json.find(store.list("forumCategories"), o -> o.get("id").getAsInt() == cat);
            boolean keep = (start == null || start.isEmpty() || Json.str(q, "CreationDate").compareTo(start) < 0)
                    && (categoryId == null || categoryId.equals(String.valueOf(cat)))
                    && (categoryCode == null || (category != null && categoryCode.equals(Json.str(category, "code"))))
                    && (tag == null || (Json.str(q, "Tags") != null && Json.str(q, "Tags").contains(tag)))
                    && (resourceId == null || resourceId.equals(Json.str(q, "RessourceId")))
                    && (search == null || (Json.str(q, "Title") + " " + Json.str(q, "Body")).toLowerCase(Locale.ROOT).contains(search))
                    && !(trainers && "unhandled".equals(c.param("sort")) && Json.bool(q, "Handled"))
                    && (!"favorites".equals(c.param("sort")) || Json.containsInt(Json.array(q, "favorites"), c.userId))
                    && ("true".equals(c.param("accepted")) ? Json.integer(q, "AcceptedAnswerId") != null : true);
            if (keep) {
                found.add(q);
            }
        }
        found.sort(Comparator.comparing((JsonObject q) -> Json.str(q, "CreationDate")).reversed());
        JsonArray content = new JsonArray();
        for (JsonObject q : found.subList(0, Math.min(pageSize, found.size()))) {
            content.add(questionView(q, c.userId));
        }
        return Reply.json(obj("Content", content));
    }

    private Reply detail(Call c) {
        JsonObject q = Json.find(store.list("forumQuestions"), o -> o.get("Id").getAsInt() == c.intArg(1));
        if (q == null) {
            return Reply.error(404, "Unknown question.");
        }
        q.addProperty("ViewCount", (Json.integer(q, "ViewCount") == null ? 0 : Json.integer(q, "ViewCount")) + 1);
        return Reply.json(questionView(q, c.userId));
    }

    // endregion

    // region writing

    private JsonArray files(JsonElement guids) {
        JsonArray files = new JsonArray();
        for (Store.Upload up : store.uploads(guids)) {
            files.add(obj("Filename", up.filename, "FilePath", up.url()));
        }
        return files;
    }

    /** Body {"Question":{Title,Body,Tags,Category,…},"Files":[guid]}. */
    private Reply ask(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject question = body.has("Question") && body.get("Question").isJsonObject() ? body.getAsJsonObject("Question") : body;
        String title = Json.str(question, "Title");
        if (title == null || title.isBlank()) {
            return Reply.error(400, "A question needs a title.");
        }
        String category = Json.str(question, "Category");
        JsonObject cat = category == null ? null : Json.find(store.list("forumCategories"),
                o -> category.equals(String.valueOf(o.get("id").getAsInt())) || category.equalsIgnoreCase(Json.str(o, "code")));
        JsonObject q = obj("Id", store.newId(), "OwnerUserId", c.userId, "CategoryId", cat == null ? null : cat.get("id"),
                "Title", title, "Body", Json.str(question, "Body"), "Tags", Json.str(question, "Tags"), "PageUrl", Json.str(question, "PageUrl"),
                "RessourceId", Json.str(question, "RessourceVersionId"), "CreationDate", Store.now(), "ViewCount", 0, "Handled", false,
                "ForumUploads", files(body.get("Files")), "ForumComments", new JsonArray(), "Answers", new JsonArray(),
                "AcceptedAnswerId", null, "votes", new JsonObject(), "favorites", new JsonArray());
        store.list("forumQuestions").add(q);
        return Reply.json(questionView(q, c.userId));
    }

    /** Body {Content, Files:[guid], Certify}; a trainer's certified answer comes approved. */
    private Reply answer(Call c) {
        JsonObject q = Json.find(store.list("forumQuestions"), o -> o.get("Id").getAsInt() == c.intArg(1));
        if (q == null) {
            return Reply.error(404, "Unknown question.");
        }
        JsonObject body = c.jsonObject();
        String content = Json.str(body, "Content");
        if (content == null || content.isBlank()) {
            return Reply.error(400, "An answer needs a text.");
        }
        JsonObject a = obj("Id", store.newId(), "OwnerUserId", c.userId, "Body", content, "CreationDate", Store.now(),
                "ModApproved", Json.bool(body, "Certify") && store.isInternal(c.userId), "ForumUploads", files(body.get("Files")),
                "ForumComments", new JsonArray(), "votes", new JsonObject());
        Json.array(q, "Answers").add(a);
        store.notify(q.get("OwnerUserId").getAsInt(), c.userId, "FORUM_REPLY", "Nouvelle réponse",
                Json.str(store.user(c.userId), "pseudo") + " a répondu à votre question.", q.get("Id"));
        return Reply.json(answerView(a, c.userId));
    }

    /** Body: the comment as a JSON string. */
    private Reply comment(Call c) {
        JsonObject post = forumPost(c.intArg(1));
        if (post == null) {
            return Reply.error(404, "Unknown post.");
        }
        JsonElement body = c.json();
        String text = body.isJsonPrimitive() ? body.getAsString() : Json.str(c.jsonObject(), "Text");
        if (text == null || text.isBlank()) {
            return Reply.error(400, "A comment needs a text.");
        }
        JsonObject cm = obj("Id", store.newId(), "OwnerUserId", c.userId, "Text", text, "CreationDate", Store.now(), "upvoters", new JsonArray());
        Json.array(post, "ForumComments").add(cm);
        JsonObject q = questionOf(post);
        store.notify(post.get("OwnerUserId").getAsInt(), c.userId, "FORUM_COMMENT", "Nouveau commentaire",
                Json.str(store.user(c.userId), "pseudo") + " a commenté votre message.", q.get("Id"));
        return Reply.json(commentView(cm, c.userId));
    }

    /** Answers {"Score":…} after the vote, as the thread screen reads it. */
    private Reply vote(Call c, boolean undo) {
        JsonObject post = forumPost(c.intArg(2));
        if (post == null || !("questions".equalsIgnoreCase(c.arg(1)) == (Json.find(store.list("forumQuestions"), o -> o == post) != null))) {
            return Reply.error(404, "Unknown post.");
        }
        JsonObject votes = Json.object(post, "votes");
        String me = String.valueOf(c.userId);
        if (undo) {
            votes.remove(me);
        } else {
            votes.addProperty(me, "upvote".equalsIgnoreCase(c.arg(3)) ? 1 : -1);
        }
        return Reply.json(obj("Score", score(post), "Id", post.get("Id")));
    }

    /** Answers {"ForumPostId":<question or answer holding the comment>, …}. */
    private Reply voteComment(Call c, boolean up) {
        for (JsonObject q : questions()) {
            List<JsonObject> posts = new ArrayList<>();
            posts.add(q);
            posts.addAll(Json.objects(q.get("Answers")));
            for (JsonObject post : posts) {
                JsonObject cm = Json.find(post.get("ForumComments"), o -> o.get("Id").getAsInt() == c.intArg(1));
                if (cm != null) {
                    JsonArray upvoters = Json.array(cm, "upvoters");
                    if (up && !Json.containsInt(upvoters, c.userId)) {
                        upvoters.add(c.userId);
                    } else if (!up) {
                        Json.removeInt(upvoters, c.userId);
                    }
                    return Reply.json(obj("ForumPostId", post.get("Id"), "Id", cm.get("Id"), "Score", upvoters.size()));
                }
            }
        }
        return Reply.error(404, "Unknown comment.");
    }

    /** Answers the new favourite state as the text true or false. */
    private Reply favorite(Call c, boolean favorite) {
        JsonObject q = Json.find(store.list("forumQuestions"), o -> o.get("Id").getAsInt() == c.intArg(1));
        if (q == null) {
            return Reply.error(404, "Unknown question.");
        }
        JsonArray favorites = Json.array(q, "favorites");
        if (favorite && !Json.containsInt(favorites, c.userId)) {
            favorites.add(c.userId);
        } else if (!favorite) {
            Json.removeInt(favorites, c.userId);
        }
        return Reply.json(favorite);
    }

    /** The question's author (or staff) accepts one answer. */
    private Reply accept(Call c, boolean accepted) {
        JsonObject answer = forumPost(c.intArg(1));
        JsonObject q = answer == null ? null : questionOf(answer);
        if (q == null || q == answer) {
            return Reply.error(404, "Unknown answer.");
        }
        if (q.get("OwnerUserId").getAsInt() != c.userId && !store.isInternal(c.userId)) {
            return Reply.error(403, "Only the question's author accepts an answer.");
        }
        q.add("AcceptedAnswerId", accepted ? answer.get("Id") : null);
        return Reply.json(true);
    }

    private Reply staffFlag(Call c, String key, boolean value) {
        if (!store.isInternal(c.userId)) {
            return Reply.error(403, "Trainers only.");
        }
        JsonObject post = forumPost(c.intArg(1));
        if (post == null) {
            return Reply.error(404, "Unknown post.");
        }
        post.addProperty(key, value);
        return Reply.json(true);
    }

    // endregion
}
