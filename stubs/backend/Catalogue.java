// Stand-in for the app's video data server (the api. host of UriConfig.DOMAIN_VIDEO): the app/android_v1.0/*.php
// endpoints of HomeService, VideoService, SearchService, SortFindService and SubjectService, computed from the
// catalogue of stubs/backend/catalogue.json. The engines read every answer with ApiUtils.decodeResponse, so every
// answer is sealed with ResponseEncrypt. Status 0 (search: code 1) is success, as AZJAPIManager checks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

import static backend.Backend.array;
import static backend.Backend.data;
import static backend.Backend.list;
import static backend.Backend.media;
import static backend.Backend.obj;
import static backend.Backend.page;
import static backend.Backend.route;
import static backend.Backend.sealed;
import static backend.Backend.str;

class Catalogue {

    private static final String ALL = "全部";

    static void register() {
        api("getHead.php", req -> obj("cards", tabs()));
        api("getCard.php", Catalogue::card);
        api("getColumn.php", req -> column(req.get("col")));
        api("getApplanmu.php", req -> obj("status", 0, "cars", menu("menu")));
        api("getSubtvip.php", req -> obj("status", 0, "cars", menu("vip")));
        api("getVideoInfo.php", Catalogue::detail);
        api("getvideo.php", req -> play(req, 0));
        api("playvideo.php", req -> play(req, 0));
        api("play.php", req -> play(req, req.num("fromindex")));
        api("getjuji.php", req -> video(req.get("id")) == null ? missing(req) : obj("status", 0, "moves", episodes(video(req.get("id")))));
        api("down.php", req -> video(req.get("id")) == null ? missing(req) : obj("status", 0, "downUri",
                stream(video(req.get("id")), index(req), "SHD", video(req.get("id")).getAsJsonArray("src").get(0).getAsInt())));
        api("getVodList.php", Catalogue::depot);
        api("getTrailerRec.php", req -> obj("status", 0, "data", items(hot(v -> !done(v)), false)));
        api("getRandTrailer.php", req -> {
            List<JsonObject> videos = hot(v -> true);
            Collections.shuffle(videos);
            return obj("code", 0, "videos", items(page(videos, 0, 6, 0), false));
        });
        api("getTimeTable.php", Catalogue::timetable);
        api("getTopHead.php", req -> obj("status", 0, "webCard", ranks()));
        api("getTopList.php", req -> obj("status", 0, "videos", items(page(hot(v -> cid(v) == req.num("wcid")
                && (req.num("filter_id") == 0 || genre(v, req.get("filter_id")))), req.num("current_page"), req.num("size"), 0), false)));
        api("getTrailerTop.php", req -> {
            JsonObject top = data.getAsJsonObject("trailer_top");
            JsonArray areas = top.getAsJsonArray("areas").get(Math.min(Math.max(0, req.num("type")), top.getAsJsonArray("areas").size() - 1)).getAsJsonArray();
            return obj("status", 0, "data", items(hot(v -> cid(v) == top.get("cid").getAsInt()
                    && (areas.size() == 0 || areas.contains(v.get("area")))), false));
        });
        api("getTopicType.php", req -> obj("status", 0, "data", data.get("topic_types")));
        api("getTopicList.php", req -> {
            List<JsonObject> topics = new ArrayList<>();
            list(data.get("topics")).stream().filter(t -> t.get("type").getAsInt() == req.num("id")).forEach(t -> topics.add(topic(t)));
            return obj("status", 0, "current_page", req.num("current_page"), "subjects", array(page(topics, req.num("current_page"), req.num("size"), 0)));
        });
        api("getTopicVod.php", Catalogue::topicVideos);
        api("ser_default.php", req -> obj("code", 1, "key", str(hot(v -> true).get(0), "title"), "data", items(page(hot(v -> true), 0, 10, 0), false)));
        api("ser_suggest.php", req -> {
            JsonArray titles = new JsonArray();
            page(hot(v -> matches(v, req.get("key"))), 0, 10, 0).forEach(v -> titles.add(str(v, "title")));
            return obj("code", 1, "key", req.get("key"), "data", titles);
        });
        api("ser_list.php", req -> obj("code", 1, "key", req.get("key"), "data", items(hot(v -> matches(v, req.get("key"))), false)));
    }

