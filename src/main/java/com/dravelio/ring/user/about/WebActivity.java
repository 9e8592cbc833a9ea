/*
 * Hosts one web page in an AgentWeb view placed inside webRoot, taking the page address and an
 * optional title from the intent extras that createIntent writes. The title bar starts with the
 * passed title and is then replaced by the page's own title when it arrives. Both the back arrow
 * and system back step back through web history before closing the screen. Subclasses can react to
 * a fully loaded page by overriding onPageLoaded, and the activity's pause, resume and destroy are
 * forwarded to AgentWeb's lifecycle.
 */
package com.dravelio.ring.user.about;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityWebBinding;

public class WebActivity extends BaseVbActivity<ActivityWebBinding> {

    /**
     * Created in loadUrl; goBack and the lifecycle forwarding below dereference it, so they depend
     * on loadData having run first.
     */
    protected AgentWeb agentWeb;

    @Override
    protected void initBinding() {
        setupTitleAndBack();
    }

    private void setupTitleAndBack() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title leaves the layout's text until the page reports its own title.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.ivBack.setOnClickListener((v) -> onBackClick(v));
    }

    @Override
    protected void loadData() {
        loadUrl();
    }

    private void loadUrl() {
        String url = getIntent().getStringExtra("url");
        // The view fills webRoot in both directions (-1 is MATCH_PARENT), shows AgentWeb's default
        // progress indicator and swaps in the no-network layout when the main frame fails to load.
        agentWeb =
                AgentWeb.with(this)
                        .setAgentWebParent(
                                binding.webRoot, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator()
                        .setMainFrameErrorView(R.layout.agentweb_no_network_page, 0)
                        .setWebViewClient(
                                new WebViewClient() {
                                    @Override
                                    public void onPageFinished(WebView view, String page) {
                                        super.onPageFinished(view, page);
                                        // The hook runs only when the reported progress is 100,
                                        // not on every onPageFinished call.
                                        if (view.getProgress() == 100) {
                                            onPageLoaded();
                                        }
                                    }
                                })
                        .setWebChromeClient(
                                new WebChromeClient() {
                                    @Override
                                    public void onReceivedTitle(WebView view, String title) {
                                        super.onReceivedTitle(view, title);
                                        // The two page-not-available titles are replaced by the
                                        // localized can't-open string; any other title under 25
                                        // characters is shown as is, and longer ones blank the
                                        // title, so a 24-character title appears but a
                                        // 25-character one does not.
                                        if (title.equals("网页无法打开")
                                                || title.equals("Webpage not available")) {
                                            String str =
                                                    getString(
                                                            R.string.web_can_not_open_titlle);
                                            binding.tvTitle.setText(str);
                                        } else if (title.length() < 25) {
                                            binding.tvTitle.setText(title);
                                        } else {
                                            binding.tvTitle.setText("");
                                        }
                                    }
                                })
                        .createAgentWeb()
                        .ready()
                        .go(url);
    }

    protected void onPageLoaded() {}

    public void goBack() {
        // back() reports whether the web view stepped back in its history; when there is nothing
        // to go back to, the activity closes instead.
        boolean isGoBack = agentWeb.back();
        if (!isGoBack) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * Writes the title and url extras under the same keys that setupTitleAndBack and loadUrl read.
     */
    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }
}
