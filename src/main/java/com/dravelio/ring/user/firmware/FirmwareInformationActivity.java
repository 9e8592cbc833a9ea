/*
 * Shows the stored details of the bound ring: name, firmware version, MAC address, color, size and
 * code hash. loadData fills every field from cached BandInfoSettings values, using a placeholder
 * for empty text. initBinding also asks DeviceSettingsManager for a fresh code hash. loadCodeHash
 * delivers that result on the main thread, shows it upper-cased and writes it back to
 * BandInfoSettings, so later visits can show it straight from the cache.
 */
package com.dravelio.ring.user.firmware;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.text.TextUtils;
import android.view.View;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityFirmwareInformationBinding;

import io.reactivex.disposables.Disposable;

import app.profile.BandInfoSettings;

import app.ring.control.DeviceSettingsManager;

import analytics.Analytics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import actionbar.ActionBarHelper;

public class FirmwareInformationActivity extends BaseGrayStatusBarDbActivity<ActivityFirmwareInformationBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_information;
    }

    @Override
    protected void loadData() {
        bindDeviceInfo();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        setActionBar();
        setTitles();
        // The thread the callback runs on is not known here, so loadCodeHash moves to the main
        // thread before it touches any views.
        DeviceSettingsManager.getInstance().requestFirmwareHash(this::loadCodeHash);
    }

    private void loadCodeHash(String codeHash) {
        // Observable.just emits this single value and then completes, and observeOn makes onNext
        // run on the Android main thread.
        Observable.just(codeHash)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        // Nothing is updated or stored when binding is null.
                        if (binding != null) {
                            binding.tvCodeHash.setText(s.toUpperCase());
                            // The hash is cached in the same upper-case form that is displayed, so
                            // bindDeviceInfo later shows identical text. For example, "a1b2" is
                            // shown and saved as "A1B2".
                            BandInfoSettings.setBandHash(s.toUpperCase());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private void setTitles() {
        binding.barTitle.tvTitle.setText(R.string.firmware_information_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.firmware_information_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindDeviceInfo() {
        // TextUtils.isEmpty treats null and "" alike, so either one shows the data_blank
        // placeholder. The getter is called a second time to get the real value.
        String name = TextUtils.isEmpty(BandInfoSettings.getBoundDeviceName()) ?
                getString(R.string.data_blank) : BandInfoSettings.getBoundDeviceName();
        String version = TextUtils.isEmpty(BandInfoSettings.getBandVersion()) ?
                getString(R.string.data_blank) : BandInfoSettings.getBandVersion();
        String macAddress = TextUtils.isEmpty(BandInfoSettings.getMacAddress()) ?
                getString(R.string.data_blank) : BandInfoSettings.getMacAddress();
        int deviceSize = BandInfoSettings.getDeviceSize();
        int deviceColor = BandInfoSettings.getDeviceColor();

        binding.tvDeviceName.setText(name);
        binding.tvFirmwareVersion.setText(version);
        binding.tvMacAddress.setText(macAddress);
        binding.tvDeviceColor.setText(getColorName(deviceColor));
        // The size is shown as a plain number, so 8 becomes "8".
        binding.tvDeviceSize.setText(String.valueOf(deviceSize));
        // Unlike the text fields above, the hash gets no placeholder. It is shown exactly as
        // cached until the requested hash arrives.
        binding.tvCodeHash.setText(BandInfoSettings.getBandHash());
    }

    /**
     * Codes 1 to 4 map to named colors, and any other value, including 0 or a negative number,
     * falls back to the gun color. For example, 3 gives device_color_gold.
     */
    private String getColorName(int color) {
        int id;
        switch (color) {
            case 1:
                id = R.string.device_color_silver;
                break;
            case 2:
                id = R.string.device_color_rose_gold;
                break;
            case 3:
                id = R.string.device_color_gold;
                break;
            case 4:
                id = R.string.device_color_coffee_gold;
                break;
            default:
                id = R.string.device_color_gun;
                break;
        }
        return getString(id);
    }

    @Override
    protected void setActionBar() {
        new ActionBarHelper(binding.barTitle.appbar).bindTitleViews(binding.barTitle.tvTitle,
                binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so coming back to this screen from another one reports the page
        // view again.
        Analytics.getInstance().trackPage("FirmwareInformationActivity", "固件信息页");
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

}
