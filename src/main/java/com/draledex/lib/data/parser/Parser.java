/*
 * Turns server JSON for messaging into arrays of ContentValues, one entry per conversation or
 * message, keyed by local column names. getAllConversations reads the "Conversations" array and
 * uses the UserLMS singleton to decide whose names label each conversation. getAllMessages reads
 * the "Messages" array and keeps attachments as raw JSON text. Server dates in both are turned
 * into timestamp strings by UtilDate.
 */
package com.draledex.lib.data.parser;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.utils.UtilDate;

public class Parser {


    /**
     * Permet de récupérer l'ensemble des conversations (Inbox / Archive) d'un utilisateur donné.
     */
    public static ContentValues[] getAllConversations(JsonObject arrrayListJsonElements, Context context) {
        JsonArray jarray = arrrayListJsonElements.getAsJsonArray("Conversations");
        UserLMS userLms = UserLMS.getInstance(context);
        // A missing "Conversations" key gives null rather than an empty array, so callers must
        // handle a null result.
        if (jarray == null) {
            return null;
        }
        // Sized from the array so that index i fills every slot; an empty array gives an empty,
        // non-null result.
        ContentValues[] cvFull = new ContentValues[jarray.size()];
        int i = 0;
        for (JsonElement obj : jarray) {
            JsonObject p = obj.getAsJsonObject();
            JsonObject users = p.get("Users").getAsJsonObject();
            cvFull[i] = new ContentValues();
            //dans le cas ou le owner de la conv est le user lui même
            if (users != null && userLms != null && users.get("id").getAsInt() == userLms.mId) { //On extrait chaque participants de la conv
                JsonArray destinataires = p.get("Conversations_destinataire_user").getAsJsonArray();
                StringBuilder participants = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                Boolean first = true;
                // The first recipient replaces the builders and later ones are appended, with ","
                // between ids and ", " between pseudos; for example, recipients 5 and 9 named A
                // and B give "5,9" and "A, B".
                for (JsonElement f : destinataires) { //On les formate sous forme id1,id2,id3
                    if (first) {
                        ids = new StringBuilder(f.getAsJsonObject().get("destinataire_user").getAsJsonObject().get("id").getAsString());
                        participants = new StringBuilder(f.getAsJsonObject().get("destinataire_user").getAsJsonObject().get("pseudo").getAsString());
                        first = false;
                    } else {
                        ids.append(",");
                        ids.append(f.getAsJsonObject().get("destinataire_user").getAsJsonObject().get("id").getAsString());
                        participants.append(", ");
                        participants.append(f.getAsJsonObject().get("destinataire_user").getAsJsonObject().get("pseudo").getAsString());
                    }

                }
                cvFull[i].put("conv_user_id", ids.toString());
                cvFull[i].put("conv_users_pseudo", participants.toString());
            } else {
                cvFull[i].put("conv_user_id", users.get("id").getAsString());
                cvFull[i].put("conv_users_pseudo", users.get("pseudo").getAsString());
            }

            //prendre la plus récente date
            JsonElement dateLec = p.get("date_lecture");
            // The creation date is the fallback; a read date that is not JSON null replaces it, so
            // conv_date holds the read time whenever one exists.
            String dateCreate = UtilDate.getTimeStampStringFromIsoServer(p.get("date_create").getAsString(), context);
            if (!dateLec.isJsonNull())
                dateCreate = UtilDate.getTimeStampStringFromIsoServer(dateLec.getAsString(), context);

            cvFull[i].put("conv_id", p.get("id").getAsString());
            cvFull[i].put("conv_priority", p.get("priorite").getAsString());
            cvFull[i].put("conv_subject", p.get("subject").getAsString());
            cvFull[i].put("conv_date", dateCreate);
            // Each conversation is written with an empty image URL and with the last message
            // marked unread.
            cvFull[i].put("url_img", "");
            cvFull[i].put("conv_last_msg_read", false);
            i++;

        }
        return cvFull;

    }

    /**
     * Parser pour les messages
     */
    public static ContentValues[] getAllMessages(JsonObject arrrayListJsonElements, Context context) {
        String msgAttachedDoc;
        JsonArray jarray = arrrayListJsonElements.getAsJsonArray("Messages");
        // Unlike getAllConversations, an empty array also returns null here, not an empty result.
        if (jarray == null || jarray.size() <= 0) {
            return null;
        }
        ContentValues[] cvFull = new ContentValues[jarray.size()];
        int i = 0;
        for (JsonElement obj : jarray) {
            cvFull[i] = new ContentValues();
            String dateCreate = UtilDate.getTimeStampStringFromIsoServer(obj.getAsJsonObject().get("date_create").getAsString(), context);
            cvFull[i].put("msg_id", obj.getAsJsonObject().get("id").getAsString());
            // The sender id comes from the nested "Users" object of each message.
            cvFull[i].put("msg_sender_id", obj.getAsJsonObject().get("Users").getAsJsonObject().get("id").getAsString());
            // A JSON null body is stored as an empty string, and the same is done for a null
            // sender photo.
            cvFull[i].put("msg_content", obj.getAsJsonObject().get("body").isJsonNull() ? "" : obj.getAsJsonObject().get("body").getAsString());
            cvFull[i].put("msg_url_photo_sender", obj.getAsJsonObject().get("Users").getAsJsonObject().get("photo_profil").isJsonNull() ? "" : obj.getAsJsonObject().get("Users").getAsJsonObject().get("photo_profil").getAsString());
            cvFull[i].put("msg_date", dateCreate);
            String msgConvId = obj.getAsJsonObject().get("conversation_id").getAsString();
            cvFull[i].put("msg_conv_id", msgConvId);
            // Attachments are kept as the serialized JSON text of "Messages_objects"; a JSON null
            // is stored as a null column value.
            msgAttachedDoc = obj.getAsJsonObject().get("Messages_objects").isJsonNull() ? null : obj.getAsJsonObject().get("Messages_objects").toString();
            cvFull[i].put("msg_attached_doc", msgAttachedDoc);
            i++;

        }
        return cvFull;

    }
}
