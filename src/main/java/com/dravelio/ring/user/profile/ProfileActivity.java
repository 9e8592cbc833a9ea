/*
 * Profile setup screen listing gender, height, weight, birthday and step length, which also acts
 * as the first-launch gate. On a launch that is neither from settings nor the first one, it
 * forwards straight to MainActivity. On the first launch it records privacy consent, sets up unit
 * settings and shows a Done button instead of the back arrow. Tapping a row opens a picker, the
 * choice is saved through ProfileViewModel and the list is rebuilt. Leaving pushes the profile to
 * analytics and asks the ring for user info.
 */
package com.dravelio.ring.user.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.Analytics;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityProfileBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.profile.BirthdaySettings;
import app.profile.GenderHelper;
import app.profile.HeightHelper;
import app.profile.PrivacySettings;
import app.profile.StepLengthHelper;
import app.profile.TemperatureSettings;
import app.profile.UnitSystemSettings;
import app.profile.WeightHelper;
import app.ring.control.DeviceSettingsManager;
import app.ring.sync.ConfigPreferences;

import actionbar.ActionBarHelper;

import dialog.BirthdayPickerDialog;
import dialog.ProfileInfoPickerDialog;

import java.util.Date;

public class ProfileActivity extends BaseDbActivity<ActivityProfileBinding> implements View.OnClickListener, OnItemClickListener {
    private ProfileViewModel viewModel;
    private final ProfileAdapter adapter = new ProfileAdapter();
    /**
     * True only when this instance started on the first launch; it is read in initBinding before
     * the stored flag is cleared, so it keeps steering the back and Done behaviour afterwards.
     */
    private boolean firstOpen;


