/*
 * Settings screen for movement reminders, low-battery reminders, heart-rate alerts and the
 * distance and temperature unit systems. Switch and picker events go through
 * OtherSettingViewModel, which writes settings and talks to the ring, while its LiveData fields
 * push state back onto the switches and text rows. Device reports arrive through the app-wide
 * RingApplication.eventViewModel. They are applied only until the user toggles the matching
 * switch, which is tracked by two flags that are set once and never cleared. loadData asks the
 * ring for its current reminder and alert settings, then seeds the switches from local settings
 * and the newest stored alert row.
 */
package com.dravelio.ring.user.othersetting;

import android.view.View;
import android.widget.CompoundButton;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.databinding.ActivityOtherBinding;

import app.fitness.VibratorHelper;
import app.profile.HeartRateRangeUtils;
import app.profile.LowBatteryReminderSettings;
import app.profile.SedentaryReminderSettings;
import app.profile.TemperatureSettings;
import app.profile.UnitSystemSettings;
import app.repository.HeartRateAlertRepository;
import app.ring.control.DeviceSettingsManager;

import band.BleConnectionManager;

import analytics.Analytics;

import actionbar.ActionBarHelper;

import dialog.HeartRatePickerDialog;
import dialog.OptionPickerDialog;

import java.util.List;

public class OtherSettingActivity extends BaseGrayStatusBarDbActivity<ActivityOtherBinding> {

    /**
     * Assigned in initViewModel; initBinding reads it for data binding and observers, so it has to
     * be set before initBinding runs.
     */
    OtherSettingViewModel viewModel;

