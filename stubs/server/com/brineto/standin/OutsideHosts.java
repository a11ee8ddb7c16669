/*
 * Outside-host part of the backend stand-in (see BackendStandIn): the uploader (multipart file
 * in, {filename,fileUrl,guid} out), the files it and the seed reference, the worldtimeapi-like
 * clock the app checks the device time against, Doorbell's upload and feedback API, the school
 * site's demo request form and its blog's latest posts, and the Firebase Remote Config values (key
 * to string) the stand-in Remote Config client fetches.
 */
package com.brineto.standin;

import com.brineto.standin.BackendStandIn.Call;
import com.brineto.standin.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.UUID;

import static com.brineto.standin.Json.obj;

final class OutsideHosts {

    private final Store store;

    OutsideHosts(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.on("POST", "net/api/v1/upload", this::upload);
        s.open("GET", "files/uploads/{guid}/{name}", this::uploadedFile);
        s.open("GET", "files/(.+)", c -> Files.placeholder(c.arg(1)));
        s.open("GET", "worldtimeapi/api/timezone/(.+)", this::time);
        s.open("GET", "firebase/remote-config", c -> Reply.json(store.seed.get("remoteConfig")));
        s.open("POST", "doorbell/api/applications/{id}/upload", this::doorbellUpload);
        s.open("POST", "doorbell/api/applications/{id}/open", c -> doorbell(c, "doorbellOpens"));
        s.open("POST", "doorbell/api/applications/{id}/submit", c -> doorbell(c, "supportReports"));
        s.open("POST", "site/api/demo-request/{app}", this::demoRequest);
        s.open("GET", "site/wp-json/wp/v2/posts", this::blogPosts);
    }

    /** The blog's posts as WordPress's posts API lists them: newest first, per_page of them (10 by default). */
    private Reply blogPosts(Call c) {
        java.util.List<JsonObject> posts = Json.objects(store.list("blogPosts"));
        posts.sort(java.util.Comparator.comparing((JsonObject p) -> Json.str(p, "date")).reversed());
        // Only per_page is read, and it has no bounds here. The WordPress posts endpoint also
        // pages with page and filters on parameters such as search or categories, which this stub
        // ignores. WordPress answers 400 for a per_page outside 1 to 100, but here 0 gives an
        // empty list, a value over 100 returns that many posts, and a non-numeric value throws.
        int perPage = c.param("per_page") == null ? 10 : Integer.parseInt(c.param("per_page"));
        return Reply.json(Json.arr(posts.subList(0, Math.min(perPage, posts.size()))));
    }

    /** A prospect's demo account request from the school's site form: stored as sent. */
    private Reply demoRequest(Call c) {
        store.received("demoRequests").add(obj("app", c.arg(1), "date", Store.now(), "fields", c.jsonObject()));
        return Reply.json(201, obj("success", true));
    }

    // region uploads

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String name;
        String filename;
        String contentType = "application/octet-stream";
        byte[] bytes;
    }

    private static Part firstFilePart(Call c) {
        String type = c.headers.getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = c.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.bytes = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            if (part.filename != null) {
                return part;
            }
            start = next;
        }
        return null;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) {
                return URLDecoder.decode(p.substring(name.length() + 1).replace("\"", ""), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Reply upload(Call c) {
        Part part = firstFilePart(c);
        if (part == null || part.bytes.length == 0) {
            return Reply.error(400, "No file in the request.");
        }
        String guid = UUID.randomUUID().toString();
        String filename = part.filename.replaceAll("[/\\\\]", "_");
        Store.Upload upload = new Store.Upload(guid, filename, part.contentType, part.bytes, c.userId);
        store.uploads.put(guid, upload);
        return Reply.json(obj("filename", filename, "fileUrl", upload.url(), "guid", guid));
    }

    private Reply uploadedFile(Call c) {
        Store.Upload upload = store.upload(c.arg(1));
        if (upload == null || !upload.filename.equals(c.arg(2))) {
            return Reply.error(404, "Unknown file.");
        }
        return new Reply(200, upload.contentType, upload.bytes);
    }

    // endregion

    /** worldtimeapi.org's answer, with the milliseconds the app's date parser expects. */
    private Reply time(Call c) {
        ZoneId zone;
        try {
            zone = ZoneId.of(c.arg(1));
        } catch (RuntimeException e) {
            return Reply.error(404, "unknown location");
        }
        // Adding timeApiOffset moves the reported clock away from the present, unlike
        // worldtimeapi.org, which always reports the actual current instant.
        ZonedDateTime now = ZonedDateTime.now(zone).plus(store.timeApiOffset);
        String offset = now.getOffset().getId().equals("Z") ? "+00:00" : now.getOffset().getId();
        // datetime and utc_datetime carry three fraction digits where worldtimeapi.org gives six,
        // and the real service's dst, dst_offset, raw_offset, week_number and client_ip fields are
        // left out.
        return Reply.json(obj("abbreviation", now.format(DateTimeFormatter.ofPattern("zzz")),
                "datetime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")) + offset,
                "day_of_week", now.getDayOfWeek().getValue() % 7, "day_of_year", now.getDayOfYear(),
                "timezone", zone.getId(), "unixtime", now.toEpochSecond(), "utc_offset", offset,
                "utc_datetime", now.withZoneSameInstant(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")) + "+00:00"));
    }

    // region doorbell

    private Reply doorbellUpload(Call c) {
        if (c.param("key") == null || c.param("key").isEmpty()) {
            return Reply.error(401, "Missing key.");
        }
        Part part = firstFilePart(c);
        if (part == null) {
            return Reply.error(400, "No file in the request.");
        }
        int id = store.newId();
        store.received("supportAttachments").add(obj("id", id, "application", c.arg(1), "filename", part.filename,
                "text", new String(part.bytes, StandardCharsets.UTF_8)));
        JsonArray ids = new JsonArray();
        ids.add(id);
        return Reply.json(201, ids);
    }

    /** Feedback (or the opening of the dialog) sent to Doorbell: stored with its fields, JSON or form-encoded. */
    private Reply doorbell(Call c, String key) {
        if (c.param("key") == null || c.param("key").isEmpty()) {
            return Reply.error(401, "Missing key.");
        }
        JsonObject fields = c.jsonObject();
        if (fields.size() == 0 && c.body.length > 0) {
            for (String pair : c.text().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        store.received(key).add(obj("application", c.arg(1), "date", Store.now(), "fields", fields));
        return Reply.text(201, "supportReports".equals(key) ? "Feedback sent" : "");
    }

    // endregion
}
