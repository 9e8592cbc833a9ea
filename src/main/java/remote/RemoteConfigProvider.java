/*
 * Creates Retrofit clients for the app's server and exposes the band-config endpoint as an RxJava
 * Observable, with replies parsed from JSON by Gson. Every create call builds a new Retrofit over
 * the client HttpClientFactory returns and reads the base URL again, so a change to the setting
 * takes effect on the next getSource.
 */
package remote;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.ble.config.BandConfig;

import app.ring.sync.ConfigPreferences;
import io.reactivex.Observable;
import net.garrobex.HttpClientFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's server: the supported-band table, fetched by table version and app name. Requests go
 * through the app's own OkHttp client (HttpClientFactory) to the server the "server_base_url"
 * setting names (by default the address in R.string.server_base_url).
 */
public class RemoteConfigProvider {

    private static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

    public static RemoteConfigProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The server's base URL; a run or test points the setting at a server of its own.
     */
    public static String getBaseUrl() {
        // The stored setting wins; the resource string is only the fallback when no value is
        // stored.
        return ConfigPreferences.getInstance().getString("server_base_url",
                RingApplication.getAppContext().getString(R.string.server_base_url));
    }

    /**
     * Builds a Retrofit service of the given interface over the app's client, at the current base URL.
     */
    public static <T> T create(Class<T> service) {
        // Retrofit requires the base URL to end with a slash, so a setting without one makes build
        // throw.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(HttpClientFactory.createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public ConfigSource getSource() {
        return create(ConfigSource.class);
    }

    /**
     * Retrofit turns each annotated method into an HTTP GET against the base URL; the request goes
     * out only when the returned Observable is subscribed.
     */
    public interface ConfigSource {
        /**
         * The band table changes newer than {@code version}; the reply's v is the table's version.
         */
        @GET("band/config")
        Observable<BandConfig> fetchConfig(@Query("version") int version, @Query("app_name") String appName);
    }
}
