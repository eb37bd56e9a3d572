// Stand-in for the soybean content service (StartupHelper.HOST content.example) and its settings host
// (settings.example: the config): the VideoApi endpoints the app calls, answered from the "soybean" part of
// stubs/backend/catalogue.json (text, picture, gif and video items, comments, config) and the praise, shares and
// comments it keeps while it runs.
// Answers are plain JSON LocalResponse {status, msg, data}; status 200 is success, as StatusPredicate and the
// list and object predicates check. Covers and gifs are paths under the content host, as the item providers prefix them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Backend.array;
import static backend.Backend.data;
import static backend.Backend.json;
import static backend.Backend.list;
import static backend.Backend.media;
import static backend.Backend.obj;
import static backend.Backend.page;
import static backend.Backend.route;
import static backend.Backend.str;

class Soybean {

    /** content id -> the uids that praise it */
    private static final Map<String, Set<String>> PRAISE = new HashMap<>();
    /** "share id" -> count */
    private static final Map<String, Integer> TALLY = new HashMap<>();
    private static final List<JsonObject> COMMENTS = new ArrayList<>();

    static void register() {
        PRAISE.clear();
        TALLY.clear();
        COMMENTS.clear();
        list(soybean().get("comments")).forEach(comment -> addComment(comment.deepCopy()));
        content("/v4-em/content", req -> items(page(filter(c -> "0".equals(req.get("content_type"))
                || str(c, "type").equals(req.get("content_type"))), req.num("content_page"), size(), 1), req));
        // VideoApi.postComment: the comments of content_id, a page at a time (index_id, first page 1).
        content("/v4-em/comment", req -> array(page(comments(req.get("content_id")), req.num("index_id"), size(), 1)));
        content("/v4-em/default/thumb-up", req -> {
            Set<String> praise = praise(req.get("content_id"));
            if (req.num("type") == 1) {
                praise.add(req.get("uid"));
            } else {
                praise.remove(req.get("uid"));
            }
            return obj("praise_num", praise.size(), "praise_tag", praise.contains(req.get("uid")));
        });
        content("/v4-em/default/share", req -> obj("share_num", tally("share " + req.get("content_id"), 1)));
        route("settings", "/api/v3-em/config", req -> reply(soybean().get("config")));
    }

    private static void content(String path, Backend.Answer answer) {
        route("content", path, req -> {
            synchronized (COMMENTS) {
                return reply(answer.answer(req));
            }
        });
    }

    private static Backend.Reply reply(JsonElement data) {
        return json(data == null ? obj("status", 404, "msg", "no such content") : obj("status", 200, "msg", "ok", "data", data));
    }

    private static JsonObject soybean() {
        return data.getAsJsonObject("soybean");
    }

    private static int size() {
        return soybean().get("page_size").getAsInt();
    }

    static JsonObject content(String id) {
        for (JsonObject content : list(soybean().get("content"))) {
            if (str(content, "id").equals(id)) {
                return content;
            }
        }
        return null;
    }

    private static List<JsonObject> filter(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        list(soybean().get("content")).stream().filter(filter).forEach(found::add);
        return found;
    }

    private static Set<String> praise(String id) {
        return PRAISE.computeIfAbsent(id, key -> new HashSet<>());
    }

    private static int tally(String key, int add) {
        return TALLY.merge(key, add, Integer::sum);
    }

    private static void addComment(JsonObject comment) {
        comment.addProperty("id", COMMENTS.size() + 1);
        COMMENTS.add(comment);
    }

    private static List<JsonObject> comments(String contentId) {
        List<JsonObject> found = new ArrayList<>();
        COMMENTS.stream().filter(comment -> str(comment, "content_id").equals(contentId)).forEach(found::add);
        return found;
    }

    /** SoybeanContentInfoPlus as the providers read it: type 1 text, 2 pictures, 3 gifs, 4 video. */
    private static JsonArray items(List<JsonObject> contents, Backend.Req req) {
        JsonArray items = new JsonArray();
        for (JsonObject content : contents) {
            String id = str(content, "id");
            String text = str(content, "content");
            JsonObject item = obj("id", id, "type", str(content, "type"), "title", str(content, "title"),
                    "topic_tag", str(content, "topic_tag"), "content", text, "joke_summary", text.length() > 30 ? text.substring(0, 30) : text,
                    "cover", "img/c/" + id + ".png", "praise_num", String.valueOf(praise(id).size()),
                    "comment_num", String.valueOf(comments(id).size()), "share_num", String.valueOf(tally("share " + id, 0)),
                    "praise_tag", praise(id).contains(req.get("uid")));
            if (content.has("covers")) {
                JsonArray covers = new JsonArray();
                for (int n = 1; n <= content.get("covers").getAsInt(); n++) {
                    covers.add("img/c/" + id + "_" + n + ".png");
                }
                item.add("cover_set", covers);
            }
            if (content.has("gifs")) {
                item.addProperty("gif_num", content.get("gifs").getAsString());
                item.addProperty("gif_cover", "gif/" + id + ".gif");
            }
            if (content.has("dur")) {
                // The video rows play content; the mp4 rows play gif_cover under the content host.
                item.addProperty("content", media("hls/s" + id + "/1/SD/1/index.m3u8"));
                item.addProperty("gif_cover", "hls/s" + id + "/1/SD/1/index.m3u8");
                item.addProperty("video_type", str(content, "video_type"));
                item.addProperty("video_duration", content.get("dur").getAsString());
            }
            items.add(item);
        }
        return items;
    }
}
