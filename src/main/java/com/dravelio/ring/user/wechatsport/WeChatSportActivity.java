/*
 * Sets up the WeChat Sport page with only its title bar and back arrow. loadData is empty because
 * the page has no content to fetch.
 */
package com.dravelio.ring.user.wechatsport;

import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityWechatSportBinding;

import actionbar.ActionBarHelper;

/**
 * The WeChat Sport page of the Me tab (setting type WECHART_SPORT). The app holds no WeChat
 * link, so the page has only its title bar; UserSettingViewModel adds no row that opens it.
 */
public class WeChatSportActivity extends BaseGrayStatusBarVbActivity<ActivityWechatSportBinding> {

    @Override
    protected void initBinding() {
        // The base setup runs before this page wires its own bar through the setActionBar override
        // below.
        super.initBinding();
        setActionBar();
        // Both title views get the same text, so the title reads the same in either view.
        binding.bar.tvTitle.setText(R.string.wechat_sport_title);
        binding.bar.tvExpandedTitle.setText(R.string.wechat_sport_title);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setActionBar() {
        new ActionBarHelper(binding.bar.appbar).bindTitleViews(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }
}
