/*
 * Accounts part of the backend stand-in (see BackendStandIn): login and sessions, password reset,
 * the school's init data, the user's profile, personal and additional data, notification
 * settings, trainings and certificates, assiduity, the side menu, internal rules, the monthly form,
 * evaluations and the reports the app sends (connection time, devices, reported content).
 */
package com.brineto.standin;

import com.brineto.standin.BackendStandIn.Call;
import com.brineto.standin.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import static com.brineto.standin.Json.obj;

/**
 * Maps the app's account, profile and report calls onto handlers that read and change the user
 * JSON objects held by Store in place, so a later call sees an earlier one's change; for example,
 * login rewrites lastConnexion, which getLastConnection then returns. Calls registered with open
 * skip the token check, and the others get c.userId from the session. The personal, handicap,
 * study and notification getters add default blocks to the user on first read, and the matching
 * PUT or PATCH handlers edit those blocks. Posted devices, reports, reset requests and form
 * answers go to Store.received lists, and monthlyForm reads those lists to hide a version the user
 * has already answered.
 */
final class Accounts {

    static final String[] NOTIFICATION_CODES = {
            "EVALUATION_CORRECTED_COPY", "EVALUATION_REJECTED", "EVALUATION_REJECTED_PEDAGO", "EVALUATION_TRANSMITED_STUDENT",
            "EVALUATION_VALIDATED_STUDENT", "EVENT_WILL_START", "FORUM_COMMENT", "FORUM_POST", "FORUM_REPLY", "MESSENGER_NEWMESSAGE",
            "SCHEDULER_ORAL_RESERVED", "WALL_COMMENT", "WALL_COMMENT_LIKE", "WG_LIKE", "WG_POST"};

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        // session
        s.open("POST", "api/connection/authconnected", this::login);
        s.on("POST", "api/v2/connection/impersonate", this::impersonate);
        s.open("POST", "api/v2/connection/sendresetpasswordemail", this::resetPassword);
        s.on("POST", "api/connection/registerdevice", c -> receive(c, "devices"));
        s.on("GET", "api/connection/init", c -> Reply.json(store.seed.get("school")));
        s.on("GET", "api/connection/schoolconfig", this::schoolConfig);
        s.on("GET", "lms/user/side-menu", this::sideMenu);
        s.on("GET", "api/connection/user/{id}/MustUserAcceptInternalRules", c -> Reply.json(!Json.bool(store.user(c.intArg(1)), "internalRulesAccepted")));
        s.on("POST", "api/connection/user/{id}/UserAcceptsInternalRules", this::acceptInternalRules);
        // profile
        s.on("GET", "api/v2/profile/me", c -> Reply.json(profile(c.userId)));
        s.on("GET", "api/v2/profile/public/{id}", c -> Reply.json(store.publicUser(c.intArg(1))));
        s.on("POST", "api/v2/profile/password", this::changePassword);
        s.on("POST", "api/v2/profile/avatar", c -> setPicture(c, "profilePictureUrl", c.json()));
        s.on("POST", "api/v2/profile/cover", c -> setPicture(c, "coverPicture", c.json()));
        s.on("GET", "lms/user/profile/reviewed", c -> Reply.json(obj("hasUserReviewedItsProfile", Json.bool(me(c), "hasUserReviewedItsProfile"))));
        s.on("PUT", "lms/user/profile/reviewed", c -> done(me(c), "hasUserReviewedItsProfile", true));
        s.on("GET", "lms/user/profile/public", c -> Reply.json(publicProfile(me(c))));
        s.on("PUT", "lms/user/profile/public", this::putPublicProfile);
        s.on("PUT", "lms/user/profile/ranking", c -> done(me(c), "doesAppearInRanking", c.json().getAsBoolean()));
        s.on("PUT", "lms/user/profile/directory", this::putDirectory);
        s.on("PUT", "lms/user/profile/picture", c -> setPicture(c, "profilePictureUrl", c.jsonObject().get("FileGuid")));
        s.on("PUT", "lms/user/profile/header", c -> setPicture(c, "coverPicture", c.jsonObject().get("FileGuid")));
        // personal data
        s.on("GET", "lms/user/profile/personalinfos", c -> Reply.json(personalInfos(me(c))));
        s.on("PUT", "lms/user/profile/actualLocation", this::putActualLocation);
        s.on("GET", "lms/user/profile/handicapsinfos", c -> Reply.json(handicapsInfos(me(c))));
        s.on("PATCH", "lms/user/profile/handicapsinfos", this::patchHandicaps);
        s.on("GET", "lms/user/profile/countryList", c -> Reply.json(store.list("countries")));
        s.on("GET", "lms/user/profile/timezoneList/{country}", c -> Reply.json(Json.array(Json.object(store.seed, "timezones"), c.arg(1).toUpperCase())));
        s.on("GET", "lms/user/handicap/list", c -> Reply.json(store.list("handicaps")));
        // additional data
        s.on("GET", "lms/user/degree/list", c -> Reply.json(store.list("degrees")));
        s.on("GET", "lms/user/professionalexperience/contractType/list", c -> Reply.json(store.list("contractTypes")));
        s.on("GET", "lms/user/professionalexperience/list", c -> Reply.json(Json.array(me(c), "professionalExperiences")));
        s.on("POST", "lms/user/professionalexperience", c -> saveExperience(c, null));
        s.on("PUT", "lms/user/professionalexperience/{id}", c -> saveExperience(c, c.intArg(1)));
        s.on("DELETE", "lms/user/professionalexperience/{id}", this::deleteExperience);
        s.on("GET", "lms/user/profile/lateststudyinfos", c -> Reply.json(lastStudyInfos(me(c))));
        s.on("PUT", "lms/user/profile/lateststudyinfos", this::putLastStudyInfos);
        // notification settings
        s.on("GET", "lms/user/profile/notifications", c -> Reply.json(notificationSettings(me(c))));
        s.on("PUT", "lms/user/profile/notifications/mailsubscription", c -> putSubscription(c, "isEmailSubscriptionActive"));
        s.on("PUT", "lms/user/profile/notifications/pushsubscription", c -> putSubscription(c, "isPushSubscriptionActive"));
        // trainings, certificates, convocations
        s.on("GET", "lms/user/profile/trainings", c -> Reply.json(Json.array(me(c), "trainings")));
        s.on("GET", "lms/user/convocation", c -> Reply.json(Json.array(me(c), "convocations")));
        s.on("GET", "lms/user/convocation/{id}/file", this::convocationFile);
        s.on("GET", "api/profile/schoolCertificate", c -> certificate(c, "Certificat de scolarité"));
        s.on("GET", "api/profile/trainingCertificate", c -> certificate(c, "Attestation de formation"));
        // dashboard, assiduity
        s.on("GET", "api/v2/ranking/me", c -> Reply.json(me(c).has("rank") ? me(c).get("rank") : obj("weekRank", -1, "weekPoints", -1)));
        s.on("GET", "api/v2/profile/stats", c -> Reply.json(Json.array(me(c), "stats")));
        s.on("GET", "api/profile/getLastConnection", this::lastConnection);
        s.on("GET", "lms/activitytracking/v{v}/user/{user}/school/{school}", this::activityTracking);
        s.on("GET", "enrollment/v1/user-enrollments/general-infos", this::generalInfos);
        // reports
        s.on("POST", "api/connection/SetTimeReportConnection", this::reportAppTime);
        s.on("POST", "api/courses/AddReportActivity", c -> receive(c, "courseActivityReports"));
        s.on("POST", "api/v2/report", c -> receive(c, "reportedContents"));
        // monthly form
        s.on("GET", "lms/form/monthly", this::monthlyForm);
        s.on("GET", "lms/form/{id}/version/{version}/questions", c -> Reply.json(store.list("formQuestions")));
        s.on("POST", "lms/form/answer", this::answerMonthlyForm);
        // evaluations
        s.on("GET", "api/v2/evaluations", c -> Reply.json("ELEVE".equals(store.userType(c.userId)) ? store.list("evaluations") : new JsonArray()));
        s.on("GET", "api/v2/evaluations/{id}/token/{version}", c -> Reply.jsonString("eval-" + c.userId + "-" + c.arg(1) + "-" + c.arg(2)));
    }

    private JsonObject me(Call c) {
        return store.user(c.userId);
    }

    /** Stores what was sent under a key of Store.received and answers {}. */
    private Reply receive(Call c, String key) {
        store.received(key).add(obj("userId", c.userId, "date", Store.now(), "path", c.path, "body", c.json()));
        return Reply.ok();
    }

    /** Sets one field and answers the {code,message} that the profile screens take for success. */
    private Reply done(JsonObject user, String key, Object value) {
        user.add(key, Json.of(value));
        return Reply.json(obj("code", 200, "message", "OK"));
    }

    // region session

    private Reply login(Call c) {
        JsonObject body = c.jsonObject();
        String email = Json.str(body, "email");
        String password = Json.str(body, "password");
        JsonObject user = store.userByEmail(email);
        if (user == null || Json.str(user, "password") == null) {
            return loginError(404, "ACCOUNT_NOT_FOUND", "Aucun compte ne correspond à cette adresse e-mail.");
        }
        if (!Json.str(user, "password").equals(password)) {
            // The app has no code of its own for a wrong password; the backend answers it like an unknown account.
            return loginError(401, "ACCOUNT_NOT_FOUND", "Identifiant ou mot de passe incorrect.");
        }
        int userId = user.get("userId").getAsInt();
        boolean already = store.tokens.containsValue(userId);
        String token = store.openSession(userId);
        LocalDateTime at = LocalDateTime.now(Store.SCHOOL_ZONE);
        String stamp = at.format(Store.ISO);
        user.addProperty("lastConnection", stamp);
        // This login is now the user's last connection (getLastConnection), the seed's only before any.
        JsonObject last = Json.object(user, "lastConnexion");
        for (String key : new String[]{"date_connexion", "date_create", "date_deconnexion"}) {
            last.addProperty(key, stamp);
        }
        last.addProperty("annee", at.getYear());
        last.addProperty("mois", at.getMonthValue());
        last.addProperty("jour", at.getDayOfMonth());
        last.addProperty("duree", 0.0);
        return Reply.json(obj("token", token, "userId", userId, "isAlreadyConnected", already));
    }

    private static Reply loginError(int status, String code, String message) {
        return Reply.json(status, obj("success", false, "errorCode", code, "message", message));
    }

    private Reply impersonate(Call c) {
        if (!store.isInternal(c.userId)) {
            return Reply.error(403, "Impersonation is for school staff only.");
        }
        JsonObject target = store.userByEmail(c.param("email"));
        if (target == null) {
            return Reply.error(404, "Unknown account.");
        }
        return Reply.json(obj("token", store.openSession(target.get("userId").getAsInt())));
    }

    private Reply resetPassword(Call c) {
        JsonElement body = c.json();
        String email = body.isJsonPrimitive() ? body.getAsString() : Json.str(c.jsonObject(), "email");
        if (store.userByEmail(email) == null || Json.str(store.userByEmail(email), "password") == null) {
            return Reply.error(404, "Account not found.");
        }
        store.received("passwordResetRequests").add(obj("email", email, "date", Store.now()));
        return Reply.json(true);
    }

    private Reply schoolConfig(Call c) {
        JsonObject school = store.seed.getAsJsonObject("school");
        return Reply.json(obj("id", school.get("id"), "telephone", school.get("telephone"),
                "PedagoOpenHours", school.get("PedagoOpenHours"), "EmailCompta", school.get("EmailCompta")));
    }

    private Reply sideMenu(Call c) {
        String type = store.userType(c.userId);
        String key = "PROSPECT".equals(type) ? "prospectSideMenu" : store.isInternal(c.userId) ? "trainerSideMenu" : "sideMenu";
        return Reply.json(Json.map(Json.strings(store.seed.get(key)), code -> obj("sideMenuItemCode", code)));
    }

    private Reply acceptInternalRules(Call c) {
        JsonObject user = store.user(c.intArg(1));
        if (user == null) {
            return Reply.error(404, "Unknown user.");
        }
        if (Json.bool(user, "internalRulesAccepted")) {
            return Reply.error(400, "Internal rules already accepted.");
        }
        user.addProperty("internalRulesAccepted", true);
        return Reply.text(200, "");
    }

    // endregion

    // region profile

    private JsonObject profile(int userId) {
        JsonObject u = store.user(userId);
        JsonArray promotions = new JsonArray();
        for (int p : store.promotionIds(userId)) {
            promotions.add(store.promotion(p));
        }
        return obj("userId", userId, "pseudo", u.get("pseudo"), "email", u.get("email"), "firstName", u.get("firstName"),
                "lastName", u.get("lastName"), "coverPicture", u.get("coverPicture"), "profilePictureUrl", u.get("profilePictureUrl"),
                "lastConnection", u.get("lastConnection"), "civility", u.get("civility"), "dateofBirth", u.get("dateofBirth"),
                "internal", Json.bool(u, "internal"), "addresses", Json.array(u, "addresses"), "phoneNumbers", Json.array(u, "phoneNumbers"),
                "totalConnectionTimeInSeconds", u.has("totalConnectionTimeInSeconds") ? u.get("totalConnectionTimeInSeconds") : Json.of(0),
                "promotions", promotions, "workgroups", Json.array(u, "workgroups"), "userType", u.get("userType"),
                "userStatus", u.get("userStatus"), "accessRights", Json.array(u, "accessRights"), "aboutMe", u.get("aboutMe"));
    }

    private JsonObject publicProfile(JsonObject u) {
        return obj("aboutMe", Json.str(u, "aboutMe") == null ? "" : Json.str(u, "aboutMe"),
                "linkedInUrl", Json.str(u, "linkedInUrl") == null ? "" : Json.str(u, "linkedInUrl"),
                "doesAppearInRanking", Json.bool(u, "doesAppearInRanking"),
                "doesAppearInLearnerDirectory", Json.bool(u, "doesAppearInLearnerDirectory"),
                "isOpenToCollaboration", Json.bool(u, "isOpenToCollaboration"),
                "profilePictureUrl", Json.str(u, "profilePictureUrl"), "backgroundPictureUrl", Json.str(u, "coverPicture"));
    }

    private Reply putPublicProfile(Call c) {
        JsonObject body = c.jsonObject();
        for (String key : new String[]{"aboutMe", "linkedInUrl"}) {
            if (body.has(key)) {
                me(c).add(key, body.get(key));
            }
        }
        return Reply.json(obj("code", 200, "message", "OK"));
    }

    private Reply putDirectory(Call c) {
        JsonObject body = c.jsonObject();
        me(c).addProperty("doesAppearInLearnerDirectory", Json.bool(body, "doesAppearInLearnerDirectory"));
        me(c).addProperty("isOpenToCollaboration", Json.bool(body, "isOpenToCollaboration"));
        return Reply.json(obj("code", 200, "message", "OK"));
    }

    /** Puts an uploaded picture on the profile; answers the public profile, whose profilePictureUrl MainActivity reads. */
    private Reply setPicture(Call c, String key, JsonElement guid) {
        Store.Upload upload = guid == null || guid.isJsonNull() ? null : store.upload(guid.getAsString());
        if (upload == null) {
            return Reply.error(400, "Unknown file.");
        }
        me(c).addProperty(key, upload.url());
        return Reply.json(publicProfile(me(c)));
    }

    private Reply changePassword(Call c) {
        JsonObject body = c.jsonObject();
        String newPassword = Json.str(body, "newPassword");
        if (!Json.str(me(c), "password").equals(Json.str(body, "oldPassword"))) {
            return Reply.json(400, obj("code", 400, "message", "Le mot de passe actuel est incorrect."));
        }
        if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(Json.str(body, "newPasswordConfirmation"))) {
            return Reply.json(400, obj("code", 422, "message", "La confirmation ne correspond pas au nouveau mot de passe."));
        }
        me(c).addProperty("password", newPassword);
        return Reply.json(obj("code", 200, "message", "Mot de passe modifié."));
    }

    // endregion

    // region personal and additional data

    private JsonObject personalInfos(JsonObject u) {
        if (u.has("personalInfos")) {
            return u.getAsJsonObject("personalInfos");
        }
        JsonObject infos = obj("actualLocation", obj("countryCode", "FR", "timezoneId", "Europe/Paris"),
                "address", obj("city", "", "complement", "", "country", "", "postCode", "", "streetName", "", "streetNumber", "", "streetType", ""),
                "birthDate", u.get("dateofBirth"), "birthName", null, "birthPlace", null, "civility", u.get("civility"),
                "emailAddress", u.get("email"), "firstName", u.get("firstName"), "lastName", u.get("lastName"),
                "nationality", null, "phoneNumber", null, "pseudo", u.get("pseudo"), "timezone", "Europe/Paris");
        u.add("personalInfos", infos);
        return infos;
    }

    private Reply putActualLocation(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject infos = personalInfos(me(c));
        infos.add("actualLocation", obj("countryCode", Json.str(body, "countryCode"), "timezoneId", Json.str(body, "timeZoneId")));
        return Reply.json(infos);
    }

    private JsonObject handicapsInfos(JsonObject u) {
        if (!u.has("handicapsInfos")) {
            u.add("handicapsInfos", obj("consentGiven", false, "document", null, "handicaps", new JsonArray()));
        }
        return u.getAsJsonObject("handicapsInfos");
    }

    private Reply patchHandicaps(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject infos = handicapsInfos(me(c));
        infos.add("consentGiven", body.get("consentGiven"));
        JsonObject doc = body.get("document") != null && body.get("document").isJsonObject() ? body.getAsJsonObject("document") : null;
        if (doc == null) {
            infos.add("document", null);
        } else {
            Store.Upload upload = store.upload(Json.str(doc, "fileGuid"));
            infos.add("document", obj("name", upload == null ? null : upload.filename,
                    "proofDocumentTypeCode", Json.str(doc, "proofDocumentTypeCode"), "url", upload == null ? null : upload.url()));
        }
        JsonArray handicaps = new JsonArray();
        for (String code : Json.strings(body.get("handicaps"))) {
            JsonObject h = Json.find(store.list("handicaps"), o -> code.equals(Json.str(o, "code")));
            if (h != null) {
                handicaps.add(h.deepCopy());
            }
        }
        infos.add("handicaps", handicaps);
        return Reply.json(infos);
    }

    private Reply saveExperience(Call c, Integer id) {
        JsonObject body = c.jsonObject();
        JsonArray list = Json.array(me(c), "professionalExperiences");
        JsonObject exp = id == null ? null : Json.find(list, o -> o.get("id").getAsInt() == id);
        if (id != null && exp == null) {
            return Reply.error(404, "Unknown experience.");
        }
        if (exp == null) {
            exp = obj("id", store.newId(), "order", list.size() + 1);
            list.add(exp);
        }
        String code = Json.str(body, "contractTypeCode");
        JsonObject contract = Json.find(store.list("contractTypes"), o -> Json.str(o, "code").equals(code));
        String entry = Json.str(body, "dateEntry");
        String release = Json.str(body, "dateRelease");
        exp.add("activityArea", body.get("activityArea"));
        exp.add("companyName", body.get("companyName"));
        exp.add("contractType", contract == null ? obj("code", code, "name", code) : contract.deepCopy());
        exp.addProperty("dateEntry", entry);
        exp.addProperty("dateRelease", release);
        exp.addProperty("durationInMonths", months(entry, release));
        exp.addProperty("isCurrent", release == null || release.isEmpty());
        exp.add("position", body.get("position"));
        return Reply.json(exp);
    }

    private static int months(String from, String to) {
        try {
            LocalDate start = LocalDate.parse(from.substring(0, 10));
            LocalDate end = to == null || to.isEmpty() ? LocalDate.now(Store.SCHOOL_ZONE) : LocalDate.parse(to.substring(0, 10));
            return (int) Math.max(0, ChronoUnit.MONTHS.between(start, end));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Reply deleteExperience(Call c) {
        JsonArray list = Json.array(me(c), "professionalExperiences");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsInt() == c.intArg(1)) {
                list.remove(i);
                return Reply.ok();
            }
        }
        return Reply.error(404, "Unknown experience.");
    }

    private JsonObject lastStudyInfos(JsonObject u) {
        if (!u.has("lastStudyInfos")) {
            u.add("lastStudyInfos", obj("graduationYear", 0, "highestDegree", obj("code", "", "name", ""), "lastStudyName", "", "studyLevel", ""));
        }
        return u.getAsJsonObject("lastStudyInfos");
    }

    private Reply putLastStudyInfos(Call c) {
        JsonObject body = c.jsonObject();
        String code = Json.str(body, "highestDegreeCode");
        JsonObject degree = Json.find(store.list("degrees"), o -> Json.str(o, "code").equals(code));
        JsonObject infos = lastStudyInfos(me(c));
        infos.add("graduationYear", body.get("graduationYear"));
        infos.add("highestDegree", degree == null ? obj("code", code, "name", code) : degree.deepCopy());
        infos.add("lastStudyName", body.get("lastStudyName"));
        infos.add("studyLevel", body.get("studyLevel"));
        return Reply.json(infos);
    }

    private JsonObject notificationSettings(JsonObject u) {
        JsonObject settings = Json.object(u, "notificationSettings");
        for (String code : NOTIFICATION_CODES) {
            if (!settings.has(code)) {
                settings.add(code, obj("isEmailSubscriptionActive", true, "isPushSubscriptionActive", true));
            }
        }
        return settings;
    }

    private Reply putSubscription(Call c, String key) {
        JsonObject body = c.jsonObject();
        String code = Json.str(body, "notificationTypeCode");
        JsonObject settings = notificationSettings(me(c));
        if (code == null || !settings.has(code)) {
            return Reply.error(400, "Unknown notification type.");
        }
        settings.getAsJsonObject(code).addProperty(key, Json.bool(body, key));
        return Reply.json(settings.get(code));
    }

    // endregion

    // region trainings, certificates, assiduity

    private Reply convocationFile(Call c) {
        JsonObject conv = Json.find(Json.array(me(c), "convocations"), o -> o.get("id").getAsInt() == c.intArg(1));
        if (conv == null) {
            return Reply.error(404, "Unknown convocation.");
        }
        return Files.pdf("Convocation à l'examen - " + Json.str(conv, "courseName") + " - "
                + Json.str(conv, "firstName") + " " + Json.str(conv, "lastName"));
    }

    private Reply certificate(Call c, String title) {
        String promotion = c.param("promotion");
        JsonObject training = Json.find(Json.array(me(c), "trainings"),
                o -> String.valueOf(Json.integer(o, "promotionId")).equals(promotion));
        if (training == null) {
            return Reply.error(404, "No training for this promotion.");
        }
        JsonObject u = me(c);
        return Files.pdf(title + " - " + Json.str(u, "firstName") + " " + Json.str(u, "lastName") + " - "
                + Json.str(training, "courseName") + " (" + c.param("languageCode") + ")");
    }

    private Reply lastConnection(Call c) {
        JsonObject last = me(c).getAsJsonObject("lastConnexion");
        if (last == null) {
            return Reply.error(404, "No connection yet.");
        }
        return Reply.json(last);
    }

    private Reply activityTracking(Call c) {
        JsonObject u = store.user(c.intArg(2));
        if (u == null || c.intArg(2) != c.userId) {
            return Reply.error(403, "Not your activity.");
        }
        return Reply.json(u.has("activityTracking") ? u.get("activityTracking")
                : obj("nonApprenticeshipActivityTrackings", new JsonArray(), "apprenticeshipActivityTrackings", new JsonArray()));
    }

    private Reply generalInfos(Call c) {
        JsonObject infos = me(c).has("generalInfos") ? me(c).getAsJsonObject("generalInfos").deepCopy()
                : obj("sectors", new JsonArray(), "promotions", new JsonArray(), "parcours", new JsonArray(),
                "enrollementsTypes", new JsonArray(), "funders", new JsonArray());
        infos.addProperty("userId", c.userId);
        infos.add("schoolId", store.seed.getAsJsonObject("school").get("id"));
        return Reply.json(infos);
    }

    /** Connection time reported by the app: kept, and added to the user's total and daily stats. */
    private Reply reportAppTime(Call c) {
        JsonObject body = c.jsonObject();
        store.received("appTimeReports").add(obj("userId", c.userId, "body", body));
        JsonObject u = me(c);
        for (JsonObject row : Json.objects(body.get("ReportRows"))) {
            if (row.get("time") == null || !row.get("time").isJsonPrimitive()) {
                continue;
            }
            long seconds = row.get("time").getAsLong() / 1000;
            u.addProperty("totalConnectionTimeInSeconds", Json.integer(u, "totalConnectionTimeInSeconds") == null ? seconds
                    : Json.integer(u, "totalConnectionTimeInSeconds") + seconds);
            String date = Json.str(row, "date");
            String day = date == null || date.length() < 10 ? LocalDate.now(Store.SCHOOL_ZONE).toString() : date.substring(0, 10);
            JsonArray stats = Json.array(u, "stats");
            JsonObject stat = Json.find(stats, o -> day.equals(Json.str(o, "date")));
            if (stat == null) {
                stat = obj("date", day, "web", 0, "mobile", 0, "total", 0);
                stats.add(stat);
            }
            stat.addProperty("mobile", stat.get("mobile").getAsLong() + seconds);
            stat.addProperty("total", stat.get("total").getAsLong() + seconds);
        }
        return Reply.ok();
    }

    // endregion

    // region monthly form

    private Reply monthlyForm(Call c) {
        JsonObject form = store.seed.getAsJsonObject("monthlyForm").deepCopy();
        boolean answered = Json.find(store.received("monthlyFormAnswers"), o -> o.get("userId").getAsInt() == c.userId
                && Json.integer(o, "version") != null && Json.integer(o, "version").equals(Json.integer(form, "version"))) != null;
        if (answered || !"ELEVE".equals(store.userType(c.userId))) {
            form.addProperty("show", false);
        }
        return Reply.json(form);
    }

    private Reply answerMonthlyForm(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject form = body.has("form") && body.get("form").isJsonObject() ? body.getAsJsonObject("form") : new JsonObject();
        store.received("monthlyFormAnswers").add(obj("userId", c.userId, "date", Store.now(), "formId", form.get("id"),
                "version", form.get("version"), "responsesList", body.get("responsesList"), "source", body.get("source")));
        return Reply.json(obj("code", 201, "message", "Réponses enregistrées."));
    }

    // endregion
}
