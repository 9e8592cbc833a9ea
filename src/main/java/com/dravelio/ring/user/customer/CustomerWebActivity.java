/*
 * Opens a customer-support web page in WebActivity and exchanges data with its scripts.
 * buildIntent adds language, timestamp and type query parameters to the address, and loadData
 * registers this activity under the JavaScript name JsToAndroid so the page can call
 * sendDisplayButtonFlag. Once the page has fully loaded, sendCustomerInfo pushes app and device
 * details plus a colour set as two JSON strings to the page's initCustomerData function, once per
 * activity. The flag sent by the page decides whether the native back arrow is visible and whether
 * stepping back in web history also calls the page's backRouterToIndex.
 */
package com.dravelio.ring.user.customer;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityWebBinding;
import com.dravelio.ring.user.about.WebActivity;
import com.dravelio.ring.user.customer.model.ColorInfo;
import com.dravelio.ring.user.customer.model.CustomerInfo;

import app.fitness.JsonUtils;
import app.profile.BandInfoSettings;

import util.LanguageUtil;

import colors.ColorUtil;

public class CustomerWebActivity extends WebActivity {

    /**
     * Guards sendCustomerInfo so that later full-load callbacks do not push the data again.
     */
    private boolean customerInfoSent = false;
    /**
     * Last value the page sent through sendDisplayButtonFlag; goBack reads it.
     */
    private boolean displayButtonFlag = false;


    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, CustomerWebActivity.class);
        // For a base address page the result is page?lang=<language code>&time=<current
        // millis>&type=2. No title extra is set, so the title bar shows the page's own title.
        StringBuilder uriBuilder = new StringBuilder(url);
        uriBuilder
                .append("?")
                .append("lang=")
                .append(LanguageUtil.getLanguageCode())
                .append("&time=")
                .append(System.currentTimeMillis())
                .append("&type=2");
        intent.putExtra("url", uriBuilder.toString());
        return intent;
    }

    @Override
    protected void initBinding() {
        int bgColor = ContextCompat.getColor(this, R.color.main_bg_f7);
        binding.webRoot.setBackgroundColor(bgColor);
        super.initBinding();
    }

    @Override
    public void goBack() {
        boolean isGoBack = agentWeb.back();
        if (!isGoBack) {
            finish();
        } else {
            // Only after a successful step back in history, and only when the page last asked for
            // the button, the page is told to route back to its index.
            if (displayButtonFlag) {
                agentWeb.getJsAccessEntrace().quickCallJs("backRouterToIndex");
            }
        }
    }


    @Override
    protected void loadData() {
        // The base call creates agentWeb, so the web view colour and the JsToAndroid bridge can
        // only be set after it.
        super.loadData();
        int bgColor = ContextCompat.getColor(this, R.color.main_bg_f7);
        agentWeb.getWebCreator().getWebView().setBackgroundColor(bgColor);
        agentWeb.getJsInterfaceHolder().addJavaObject("JsToAndroid", this);
    }

    @Override
    protected void onPageLoaded() {
        super.onPageLoaded();
        if (!customerInfoSent) {
            sendCustomerInfo();
        }
    }

    private void setBackButtonVisible(Boolean visible) throws Exception {
        if (visible) {
            binding.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.ivBack.setVisibility(View.GONE);
        }
    }

    public void sendCustomerInfo() {
        String currentBleVersion = BandInfoSettings.getBandVersion();
        String appName = getString(com.tencent.bugly.R.string.app_name);
        String device_id = Settings.Secure.getString(this
                .getContentResolver(), Settings.Secure.ANDROID_ID);
        String device_Name = BandInfoSettings.getBoundDeviceName();
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setApp_name(appName);
        customerInfo.setDevice_id(device_id);
        // Question type 2 matches the type=2 parameter that buildIntent adds to the address.
        customerInfo.setQuestion_type(2);

        ColorInfo colorInfo = new ColorInfo();
        // Each colour resource is turned into a hex string by ColorUtil with the given
        // two-character argument: FF for most entries, 33 for the plain arrows and 80 for both
        // line colours.
        colorInfo.setMain_bg(ColorUtil.toHexColor(R.color.main_bg_f7, this, "FF"));
        colorInfo.setTitle_color(ColorUtil.toHexColor(R.color.global_assist_1, this, "FF"));
        colorInfo.setFaqs_bg(ColorUtil.toHexColor(R.color.main_bg_ff, this, "FF"));
        colorInfo.setFaqs_high_color(ColorUtil.toHexColor(R.color.main, this, "FF"));
        colorInfo.setFaqs_arrows_high_color(ColorUtil.toHexColor(R.color.main, this, "FF"));
        colorInfo.setFaqs_color(ColorUtil.toHexColor(R.color.global_assist_1, this, "FF"));
        colorInfo.setFaqs_arrows_color(ColorUtil.toHexColor(R.color.global_assist_1, this, "33"));
        colorInfo.setFaqs_line_color(ColorUtil.toHexColor(R.color.global_assist_3, this, "80"));
        colorInfo.setFaq_title_color(ColorUtil.toHexColor(R.color.global_assist_1, this, "FF"));
        colorInfo.setFaq_line_color(ColorUtil.toHexColor(R.color.global_assist_3, this, "80"));
        colorInfo.setFaq_answer_color(ColorUtil.toHexColor(R.color.global_assist_2, this, "FF"));
        colorInfo.setFaqs_type_color(ColorUtil.toHexColor(R.color.global_assist_2, this, "FF"));

        String jsonCustomerInfo = JsonUtils.toJson(customerInfo);
        String jsonColorInfo = JsonUtils.toJson(colorInfo);
        // Both objects are serialised to JSON and passed as the two arguments of the page's
        // initCustomerData function.
        agentWeb.getJsAccessEntrace().quickCallJs("initCustomerData", jsonCustomerInfo, jsonColorInfo);
        customerInfoSent = true;
    }

    //设置是否显示返回按钮
    @JavascriptInterface
    public void sendDisplayButtonFlag(boolean isVisible) {
        displayButtonFlag = isVisible;
        // Page scripts call this method off the UI thread, so the visibility change is moved to
        // the main thread through observeOn before the back arrow view is touched.
        Observable.just(isVisible)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBackButtonVisible);
    }
}
