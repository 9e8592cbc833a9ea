/*
 * A read-only view of the server's customer-service reply. It is filled by deserialization, since
 * it has no setters.
 */
package com.dravelio.ring.user.customer.model;

import androidx.annotation.Keep;

/**
 * The customer-service state the app's server reports for a device: status 0 means the state is
 * valid, and state.num counts the replies the user has not read yet.
 */
@Keep
public class CustomerServiceStateEntity {

    private int status;
    private StateBean state;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no state object was filled in.
     */
    public StateBean getState() {
        return state;
    }

    @Keep
    public static class StateBean {

        private int num;

        public int getNum() {
            return num;
        }
    }
}
