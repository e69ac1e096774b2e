package recognition;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the counting library's recognition server and its object storage, which can't be
 * had: a local HTTP server on the loopback address (JDK httpserver, JSON through Gson).
 * POST ai/upload_voucher issues a voucher for one upload; PUT upload/KEY stores the bytes when their
 * Content-MD5 is the one the voucher was issued for; POST ai/main_body answers the bounding box of
 * the dark objects of the stored image; POST ai/distinguish answers one rect per dark object inside
 * the given box, relative to it. Objects are the connected regions darker than Otsu's threshold,
 * when they are clearly darker than the rest. Every answer is the envelope
 * {"err_code", "err_msg", "results"} that the library reads; failures carry err_code 1 and a message.
 * Start: new RecognitionServer(0) in a test (a free port), or main [port] (8790 by default).
 */
public final class RecognitionServer {

    private static final int MIN_CONTRAST = 40;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();
    private final Map<String, String> issued = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Thrown by a route to answer an error envelope with this message. */
    private static final class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    private interface Route {
        Object answer(JsonObject request) throws Failure;
    }

    public RecognitionServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        route("/ai/upload_voucher", this::uploadVoucher);
        route("/ai/main_body", request -> mainBody(load(request)));
        route("/ai/distinguish", this::distinguish);
        http.createContext("/upload/", this::upload);
        http.start();
    }

    /** The address to give the library's Net.baseUrl. */
    public String baseUrl() {
        return "http://" + host() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        RecognitionServer server = new RecognitionServer(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
        System.out.println("RecognitionServer listening at " + server.baseUrl());
    }

    private String host() {
        InetSocketAddress address = http.getAddress();
        return address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    private void route(String path, Route route) {
        http.createContext(path, exchange -> {
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                if (!"POST".equals(exchange.getRequestMethod())) throw new Failure("只支持 POST");
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object results = route.answer(JsonParser.parseString(body).getAsJsonObject());
                envelope.put("err_code", 0);
                envelope.put("err_msg", "");
                envelope.put("results", results);
            } catch (Failure e) {
                envelope.put("err_code", 1);
                envelope.put("err_msg", e.getMessage());
            } catch (RuntimeException e) {
                envelope.put("err_code", 1);
                envelope.put("err_msg", "请求格式错误");
            }
            reply(exchange, 200, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object uploadVoucher(JsonObject request) {
        String key = UUID.randomUUID() + ".jpg";
        issued.put(key, request.get("file_md5").getAsString());
        String fileHost = "http://" + host() + "/upload/";
        Map<String, String> voucher = new LinkedHashMap<>();
        voucher.put("authorization", "local " + key);
        voucher.put("object_key", key);
        voucher.put("file_link", fileHost + key);
        voucher.put("file_host", fileHost);
        voucher.put("host", host());
        voucher.put("date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        Map<String, Object> results = new LinkedHashMap<>();
        results.put("cos", voucher);
        results.put("oss", voucher);
        return results;
    }

    /** Stores the body under an issued key when its MD5 is the vouched one: 200, else 400/403. */
    private void upload(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/upload/".length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status;
        if (!"PUT".equals(exchange.getRequestMethod()) || !issued.containsKey(key)) {
            status = 403;
        } else if (!md5(body).equals(exchange.getRequestHeaders().getFirst("Content-MD5")) || !md5(body).equals(issued.get(key))) {
            status = 400;
        } else {
            files.put(key, body);
            status = 200;
        }
        reply(exchange, status, new byte[0]);
    }

    private static String md5(byte[] bytes) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private BufferedImage load(JsonObject request) throws Failure {
        String link = request.get("file_link").getAsString();
        byte[] bytes = files.get(link.substring(link.lastIndexOf('/') + 1));
        if (bytes == null) throw new Failure("文件不存在");
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) return image;
        } catch (IOException ignored) {
            // answered below, as for an unknown format
        }
        throw new Failure("图片无法解码");
    }

    /** One box around every object of the image, with a margin of 2% of its longer side. */
    private List<Map<String, Integer>> mainBody(BufferedImage image) {
        List<Map<String, Integer>> result = new ArrayList<>();
        List<int[]> objects = objects(image, 0, 0, image.getWidth(), image.getHeight());
        if (objects.isEmpty()) return result;
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
        for (int[] o : objects) {
            left = Math.min(left, o[0]);
            top = Math.min(top, o[1]);
            right = Math.max(right, o[0] + o[2]);
            bottom = Math.max(bottom, o[1] + o[3]);
        }
        int margin = Math.max(image.getWidth(), image.getHeight()) / 50;
        left = Math.max(0, left - margin);
        top = Math.max(0, top - margin);
        right = Math.min(image.getWidth(), right + margin);
        bottom = Math.min(image.getHeight(), bottom + margin);
        result.add(rect(left, top, right - left, bottom - top));
        return result;
    }

    private List<Map<String, Integer>> distinguish(JsonObject request) throws Failure {
        BufferedImage image = load(request);
        JsonObject box = request.getAsJsonObject("main_body");
        int x = Math.max(0, box.get("x").getAsInt());
        int y = Math.max(0, box.get("y").getAsInt());
        int w = Math.min(image.getWidth(), box.get("x").getAsInt() + box.get("w").getAsInt()) - x;
        int h = Math.min(image.getHeight(), box.get("y").getAsInt() + box.get("h").getAsInt()) - y;
        if (w <= 0 || h <= 0) throw new Failure("主体框不在图片内");
        List<Map<String, Integer>> result = new ArrayList<>();
        for (int[] o : objects(image, x, y, w, h)) result.add(rect(o[0], o[1], o[2], o[3]));
        return result;
    }

    private static Map<String, Integer> rect(int x, int y, int w, int h) {
        Map<String, Integer> rect = new LinkedHashMap<>();
        rect.put("x", x);
        rect.put("y", y);
        rect.put("w", w);
        rect.put("h", h);
        return rect;
    }

    /**
     * Bounding boxes {x, y, w, h}, relative to the region, of its 8-connected dark regions larger
     * than a ten-thousandth of it; none when the region has no clearly darker part.
     */
    private static List<int[]> objects(BufferedImage image, int x0, int y0, int w, int h) {
        int[] rgb = image.getRGB(x0, y0, w, h, null, 0, w);
        int[] gray = new int[rgb.length];
        int[] histogram = new int[256];
        for (int i = 0; i < rgb.length; i++) {
            int p = rgb[i];
            gray[i] = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
            histogram[gray[i]]++;
        }
        // Otsu: the threshold that best separates the two classes of gray levels.
        long total = rgb.length, sumAll = 0;
        for (int g = 0; g < 256; g++) sumAll += (long) g * histogram[g];
        long countDark = 0, sumDark = 0;
        double best = -1;
        int threshold = 0;
        double meanDark = 0, meanLight = 0;
        for (int t = 0; t < 255; t++) {
            countDark += histogram[t];
            sumDark += (long) t * histogram[t];
            if (countDark == 0 || countDark == total) continue;
            double md = (double) sumDark / countDark, ml = (double) (sumAll - sumDark) / (total - countDark);
            double between = (double) countDark * (total - countDark) * (md - ml) * (md - ml);
            if (between > best) {
                best = between;
                threshold = t;
                meanDark = md;
                meanLight = ml;
            }
        }
        List<int[]> found = new ArrayList<>();
        if (best < 0 || meanLight - meanDark < MIN_CONTRAST) return found;
        int minArea = (int) Math.max(4, total / 10000);
        boolean[] seen = new boolean[gray.length];
        int[] queue = new int[gray.length];
        for (int start = 0; start < gray.length; start++) {
            if (seen[start] || gray[start] > threshold) continue;
            int head = 0, tail = 0, area = 0;
            int left = w, top = h, right = -1, bottom = -1;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int i = queue[head++], px = i % w, py = i / w;
                area++;
                left = Math.min(left, px);
                top = Math.min(top, py);
                right = Math.max(right, px);
                bottom = Math.max(bottom, py);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = px + dx, ny = py + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                        int n = ny * w + nx;
                        if (!seen[n] && gray[n] <= threshold) {
                            seen[n] = true;
                            queue[tail++] = n;
                        }
                    }
                }
            }
            if (area >= minArea) found.add(new int[]{left, top, right - left + 1, bottom - top + 1});
        }
        return found;
    }
}