    private static void api(String name, Backend.Answer answer) {
        route("api", "/app/android_v1.0/" + name, req -> sealed(answer.answer(req)));
    }

    static JsonObject video(String id) {
        for (JsonObject video : list(data.get("videos"))) {
            if (str(video, "id").equals(id)) {
                return video;
            }
        }
        return null;
    }

    /** The videos that pass, most viewed first. */
    private static List<JsonObject> hot(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        list(data.get("videos")).stream().filter(filter).forEach(found::add);
        found.sort(Comparator.comparingInt((JsonObject v) -> v.get("views").getAsInt()).reversed());
        return found;
    }

    private static int cid(JsonObject video) {
        return video.get("cid").getAsInt();
    }

    private static boolean done(JsonObject video) {
        return video.get("done").getAsBoolean();
    }

    private static boolean genre(JsonObject video, String id) {
        return video.getAsJsonArray("g").contains(new JsonPrimitive(id));
    }

    private static JsonObject category(int cid) {
        for (JsonObject category : list(data.get("categories"))) {
            if (category.get("cid").getAsInt() == cid) {
                return category;
            }
        }
        return null;
    }

    private static boolean matches(JsonObject video, String key) {
        return !key.isEmpty() && (str(video, "title").contains(key) || str(video, "actor").contains(key)
                || str(video, "director").contains(key) || genres(video).contains(key));
    }

    private static String genres(JsonObject video) {
        List<String> names = new ArrayList<>();
        for (JsonObject genre : list(category(cid(video)).get("genres"))) {
            if (genre(video, str(genre, "id"))) {
                names.add(str(genre, "title"));
            }
        }
        return String.join(" ", names);
    }

    private static String clarity(JsonObject video) {
        int episodes = video.get("eps").getAsInt();
        return episodes == 1 ? "HD" : done(video) ? episodes + "集全" : "更新至" + episodes + "集";
    }

    /**
     * One video with the fields of every bean that lists videos (bean.VideoInfo, db.bean.VideoInfo, MediaInfo,
     * SjVideo, SjPursue, SVideo); wide ones take the landscape picture as pic.
     */
    static JsonObject item(JsonObject video, boolean wide) {
        String id = str(video, "id");
        String upright = media("img/v/" + id + ".png");
        String landscape = media("img/h/" + id + ".png");
        int episodes = video.get("eps").getAsInt();
        return obj("id", video.get("id"), "index", episodes, "maximum", episodes, "new", episodes, "title", str(video, "title"),
                "name", str(video, "title"), "pic", wide ? landscape : upright, "vPic", upright, "img", upright,
                "img_url", upright, "v_img_url", upright, "h_img_url", landscape, "description", str(video, "des"),
                "des", str(video, "des"), "sub_title", str(video, "des"), "type", genres(video), "country", str(video, "area"),
                "area", str(video, "area"), "year", str(video, "year"), "time", str(video, "year"), "actor", str(video, "actor"),
                "director", str(video, "director"), "clarity", clarity(video), "quality", clarity(video), "update", clarity(video),
                "grade", str(video, "score"), "score", str(video, "score"), "viewNum", video.get("views"), "follow", str(video, "views"),
                "trend", video.get("trend"), "viewType", 0, "ispast", done(video), "qkid", str(video, "cid"));
    }

    private static JsonArray items(List<JsonObject> videos, boolean wide) {
        JsonArray items = new JsonArray();
        videos.forEach(video -> items.add(item(video, wide)));
        return items;
    }

    private static JsonArray episodes(JsonObject video) {
        JsonArray episodes = new JsonArray();
        int count = video.get("eps").getAsInt();
        for (int i = 1; i <= count; i++) {
            episodes.add(obj("index", i, "title", String.valueOf(i), "longTitle", str(video, "title") + " 第" + i + "集",
                    "remark", i == count && !done(video)));
        }
        return episodes;
    }

