/*
 * Shows the app's About screen: the app version, license and privacy rows that would open bundled
 * HTML pages in WebActivity but are hidden, and a beta firmware row shown only while a band is
 * active. Tapping the beta row passes a click throttle, sets betaCheckPending and asks
 * DeviceSettingsManager for a beta version check. The answer comes back through the shared
 * firmwareVersion observer registered in loadData, which consumes the flag and opens
 * FirmwareUpgradeActivity. If the check cannot be started, the upgrade screen opens at once
 * without a model.
 */
package com.dravelio.ring.user.about;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityAboutUsBinding;
import com.dravelio.ring.user.firmware.FirmwareModel;
import com.dravelio.ring.user.firmware.FirmwareModelMapper;
import com.dravelio.ring.user.firmware.FirmwareUpgradeActivity;

import app.fitness.TabLayoutHelper;
import app.profile.BandInfoSettings;
import app.ring.control.DeviceSettingsManager;

import analytics.Analytics;

import util.ClickThrottle;
import util.LanguageUtil;

import actionbar.ActionBarHelper;

public class AboutActivity extends BaseGrayStatusBarDbActivity<ActivityAboutUsBinding> {

    /**
     * Used to ignore taps on the beta row that isFastClick reports as coming too soon after the
     * previous one.
     */
    private final ClickThrottle clickThrottle = new ClickThrottle();
    /**
     * Set when the user asks for a beta check and cleared by the first firmware version update
     * that follows; any update that arrives while it is false is ignored.
     */
    private boolean betaCheckPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        setActionBar();
        setTitleBar();
        binding.rlSoftwareLicense.setOnClickListener((v) -> openSoftwareLicense());
        binding.rlPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
        binding.rlBetaFirmwareUpdate.setOnClickListener(this::onBetaUpdateClick);
        showAppVersion();
        // The click listeners set above stay attached, but with both rows gone they cannot be
        // tapped.
        hideLicenseAndPrivacyItems();
        if(BandInfoSettings.isBandActive()) {
            binding.rlBetaFirmwareUpdate.setVisibility(View.VISIBLE);
        } else {
            binding.rlBetaFirmwareUpdate.setVisibility(View.GONE);
        }
    }

    private void setTitleBar() {
        binding.barTitle.tvTitle.setText(R.string.about_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.about_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    private void onPrivacyPolicyClick(View view) {
        openPrivacyPolicy();
    }

    private void onBetaUpdateClick(View view) {
        onBetaUpdateRequested();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void hideLicenseAndPrivacyItems() {
        binding.rlSoftwareLicense.setVisibility(View.GONE);
        binding.rlPrivacyPolicy.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // The observer runs on every firmwareVersion update while this screen observes it;
        // handleFirmwareInfo decides whether an update answers a pending beta request.
        RingApplication.eventViewModel.firmwareVersion.observe(this, info -> handleFirmwareInfo(info));
    }

    private void handleFirmwareInfo(CRPFirmwareVersionInfo info) {
        if (betaCheckPending) {
            // Cleared before the upgrade screen opens, so a later update does not open it a second
            // time.
            betaCheckPending = false;
            FirmwareModel model = null;
            // A model is built only for non-null info whose type is 1; in every other case the
            // upgrade screen receives null.
            if (info != null && info.getType() == 1) {
                model = FirmwareModelMapper.fromVersionInfo(info);
            }
            openFirmwareUpgrade(model);
        }
    }

    private void showAppVersion() {
        String ver = TabLayoutHelper.getVersionName(this);
        // For a version name of 1.2.3 the label reads v1.2.3; an empty or null name leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(ver)) {
            ver = "v" + ver;
            binding.tvAppVerison.setText(ver);
        }
    }

    public void openPrivacyPolicy() {
        final String title = getString(R.string.about_privacy_policy);
        final StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/");
        // Chinese locales get the zh privacy page and every other language gets the en page, both
        // loaded from the APK assets.
        if (LanguageUtil.isChinese()) {
            sb.append("law_privacy_zh.html");
        } else {
            sb.append("law_privacy_en.html");
        }
        openWebPage(title, sb.toString());
    }

    public void openSoftwareLicense() {
        final String title = getString(R.string.software_license);
        final String url = "file:///android_asset/soft_license.html";
        openWebPage(title, url);
    }

    private void openWebPage(String title, String url) {
        startActivity(WebActivity.createIntent(this, title, url));
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().onPageView("AboutActivity", "\u5173\u4e8e\u6211\u4eec\u9875");
    }

    @Override
    protected void setActionBar() {
        final ActionBarHelper helper = new ActionBarHelper(binding.barTitle.appbar);
        helper.bindTitles(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener((v) -> onBackClick(v));
    }

    public void checkBetaFirmware() {
        betaCheckPending = true;
        String version = BandInfoSettings.getBandVersion();
        // When tryCheckFirmwareVersion returns false, the upgrade screen opens straight away with
        // a null model instead of waiting for a version update.
        if (!DeviceSettingsManager.getInstance().tryCheckFirmwareVersion(version, CRPFirmwareCheckType.BETA)) {
            openFirmwareUpgrade(null);
        }
    }

    public void openFirmwareUpgrade(FirmwareModel model) {
        Intent intent = FirmwareUpgradeActivity.newIntent(this, model, false);
        startActivity(intent);
    }

    public void onBetaUpdateRequested() {
        if (clickThrottle.isFastClick()) {
            return;
        }
        checkBetaFirmware();
    }
}
