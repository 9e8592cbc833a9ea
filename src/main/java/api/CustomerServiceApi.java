/*
 * Declares the Retrofit interface for the customer-service state request and hands out an
 * implementation of it from one shared instance.
 */
package api;

import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import io.reactivex.Observable;
import remote.RemoteConfigProvider;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's server: the customer-service state (unread replies) for a device, by the device's
 * ANDROID_ID and the app name. Built on RemoteConfigProvider's Retrofit setup, so it follows the
 * "server_base_url" setting.
 */
public class CustomerServiceApi {

    private static final CustomerServiceApi INSTANCE = new CustomerServiceApi();

    public static CustomerServiceApi getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the service through RemoteConfigProvider.create on each call instead of holding on to
     * one.
     */
    public Service getService() {
        return RemoteConfigProvider.create(Service.class);
    }

    public interface Service {
        /**
         * Both values are sent as query parameters of a GET to customer/state, relative to the
         * configured base URL, and the reply is emitted as an Observable.
         */
        @GET("customer/state")
        Observable<CustomerServiceStateEntity> getCustomerServiceState(@Query("device_id") String deviceId,
                                                                       @Query("app_name") String appName);
    }
}
