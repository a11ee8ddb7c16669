/*
 * Messenger part of the backend stand-in (see BackendStandIn): the inbox configuration, contacts,
 * the school's services with their subjects and predefined messages, conversations (list, detail,
 * messages, correspondants, archive, reading and treatment status) and the unread count.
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

final class Messenger {

    private static final String V1 = "lms/messenger/v1/";

    private final Store store;

    Messenger(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.on("GET", V1 + "config", c -> Reply.json(messenger().get(store.isInternal(c.userId) ? "trainerConfig" : "config")));
        s.on("GET", V1 + "conversation-objects/internal-services", c -> Reply.json(Json.map(Json.objects(messenger().get("internalServices")),
                o -> obj("id", o.get("id"), "code", o.get("code"), "name", o.get("name")))));
        s.on("GET", V1 + "conversation-objects/internal-services/{code}", c -> Reply.json(filter("conversationObjects", "internalServiceCode", c.arg(1))));
        s.on("GET", V1 + "conversation-objects/{code}/conversation-sub-objects", c -> Reply.json(filter("conversationSubObjects", "conversationObjectCode", c.arg(1))));
        s.on("GET", V1 + "predefined-messages", c -> Reply.json(Json.map(Json.objects(messenger().get("predefinedMessages")),
                o -> obj("id", o.get("id"), "code", o.get("code"), "libelle", o.get("libelle")))));
        s.on("GET", V1 + "predefined-messages/{id}", this::predefinedMessage);
        s.on("POST", V1 + "contacts/get", this::contacts);
        s.on("POST", V1 + "conversations/get", this::conversations);
        s.on("GET", V1 + "conversations/unread-count", this::unreadCount);
        s.on("POST", V1 + "conversations", this::newConversation);
        s.on("PATCH", V1 + "conversations/is-archived", c -> patch(c, "isArchived"));
        s.on("PATCH", V1 + "conversations/reading-status", c -> patch(c, "markAsRead"));
        s.on("PATCH", V1 + "conversations/status", c -> patch(c, "conversationStatus"));
        s.on("GET", V1 + "conversations/{id}", this::detail);
        s.on("POST", V1 + "conversations/{id}/messages", this::newMessage);
        s.on("POST", V1 + "conversations/{id}/messages/get", this::messages);
        s.on("POST", V1 + "conversations/{id}/correspondants", c -> correspondants(c, true));
        s.on("DELETE", V1 + "conversations/{id}/correspondants", c -> correspondants(c, false));
        // the legacy messenger: official users, and a neutral answer for its sync calls that the app no longer makes
        s.on("GET", "api/v3/contacts/officialusers", this::officialUsers);
        s.on("GET", "api/v3/messages", c -> Reply.json(obj("Conversations", new JsonArray(), "Messages", new JsonArray())));
        s.on("POST", "api/v3/conversations", c -> Reply.json(obj("Conversations", new JsonArray(), "Messages", new JsonArray())));
        s.on("POST", "api/v3/conversations/{id}/messages", c -> Reply.json(obj("Conversations", new JsonArray(), "Messages", new JsonArray())));
        s.on("POST", "api/v3/conversations/{id}/read", c -> Reply.ok());
    }

    private JsonObject messenger() {
        return store.seed.getAsJsonObject("messenger");
    }

    private JsonArray filter(String list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(messenger().get(list))) {
            if (value.equalsIgnoreCase(Json.str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    private Reply predefinedMessage(Call c) {
        JsonObject m = Json.find(messenger().get("predefinedMessages"), o -> String.valueOf(o.get("id").getAsInt()).equals(c.arg(1)));
        return m == null ? Reply.error(404, "Unknown message.") : Reply.json(obj("messageContent", m.get("messageContent")));
    }

    private static JsonObject page(List<JsonObject> items, JsonObject body) {
        int pageNumber = Json.integer(body, "pageNumber") == null ? 1 : Math.max(1, Json.integer(body, "pageNumber"));
        int pageSize = Json.integer(body, "pageSize") == null ? 20 : Math.max(1, Json.integer(body, "pageSize"));
        int from = Math.min(items.size(), (pageNumber - 1) * pageSize);
        return obj("total", items.size(), "pageNumber", pageNumber, "pageSize", pageSize,
                "data", Json.arr(items.subList(from, Math.min(items.size(), from + pageSize))));
    }

    /** The filters of a body's filtersCompositions, as {filterName,operator,value} objects. */
    private static List<JsonObject> filters(JsonObject body) {
        List<JsonObject> filters = new ArrayList<>();
        for (JsonObject composition : Json.objects(body.get("filtersCompositions"))) {
            filters.addAll(Json.objects(composition.get("filters")));
        }
        return filters;
    }

    // region contacts

    private Reply contacts(Call c) {
        JsonObject body = c.jsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (int id : store.users.keySet()) {
            if (id == c.userId) {
                continue;
            }
            boolean keep = true;
            for (JsonObject f : filters(body)) {
                String name = Json.str(f, "filterName");
                JsonElement value = f.get("value");
                if ("TextSearch".equals(name) && value != null && !value.isJsonNull()) {
                    keep &= Json.str(store.user(id), "pseudo").toLowerCase(Locale.ROOT).contains(value.getAsString().toLowerCase(Locale.ROOT));
                } else if ("UserIds".equals(name) && value != null && !value.isJsonNull()) {
                    keep &= value.isJsonArray() ? Json.ints(value).contains(id) : value.getAsString().equals(String.valueOf(id));
                } else if ("ExcludeOfficial".equals(name) && value != null && !value.isJsonNull() && value.getAsBoolean()) {
                    keep &= !store.isInternal(id);
                }
            }
            if (keep) {
                found.add(store.contact(id));
            }
        }
        return Reply.json(page(found, body));
    }

    private Reply officialUsers(Call c) {
        JsonArray out = new JsonArray();
        for (int id : store.users.keySet()) {
            if (store.isInternal(id)) {
                out.add(store.publicUser(id));
            }
        }
        return Reply.json(out);
    }

    // endregion

    // region conversations

    private List<JsonObject> myConversations(int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject conv : Json.objects(messenger().get("conversations"))) {
            if (Json.containsInt(Json.array(conv, "correspondants"), userId)) {
                mine.add(conv);
            }
        }
        return mine;
    }

    private JsonObject conversation(Call c, int id) {
        for (JsonObject conv : myConversations(c.userId)) {
            if (conv.get("id").getAsInt() == id) {
                return conv;
            }
        }
        return null;
    }

    private static JsonObject lastMessage(JsonObject conv) {
        List<JsonObject> messages = Json.objects(conv.get("messages"));
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private static boolean unread(JsonObject conv, int userId) {
        JsonObject last = lastMessage(conv);
        String read = Json.str(Json.object(conv, "readDates"), String.valueOf(userId));
        return last != null && last.get("senderUserId").getAsInt() != userId && (read == null || read.compareTo(Json.str(last, "dateCreate")) < 0);
    }

    /** The caller sees itself named "Moi", as the app expects (it keeps "Moi" out of the recipients). */
    private JsonObject correspondant(JsonObject conv, int userId, int callerId) {
        JsonObject u = store.user(userId);
        JsonObject contact = store.contact(userId);
        if (userId == callerId) {
            contact.addProperty("pseudo", "Moi");
        }
        return obj("roles", u == null || u.get("roles") == null ? new JsonArray() : u.get("roles"),
                "conversationReadingDate", Json.str(Json.object(conv, "readDates"), String.valueOf(userId)), "user", contact);
    }

    /** ConversationDetailsResponseModel, which the list items share. */
    private JsonObject conversationView(JsonObject conv, int userId) {
        JsonObject last = lastMessage(conv);
        boolean attachments = false;
        for (JsonObject m : Json.objects(conv.get("messages"))) {
            attachments |= Json.array(m, "attachmentsUploadedFiles").size() > 0 || (m.get("audioMessageUploadedFile") != null && !m.get("audioMessageUploadedFile").isJsonNull());
        }
        String lastDate = last == null ? Json.str(conv, "dateCreate") : Json.str(last, "dateCreate");
        return obj("id", conv.get("id"), "dateCreate", conv.get("dateCreate"), "dateUpdate", lastDate, "dateLastMessage", lastDate,
                "subject", conv.get("subject"), "priority", conv.get("priority"), "readOnly", Json.bool(conv, "readOnly"),
                "closingDate", conv.get("closingDate"), "readedDate", Json.str(Json.object(conv, "readDates"), String.valueOf(userId)),
                "isArchived", Json.containsInt(Json.array(conv, "archivedBy"), userId), "conversationType", conv.get("conversationType"),
                "conversationStatus", conv.get("conversationStatus"), "ecoleId", store.seed.getAsJsonObject("school").get("id"),
                "messagesCount", Json.array(conv, "messages").size(), "hasAttachmentOrAudioFile", attachments,
                "hasUnreadMessage", unread(conv, userId),
                "conversationCorrespondants", Json.map(Json.ints(conv.get("correspondants")), id -> correspondant(conv, id, userId)));
    }

    private JsonObject messageView(JsonObject conv, JsonObject m, int callerId) {
        int sender = m.get("senderUserId").getAsInt();
        return obj("id", m.get("id"), "dateCreate", m.get("dateCreate"), "messageContent", m.get("messageContent"),
                "senderCorrespondantId", sender, "senderCorrespondant", correspondant(conv, sender, callerId),
                "attachmentsUploadedFiles", Json.array(m, "attachmentsUploadedFiles"), "audioMessageUploadedFile", m.get("audioMessageUploadedFile"));
    }

    /** The list, newest first, after the MessagingType, ConversationOrigin, ConversationStatus, IsArchived, correspondant and subject filters. */
    private Reply conversations(Call c) {
        JsonObject body = c.jsonObject();
        List<JsonObject> found = new ArrayList<>();
        boolean archivedAsked = false;
        for (JsonObject f : filters(body)) {
            archivedAsked |= "IsArchived".equals(Json.str(f, "filterName")) && f.get("value") != null && !f.get("value").isJsonNull() && f.get("value").getAsBoolean();
        }
        for (JsonObject conv : myConversations(c.userId)) {
            boolean keep = Json.containsInt(Json.array(conv, "archivedBy"), c.userId) == archivedAsked;
            for (JsonObject f : filters(body)) {
                String name = Json.str(f, "filterName");
                JsonElement v = f.get("value");
                String value = v == null || v.isJsonNull() ? "" : v.getAsString();
                if (name == null || name.isEmpty() || value.isEmpty()) {
                    continue;
                }
                String type = Json.str(conv, "conversationType");
                switch (name) {
                    case "MessagingType":
                        keep &= "BetweenStudents".equals(value) == "BetweenStudents".equals(type);
                        break;
                    case "ConversationOrigin":
                        List<JsonObject> messages = Json.objects(conv.get("messages"));
                        boolean sent = !messages.isEmpty() && messages.get(0).get("senderUserId").getAsInt() == c.userId;
                        keep &= "Sent".equals(value) == sent;
                        break;
                    case "ConversationStatus":
                        keep &= value.equals(Json.str(conv, "conversationStatus"));
                        break;
                    case "ContainsCorrespondantUserId":
                        keep &= Json.ints(conv.get("correspondants")).contains(Integer.valueOf(value));
                        break;
                    case "TextSearchOnObject":
                        keep &= Json.str(conv, "subject").toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                        break;
                    default:
                        break;
                }
            }
            if (keep) {
                found.add(conversationView(conv, c.userId));
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "dateLastMessage")).reversed());
        return Reply.json(page(found, body));
    }

    private Reply unreadCount(Call c) {
        int messages = 0;
        int conversations = 0;
        for (JsonObject conv : myConversations(c.userId)) {
            if (!unread(conv, c.userId)) {
                continue;
            }
            conversations++;
            String read = Json.str(Json.object(conv, "readDates"), String.valueOf(c.userId));
            for (JsonObject m : Json.objects(conv.get("messages"))) {
                if (m.get("senderUserId").getAsInt() != c.userId && (read == null || read.compareTo(Json.str(m, "dateCreate")) < 0)) {
                    messages++;
                }
            }
        }
        return Reply.json(obj("totalUnreadMessageCount", messages, "totalUnreadConversationCount", conversations));
    }

    private Reply detail(Call c) {
        JsonObject conv = conversation(c, c.intArg(1));
        return conv == null ? Reply.error(404, "Unknown conversation.") : Reply.json(conversationView(conv, c.userId));
    }

    private JsonArray attachments(JsonElement guids) {
        JsonArray files = new JsonArray();
        for (Store.Upload up : store.uploads(guids)) {
            files.add(obj("fileUrl", up.url(), "fileName", up.filename, "fileSize", up.bytes.length, "fileGuid", up.guid));
        }
        return files;
    }

    private JsonObject addMessage(JsonObject conv, int sender, JsonObject body) {
        JsonArray messages = Json.array(conv, "messages");
        Store.Upload audio = store.upload(Json.str(body, "audioMessageGuid"));
        JsonObject m = obj("id", store.newId(), "senderUserId", sender, "dateCreate", Store.now(),
                "messageContent", Json.str(body, "messageContent") == null ? "" : Json.str(body, "messageContent"),
                "attachmentsUploadedFiles", attachments(body.get("attachmentsUploadedFilesGuids")),
                "audioMessageUploadedFile", audio == null ? null
                        : obj("fileUrl", audio.url(), "fileName", audio.filename, "fileSize", audio.bytes.length, "fileGuid", audio.guid));
        messages.add(m);
        Json.object(conv, "readDates").addProperty(String.valueOf(sender), Json.str(m, "dateCreate"));
        for (int id : Json.ints(conv.get("correspondants"))) {
            store.notify(id, sender, "MESSENGER_NEWMESSAGE", "Nouveau message",
                    Json.str(store.user(sender), "pseudo") + " : " + Json.str(conv, "subject"), conv.get("id"));
        }
        return m;
    }

    /** To users (recipientsUsersIds, subject) or to a school service (internalServiceCode, conversationObjectCode…). */
    private Reply newConversation(Call c) {
        JsonObject body = c.jsonObject();
        JsonArray correspondants = new JsonArray();
        correspondants.add(c.userId);
        String subject = Json.str(body, "subject");
        String type;
        String serviceCode = Json.str(body, "internalServiceCode");
        String objectCode = Json.str(body, "conversationObjectCode");
        if (serviceCode != null || objectCode != null) {
            JsonObject object = objectCode == null ? null : Json.find(messenger().get("conversationObjects"), o -> objectCode.equals(Json.str(o, "code")));
            String code = serviceCode != null ? serviceCode : Json.str(object, "internalServiceCode");
            JsonObject service = Json.find(messenger().get("internalServices"), o -> Json.str(o, "code").equals(code));
            if (service == null) {
                return Reply.error(400, "Unknown service.");
            }
            correspondants.add(service.get("userId"));
            JsonObject sub = Json.str(body, "conversationSubObjectCode") == null ? null
                    : Json.find(messenger().get("conversationSubObjects"), o -> Json.str(o, "code").equals(Json.str(body, "conversationSubObjectCode")));
            subject = Json.str(service, "name") + (object == null ? "" : " - " + Json.str(object, "libelle")) + (sub == null ? "" : " - " + Json.str(sub, "libelle"));
            type = "OfficialIncluded";
        } else {
            List<Integer> recipients = Json.ints(body.get("recipientsUsersIds"));
            if (recipients.isEmpty()) {
                return Reply.error(400, "A conversation needs a recipient.");
            }
            boolean staff = store.isInternal(c.userId);
            for (int id : recipients) {
                if (store.user(id) == null) {
                    return Reply.error(400, "Unknown recipient " + id + ".");
                }
                staff |= store.isInternal(id);
                if (!Json.containsInt(correspondants, id)) {
                    correspondants.add(id);
                }
            }
            type = staff ? "FormatorIncluded" : "BetweenStudents";
        }
        JsonObject conv = obj("id", store.newId(), "subject", subject == null ? "" : subject, "conversationType", type,
                "conversationStatus", "BetweenStudents".equals(type) ? null : "ToTreat", "priority", Json.integer(body, "priority") == null ? 1 : Json.integer(body, "priority"),
                "readOnly", false, "closingDate", null, "dateCreate", Store.now(), "correspondants", correspondants,
                "archivedBy", new JsonArray(), "readDates", new JsonObject(), "messages", new JsonArray());
        Json.array(messenger(), "conversations").add(conv);
        addMessage(conv, c.userId, body);
        JsonObject view = conversationView(conv, c.userId);
        view.add("schoolId", view.get("ecoleId"));
        view.add("isReadOnly", view.get("readOnly"));
        return Reply.json(view);
    }

    private Reply newMessage(Call c) {
        JsonObject conv = conversation(c, c.intArg(1));
        if (conv == null) {
            return Reply.error(404, "Unknown conversation.");
        }
        if (Json.bool(conv, "readOnly")) {
            return Reply.error(400, "This conversation is closed.");
        }
        return Reply.json(messageView(conv, addMessage(conv, c.userId, c.jsonObject()), c.userId));
    }

    private Reply messages(Call c) {
        JsonObject conv = conversation(c, c.intArg(1));
        if (conv == null) {
            return Reply.error(404, "Unknown conversation.");
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject m : Json.objects(conv.get("messages"))) {
            views.add(0, messageView(conv, m, c.userId));
        }
        return Reply.json(page(views, c.jsonObject()));
    }

    /** Body [userIds]. */
    private Reply correspondants(Call c, boolean add) {
        JsonObject conv = conversation(c, c.intArg(1));
        if (conv == null) {
            return Reply.error(404, "Unknown conversation.");
        }
        JsonArray correspondants = Json.array(conv, "correspondants");
        for (int id : Json.ints(c.json())) {
            if (add && store.user(id) != null && !Json.containsInt(correspondants, id)) {
                correspondants.add(id);
            } else if (!add && id != c.userId) {
                Json.removeInt(correspondants, id);
            }
        }
        return Reply.json(conversationView(conv, c.userId));
    }

    /** Body {ids:[…], isArchived | markAsRead | conversationStatus}. */
    private Reply patch(Call c, String key) {
        JsonObject body = c.jsonObject();
        for (int id : Json.ints(body.get("ids"))) {
            JsonObject conv = conversation(c, id);
            if (conv == null) {
                continue;
            }
            if ("isArchived".equals(key)) {
                Json.removeInt(Json.array(conv, "archivedBy"), c.userId);
                if (Json.bool(body, key)) {
                    Json.array(conv, "archivedBy").add(c.userId);
                }
            } else if ("markAsRead".equals(key)) {
                if (Json.bool(body, key)) {
                    Json.object(conv, "readDates").addProperty(String.valueOf(c.userId), Store.now());
                } else {
                    Json.object(conv, "readDates").remove(String.valueOf(c.userId));
                }
            } else {
                conv.addProperty("conversationStatus", Json.str(body, key));
            }
        }
        return Reply.ok();
    }

    // endregion
}