    @Override
    protected void initBinding() {
        // Comes from createIntent; it stays false when the extra is absent.
        boolean isSettingsOpen = getIntent().getBooleanExtra("IS_SETTING_OPEN", false);
        firstOpen = ConfigPreferences.getInstance().getBoolean("first_open_app", true);
        // A launch that is neither from settings nor the first one skips this screen, and the
        // return stops the rest of the view setup.
        if (!isSettingsOpen && !firstOpen) {
            goToMain();
            return;
        }
        if (firstOpen) {
            // 隐私条约默认通过
            PrivacySettings.acceptPrivacyPolicy();
            // Privacy consent is also passed to the AMap location SDK, which expects it before a
            // location client is used.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            // Cleared straight away, so a later launch takes the skip path above unless the screen
            // is opened from settings.
            ConfigPreferences.getInstance().putBoolean("first_open_app", false);
            // Only on this first run, the unit system is derived from the device locale and the
            // temperature system is reset.
            UnitSystemSettings.initUnitSystemFromLocale();
            TemperatureSettings.resetTempSystem();
        }
        setActionBar();
        initTitleBar();
        setupRecyclerView();
        bindDoneButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void loadData() {
        observeProfileItems();
        observeRecommendStepLength();
        // Fills the recommended stride text once at load; saveProfileItem refreshes it again after
        // a height change.
        viewModel.updateRecommendStepLength(this);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.btn_done || vid == R.id.iv_title_back) {
            // goToMain finishes this activity, but the code below still runs in this call, so
            // analytics and the device request happen on both paths.
            if (firstOpen){
                goToMain();
            } else {
                onBackPressed();
            }

            saveProfileToAnalytics();
            DeviceSettingsManager.getInstance().requestUserInfo();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvProfile.setLayoutManager(layoutManager);
        binding.rcvProfile.setHasFixedSize(true);
        binding.rcvProfile.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("ProfileActivity", "信息设置页");
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(
                binding.barTitle.tvTitle,
                binding.barTitle.tvExpandedTitle
        );
        setSupportActionBar(binding.barTitle.toolbar);
        // On first launch the back icon is hidden but keeps its space and gets no listener, so
        // Done is the only way forward.
        if (firstOpen){
            binding.barTitle.ivTitleBack.setVisibility(View.INVISIBLE);
        } else {
            binding.barTitle.ivTitleBack.setOnClickListener(this);
        }
        setDoneButtonVisible(firstOpen);
        // The same colour is applied to the appbar, the toolbar layout and the toolbar, so no
        // layer shows a different background.
        int bgColor = ContextCompat.getColor(this, R.color.main_bg_ff);
        binding.barTitle.appbar.setBackgroundColor(bgColor);
        binding.barTitle.toolbarLayout.setBackgroundColor(bgColor);
        binding.barTitle.toolbar.setBackgroundColor(bgColor);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(ProfileViewModel.class);
    }


    private void setDoneButtonVisible(boolean visible) {
        if (visible){
            binding.btnDone.setVisibility(View.VISIBLE);
        } else {
            binding.btnDone.setVisibility(View.GONE);
        }
    }


    private void observeProfileItems() {
        // loadProfileItems builds a new LiveData on each call, so every call attaches a fresh
        // observer that fills the adapter with rows read from the current settings.
        viewModel.loadProfileItems(this).observe(this, adapter::setList);
    }

    private void setRecommendStepLengthText(String recommendText) {
        binding.tvRecommendStepLength.setText(getString(R.string.profile_recommend_stride, recommendText));
    }

    private void onBirthdaySelected(Date birthdayDate) {
        viewModel.saveBirthday(birthdayDate);
        // Rebuilds the list so the new birthday shows.
        observeProfileItems();
    }

    private void onProfileInfoSelected(ProfileBean.InfoType infoType, int selectedValue, int selectedUnit) {
        viewModel.saveProfileItem(infoType, selectedValue, selectedUnit);
        // Rebuilds the list so the saved value, and any step length recomputed from a new height,
        // show on screen.
        observeProfileItems();
    }


    private void initTitleBar(){
        binding.barTitle.tvTitle.setText(R.string.info_setting_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.info_setting_title);

        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    private void bindDoneButton() {
        binding.btnDone.setOnClickListener(this);
    }

    private void showBirthdayPicker() {
        Date birthdayDate = BirthdaySettings.getBirthdayDate();
        new BirthdayPickerDialog(this)
                .setSelectedDate(birthdayDate)
                .setOnDateSelectedListener(
                        this::onBirthdaySelected
                )
                .show();
    }

    private void showProfileInfoPicker(ProfileBean.InfoType infoType) {
        new ProfileInfoPickerDialog(this, infoType)
                .setOnInfoSelectedListener(this::onProfileInfoSelected)
                .show();
    }

    private void goToMain() {
        Intent intent = MainActivity.createIntent(this);
        startActivity(intent);
        finish();
    }

    /**
     * initBinding reads the flag back as IS_SETTING_OPEN; pass true when opening from settings so
     * the screen is shown even after the first launch.
     */
    public static Intent createIntent(Context context, boolean isSettingOpen) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("IS_SETTING_OPEN", isSettingOpen);
        return intent;
    }

    private void observeRecommendStepLength() {
        viewModel.getRecommendStepLength().observe(this, this::setRecommendStepLengthText);
    }

    private void saveProfileToAnalytics() {
        String genderMale = getString(R.string.unit_male);

        int age = BirthdaySettings.getAgeFromBirthday();
        int weight = WeightHelper.getWeight();
        int height = HeightHelper.getHeight();
        int stepLength = StepLengthHelper.getStepLength();

        int gender = GenderHelper.getGenderValue();
        // A gender value of 0 maps to the female label and any other value to the male label.
        String genderStr = gender == 0 ? getString(R.string.unit_female) : genderMale ;

        // The unit labels are always kg and cm here, whatever unit system is chosen; for example a
        // weight of 70 is reported as 70 followed by the kg label.
        String weightStr = weight + getString(R.string.unit_kg);
        String heightStr = height + getString(R.string.unit_cm);
        String stepLengthStr = stepLength + getString(R.string.unit_cm);

        // Age is sent as a decimal string.
        Analytics.getInstance().setUserProperty("user_age", String.valueOf(age));
        Analytics.getInstance().setUserProperty("user_gender", genderStr);
        Analytics.getInstance().setUserProperty("user_weight", weightStr);
        Analytics.getInstance().setUserProperty("user_height", heightStr);
        Analytics.getInstance().setUserProperty("user_step_size", stepLengthStr);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // The row type picks the dialog: birthday gets the date picker, and every other type gets
        // the generic info picker, which receives the type.
        ProfileBean profileBean = (ProfileBean) adapter.getData().get(position);
        ProfileBean.InfoType infoType = profileBean.getType();
        if (infoType == ProfileBean.InfoType.BIRTHDAY) {
            showBirthdayPicker();
        } else {
            showProfileInfoPicker(infoType);
        }
    }

}