    /**
     * 用标志来区分程序和用户改变sbtnReminderToMove
     */
    private boolean reminderToMoveUserChanged = false;
    /**
     * 用标志来区分程序和用户改变sbtnHeartRateAlert
     */
    private boolean heartRateAlertUserChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }


    @Override
    protected void initBinding() {
        super.initBinding();
        setActionBar();
        initTitleBar();

        binding.setViewModel(viewModel);

        // Device-reported values land here, and the two handlers drop them once the user has
        // flipped the matching switch, so a late device reply cannot overwrite a choice the user
        // made on this screen.
        RingApplication.eventViewModel.heartRateAlert.observe(this, this::onHeartRateAlertUpdated);
        RingApplication.eventViewModel.activityReminderLive.observe(this, this::onReminderToMoveUpdated);
        viewModel.getUnitFormat().observe(this, this::setUnitFormatText);
        viewModel.getTempUnitFormat().observe(this, this::setTempUnitFormatText);
        // The loads run after the observers are attached, so the stored unit names reach the text
        // rows as soon as they are published; the distance unit is only loaded when its feature
        // toggle is on.
        viewModel.loadUnitFormat();
        viewModel.loadTempUnitFormat();
        bindSwitchListeners();
    }

    @Override
    protected void loadData() {
        bindClickListeners();
        bindMaximumHeartRateClick();

        // These calls only ask the ring to report its settings; replies come back later through
        // the event observers registered in initBinding, while the lines below fill the switches
        // from locally stored values.
        DeviceSettingsManager.getInstance().tryQueryActivityReminder();
        DeviceSettingsManager.getInstance().tryQueryHeartRateAlert();

        viewModel.getReminderToMove().setValue(SedentaryReminderSettings.isEnabled());
        viewModel.getLowBatteryReminder().setValue(LowBatteryReminderSettings.isEnabled());

        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity latest = repository.getLatest();
        // Replaces the alert value the view model loaded in its constructor with the newest stored
        // row read here.
        viewModel.getHeartRateAlert().setValue(latest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first show, so each return to this screen is counted
        // as a screen view.
        Analytics.getInstance().trackScreen("OtherSettingActivity", "其他设置页");
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(
                binding.barTitle.tvTitle,
                binding.barTitle.tvExpandedTitle
        );
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(OtherSettingViewModel.class);

    }


    private void bindClickListeners() {
        binding.rlUnitFormat.setOnClickListener(this::onUnitFormatClick);
        binding.rlTempUnitFormat.setOnClickListener(this::onTempUnitFormatClick);
    }
    private void bindSwitchListeners() {
        // The change listeners are what set the user-changed flags; the observers below update the
        // switches with setCheckedNoEvent, which keeps programmatic updates apart from user input.
        binding.sbtnReminderToMove.setOnCheckedChangeListener(this::onReminderToMoveChanged);
        binding.sbtnLowBatteryRemider.setOnCheckedChangeListener(this::onLowBatteryReminderChanged);
        binding.sbtnHeartRateAlert.setOnCheckedChangeListener(this::onHeartRateAlertChanged);

        viewModel.getReminderToMove().observe(this, this::setReminderToMoveChecked);
        viewModel.getHeartRateAlert().observe(this, this::setHeartRateAlertChecked);
        viewModel.getLowBatteryReminder().observe(this, this::setLowBatteryReminderChecked);
    }


    private void initTitleBar(){
        binding.barTitle.tvTitle.setText(R.string.other_settings_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.other_settings_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    /**
     * selectedIndex is a position in unit_system_array, so the stored unit system value must be a
     * valid index there; the listener receives the chosen name and its index.
     */
    private void showUnitPicker(int selectedIndex, OptionPickerDialog.OnSelectListener onSelectListener){
        String[] unitArray = getResources().getStringArray(R.array.unit_system_array);
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this, unitArray);
        optionPickerDialog.setSelectedIndex(selectedIndex)
                .setOnSelectListener(onSelectListener)
                .show();
    }

    private void showTempUnitPicker(int selectedIndex, OptionPickerDialog.OnSelectListener onSelectListener){
        String[] unitArray = getResources().getStringArray(R.array.temp_system_array);
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this, unitArray);
        optionPickerDialog.setSelectedIndex(selectedIndex)
                .setOnSelectListener(onSelectListener)
                .show();
    }


    private void showHeartRatePicker(
            List<Integer> heartRateRange,
            int selectedIndex,
            HeartRatePickerDialog.OnSelectListener onSelectListener
    ) {
        new HeartRatePickerDialog(this)
                .setItems(heartRateRange)
                .setSelectedIndex(selectedIndex)
                .setOnSelectListener(onSelectListener)
                .show();
    }

    
    private void onBackButtonClick(View view){
        onBackPressed();
    }

    private void onUnitFormatClick(View view) {
        // The stored unit system doubles as the preselected array position; for example a stored 1
        // highlights the second entry.
        showUnitPicker(
                UnitSystemSettings.getUnitSystem(),
                this::onUnitSelected
        );
    }

    private void onTempUnitFormatClick(View view) {
        showTempUnitPicker(
                TemperatureSettings.getTempSystem(),
                this::onTempUnitSelected
        );
    }



    private void setUnitFormatText(String formatText) {
        binding.tvUnitFormat.setText(formatText);
    }

    private void setTempUnitFormatText(String formatText) {
        binding.tvTempUnitFormat.setText(formatText);
    }



    /**
     * The dialog reports name then index, and the view model takes them in the other order: it
     * persists the index and shows the name.
     */
    private void onUnitSelected(String unit, int index) {
        viewModel.setUnitFormat(index, unit);
    }

    private void onTempUnitSelected(String unit, int index) {
        viewModel.setTempUnitFormat(index, unit);
    }

    private void bindMaximumHeartRateClick() {
        binding.llMaximumHeartRate.setOnClickListener(this::onMaximumHeartRateClick);
    }

    private void onMaximumHeartRateClick(View view) {
        showMaximumHeartRatePicker();
    }

    /**
     * 用户未手动修改时，同步设备上报的心率提醒设置
     */
    private void onHeartRateAlertUpdated(HeartRateAlertEntity HeartRateAlert) {
        if (!heartRateAlertUserChanged) {
            viewModel.getHeartRateAlert().setValue(HeartRateAlert);
        }
    }


    /**
     * The threshold is narrowed to a byte for the ring call, so 160 becomes -96 as a Java byte but
     * keeps the same eight bits, 0xA0.
     */
    public void sendHeartRateAlertToDevice(HeartRateAlertEntity HeartRateAlert) {
        boolean enable = HeartRateAlert.getEnable();
        int hr = HeartRateAlert.getHr();
        DeviceSettingsManager.getInstance().trySendHeartRateAlert((byte) hr, enable);
    }

    /**
     * Writes through update, so it expects a row that is already stored; a null alert is ignored.
     */
    public void saveHeartRateAlert(HeartRateAlertEntity HeartRateAlert) {
        if (HeartRateAlert != null) {
            HeartRateAlertRepository heartRateAlertRepository = new HeartRateAlertRepository();
            heartRateAlertRepository.update(HeartRateAlert);
        }
    }

    private void setReminderToMoveChecked(Boolean enable) {
        binding.sbtnReminderToMove.setCheckedNoEvent(enable);
    }
    private void setHeartRateAlertChecked(HeartRateAlertEntity HeartRateAlert) {
        binding.sbtnHeartRateAlert.setCheckedNoEvent(HeartRateAlert.getEnable());
    }

    private void setLowBatteryReminderChecked(Boolean enable) {
        binding.sbtnLowBatteryRemider.setCheckedNoEvent(enable);
    }

    private void onReminderToMoveChanged(CompoundButton view, boolean checked) {
        // Set before the view model call; from this point on, device reports for this switch are
        // ignored for the rest of this activity's life.
        reminderToMoveUserChanged = true;
        viewModel.setReminderToMove(checked);
        VibratorHelper.getInstance().vibrateShort(this);
    }
    private void onLowBatteryReminderChanged(CompoundButton view, boolean checked) {
        // Only stored locally: unlike the other two switches, nothing is sent to the ring and
        // there is no rollback on failure.
        viewModel.setLowBatteryReminderEnabled(checked);
        VibratorHelper.getInstance().vibrateShort(this);
    }

    /**
     * 用户未手动修改时，同步设备上报的久坐提醒状态
     */
    private void onReminderToMoveUpdated(Boolean sedentaryRemind) {
        if (!reminderToMoveUserChanged) {
            // Sets the switch directly and not the view model's LiveData, so the LiveData value
            // can differ from what the switch shows.
            binding.sbtnReminderToMove.setCheckedNoEvent(sedentaryRemind);
        }
    }


    private void onHeartRateAlertChanged(
            CompoundButton view,
            boolean checked
    ) {
        // Also makes later device reports skip this screen's alert value.
        heartRateAlertUserChanged = true;
        viewModel.setHeartRateAlertEnabled(checked);
        VibratorHelper.getInstance().vibrateShort(this);
    }

    /**
     * Applies a picked threshold in three steps: republish so the observers refresh, store through
     * update, then send to the ring; unlike the enable toggle, the row is saved first and whatever
     * the send result.
     */
    private void updateHeartRateThreshold(HeartRateAlertEntity heartRateAlert, int heartRate) {
        heartRateAlert.setHr(heartRate);
        viewModel.getHeartRateAlert().setValue(heartRateAlert);
        saveHeartRateAlert(heartRateAlert);
        sendHeartRateAlertToDevice(heartRateAlert);
    }

    public void showMaximumHeartRatePicker() {
        // Without a live ring connection the picker silently does not open.
        if (!BleConnectionManager.getInstance().isConnectedNow()) {
            return;
        }

        HeartRateAlertRepository heartRateAlertRepository = new HeartRateAlertRepository();
        // Reads the row fresh from the repository rather than from the view model's LiveData; when
        // no row is stored, no picker is shown.
        HeartRateAlertEntity heartRateAlert = heartRateAlertRepository.getLatest();

        if (heartRateAlert != null) {
            // toRangeIndex turns the stored bpm into its position in the range list so the picker
            // opens on the current value; the lambda keeps this entity, which
            // updateHeartRateThreshold then mutates.
            showHeartRatePicker(
                    HeartRateRangeUtils.getHeartRateRange(),
                    HeartRateRangeUtils.toRangeIndex(heartRateAlert.getHr()),
                    heartRate -> updateHeartRateThreshold(heartRateAlert, heartRate)
            );
        }
    }

}
