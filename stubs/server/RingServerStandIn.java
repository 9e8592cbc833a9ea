/*
 * Stand-in for the app's server, not the real one: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on a free loopback port, serving from its own data the four things the
 * app asks for: the supported-band table (GET band/config; it lists the ring stand-in, RingDevice),
 * the customer-service state (GET customer/state: the unread replies it holds for the device id
 * asked for), the firmware check (GET firmware/check) and the firmware file (GET firmware/file,
 * bytes it generates). Tests and the start command point the app's "server_base_url" setting
 * (ConfigPreferences) at getBaseUrl(); their own calls add a reply (addCustomerReply) or make the
 * offered release a forced one (setFirmwareForced).
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ring.RingDevice;

public class RingServerStandIn {

    /**
     * The firmware this server offers, newer than the ring stand-in's
     * (RingDevice.FIRMWARE_VERSION).
     */
    public static final String NEW_FIRMWARE_VERSION = "RNG-R01A-V1.0.4";

    private static final int BAND_TABLE_VERSION = 1;
    private static final int FIRMWARE_SIZE = 64 * 1024;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final byte[] firmware = buildFirmware(NEW_FIRMWARE_VERSION);
    /** Customer-service replies not read yet, by device id. */
    private final Map<String, Integer> unreadReplies = new ConcurrentHashMap<>();
    private volatile boolean firmwareForced;

    private RingServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/band/config", exchange -> sendJson(exchange, bandConfig(query(exchange))));
        server.createContext("/customer/state", exchange -> sendJson(exchange, customerState(query(exchange))));
        server.createContext("/firmware/check", exchange -> sendJson(exchange, firmwareCheck(query(exchange))));
        server.createContext("/firmware/file", this::sendFirmware);
    }

    /**
     * Starts a server on a free loopback port.
     */
    public static RingServerStandIn start() throws IOException {
        RingServerStandIn standIn = new RingServerStandIn();
        standIn.server.start();
        return standIn;
    }

    /**
     * The address the app's "server_base_url" setting takes, ending in "/".
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Customer service answers the device: one more reply it has not read.
     */
    public void addCustomerReply(String deviceId) {
        unreadReplies.merge(deviceId, 1, Integer::sum);
    }

    /**
     * Whether the offered release is a forced upgrade (type 2) rather than a NORMAL or BETA one.
     */
    public void setFirmwareForced(boolean forced) {
        firmwareForced = forced;
    }

    /**
     * The rows newer than the caller's table version: the whole table for an older version, none
     * for the current one. code 0 = valid, v = this table's version.
     */
    private Map<String, Object> bandConfig(Map<String, String> query) {
        int callerVersion = Integer.parseInt(query.getOrDefault("version", "0"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (callerVersion < BAND_TABLE_VERSION) {
            Map<String, Object> ring = new LinkedHashMap<>();
            ring.put("id", 1);
            ring.put("name", RingDevice.NAME);
            ring.put("version", RingDevice.FIRMWARE_TYPE);
            ring.put("updated_at", 1700000000);
            ring.put("mcu", 0);
            ring.put("chip", "PLATFORM_NONE");
            // Logo file names by colour (GUN, SILVERY, ROSE_GOLD, GOLD, COFFEE_GOLD); no file is
            // served, so the app shows its own picture for the colour.
            ring.put("logo", new ArrayList<>(Arrays.asList("r01_gun.png", "r01_silvery.png",
                    "r01_rose_gold.png", "r01_gold.png", "r01_coffee_gold.png")));
            ring.put("colors", Arrays.asList(0, 1, 2, 3, 4));
            ring.put("pid", 1);
            rows.add(ring);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("url", getBaseUrl() + "logo/");
        reply.put("code", 0);
        reply.put("v", BAND_TABLE_VERSION);
        reply.put("list", rows);
        reply.put("deleted", new ArrayList<Integer>());
        return reply;
    }

    /**
     * status 0 = valid; state.num = replies the device has not read, 0 for an unknown device.
     */
    private Map<String, Object> customerState(Map<String, String> query) {
        Map<String, Object> state = new HashMap<>();
        String deviceId = query.get("device_id");
        state.put("num", deviceId == null ? 0 : unreadReplies.getOrDefault(deviceId, 0));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 0);
        reply.put("state", state);
        return reply;
    }

    /**
     * data is null when the caller's version is not older than the offered one. Otherwise it
     * names the firmware: type 2 for a forced release, else 0 for a NORMAL check and 1 for a BETA
     * check, and the file's url.
     */
    private Map<String, Object> firmwareCheck(Map<String, String> query) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        String callerVersion = query.getOrDefault("version", "");
        if (compareVersions(NEW_FIRMWARE_VERSION, callerVersion) > 0) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", firmwareForced ? 2 : "BETA".equals(query.get("type")) ? 1 : 0);
            data.put("version", NEW_FIRMWARE_VERSION);
            data.put("changeNotes", "\u4fee\u590d\u5df2\u77e5\u95ee\u9898");
            data.put("changeNotesEn", "Fixes known issues");
            data.put("mcu", 0);
            data.put("url", getBaseUrl() + "firmware/file?version=" + NEW_FIRMWARE_VERSION);
            reply.put("data", data);
        }
        return reply;
    }

    private void sendFirmware(HttpExchange exchange) throws IOException {
        if (!NEW_FIRMWARE_VERSION.equals(query(exchange).get("version"))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        send(exchange, firmware);
    }

    /**
     * Compares the numbers in two version names in order: "RNG-R01A-V1.0.4" is newer than
     * "RNG-R01A-V1.0.3".
     */
    static int compareVersions(String a, String b) {
        String[] left = a.replaceAll("^\\D+", "").split("\\D+");
        String[] right = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length && !left[i].isEmpty() ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length && !right[i].isEmpty() ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    /**
     * A firmware image: the version name, then a byte pattern up to FIRMWARE_SIZE.
     */
    private static byte[] buildFirmware(String version) {
        byte[] bytes = new byte[FIRMWARE_SIZE];
        byte[] name = version.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(name, 0, bytes, 0, name.length);
        for (int i = name.length; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + 7);
        }
        return bytes;
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, Object reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(exchange, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
