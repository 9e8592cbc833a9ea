/*
 * Connects to a ring from RingStandIn through the app's BLE stack. It checks the connection state
 * both through the SDK listener and through Android's BluetoothManager. It then checks that a walk
 * on the ring reaches the app twice, once as a notification and once as the answer to a query.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ring.RingDevice;
import ring.RingStandIn;

/**
 * The app's BLE stack (BleGattConnector, GattSession, BleConnectionImpl) against the ring
 * stand-in over Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RingConnectionTest {

    @Test
    public void connectsAndReceivesTheRingsSteps() {
        Application context = RuntimeEnvironment.getApplication();
        RingDevice ring = RingStandIn.testRing(1);
        RingStandIn standIn = RingStandIn.putInRange(context, ring);

        BleGattConnector connector = new BleGattConnector(context, standIn.getDevice());
        // The listeners are set before the main looper is drained, so the change to the connected
        // state is not missed.
        CRPBleConnection connection = connector.connect(new GattSession());
        List<Integer> states = new ArrayList<>();
        List<CRPStepsInfo> steps = new ArrayList<>();
        connection.setConnectionStateListener(states::add);
        connection.setStepsChangeListener(new CRPStepsChangeListener() {
            @Override
            public void onCurrentSteps(CRPStepsInfo stepsInfo) {
                steps.add(stepsInfo);
            }

            @Override
            public void onHistorySteps(CRPHistoryDay historyDay, CRPStepsInfo stepsInfo) {
                steps.add(stepsInfo);
            }

            @Override
            public void onHistoryStepsDetails(CRPStepsDetailsInfo stepsDetailsInfo) {
            }
        });
        // Runs the callbacks the connection has queued; until then neither list has any entries.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), states);
        assertEquals(BluetoothProfile.STATE_CONNECTED, context.getSystemService(BluetoothManager.class)
                .getConnectionState(standIn.getDevice(), BluetoothProfile.GATT));

        // The steps the wearer walks reach the app as a notification of the steps characteristic,
        // and the ring answers the app's query for the day's totals with the same count.
        int before = ring.getSteps();
        ring.walk(1234);
        connection.queryHistorySteps(CRPHistoryDay.TODAY);
        shadowOf(Looper.getMainLooper()).idle();
        // One entry comes from the steps notification and one from the history query's answer.
        // Both carry the same total, so the checks do not depend on which arrives first.
        assertEquals(2, steps.size());
        assertEquals(before + 1234, steps.get(0).getSteps());
        assertEquals(before + 1234, steps.get(1).getSteps());
    }
}
