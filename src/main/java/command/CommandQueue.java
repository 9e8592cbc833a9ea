/*
 * Keeps a FIFO list of BleCommands and a busy flag. add starts work only when the queue is idle,
 * and processNext takes the next command and sends it to the writer, the characteristic reader or
 * the steps reader according to its type. There is one shared instance, and every method locks it,
 * so callers and callbacks on different threads see a single order.
 */
package command;

import java.util.LinkedList;

import ble.notify.BleCommandSender;
import ble.notify.CharacteristicReader;
import ble.notify.StepsReader;

/**
 * Runs the GATT operations one at a time, since a GATT link takes one outstanding operation.
 * Each operation ends in a GATT callback (read, write or descriptor write) that calls
 * processNext(); an operation that cannot start calls it at once.
 */
public class CommandQueue {

    private final LinkedList<BleCommand> commands = new LinkedList<>();
    /**
     * True from the moment a command starts until processNext finds the list empty. add relies on
     * it so that a second operation is never started.
     */
    private boolean busy = false;
    private StepsReader stepsReader;

    private CommandQueue() {
    }

    public static CommandQueue getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final CommandQueue INSTANCE = new CommandQueue();
    }

    public synchronized void setStepsReader(StepsReader stepsReader) {
        this.stepsReader = stepsReader;
    }

    /**
     * Queues the command and starts it when nothing is running.
     */
    public synchronized void add(BleCommand command) {
        commands.add(command);
        if (!busy) {
            processNext();
        }
    }

    /**
     * Ends the running operation and starts the next one, if any.
     */
    public synchronized void processNext() {
        BleCommand command = commands.poll();
        // For example, add A starts A and add B only queues it. A's callback then starts B, and
        // B's callback finds the list empty, so busy turns false.
        busy = command != null;
        if (command == null) {
            return;
        }

        switch (command.getType()) {
            case BleCommand.TYPE_WRITE:
                BleCommandSender.getInstance().write(command.getData());
                break;
            case BleCommand.TYPE_NOTIFY:
                CharacteristicReader.getInstance().readCharacteristic(command.getData()[0]);
                break;
            case BleCommand.TYPE_READ:
                if (stepsReader == null) {
                    // A read with no steps reader set is skipped rather than left holding the
                    // queue, since no callback would ever come for it.
                    processNext();
                } else {
                    stepsReader.readByType(command.getData()[0]);
                }
                break;
            default:
                processNext();
                break;
        }
    }

    /**
     * Drops every waiting operation; used when the link goes down.
     */
    public synchronized void clear() {
        commands.clear();
        // Resetting busy lets the next add start at once.
        busy = false;
    }
}
