/*
 * Holds the state of the other-settings screen and applies its changes. Unit and reminder choices
 * are persisted in settings classes, heart-rate alert rows are stored through
 * HeartRateAlertRepository, and reminder and alert settings are sent to the ring through
 * DeviceSettingsManager. A change bound for the device is saved only when the send call returns
 * true; on failure the opposite value is published so the switch flips back. Unit changes are also
 * broadcast through RingApplication.eventViewModel so other screens can follow them.
 */
package com.dravelio.ring.user.othersetting;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.event.EventLiveData;

import app.fitness.FeatureToggle;
import app.profile.LowBatteryReminderSettings;
import app.profile.SedentaryReminderSettings;
import app.profile.TemperatureSettings;
import app.profile.UnitSystemSettings;
import app.repository.HeartRateAlertRepository;
import app.ring.control.DeviceSettingsManager;

public class OtherSettingViewModel extends AndroidViewModel {

    private final EventLiveData<String> unitFormat;
    private final EventLiveData<String> tempUnitFormat;
    private final EventLiveData<Boolean> reminderToMove;
    private final EventLiveData<Boolean> lowBatteryReminder;
    private final EventLiveData<HeartRateAlertEntity> heartRateAlert;

    public OtherSettingViewModel(Application application) {
        super(application);
        unitFormat = new EventLiveData<>();
        tempUnitFormat = new EventLiveData<>();
        reminderToMove = new EventLiveData<>();
        lowBatteryReminder = new EventLiveData<>();
        heartRateAlert = new EventLiveData<>();
        loadHeartRateAlert();
        // Seeded from local settings at creation; the activity sets the same values again in its
        // loadData.
        reminderToMove.setValue(SedentaryReminderSettings.isEnabled());
        lowBatteryReminder.setValue(LowBatteryReminderSettings.isEnabled());
    }

    public void setReminderToMove(boolean enabled) {
        CRPActivityReminderInfo info = new CRPActivityReminderInfo();
        info.setEnable(enabled);
        // Uses a fixed reminder schedule, active from hour 10 to hour 22, with the step and period
        // values below sent as bytes; only the enable flag comes from the caller.
        info.setStartHour((byte) 10);
        info.setEndHour((byte) 22);
        info.setSteps((byte) 50);
        info.setPeriod((byte) 60);

        // The setting is stored only after the ring accepts it; on failure the locally stored flag
        // stays as it was.
        if (DeviceSettingsManager.getInstance().trySendActivityReminder(info)) {
            SedentaryReminderSettings.setEnabled(enabled);
        } else {
            // 发送失败，恢复界面
            reminderToMove.setValue(!enabled);
        }
    }

    public void setHeartRateAlertEnabled(boolean enabled) {
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity heartRateAlertEntity = repository.getLatest();
        if (heartRateAlertEntity != null) {
            // The loaded entity is changed before the send, so on failure the enable flag is
            // flipped back on the same object, which is republished but not written to the
            // repository.
            heartRateAlertEntity.setEnable(enabled);
            // A missing or non-positive stored threshold falls back to 160; for example a stored 0
            // is replaced, and 160 is both sent and saved.
            int hr = heartRateAlertEntity.getHr() != null ? heartRateAlertEntity.getHr() : 160;
            if (hr <= 0) {
                hr = 160;
            }
            heartRateAlertEntity.setHr(hr);
            // 先发送到设备，成功后再保存到数据库
            if (DeviceSettingsManager.getInstance().trySendHeartRateAlert((byte) hr, enabled)) {
                repository.update(heartRateAlertEntity);
                heartRateAlert.setValue(heartRateAlertEntity);
            } else {
                // 发送失败，恢复UI状态
                heartRateAlertEntity.setEnable(!enabled);
                heartRateAlert.setValue(heartRateAlertEntity);
            }
        } else {
            // When no row is stored, a new one with the default threshold 160 is built; it goes
            // through save rather than update, and only once the ring accepts it.
            HeartRateAlertEntity newEntity = new HeartRateAlertEntity();
            newEntity.setEnable(enabled);
            newEntity.setHr(160);
            // 先发送到设备，成功后再保存到数据库
            if (DeviceSettingsManager.getInstance().trySendHeartRateAlert((byte) 160, enabled)) {
                repository.save(newEntity);
                heartRateAlert.setValue(newEntity);
            } else {
                // 发送失败，恢复UI状态
                newEntity.setEnable(!enabled);
                heartRateAlert.setValue(newEntity);
            }
        }
    }

    public void loadHeartRateAlert() {
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity heartRateAlertEntity = repository.getLatest();
        // With no stored row, heartRateAlert is left without a value.
        if (heartRateAlertEntity == null) {
            return;
        }
        // Nulls are defaulted on the in-memory copy only; nothing is written back to the
        // repository here.
        if (heartRateAlertEntity.getEnable() == null) {
            heartRateAlertEntity.setEnable(false);
        }
        if (heartRateAlertEntity.getHr() == null || heartRateAlertEntity.getHr() <= 0) {
            heartRateAlertEntity.setHr(160);
        }
        heartRateAlert.setValue(heartRateAlertEntity);
    }

    public void loadTempUnitFormat() {
        Application context = getApplication();
        String[] tempSystemArray = context.getResources().getStringArray(R.array.temp_system_array);
        int unitSystem = TemperatureSettings.getTempSystem();
        // The stored temperature system is used directly as an array index, so it must lie within
        // the bounds of temp_system_array.
        tempUnitFormat.setValue(tempSystemArray[unitSystem]);
    }

    public void loadUnitFormat() {
        // When the toggle is off, unitFormat gets no value and the unit row keeps whatever text
        // its layout gives it.
        if (FeatureToggle.isEnabled()){
            Application context = getApplication();
            String[] unitSystemArray = context.getResources().getStringArray(R.array.unit_system_array);
            int unitSystem = UnitSystemSettings.getUnitSystem();
            unitFormat.setValue(unitSystemArray[unitSystem]);
        }
    }
    public void setTempUnitFormat(int index, String formatName) {
        TemperatureSettings.setTempSystem(index);
        // The index is persisted first, then broadcast app-wide, and last this screen's label is
        // set to the name the picker chose.
        RingApplication.eventViewModel.tempSystemEvent.setValue(index);
        tempUnitFormat.setValue(formatName);
    }

    public void setUnitFormat(int index, String formatName) {
        UnitSystemSettings.setUnitSystem(index);
        RingApplication.eventViewModel.unitSystemEvent.setValue(index);
        unitFormat.setValue(formatName);
    }

    public EventLiveData<Boolean> getReminderToMove() {
        return reminderToMove;
    }

    public EventLiveData<HeartRateAlertEntity> getHeartRateAlert() {
        return heartRateAlert;
    }

    public EventLiveData<Boolean> getLowBatteryReminder() {
        return lowBatteryReminder;
    }

    public void setLowBatteryReminderEnabled(boolean enabled) {
        // Only the local setting changes; the lowBatteryReminder LiveData is not updated and
        // nothing is sent to the ring.
        LowBatteryReminderSettings.setEnabled(enabled);
    }

    public EventLiveData<String> getTempUnitFormat() {
        return tempUnitFormat;
    }

    public EventLiveData<String> getUnitFormat() {
        return unitFormat;
    }
}
