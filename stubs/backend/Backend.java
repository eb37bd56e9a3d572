// Stand-in for every server the app calls (the app's hosts api./cfg./aad./aadold./faxian. on UriConfig.MAIN_DOMAIN and
// count. of UriConfig.STATISTICS_URL, ip.taobao.com, int.dpool.sina.com.cn, and the soybean hosts content.example
// and settings.example): one HTTP server on loopback. The JVM proxy setting (http.proxyHost /
// http.proxyPort) sends every plain-HTTP request of the app here, so a request names its host in the Host header;
// the server dispatches on the host's first label and the path. It answers from stubs/backend/catalogue.json and
// from what it keeps while it runs (Catalogue, Users, Soybean); this class holds the server, the request reading
// (form fields, the "par" field that BaseEngineImpl encodes with com.qy.encrypt, multipart), the configuration,
// statistics and look-up answers, and the generated media (m3u8 playlists, .ts segments, pictures, apk files).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.ResponseEncrypt;
import com.qy.encrypt.UrlEncrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Backend {

    /** The data file, relative to the project directory (the working directory of mvn and of the start command). */
    static final String DATA = "stubs/backend/catalogue.json";

    static final Gson GSON = new Gson();
    static JsonObject data;

    interface Route {
        Reply answer(Req req) throws Exception;
    }

    /** The data of an answer, which a route then wraps as its host does. */
    interface Answer {
        JsonElement answer(Req req);
    }

    /** "label path" -> route, label = the first label of the host; "* /seg/" serves every path under /seg/ on any host. */
    private static final Map<String, Route> ROUTES = new HashMap<>();
    /** Statistics accepted, counted per host label and action. */
    private static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend listening on 127.0.0.1:" + port
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }

    /** Loads the data, starts with empty run-time state and returns the port (0 picks a free one). */
    public static synchronized int start(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(DATA), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        ROUTES.clear();
        COUNTS.clear();
        route("cfg", "/api/v2/config", req -> sealed(obj("code", 200, "msg", "ok", "data", data.get("app"))));
        route("aad", "/api/v1/ads", req -> sealed(obj("code", 200, "msg", "ok", "data", data.get("ads"))));
        route("faxian", "/", Backend::appDown);
        route("ip", "/service/getIpInfo.php", req -> json(obj("code", 0, "data",
                obj("ip", req.get("ip"), "isp", byPrefix("isp", req.get("ip")).get("isp")))));
        route("int", "/iplookup/iplookup.php", req -> {
            JsonObject city = byPrefix("cities", req.remote);
            city.addProperty("ret", 1);
            return text("application/javascript", "var remote_ip_info = " + city + ";");
        });
        route("count", "/", req -> json(obj("code", 1, "msg", req.get("act") + ":" + count("count", req.get("act")))));
        route("*", "/hls/", Backend::hls);
        route("*", "/img/", req -> picture(req.path, "png"));
        route("*", "/gif/", req -> picture(req.path, "gif"));
        route("*", "/apk/", Backend::apk);
        Catalogue.register();
        Users.register();
        Soybean.register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
            server = null;
        }
    }

    static void route(String label, String path, Route route) {
        ROUTES.put(label + " " + path, route);
    }

    static int count(String label, String action) {
        return COUNTS.merge(label + " " + action, 1, Integer::sum);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(exchange);
            Route route = ROUTES.get(req.label + " " + req.path);
            if (route == null && req.path.indexOf('/', 1) > 0) {
                route = ROUTES.get("* " + req.path.substring(0, req.path.indexOf('/', 1) + 1));
            }
            reply = route == null ? text(404, "no such endpoint: " + req.host + req.path) : route.answer(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = text(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head) {
            exchange.getResponseBody().write(reply.body);
        }
        exchange.close();
    }

    /** A request as the app sends it: query and form fields in one map, a decoded "par" field merged in. */
    static class Req {
        final String host;
        final String label;
        final String path;
        final String remote;
        final Map<String, String> fields = new HashMap<>();
        byte[] file;

        Req(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader != null ? hostHeader : String.valueOf(uri.getHost());
            label = host.split("[.:]")[0];
            // Retrofit sends "play.php " of VideoService as it is written, with the blank encoded.
            path = uri.getPath().trim();
            remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            decode(uri.getRawQuery(), true);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                decode(new String(body, StandardCharsets.UTF_8), true);
            }
            String par = fields.remove("par");
            if (par != null) {
                // BaseEngineImpl joins the fields as name=value&... without escaping, then encodes the text.
                decode(new UrlEncrypt(new String(new RandomGetter().get64Bytes1()).toCharArray()).decrypt(par), false);
            }
        }

        private void decode(String text, boolean escaped) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int at = pair.indexOf('=');
                String name = at < 0 ? pair : pair.substring(0, at);
                String value = at < 0 ? "" : pair.substring(at + 1);
                fields.put(escaped ? URLDecoder.decode(name, StandardCharsets.UTF_8) : name,
                        escaped ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
            }
        }

        /** The parts of UserService.modifyUserInfo: "par" (encoded fields) and the file part "avatar". */
        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                String content = part.substring(split + 4, part.length() - 2);
                if (part.substring(0, split).contains("filename=")) {
                    file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        int num(String name) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(JsonElement element) {
        return new Reply(200, "application/json; charset=utf-8", element.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An answer that the app reads with ApiUtils.decodeResponse, which runs ResponseEncrypt.decrypt first. */
    static Reply sealed(JsonElement element) {
        return new Reply(200, "text/plain; charset=utf-8", ResponseEncrypt.encrypt(element.toString()).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(String type, String text) {
        return new Reply(200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object of name/value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    static List<JsonObject> list(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        array.getAsJsonArray().forEach(item -> list.add(item.getAsJsonObject()));
        return list;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static String str(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /** page (first page = base) of size items. */
    static <T> List<T> page(List<T> items, int page, int size, int base) {
        int from = Math.max(0, page - base) * size;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** An address on the media host of the data. */
    static String media(String path) {
        return str(data, "media") + path;
    }

    /** The entry of the data list whose prefix begins the address, for the ISP and the city look-ups. */
    private static JsonObject byPrefix(String name, String address) {
        for (JsonObject entry : list(data.get(name))) {
            if (address.startsWith(str(entry, "prefix"))) {
                JsonObject found = entry.deepCopy();
                found.remove("prefix");
                return found;
            }
        }
        return obj("isp", "");
    }

    /** DownloadAppService: the app whose package is appid; its file is a generated apk on the media host. */
    private static Reply appDown(Req req) {
        for (JsonObject app : list(data.get("apps"))) {
            if (str(app, "package").equals(req.get("appid"))) {
                JsonObject appall = app.deepCopy();
                appall.addProperty("appurl", media("apk/" + req.get("appid") + ".apk"));
                appall.addProperty("appimg", media("img/a/" + str(app, "id") + ".png"));
                appall.addProperty("appicon", media("img/a/" + str(app, "id") + ".png"));
                return json(obj("code", 1, "msg", "ok", "type", 1, "htmlurl", "", "appall", appall));
            }
        }
        return json(obj("code", 0, "msg", "no app " + req.get("appid")));
    }

    /** /hls/{video}/{index}/{quality}/{source}/index.m3u8 and .../seg{n}.ts: ten-second segments over the item's length. */
    private static Reply hls(Req req) {
        String[] parts = req.path.split("/");
        if (parts.length != 7) {
            return text(404, "no such stream: " + req.path);
        }
        String id = parts[2];
        JsonObject item = id.startsWith("s") ? Soybean.content(id.substring(1)) : Catalogue.video(id);
        if (item == null) {
            return text(404, "no such video: " + id);
        }
        int segments = Math.max(1, item.get("dur").getAsInt() / 10);
        if (parts[6].equals("index.m3u8")) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < segments; i++) {
                playlist.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
            }
            return text("application/vnd.apple.mpegurl", playlist.append("#EXT-X-ENDLIST\n").toString());
        }
        Matcher segment = Pattern.compile("seg(\\d+)\\.ts").matcher(parts[6]);
        if (!segment.matches() || Integer.parseInt(segment.group(1)) >= segments) {
            return text(404, "no such segment: " + req.path);
        }
        // Eight MPEG-TS null packets (sync byte 0x47, PID 0x1FFF) whose payload names the segment.
        byte[] name = req.path.getBytes(StandardCharsets.UTF_8);
        byte[] ts = new byte[188 * 8];
        for (int p = 0; p < 8; p++) {
            ts[p * 188] = 0x47;
            ts[p * 188 + 1] = 0x1F;
            ts[p * 188 + 2] = (byte) 0xFF;
            ts[p * 188 + 3] = (byte) (0x10 | p);
            for (int i = 4; i < 188; i++) {
                ts[p * 188 + i] = name[(i - 4) % name.length];
            }
        }
        return new Reply(200, "video/mp2t", ts);
    }

    /** /img/{kind}/{key}.png, /gif/{key}.gif: a plain picture whose colour comes from the path; "v" pictures are upright. */
    private static Reply picture(String path, String format) throws IOException {
        boolean upright = path.startsWith("/img/v/");
        BufferedImage image = new BufferedImage(upright ? 60 : 80, upright ? 80 : 45, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xFF) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, y < image.getHeight() * 4 / 5 ? color.getRGB() : color.darker().getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return new Reply(200, "image/" + format, out.toByteArray());
    }

    /** /apk/{package}.apk: a small zip naming the app. */
    private static Reply apk(Req req) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("package.txt"));
            zip.write(req.path.substring(5).getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "application/vnd.android.package-archive", out.toByteArray());
    }
}
