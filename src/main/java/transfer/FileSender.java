package transfer;

import java.util.Arrays;

import logging.Logger;

/**
 * Answers the ring's file requests. The app offers the ring no file, so a request is only
 * logged.
 */
public class FileSender {

    private FileSender() {
    }

    public static FileSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final FileSender INSTANCE = new FileSender();
    }

    public void sendFile(FileSendTask task) {
        Logger.info("file request from the ring, no file offered: " + Arrays.toString(task.getRequest()));
    }
}
