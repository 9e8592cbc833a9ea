/*
 * Carries the theme colours for the support page as hex strings in twelve write-only fields, one
 * per colour slot of that page. Callers fill it through the setters and hand it to serialization;
 * nothing in the class reads the values back.
 */
package com.dravelio.ring.user.customer.model;

import androidx.annotation.Keep;

/**
 * The app's theme colours (hex strings), sent as JSON to the support page's initCustomerData.
 */
@Keep
public class ColorInfo {

    private String main_bg;
    private String title_color;
    private String faqs_bg;
    private String faqs_high_color;
    private String faqs_arrows_high_color;
    private String faqs_color;
    private String faqs_arrows_color;
    private String faqs_line_color;
    private String faq_title_color;
    private String faq_line_color;
    private String faq_answer_color;
    private String faqs_type_color;

    /**
     * Any field that is never set stays null.
     */
    public void setMain_bg(String main_bg) {
        this.main_bg = main_bg;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public void setFaqs_bg(String faqs_bg) {
        this.faqs_bg = faqs_bg;
    }

    public void setFaqs_high_color(String faqs_high_color) {
        this.faqs_high_color = faqs_high_color;
    }

    public void setFaqs_arrows_high_color(String faqs_arrows_high_color) {
        this.faqs_arrows_high_color = faqs_arrows_high_color;
    }

    public void setFaqs_color(String faqs_color) {
        this.faqs_color = faqs_color;
    }

    public void setFaqs_arrows_color(String faqs_arrows_color) {
        this.faqs_arrows_color = faqs_arrows_color;
    }

    public void setFaqs_line_color(String faqs_line_color) {
        this.faqs_line_color = faqs_line_color;
    }

    public void setFaq_title_color(String faq_title_color) {
        this.faq_title_color = faq_title_color;
    }

    public void setFaq_line_color(String faq_line_color) {
        this.faq_line_color = faq_line_color;
    }

    public void setFaq_answer_color(String faq_answer_color) {
        this.faq_answer_color = faq_answer_color;
    }

    public void setFaqs_type_color(String faqs_type_color) {
        this.faqs_type_color = faqs_type_color;
    }
}