    /** The episode asked for, 1 to the video's count. */
    private static int index(Backend.Req req) {
        return Math.max(1, Math.min(req.num("index"), video(req.get("id")).get("eps").getAsInt()));
    }

    private static JsonObject missing(Backend.Req req) {
        return obj("status", 404, "message", "no video " + req.get("id"));
    }

    static String stream(JsonObject video, int index, String quality, int source) {
        return media("hls/" + str(video, "id") + "/" + index + "/" + quality + "/" + source + "/index.m3u8");
    }

    /** getHead.php: the channel tabs; a category's tab carries its filter keys and its depot (genres, areas, years). */
    private static JsonArray tabs() {
        JsonArray cards = new JsonArray();
        List<JsonObject> tabs = list(data.get("tabs"));
        for (int i = 0; i < tabs.size(); i++) {
            JsonObject tab = tabs.get(i).deepCopy();
            int cid = tab.get("cid").getAsInt();
            tab.addProperty("oldCid", cid);
            tab.addProperty("tabindex", i);
            JsonObject category = category(cid);
            if (category != null) {
                List<JsonObject> genres = list(category.get("genres"));
                JsonArray keys = new JsonArray();
                JsonArray genreCards = new JsonArray();
                genreCards.add(obj("id", "0", "title", ALL));
                for (JsonObject genre : genres) {
                    if (keys.size() < 2) {
                        keys.add(obj("title", str(genre, "title"), "key", obj("genres", str(genre, "id"), "area", ALL, "time", ALL)));
                    }
                    genreCards.add(obj("id", str(genre, "id"), "title", str(genre, "title")));
                }
                TreeSet<String> areas = new TreeSet<>();
                TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
                hot(v -> cid(v) == cid).forEach(v -> {
                    areas.add(str(v, "area"));
                    years.add(str(v, "year"));
                });
                tab.add("depot_key", keys);
                tab.add("depotpar", obj("genres", "0", "area", ALL, "time", ALL));
                tab.add("depot", obj("genres", genreCards, "area", titles(areas), "time", titles(years)));
            }
            cards.add(tab);
        }
        return cards;
    }

    private static JsonArray titles(TreeSet<String> values) {
        JsonArray titles = new JsonArray();
        titles.add(obj("title", ALL));
        values.forEach(value -> titles.add(obj("title", value)));
        return titles;
    }

    private static JsonObject box(String type, String title, List<JsonObject> videos) {
        int show = "banner".equals(type) ? 5 : 6;
        return obj("type", type, "title", title, "show_num", show, "pager", 0, "videos", items(page(videos, 0, show, 0), !"vertical".equals(type)));
    }

    /** getCard.php: a banner of the channel's most viewed, then a box per category (home) or per genre, and the tools. */
    private static JsonObject card(Backend.Req req) {
        int cid = req.num("tabcid");
        JsonObject category = category(cid);
        if (cid != 0 && category == null) {
            return obj("status", 404, "message", "no channel " + cid);
        }
        List<JsonObject> boxes = new ArrayList<>();
        boxes.add(box("banner", "", hot(v -> cid == 0 || cid(v) == cid)));
        JsonArray tools = new JsonArray();
        if (cid == 0) {
            for (JsonObject each : list(data.get("categories"))) {
                boxes.add(box(str(each, "box"), str(each, "title"), hot(v -> cid(v) == each.get("cid").getAsInt())));
            }
            List<JsonObject> own = list(data.get("tools"));
            for (int i = 0; i < own.size(); i++) {
                JsonObject tool = own.get(i).deepCopy();
                tool.addProperty("img", media("img/t/" + i + ".png"));
                tools.add(tool);
            }
        } else {
            for (JsonObject genre : list(category.get("genres"))) {
                List<JsonObject> found = hot(v -> cid(v) == cid && genre(v, str(genre, "id")));
                if (!found.isEmpty()) {
                    boxes.add(box(str(category, "box"), str(genre, "title"), found));
                }
                tools.add(obj("name", str(genre, "title"), "title", str(genre, "title"), "type", "jump_depot",
                        "dKey", obj("genres", str(genre, "id"), "area", ALL, "time", ALL)));
            }
        }
        return obj("status", 0, "last_ts", System.currentTimeMillis() / 1000, "subject", tools, "boxes", array(boxes));
    }

