/*
 * Shows a firmware menu with three rows: device information, upgrade, and factory reset. The
 * FirmwareModel and forced-upgrade flag come in as intent extras built by newIntent. loadData
 * reads them to set the update badge, and the upgrade row passes them on unchanged to
 * FirmwareUpgradeActivity. The reset row checks the live BLE connection when tapped, then either
 * asks for confirmation before opening ResetActivity or shows a notice that only dismisses.
 */
package com.dravelio.ring.user.firmware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityFirmwareBinding;

import band.BleConnectionManager;

import actionbar.ActionBarHelper;


public class FirmwareActivity extends BaseGrayStatusBarDbActivity<ActivityFirmwareBinding> implements
        View.OnClickListener {

    /**
     * Build this activity's intent through this factory so the extra keys match the ones read in
     * loadData and onClick. The model is stored as a Parcelable, so it round-trips through
     * FirmwareModel.writeToParcel and its Parcel constructor.
     */
    public static Intent newIntent(Context context, FirmwareModel model, boolean isForcedUpgrade) {
        Intent intent = new Intent(context, FirmwareActivity.class);
        intent.putExtra("firmware_version", model);
        intent.putExtra("forced_upgrade", isForcedUpgrade);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        setActionBar();
        setTitles();
        bindClickListeners();
    }

    @Override
    protected void loadData() {
        // If no model was supplied, getParcelableExtra returns null and the badge keeps whatever
        // visibility the layout gives it.
        if (getIntent() != null) {
            FirmwareModel model = getIntent().getParcelableExtra("firmware_version");
            if (model != null) {
                // Type 0 shows the badge and any other type hides it. For example, type 0 gives
                // VISIBLE and type 1 gives GONE.
                setBadgeVisible(model.getType() == 0);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A switch on resource ids needs constant ids, which is why the lint check is suppressed
        // here.
        int id = v.getId();
        switch (id) {
            case R.id.rl_firmware_info:
                startActivity(new Intent(this, FirmwareInformationActivity.class));
                break;
            case R.id.rl_firmware_upgrade:
                // The extras are re-read at click time rather than cached. A null model is
                // forwarded as-is, and the upgrade screen then hides its button.
                FirmwareModel model = getIntent().getParcelableExtra("firmware_version");
                boolean isForceUpgrade = getIntent().getBooleanExtra("forced_upgrade", false);
                startActivity(FirmwareUpgradeActivity.newIntent(this, model, isForceUpgrade));
                break;
            case R.id.rl_firmware_reset:
                // The connection is checked at tap time, so a ring that disconnected after this
                // screen opened is routed to the notice dialog instead.
                if (BleConnectionManager.getInstance().isConnectedNow()) {
                    showFactoryResetDialog();
                } else {
                    showBlePoweredOffDialog();
                }
                break;
            default:
                break;
        }
    }

    private void setBadgeVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.ivItemBadge.setVisibility(visibility);
    }

    @Override
    protected void setActionBar() {
        // Links the collapsed and expanded title views to the app bar, so the title switches
        // between them as the bar collapses.
        new ActionBarHelper(binding.barTitle.appbar).bindTitleViews(binding.barTitle.tvTitle,
                binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        // The toolbar back icon calls onBackPressed, so it behaves exactly like system back.
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void setTitles() {
        binding.barTitle.tvTitle.setText(R.string.firmware_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.firmware_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    private void bindClickListeners() {
        binding.rlFirmwareInfo.setOnClickListener(this);
        binding.rlFirmwareUpgrade.setOnClickListener(this);
        binding.rlFirmwareReset.setOnClickListener(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void showBlePoweredOffDialog() {
        // Because the dialog is not cancelable, tapping outside or pressing back cannot close it;
        // only OK does.
        new MaterialDialog.Builder(this)
                .content(R.string.dialog_firmware_reset_ble_powered_off_patiently)
                .positiveText(R.string.dialog_ok)
                .onPositive(FirmwareActivity::onPoweredOffAcknowledged)
                .cancelable(false).build().show();
    }

    private static void onPoweredOffAcknowledged(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Asks the user to confirm a factory reset.
     */
    private void showFactoryResetDialog() {
        // Not cancelable, so the user must pick OK or Cancel. Only OK continues to the reset
        // screen.
        new MaterialDialog.Builder(this)
                .title(R.string.other_settings_factory_reset_dialog_title)
                .content(R.string.other_settings_factory_reset_dialog_content)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel)
                .cancelable(false)
                .onPositive(this::onFactoryResetConfirmed)
                .onNegative(FirmwareActivity::onResetCancelled)
                .show();
    }

    private static void onResetCancelled(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void onFactoryResetConfirmed(MaterialDialog dialog, DialogAction which) {
        // The dialog is closed first, then ResetActivity opens on top, leaving this screen on the
        // back stack.
        dialog.dismiss();
        startActivity(new Intent(this, ResetActivity.class));
    }

}
