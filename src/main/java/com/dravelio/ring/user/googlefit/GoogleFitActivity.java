/*
 * Sets up screen navigation by finding the NavController of the nav host fragment and linking the
 * binding's navView to it, so choosing an item switches the shown destination; loadData does
 * nothing.
 */
package com.dravelio.ring.user.googlefit;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityMainBinding;

public class GoogleFitActivity extends BaseVbActivity<ActivityMainBinding> {

    @Override
    protected void initBinding() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    protected void loadData() {

    }
}