    /** getColumn.php: the boxes of a column of the data, each a filter over the catalogue. */
    private static JsonObject column(String col) {
        JsonElement specs = data.getAsJsonObject("columns").get(col);
        if (specs == null) {
            return obj("status", 404, "message", "no column " + col);
        }
        List<JsonObject> boxes = new ArrayList<>();
        for (JsonObject spec : list(specs)) {
            List<JsonObject> found = hot(v -> (!spec.has("cid") || cid(v) == spec.get("cid").getAsInt())
                    && (!spec.has("genre") || genre(v, str(spec, "genre")))
                    && (!spec.has("done") || done(v) == spec.get("done").getAsBoolean())
                    && (!spec.has("area") || str(v, "area").equals(str(spec, "area")))
                    && (!spec.has("min_score") || v.get("score").getAsDouble() >= spec.get("min_score").getAsDouble()));
            if ("year".equals(str(spec, "sort"))) {
                found.sort(Comparator.comparing((JsonObject v) -> str(v, "year")).reversed());
            }
            boxes.add(box(spec.has("type") ? str(spec, "type") : "vertical", str(spec, "title"), found));
        }
        return obj("status", 0, "last_ts", System.currentTimeMillis() / 1000, "boxes", array(boxes));
    }

    private static JsonArray menu(String name) {
        JsonArray menu = new JsonArray();
        for (JsonObject entry : list(data.get(name))) {
            JsonObject copy = entry.deepCopy();
            copy.addProperty("img", media("img/c/" + str(entry, "col") + ".png"));
            menu.add(copy);
        }
        return menu;
    }

    /** getVideoInfo.php: the video, its episodes, the same channel's, the most viewed elsewhere, the same topics'. */
    private static JsonObject detail(Backend.Req req) {
        JsonObject video = video(req.get("id"));
        if (video == null) {
            return missing(req);
        }
        JsonObject current = item(video, true);
        current.addProperty("index", index(req));
        // the detail screen reads the channel's name as the video's type (电影, 综艺...)
        current.addProperty("type", str(category(cid(video)), "title"));
        List<JsonObject> topics = new ArrayList<>();
        list(data.get("topics")).stream().filter(t -> t.getAsJsonArray("videos").contains(video.get("id"))).forEach(topics::add);
        return obj("status", 0, "current_video", current, "current_juji_info", episodes(video),
                "recommend_videos", items(page(hot(v -> v != video && cid(v) == cid(video)), 0, 6, 0), false),
                "public_videos", items(page(hot(v -> cid(v) != cid(video)), 0, 6, 0), false),
                "sync_videos", items(hot(v -> v != video && topics.stream().anyMatch(t -> t.getAsJsonArray("videos").contains(v.get("id")))), false),
                "recommend_ad_apps", new JsonArray());
    }

    /** getvideo.php, playvideo.php, play.php: the episode's streams in three qualities from a source (line) of the video. */
    private static JsonObject play(Backend.Req req, int from) {
        JsonObject video = video(req.get("id"));
        if (video == null) {
            return missing(req);
        }
        int index = index(req);
        JsonArray sources = video.getAsJsonArray("src");
        int source = sources.contains(new JsonPrimitive(from)) ? from : sources.get(0).getAsInt();
        String line = "";
        for (JsonObject each : list(data.get("sources"))) {
            if (each.get("id").getAsInt() == source) {
                line = str(each, "name");
            }
        }
        int episodes = video.get("eps").getAsInt();
        JsonObject msg = obj("id", str(video, "id"), "index", String.valueOf(index),
                "title", str(video, "title"), "pic", media("img/h/" + str(video, "id") + ".png"),
                "type", str(category(cid(video)), "title"), "video_type", str(video, "cid"), "qkid", String.valueOf(source),
                "clarity", clarity(video), "maximum", episodes, "past", done(video), "from", line, "activefrom", sources,
                "currentfrom", source, "start_time", video.has("head") ? video.get("head").getAsInt() : 0,
                "end_time", video.has("tail") ? video.get("tail").getAsInt() : 0, "lastDuration", 0);
        for (String quality : new String[]{"SD", "HD", "SHD"}) {
            msg.add(quality, obj("url", stream(video, index, quality, source), "header", new JsonObject()));
        }
        return obj("status", 0, "msg", msg);
    }

