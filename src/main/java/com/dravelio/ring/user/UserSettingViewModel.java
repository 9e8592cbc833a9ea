/*
 * Builds the settings rows and the customer-service badge flag for UserSettingFragment and
 * publishes both through LiveData. The constructor fills the row list and requests the badge
 * straight away, so the fragment's first observe already receives the rows, while the badge
 * arrives later from a network reply. loadItems rebuilds the whole list on every call, and
 * loadCustomerServiceState sends a new request on every call. The fragment calls both again on
 * binding changes, on resume and on tab switches.
 */
package com.dravelio.ring.user;

import io.reactivex.Observer;

import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import api.CustomerServiceApi;

import app.profile.BandInfoSettings;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserSettingViewModel extends ViewModel {

    /**
     * Written only by loadItems through setValue, so loadItems must run on the main thread.
     */
    MutableLiveData<List<UserItemModel>> itemsLiveData = new MutableLiveData<>();
    /**
     * Holds no value until the first response with status 0. Failed responses, and responses with
     * any other status, leave it unchanged.
     */
    MutableLiveData<Boolean> customerServiceBadgeLiveData = new MutableLiveData<>();

    public UserSettingViewModel() {
        loadItems();
        loadCustomerServiceState();
    }

    /**
     * Rows come in the order goal, profile, others, firmware, about, customer service. Firmware is
     * added only while BandInfoSettings.isBandActive() is true, and customer service only when the
     * version check below passes. Every row is a new model with its badge hidden, so badges set
     * earlier are not carried over.
     */
    public void loadItems() {
        List<UserItemModel> list = new ArrayList<>();

        UserItemModel goalItem = new UserItemModel();
        goalItem.setIconRes(R.drawable.ic_home_user_goal);
        goalItem.setTitleRes(R.string.goal_setting_title);
        goalItem.setSettingType(UserItemModel.SettingType.GOAL);
        list.add(goalItem);

        UserItemModel profileItem = new UserItemModel();
        profileItem.setIconRes(R.drawable.ic_home_user_profile);
        profileItem.setTitleRes(R.string.info_setting_title);
        profileItem.setSettingType(UserItemModel.SettingType.PROFILE);
        list.add(profileItem);

        UserItemModel othersItem = new UserItemModel();
        othersItem.setIconRes(R.drawable.ic_home_user_others);
        othersItem.setTitleRes(R.string.other_settings_title);
        othersItem.setSettingType(UserItemModel.SettingType.OTHERS);
        list.add(othersItem);

        if (BandInfoSettings.isBandActive()) {
            UserItemModel firmwareItem = new UserItemModel();
            firmwareItem.setIconRes(R.drawable.ic_home_user_firmware);
            firmwareItem.setTitleRes(R.string.firmware_title);
            firmwareItem.setSettingType(UserItemModel.SettingType.FIRMWARE);
            list.add(firmwareItem);
        }

        UserItemModel aboutItem = new UserItemModel();
        aboutItem.setIconRes(R.drawable.ic_home_user_about);
        aboutItem.setTitleRes(R.string.about_title);
        aboutItem.setSettingType(UserItemModel.SettingType.ABOUT);
        list.add(aboutItem);

        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            UserItemModel customerItem = new UserItemModel();
            customerItem.setIconRes(R.drawable.ic_home_user_customer);
            customerItem.setTitleRes(R.string.customer_service_title);
            customerItem.setSettingType(UserItemModel.SettingType.CUSTOMER_SERVICE);
            list.add(customerItem);
        }

        itemsLiveData.setValue(list);
    }

    public void loadCustomerServiceState() {
        // The device's ANDROID_ID and the app_name string are the two values sent with the
        // request.
        String id = Settings.Secure.getString(RingApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String product = RingApplication.getAppContext().getString(R.string.app_name);
        CustomerServiceApi.getInstance().getService()
                .getCustomerServiceState(id, product)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerServiceStateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CustomerServiceStateEntity customerServiceState) {
                        // Only status 0 is used. The badge turns on when the state's num is above
                        // 0; for example, num 3 gives true and num 0 gives false.
                        if (customerServiceState != null && customerServiceState.getStatus() == 0) {
                            boolean badgeState = customerServiceState.getState().getNum() > 0;
                            customerServiceBadgeLiveData.setValue(badgeState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public MutableLiveData<Boolean> getCustomerServiceBadge() {
        return customerServiceBadgeLiveData;
    }

    public LiveData<List<UserItemModel>> getItems() {
        return itemsLiveData;
    }
}
