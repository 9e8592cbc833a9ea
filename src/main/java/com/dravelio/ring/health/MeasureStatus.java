/*
 * Mutable value that pairs a card type code with whether a measurement is running; it is sent
 * through measureStatusEvent when a measurement starts or stops.
 */
package com.dravelio.ring.health;

public class MeasureStatus {
    private int state;
    private boolean measuring;

    public MeasureStatus(int state, boolean measuring) {
        this.state = state;
        this.measuring = measuring;
    }

    public MeasureStatus() {
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMeasuring(boolean measuring) {
        this.measuring = measuring;
    }
}
