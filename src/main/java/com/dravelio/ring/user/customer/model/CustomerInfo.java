/*
 * Holds the app name, device id and question type of the person asking support. The fields are
 * filled through setters and written out for the support page; there are no getters.
 */
package com.dravelio.ring.user.customer.model;

import androidx.annotation.Keep;

/**
 * Who asks: sent as JSON to the support page's initCustomerData.
 */
@Keep
public class CustomerInfo {

    private String app_name;
    private String device_id;
    private int question_type;

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }
}
