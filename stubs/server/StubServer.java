package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the app's outside servers on one loopback port, answering from the files under its
 * data folder: the config server (config.json), the template server (templates.json, files/) and
 * OSS (oss/BUCKET/KEY). hits counts the requests per path.
 */
public class StubServer {
    private final HttpServer http;
    private final File data;
    public File config;
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();

    public StubServer(File data) throws IOException {
        this.data = data;
        config = new File(data, "config.json");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return values;
    }

    private JsonObject json(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
        try {
            if (path.equals("/api/queryConfigByKey")) {
                JsonElement entry = json(config).get(params.get("key"));
                send(exchange, 200, entry != null ? entry.toString() : "{\"code\":404}", "application/json");
            } else if (path.equals("/v1/goods/list")) {
                JsonArray list = new JsonArray();
                JsonArray templates = json(new File(data, "templates.json")).getAsJsonArray(params.get("categoryId"));
                for (JsonElement t : templates != null ? templates : new JsonArray()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("entityId", t.getAsJsonObject().get("entityId").getAsString());
                    item.addProperty("title", t.getAsJsonObject().get("title").getAsString());
                    item.addProperty("imgUrl", files + t.getAsJsonObject().get("img").getAsString());
                    list.add(item);
                }
                send(exchange, 200, list.toString(), "application/json");
            } else if (path.equals("/v1/down/addr")) {
                for (Map.Entry<String, JsonElement> category : json(new File(data, "templates.json")).entrySet()) {
                    for (JsonElement t : category.getValue().getAsJsonArray()) {
                        if (t.getAsJsonObject().get("entityId").getAsString().equals(params.get("goodsId"))) {
                            String address = files + t.getAsJsonObject().get("file").getAsString();
                            send(exchange, 200, new Gson().toJson(Map.of("data", Map.of("downAddr", address))), "application/json");
                            return;
                        }
                    }
                }
                send(exchange, 404, "{}", "application/json");
            } else if (path.startsWith("/files/")) {
                sendFile(exchange, new File(data, path.substring(1)));
            } else {
                oss(exchange, path.substring(1).split("/", 2), params.getOrDefault("prefix", ""));
            }
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, String.valueOf(e), "text/plain");
        }
    }

    /** GET /BUCKET?prefix=P lists the objects under P; GET /BUCKET/KEY answers the object. */
    private void oss(HttpExchange exchange, String[] bucketKey, String prefix) throws IOException {
        Path bucket = new File(data, "oss/" + bucketKey[0]).toPath();
        if (bucketKey.length == 2) {
            // A missing object gets a plain-text 404 here, where OSS answers with an XML error
            // whose code is NoSuchKey.
            sendFile(exchange, bucket.resolve(bucketKey[1]).toFile());
            return;
        }
        if (!Files.isDirectory(bucket)) {
            send(exchange, 404, "<Error><Code>NoSuchBucket</Code></Error>", "application/xml");
            return;
        }
        List<Path> objects;
        try (Stream<Path> walk = Files.walk(bucket)) {
            objects = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        // MaxKeys always reads 100 and IsTruncated false, yet every matching key is listed and the
        // delimiter is ignored; real OSS stops at max-keys, sets IsTruncated with a NextMarker and
        // groups keys by delimiter into CommonPrefixes.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Name>")
                .append(bucketKey[0]).append("</Name><Prefix>").append(prefix).append("</Prefix><Marker></Marker>")
                .append("<MaxKeys>100</MaxKeys><Delimiter></Delimiter><IsTruncated>false</IsTruncated>");
        for (Path object : objects) {
            String key = bucket.relativize(object).toString().replace(File.separatorChar, '/');
            if (!key.startsWith(prefix)) continue;
            // The last-modified time is fixed and the ETag is the byte count, where OSS reports
            // the object's real time and an ETag derived from its content.
            xml.append("<Contents><Key>").append(key).append("</Key><LastModified>2024-01-01T00:00:00.000Z</LastModified>")
                    .append("<ETag>\"").append(Files.size(object)).append("\"</ETag><Type>Normal</Type><Size>")
                    .append(Files.size(object)).append("</Size><StorageClass>Standard</StorageClass></Contents>");
        }
        send(exchange, 200, xml.append("</ListBucketResult>").toString(), "application/xml");
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "not found", "text/plain");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
