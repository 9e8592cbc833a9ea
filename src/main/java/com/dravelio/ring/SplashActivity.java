/*
 * Splash screen that waits 800 ms once its binding is set up, then opens ProfileActivity or
 * MainActivity depending on the first_open_app preference, and finishes itself.
 */
package com.dravelio.ring;

import io.reactivex.Observable;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivitySplashBinding;
import com.dravelio.ring.user.profile.ProfileActivity;

import app.ring.sync.ConfigPreferences;

import java.util.concurrent.TimeUnit;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseVbActivity<ActivitySplashBinding> {

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        // The timer emits a single value after 800 ms, and that emission reaches
        // navigateToNextScreen through onSplashDelayElapsed.
        Observable.timer(800L, TimeUnit.MILLISECONDS).subscribe(this::onSplashDelayElapsed);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main));
    }

    private void onSplashDelayElapsed(Long aLong) throws Exception {
        navigateToNextScreen();
    }

    public void navigateToNextScreen() {
        // An absent key counts as true, so with no stored value the profile screen opens.
        if (ConfigPreferences.getInstance().getBoolean("first_open_app", true)) {
            startActivity(ProfileActivity.createIntent(this, false));
        } else {
            startActivity(MainActivity.createIntent(this));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