    /** getVodList.php: the depot, filtered by channel, genre id, area and year, a page at a time (first page 1). */
    private static JsonObject depot(Backend.Req req) {
        String genre = req.get("genres");
        String area = req.get("area");
        String time = req.get("time");
        List<JsonObject> found = hot(v -> (req.num("cid") == 0 || cid(v) == req.num("cid"))
                && (genre.isEmpty() || "0".equals(genre) || genre(v, genre))
                && (area.isEmpty() || ALL.equals(area) || area.equals(str(v, "area")))
                && (time.isEmpty() || ALL.equals(time) || time.equals(str(v, "year"))));
        int page = Math.max(1, req.num("page"));
        return obj("status", 0, "current_page", page, "subjects", items(page(found, page, data.get("page_size").getAsInt(), 1), false));
    }

    /** getTimeTable.php: for today and the six days after, what of the type's channel airs that weekday. */
    private static JsonObject timetable(Backend.Req req) {
        List<JsonObject> types = list(data.get("timetable"));
        int cid = types.get(Math.min(Math.max(0, req.num("type")), types.size() - 1)).get("cid").getAsInt();
        JsonArray days = new JsonArray();
        for (int d = 0; d < 7; d++) {
            JsonPrimitive weekday = new JsonPrimitive(LocalDate.now().plusDays(d).getDayOfWeek().getValue());
            days.add(obj("mediaList", items(hot(v -> (cid == 0 || cid(v) == cid) && !done(v)
                    && v.has("days") && v.getAsJsonArray("days").contains(weekday)), false)));
        }
        JsonArray typeList = new JsonArray();
        types.forEach(type -> typeList.add(str(type, "title")));
        return obj("status", 0, "data", days, "typeList", typeList);
    }

    /** getTopHead.php: a rank per category, filtered by its genres. */
    private static JsonArray ranks() {
        JsonArray ranks = new JsonArray();
        for (JsonObject category : list(data.get("categories"))) {
            JsonArray keys = new JsonArray();
            JsonArray ids = new JsonArray();
            keys.add(ALL);
            ids.add(0);
            for (JsonObject genre : list(category.get("genres"))) {
                keys.add(str(genre, "title"));
                ids.add(genre.get("id").getAsInt());
            }
            ranks.add(obj("wcId", category.get("cid"), "title", str(category, "title") + "榜", "filterKeys", keys, "filterIds", ids));
        }
        return ranks;
    }

    private static JsonObject topic(JsonObject topic) {
        String id = str(topic, "id");
        return obj("id", topic.get("id"), "title", str(topic, "title"), "sub_title", str(topic, "sub_title"),
                "img_url", media("img/h/p" + id + ".png"), "h_img_url", media("img/h/p" + id + ".png"),
                "v_img_url", media("img/v/p" + id + ".png"), "pic", media("img/h/p" + id + ".png"),
                "index", topic.getAsJsonArray("videos").size());
    }

    /** getTopicVod.php: the topic, its videos in order and the other topics of its type. */
    private static JsonObject topicVideos(Backend.Req req) {
        for (JsonObject topic : list(data.get("topics"))) {
            if (str(topic, "id").equals(req.get("id"))) {
                List<JsonObject> videos = new ArrayList<>();
                topic.getAsJsonArray("videos").forEach(id -> videos.add(video(id.getAsString())));
                List<JsonObject> others = new ArrayList<>();
                list(data.get("topics")).stream().filter(t -> t != topic && t.get("type").equals(topic.get("type")))
                        .forEach(t -> others.add(topic(t)));
                return obj("status", 0, "topic", topic(topic), "list", items(videos, false), "suject", array(others));
            }
        }
        return obj("status", 404, "message", "no topic " + req.get("id"));
    }
}
