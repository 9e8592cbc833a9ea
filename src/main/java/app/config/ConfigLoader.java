/*
 * Loads a band configuration from the app asset config.txt: the raw bytes are decrypted, parsed as
 * JSON into a BandConfig and delivered through an Observable. The Observable emits at most one
 * item and then completes, and nothing is read until it is subscribed.
 */
package app.config;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import android.content.Context;

import com.dravelio.ring.common.ble.config.BandConfig;

import app.crypto.FileDecryptor;

import app.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.fitness.JsonUtils;

public class ConfigLoader {

    public ConfigLoader() {
    }

    /**
     * Returns the decrypted asset as a stream, or null when opening or reading fails with
     * IOException or when decrypt returns null.
     */
    private InputStream readConfigStream(Context context, String assetName) {
        try {
            InputStream in = context.getAssets().open(assetName);
            byte[] bytes = StreamUtils.readBytes(in);

            FileDecryptor fileDecryptor = new FileDecryptor();
            byte[] decrypted = fileDecryptor.decrypt(bytes);
            if (decrypted != null) {
                return StreamUtils.toInputStream(decrypted);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void emitConfig(Context context, ObservableEmitter emitter) throws Exception {
        String configFile = "config.txt";
        InputStream inputStream = readConfigStream(context, configFile);
        // No config means completing without an item, so subscribers see an empty stream rather
        // than an error.
        if (inputStream == null) {
            emitter.onComplete();
            return;
        }

        BandConfig bandConfig = JsonUtils.fromJsonReader(new InputStreamReader(inputStream), BandConfig.class);
        if (bandConfig != null) {
            emitter.onNext(bandConfig);
        }

        emitter.onComplete();
    }

    public Observable<BandConfig> loadConfig(Context context) {
        // Exceptions thrown by emitConfig, such as a parse failure, reach subscribers as onError.
        return Observable.create(emitter -> this.emitConfig(context, emitter));
    }

}
