// Stand-in for the app's user server (the aadold. host of UriConfig.MANAGE_URL): UserService's api/zj/v1/user/*
// (verification codes, mobile and third-party login, binding, profile), the collections (api/user/*VideoRecord) and
// the follows (api/video/*). The users of stubs/backend/catalogue.json are there from the start; the codes it issues
// are printed; users, collections and follows are kept per user while it runs. UserEngineImpl reads what it asks
// through its encrypting service, and the profile update, with ApiUtils.decodeResponse, so those answers are sealed;
// the collections go through its plain service and are plain JSON. Code 1 is success, as AZJAPIManager checks;
// third-party login answers 2 while the account has no mobile number, bindThird 2 when another user holds the account.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static backend.Backend.array;
import static backend.Backend.data;
import static backend.Backend.json;
import static backend.Backend.list;
import static backend.Backend.media;
import static backend.Backend.obj;
import static backend.Backend.route;
import static backend.Backend.sealed;
import static backend.Backend.str;

class Users {

    private static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    /** The last code issued per mobile number. */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, Map<String, JsonObject>> FOLLOWS = new HashMap<>();
    private static final Map<String, Map<String, JsonObject>> COLLECTS = new HashMap<>();
    private static final Map<String, byte[]> AVATARS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int next;

    static void register() {
        USERS.clear();
        CODES.clear();
        FOLLOWS.clear();
        COLLECTS.clear();
        AVATARS.clear();
        next = 20001;
        list(data.get("users")).forEach(user -> USERS.put(str(user, "uid"), user.deepCopy()));
        user("/api/zj/v1/user/getMobileVerify", Users::issueCode);
        user("/api/zj/v1/user/mobileLogin", Users::mobileLogin);
        user("/api/zj/v1/user/thirdPartyLogin", Users::thirdPartyLogin);
        user("/api/zj/v1/user/firstBindMobile", Users::firstBindMobile);
        user("/api/zj/v1/user/bindMobile", req -> withUser(req, user -> {
            JsonObject holder = find("mobile", req.get("mobile"));
            if (holder != null && holder != user) {
                return result(0, "该手机号已绑定其他账号");
            }
            if (!verified(req)) {
                return result(0, "验证码错误");
            }
            user.addProperty("mobile", req.get("mobile"));
            return result(1, "绑定成功");
        }));
        user("/api/zj/v1/user/checkBindMobile", req -> withUser(req, user -> !str(user, "mobile").equals(req.get("mobile"))
                ? result(0, "手机号与账号不符") : verified(req) ? result(1, "验证成功") : result(0, "验证码错误")));
        user("/api/zj/v1/user/bindThird", Users::bindThird);
        user("/api/zj/v1/user/checkBand", req -> withUser(req, user -> {
            JsonObject from = USERS.get(req.get("bd_fuid"));
            String platform = platform(req.get("type"));
            if (from == null || from == user) {
                return result(0, "没有要转移的账号");
            }
            user.add(platform + "_uid", from.remove(platform + "_uid"));
            user.add(platform + "_nickname", from.remove(platform + "_nickname"));
            return obj("code", 1, "msg", "绑定成功", "data", platforms(user, req.get("type")));
        }));
        user("/api/zj/v1/user/untieThird", req -> withUser(req, user -> {
            user.remove(platform(req.get("type")) + "_uid");
            user.remove(platform(req.get("type")) + "_nickname");
            return result(1, "解绑成功");
        }));
        user("/api/zj/v1/user/myUserInfo", req -> withUser(req, user -> obj("code", 1, "msg", "ok", "data", view(user))));
        user("/api/zj/v1/user/update", req -> withUser(req, user -> {
            if (!req.get("nickname").isEmpty()) {
                user.addProperty("nickname", req.get("nickname"));
            }
            if (!req.get("gender").isEmpty()) {
                user.addProperty("gender", req.get("gender"));
            }
            if (req.file != null) {
                AVATARS.put(str(user, "uid"), req.file);
                user.addProperty("avatar", "http://" + req.host + "/avatar/" + str(user, "uid") + ".jpg?v=" + req.file.length);
            }
            return obj("code", 1, "msg", "修改成功", "data", view(user));
        }));
        route("*", "/avatar/", req -> {
            byte[] avatar = AVATARS.get(req.path.substring(8).replace(".jpg", ""));
            return avatar == null ? Backend.text(404, "no avatar " + req.path) : new Backend.Reply(200, "image/jpeg", avatar);
        });
        // UserEngineImpl calls the collections through its plain service: plain JSON.
        plain("/api/user/addVideoRecord", req -> withUser(req, user -> {
            kept(COLLECTS, req).put(req.get("video_id"), obj("video_id", req.get("video_id"), "title", req.get("title"),
                    "sub_title", req.get("sub_title"), "img", req.get("img"), "index", req.get("index"), "time", System.currentTimeMillis()));
            return result(1, "收藏成功");
        }));
        plain("/api/user/getVideoRecord", req -> withUser(req, user -> {
            List<JsonObject> collected = new ArrayList<>(kept(COLLECTS, req).values());
            Collections.reverse(collected);
            return obj("code", 1, "msg", "ok", "data", array(collected));
        }));
        plain("/api/user/deleteVideoRecord", req -> withUser(req, user -> result(1, "删除" + remove(COLLECTS, req) + "条")));
        user("/api/video/follow", req -> withUser(req, user -> {
            kept(FOLLOWS, req).put(req.get("video_id"), obj("video_id", req.get("video_id"), "title", req.get("title"),
                    "img", req.get("img"), "index", req.num("index"), "video_progress", 0, "video_length", 0));
            return result(1, "追剧成功");
        }));
        user("/api/video/unfollow", req -> withUser(req, user -> result(1, "取消" + remove(FOLLOWS, req) + "部")));
        user("/api/video/followList", req -> withUser(req, user -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject follow : kept(FOLLOWS, req).values()) {
                JsonObject video = Catalogue.video(str(follow, "video_id"));
                JsonObject item = video != null ? Catalogue.item(video, false) : obj("id", follow.get("video_id"), "title", follow.get("title"));
                item.add("pic", follow.get("img"));
                item.add("index", follow.get("index"));
                item.add("video_progress", follow.get("video_progress"));
                item.add("video_length", follow.get("video_length"));
                videos.add(item);
            }
            return obj("code", 1, "msg", "ok", "videos", array(videos));
        }));
        user("/api/video/changeFollowsProgress", req -> withUser(req, user -> {
            JsonObject follow = kept(FOLLOWS, req).get(req.get("video_id"));
            if (follow == null) {
                return result(0, "未追剧");
            }
            follow.addProperty("index", req.num("index"));
            follow.addProperty("video_progress", req.num("video_progress"));
            follow.addProperty("video_length", req.num("video_length"));
            return result(1, "ok");
        }));
    }

    private static void user(String path, Backend.Answer answer) {
        route("aadold", path, req -> {
            synchronized (USERS) {
                return sealed(answer.answer(req));
            }
        });
    }

    private static void plain(String path, Backend.Answer answer) {
        route("aadold", path, req -> {
            synchronized (USERS) {
                return json(answer.answer(req));
            }
        });
    }

    private static JsonObject result(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    private static JsonObject withUser(Backend.Req req, Function<JsonObject, JsonObject> answer) {
        JsonObject user = USERS.get(req.get("uid"));
        return user == null ? result(0, "用户不存在") : answer.apply(user);
    }

    private static JsonObject find(String field, String value) {
        for (JsonObject user : USERS.values()) {
            if (!value.isEmpty() && str(user, field).equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** A new user of the given login type; login() gives it its token. */
    private static JsonObject create(String type) {
        String uid = String.valueOf(next++);
        JsonObject user = obj("uid", uid, "type", type, "nickname", "用户" + uid, "gender", "0");
        USERS.put(uid, user);
        return user;
    }

    /** UserInfo as the app reads it: the user with a fresh avatar default and the collections (mVideoCollected). */
    private static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        if (str(user, "avatar").isEmpty()) {
            view.addProperty("avatar", media("img/a/u" + str(user, "uid") + ".png"));
        }
        view.add("mVideoCollected", array(new ArrayList<>(COLLECTS.getOrDefault(str(user, "uid"), new LinkedHashMap<>()).values())));
        return view;
    }

    private static JsonObject login(JsonObject user, int code, String deviceToken) {
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("device_token", deviceToken);
        return obj("code", code, "msg", code == 1 ? "登录成功" : "请绑定手机号", "data", view(user));
    }

    /** "1" is QQ and "2" WeChat (UserManager.getPlatformType). */
    private static String platform(String type) {
        return "1".equals(type) ? "qq" : "wx";
    }

    private static JsonObject platforms(JsonObject user, String type) {
        return obj("qq_uid", str(user, "qq_uid"), "qq_nickname", str(user, "qq_nickname"), "wx_uid", str(user, "wx_uid"),
                "wx_nickname", str(user, "wx_nickname"), "type", type);
    }

    private static boolean verified(Backend.Req req) {
        String code = CODES.get(req.get("mobile"));
        if (code == null || !code.equals(req.get("mobile_code"))) {
            return false;
        }
        CODES.remove(req.get("mobile"));
        return true;
    }

    private static JsonObject issueCode(Backend.Req req) {
        if (!req.get("mobile").matches("1\\d{10}")) {
            return result(0, "手机号格式不正确");
        }
        // Six digits: the app's code fields take six and enable their commit buttons at six.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(req.get("mobile"), code);
        System.out.println("backend: verification code " + code + " for " + req.get("mobile") + " (code_type " + req.get("code_type") + ")");
        return result(1, "验证码已发送");
    }

    private static JsonObject mobileLogin(Backend.Req req) {
        if (!verified(req)) {
            return result(0, "验证码错误");
        }
        JsonObject user = find("mobile", req.get("mobile"));
        if (user == null) {
            user = create("0");
            user.addProperty("mobile", req.get("mobile"));
        }
        return login(user, 1, req.get("device_token"));
    }

    private static JsonObject thirdPartyLogin(Backend.Req req) {
        String platform = platform(req.get("type"));
        JsonObject user = find(platform + "_uid", req.get("open_id"));
        if (user == null) {
            user = create(req.get("type"));
            user.addProperty(platform + "_uid", req.get("open_id"));
            user.addProperty(platform + "_nickname", req.get("nickname"));
            user.addProperty("nickname", req.get("nickname"));
            user.addProperty("avatar", req.get("avatar"));
            user.addProperty("gender", req.get("gender"));
        }
        return login(user, str(user, "mobile").isEmpty() ? 2 : 1, req.get("device_token"));
    }

    /**
     * Binds a mobile number to a new third-party user; a number that has a user already takes the third-party account over.
     * is_register 0 (the bind screen's "not now") logs the user in as it is.
     */
    private static JsonObject firstBindMobile(Backend.Req req) {
        return withUser(req, user -> {
            if ("0".equals(req.get("is_register"))) {
                // 暂不绑定: the user logs in without a number.
                return login(user, 1, req.get("device_token"));
            }
            if (!verified(req)) {
                return result(0, "验证码错误");
            }
            JsonObject holder = find("mobile", req.get("mobile"));
            if (holder != null && holder != user) {
                for (String field : new String[]{"qq_uid", "qq_nickname", "wx_uid", "wx_nickname"}) {
                    if (user.has(field)) {
                        holder.add(field, user.get(field));
                    }
                }
                USERS.remove(str(user, "uid"));
                return login(holder, 1, req.get("device_token"));
            }
            user.addProperty("mobile", req.get("mobile"));
            return login(user, 1, req.get("device_token"));
        });
    }

    private static JsonObject bindThird(Backend.Req req) {
        return withUser(req, user -> {
            String platform = platform(req.get("type"));
            JsonObject holder = find(platform + "_uid", req.get("open_id"));
            if (holder != null && holder != user) {
                return obj("code", 2, "msg", "该账号已绑定其他用户", "data",
                        obj("bd_fuid", str(holder, "uid"), "bd_uid", str(user, "uid"), "type", req.get("type")));
            }
            user.addProperty(platform + "_uid", req.get("open_id"));
            user.addProperty(platform + "_nickname", req.get("nickname"));
            return obj("code", 1, "msg", "绑定成功", "data", platforms(user, req.get("type")));
        });
    }

    private static Map<String, JsonObject> kept(Map<String, Map<String, JsonObject>> lists, Backend.Req req) {
        return lists.computeIfAbsent(req.get("uid"), uid -> new LinkedHashMap<>());
    }

    /** Removes the ids of the JSON array in video_ids (UserEngineImpl sends Gson's "[3,7]"); returns how many went. */
    private static int remove(Map<String, Map<String, JsonObject>> lists, Backend.Req req) {
        int removed = 0;
        for (JsonElement id : JsonParser.parseString(req.get("video_ids")).getAsJsonArray()) {
            removed += kept(lists, req).remove(id.getAsString()) != null ? 1 : 0;
        }
        return removed;
    }
}
