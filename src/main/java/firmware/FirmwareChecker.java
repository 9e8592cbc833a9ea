/*
 * Sends the ring's firmware version and the check type's enum name to the server as query
 * parameters, then turns the JSON reply into a CRPFirmwareVersionInfo for the SDK callback. The
 * single shared instance keeps the download address from the most recent reply that carried data.
 * Because that field is volatile, code on other threads sees it through getFirmwareUrl once the
 * callback has run. A failed request, an unreadable body, a non-zero code or missing data all end
 * in a null callback.
 */
package firmware;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.crrepa.net.RequestCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.fitness.JsonUtils;
import http.client.HttpRequest;
import http.client.HttpResponse;
import logging.Logger;
import remote.RemoteConfigProvider;

/**
 * Asks the app's server whether firmware newer than the ring's exists (GET firmware/check with
 * the ring's version and the check type), through the SDK-side HTTP code (http.client). The
 * callback runs on the request's thread with the offered firmware, or with null when there is
 * none or the check failed. The offered firmware's file address is kept for the download
 * (upgrade.BleManager).
 */
public class FirmwareChecker {

    /**
     * Written on the request's thread in readReply and read from any thread, hence volatile.
     */
    private volatile String firmwareUrl;

    private FirmwareChecker() {
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily, and class
     * initialisation makes that creation thread-safe.
     */
    public static FirmwareChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final FirmwareChecker INSTANCE = new FirmwareChecker();
    }

    public void checkNewVersion(String version, CRPFirmwareCheckType type, CRPNewFirmwareVersionCallback callback) {
        // LinkedHashMap keeps the parameters in insertion order: version first, then type.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("version", version);
        params.put("type", type.name());
        HttpRequest.getAsyncWithParams(RemoteConfigProvider.getBaseUrl() + "firmware/check", params,
                new RequestCallback() {
                    @Override
                    public void onSeccess(HttpResponse response) {
                        // readReply may return null, and the callback passes that on as "no
                        // update".
                        callback.onNewFirmwareVersion(readReply(response));
                    }

                    @Override
                    public void onError(HttpResponse response) {
                        Logger.warn("firmware check failed: " + response.statusCode + " " + response.exception);
                        callback.onNewFirmwareVersion(null);
                    }
                });
    }

    /**
     * The file address of the firmware the last check offered; null before any offer.
     */
    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    /**
     * Reply: {"code": 0, "data": {type, version, changeNotes, changeNotesEn, mcu, url}}, data
     * null when the ring's firmware is current.
     */
    private CRPFirmwareVersionInfo readReply(HttpResponse response) {
        // Try-with-resources closes the reply stream on every path, including the early null
        // return.
        try (Reader reader = new InputStreamReader(response.inputStream, StandardCharsets.UTF_8)) {
            Reply reply = JsonUtils.fromJsonReader(reader, Reply.class);
            // Covers an empty or unparsable body, an error code and the up-to-date case, none of
            // which touch firmwareUrl.
            if (reply == null || reply.code != 0 || reply.data == null) {
                return null;
            }
            Reply.Data data = reply.data;
            // Set only when firmware is offered, so a later "no update" reply leaves the previous
            // address in place.
            firmwareUrl = data.url;
            return new CRPFirmwareVersionInfo(data.type, data.version, data.changeNotes, data.changeNotesEn, data.mcu);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The field names mirror the reply's keys described above.
     */
    private static class Reply {
        int code;
        Data data;

        private static class Data {
            int type;
            String version;
            String changeNotes;
            String changeNotesEn;
            int mcu;
            String url;
        }
    }
}
