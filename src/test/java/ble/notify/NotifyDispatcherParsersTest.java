/*
 * Feeds framed ring replies through NotifyDispatcher and checks what reaches its listeners. A
 * single Recorder is registered for every listener type and simply keeps each callback's argument.
 * reply() frames a payload with PacketBuilder and sends it in slices of at most 20 bytes, as the
 * ring does, so the dispatcher has to put the slices back together before parsing. The tests cover
 * days that arrive in several chunks, empty replies, and replies whose length doesn't fit whole
 * records. JUnit creates a new instance per test, so the dispatcher and recorder start empty each
 * time.
 */
package ble.notify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.listener.CRPStressChangeListener;
import com.crrepa.ble.conn.listener.CRPTempChangeListener;
import com.crrepa.ble.conn.listener.CRPThresholdChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import packet.PacketBuilder;
import profile.GattProfile;

/**
 * The parsers' rules, as the ring's notifications reach them through NotifyDispatcher: replies
 * framed FD DA and cut into 20-byte notifications, multi-chunk days, empty and wrong-length
 * replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotifyDispatcherParsersTest {

    private final NotifyDispatcher dispatcher = new NotifyDispatcher();
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // All six listeners are the same Recorder, so one object captures every parser's output.
        dispatcher.setHeartRateListener(recorder);
        dispatcher.setTempListener(recorder);
        dispatcher.setStressListener(recorder);
        dispatcher.setSleepListener(recorder);
        dispatcher.setStepsListener(recorder);
        dispatcher.setThresholdListener(recorder);
    }

    /** Sends one reply as the ring does: framed, in notifications of at most 20 bytes. */
    private void reply(int type, int feature, byte... payload) {
        // A payload longer than 20 bytes once framed becomes several notifications. For example, a
        // 146-byte heart-rate chunk plus its framing is sent as eight or more slices, and only the
        // last slice may be shorter than 20.
        byte[] packet = PacketBuilder.build(type, feature, payload);
        for (int from = 0; from < packet.length; from += 20) {
            notify(GattProfile.NOTIFY, Arrays.copyOfRange(packet, from, Math.min(packet.length, from + 20)));
        }
    }

    private void notify(java.util.UUID uuid, byte[] value) {
        // Only the UUID and value are read by the dispatcher here, so the properties and
        // permissions are left at 0.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, 0, 0);
        characteristic.setValue(value);
        dispatcher.onNotify(characteristic);
    }

    /**
     * A chunk payload is the day byte, the chunk index byte, then valueCount values, each one or
     * two bytes. Two-byte values are written low byte first: 3650 (0x0E42) becomes 0x42, 0x0E.
     */
    private static byte[] chunk(int day, int index, int valueCount, int bytesPerValue, int value) {
        byte[] payload = new byte[2 + valueCount * bytesPerValue];
        payload[0] = (byte) day;
        payload[1] = (byte) index;
        for (int i = 2; i < payload.length; i += bytesPerValue) {
            payload[i] = (byte) value;
            if (bytesPerValue == 2) {
                payload[i + 1] = (byte) (value >> 8);
            }
        }
        return payload;
    }

    @Test
    public void aDayIsBuiltOnlyFromAllItsChunks() {
        // Heart rate: chunks 0 and 1 of 144 five-minute slots each.
        reply(2, 15, chunk(0, 0, 144, 1, 60));
        assertTrue(recorder.timingHeartRates.isEmpty());
        reply(2, 15, chunk(0, 1, 144, 1, 70));
        assertEquals(1, recorder.timingHeartRates.size());
        CRPHeartRateInfo heartRate = recorder.timingHeartRates.get(0);
        assertEquals(CRPHistoryDay.TODAY, heartRate.getHistoryDay());
        // Two chunks of 144 give 288 slots. Slot 143 is the last of chunk 0 (value 60) and slot
        // 144 is the first of chunk 1 (value 70), so the chunks are joined in index order.
        assertEquals(288, heartRate.getHrList().size());
        assertEquals(60, (int) heartRate.getHrList().get(143));
        assertEquals(70, (int) heartRate.getHrList().get(144));
        // The day's start time is checked to fall at 00:00 local time by turning its hours and
        // minutes into minutes since midnight.
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(heartRate.getStartTime());
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY) * 60 + midnight.get(Calendar.MINUTE));

        // Temperature: chunks 0 to 3 of 72 slots in hundredths of a degree. A day whose chunk 2
        // never came is dropped; the next complete day is delivered whole.
        reply(2, 22, chunk(1, 0, 72, 2, 3650));
        // Day 1 gets chunks 0, 1 and 3 but never chunk 2, so it is never delivered, not even after
        // the later complete day. That is why temps ends up with exactly one entry.
        reply(2, 22, chunk(1, 1, 72, 2, 3650));
        reply(2, 22, chunk(1, 3, 72, 2, 3650));
        assertTrue(recorder.temps.isEmpty());
        for (int index = 0; index < 4; index++) {
            // Each chunk of day 2 carries its own value, 3600 + index, so the last slot shows
            // which chunk came last.
            reply(2, 22, chunk(2, index, 72, 2, 3600 + index));
        }
        assertEquals(1, recorder.temps.size());
        CRPHistoryTempInfo temps = recorder.temps.get(0);
        assertEquals(CRPHistoryDay.DAYS_AGO_2, temps.getHistoryDay());
        // 4 × 72 = 288 slots. Slot 287 is the last of chunk 3, holding 3603 hundredths, which is
        // 36.03 °C.
        assertEquals(288, temps.getTempList().size());
        assertEquals(36.03f, temps.getTempList().get(287), 0.001f);
    }

    @Test
    public void emptyRepliesGiveNoData() {
        // A steps-detail reply whose only byte is 0 gives no callback at all.
        reply(2, 18, (byte) 0);
        assertTrue(recorder.stepsDetails.isEmpty());

        // A stress reply with no payload bytes gives no list, not even an empty one.
        reply(2, 25);
        assertTrue(recorder.stressLists.isEmpty());

        // A sleep reply with only the day byte (1, yesterday) still gives a callback, with a total
        // of zero. So sleep reports an empty night where steps and stress above report nothing.
        reply(2, 14, (byte) 1);
        assertEquals(CRPHistoryDay.YESTERDAY, recorder.sleepDays.get(0));
        assertEquals(0, recorder.sleeps.get(0).getTotalTime());

        // A one-byte value on the steps characteristic still produces a current-steps callback,
        // with a count of 0.
        notify(GattProfile.STEPS, new byte[]{5});
        assertEquals(0, recorder.currentSteps.get(0).getSteps());
    }

    @Test
    public void repliesOfTheWrongLengthAreDropped() {
        // History records are 5 bytes after one leading byte.
        reply(2, 9, (byte) 1, (byte) 72, (byte) 0, (byte) 0, (byte) 0);
        assertTrue(recorder.historyHeartRates.isEmpty());
        // A leading byte plus exactly five bytes makes one whole stress record, and its first
        // byte, 40, is the stress value.
        reply(2, 25, (byte) 1, (byte) 40, (byte) 0x10, (byte) 0, (byte) 0, (byte) 0);
        assertEquals(40, recorder.stressLists.get(0).get(0).getStress());

        // Sleep segments are 5 bytes after the day: light 23:00-01:00, deep 01:00-03:30.
        reply(2, 14, (byte) 0, (byte) 1, (byte) 0x64, (byte) 0x05, (byte) 0x3C, (byte) 0,
                (byte) 2, (byte) 0x3C, (byte) 0, (byte) 0xD2);
        // The first sleep reply has nine bytes after the day, not a multiple of five, so the
        // segments are dropped but an empty sleep is still delivered (total 0). Adding the missing
        // final byte makes eleven bytes, two whole segments. The light time 120 and deep time 150
        // add up to the total of 270.
        assertEquals(0, recorder.sleeps.get(0).getTotalTime());
        reply(2, 14, (byte) 0, (byte) 1, (byte) 0x64, (byte) 0x05, (byte) 0x3C, (byte) 0,
                (byte) 2, (byte) 0x3C, (byte) 0, (byte) 0xD2, (byte) 0);
        CRPSleepInfo sleep = recorder.sleeps.get(1);
        assertEquals(120, sleep.getLightTime());
        assertEquals(150, sleep.getDeepTime());
        assertEquals(270, sleep.getTotalTime());

        // A threshold reply carries two 2-byte values.
        reply(6, 2, (byte) 7, (byte) 0x10);
        // After the leading 7 there is one byte, not two 2-byte values, so onThreshold never runs
        // and thresholds stays null.
        assertNull(recorder.thresholds);
        // With four bytes after the leading byte, each pair is read low byte first: 0x10, 0x01
        // gives 0x110 and 0x20, 0x01 gives 0x120.
        reply(6, 2, (byte) 7, (byte) 0x10, (byte) 0x01, (byte) 0x20, (byte) 0x01);
        assertArrayEquals(new int[]{0x110, 0x120}, recorder.thresholds);
    }

    /**
     * Callbacks these tests don't examine have empty bodies. The rest append their argument, so a
     * test can assert both that a parser ran and how many times.
     */
    private static class Recorder implements CRPHeartRateChangeListener, CRPTempChangeListener,
            CRPStressChangeListener, CRPSleepChangeListener, CRPStepsChangeListener, CRPThresholdChangeListener {
        final List<CRPHeartRateInfo> timingHeartRates = new ArrayList<>();
        final List<List<CRPHistoryHeartRateInfo>> historyHeartRates = new ArrayList<>();
        final List<CRPHistoryTempInfo> temps = new ArrayList<>();
        final List<List<CRPHistoryStressInfo>> stressLists = new ArrayList<>();
        final List<CRPHistoryDay> sleepDays = new ArrayList<>();
        final List<CRPSleepInfo> sleeps = new ArrayList<>();
        final List<CRPStepsInfo> currentSteps = new ArrayList<>();
        final List<CRPStepsDetailsInfo> stepsDetails = new ArrayList<>();
        /**
         * thresholds stays null until onThreshold runs, which is how a dropped threshold reply is
         * detected.
         */
        int[] thresholds;

        @Override public void onHeartRate(int heartRate) { }
        @Override public void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> list) { historyHeartRates.add(list); }
        @Override public void onRealtimeHeartRate(int heartRate) { }
        @Override public void onTimingHeartRate(CRPHeartRateInfo info) { timingHeartRates.add(info); }
        @Override public void onTimingInterval(int interval) { }
        @Override public void onHistoryTempChange(CRPHistoryTempInfo info) { temps.add(info); }
        @Override public void onTimingState(boolean isOpen) { }
        @Override public void onHistoryStressChange(List<CRPHistoryStressInfo> list) { stressLists.add(list); }
        @Override public void onStressChange(int stress) { }
        @Override public void onHistorySleepChange(CRPHistoryDay day, CRPSleepInfo info) { sleepDays.add(day); sleeps.add(info); }
        @Override public void onSleepChange(CRPSleepInfo info) { }
        @Override public void onCurrentSteps(CRPStepsInfo info) { currentSteps.add(info); }
        @Override public void onHistorySteps(CRPHistoryDay day, CRPStepsInfo info) { }
        @Override public void onHistoryStepsDetails(CRPStepsDetailsInfo info) { stepsDetails.add(info); }
        @Override public void onAirTestComplete() { }
        @Override public void onThreshold(int air, int wear) { thresholds = new int[]{air, wear}; }
        @Override public void onWearTestComplete() { }
    }
}
