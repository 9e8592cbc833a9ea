/*
 * Base for health cards that have an on-demand measure button (fl_measure). The constructor hides
 * the button unless a band is connected, then subscribes to app-wide LiveData events tied to the
 * hosting activity: tab changes, measure status, connection, training and wear state. Measure,
 * connection and training events all lead to the subclass's refreshState, which uses the protected
 * helpers (text, icon, colors, animation) to draw the button. Subclasses supply the resource ids
 * for the texts, icons and colors.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.MeasuringPointView;

import app.profile.MeasureStateSettings;

import band.BleConnectionManager;

public abstract class MeasureViewHolder extends TimedViewHolder {

    protected abstract int getIdleTextRes();

    protected abstract int getMeasuringTextRes();

    protected abstract int getMeasuringIconRes();

    protected abstract int getIdleIconRes();

    protected abstract int getNormalColorRes();

    protected abstract int getPressedColorRes();

    protected abstract void refreshState();

    protected abstract void onMeasureTabSelected();

    public MeasureViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        // Starts hidden when no band is connected; later connectionState events show or hide the
        // button.
        holder.setGone(R.id.fl_measure, !BleConnectionManager.getInstance().isConnectedNow());

        // The observers follow the activity lifecycle, so context must be an AppCompatActivity or
        // this cast throws ClassCastException; they stay registered until that activity is
        // destroyed.
        RingApplication.eventViewModel.tabChangeEvent.observe((AppCompatActivity) context, this::onTabSelected);

        RingApplication.eventViewModel.measureStatusEvent.observe((AppCompatActivity) context, this::onStateChanged);

        RingApplication.eventViewModel.connectionState.observe((AppCompatActivity) context, this::onConnectionStateChanged);

        RingApplication.eventViewModel.trainingState.observe((AppCompatActivity) context, this::onTrainingStateChanged);

        // connectionState gets a second observer here that only changes the button's visibility,
        // while the first one redraws its state.
        RingApplication.eventViewModel.connectionState.observe((AppCompatActivity) context, this::onBandSyncStateChanged);

        RingApplication.eventViewModel.wearState.observe((AppCompatActivity) context, this::onWearStatusChanged);

        // 根据按下状态来设置文字颜色
        holder.getView(R.id.fl_measure).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // DOWN sets the pressed text color and UP or CANCEL restores the normal one;
                // returning false leaves the event unconsumed, so the view's click handling still
                // runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setTextPressedColor();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setTextNormalColor();
                }
                return false;
            }
        });
    }

    private void onTabSelected(Bundle data) {
        // Only the today tab id triggers onMeasureTabSelected; any other tab id is ignored.
        if (data.getInt("extra_tab_item_id") == R.id.navigation_today) {
            onMeasureTabSelected();
        }
    }

    private void onStateChanged(MeasureStatus data) {
        refreshState();
    }

    private void onConnectionStateChanged(Integer data) {
        refreshState();
    }

    private void onTrainingStateChanged(CRPTrainingState data) {
        refreshState();
    }

    private void onBandSyncStateChanged(Integer state) {
        // State 2 shows the button; every other value, for example 0, hides it.
        if (state == 2) {
            holder.setVisible(R.id.fl_measure, true);
        } else {
            holder.setGone(R.id.fl_measure, true);
        }
    }

    private void onWearStatusChanged(Boolean isWearing) {
        // Only taking the ring off hides the button; putting it back on does not show it again
        // here, which is left to the connectionState observer.
        if (!isWearing) {
            holder.setGone(R.id.fl_measure, true);
        }
    }

    protected void showIdleText() {
        TextView tvMeasure = holder.getView(R.id.tv_measure);
        tvMeasure.setText(getIdleTextRes());
    }

    protected void showMeasuringText() {
        TextView tvMeasure = holder.getView(R.id.tv_measure);
        tvMeasure.setText(getMeasuringTextRes());
    }

    /**
     * Reverses startMeasuringAnim: stops the point animation, removes the icon's scale animation
     * and hides the close button and the point view. The icon image is not reset here;
     * updateMeasureButton does that.
     */
    protected void stopMeasuringAnim() {
        MeasuringPointView measuringPointView = holder.getView(R.id.view_measuring_point);
        measuringPointView.stopPointAnimation();
        ImageView ivMeasure = holder.getView(R.id.iv_measure);
        ivMeasure.clearAnimation();
        holder.setGone(R.id.ic_close_anim, true);
        holder.setGone(R.id.view_measuring_point, true);
    }

    protected void setTextNormalColor() {
        TextView tvMeasure = holder.getView(R.id.tv_measure);
        int colorRes = getNormalColorRes();
        int color = ContextCompat.getColor(context, colorRes);
        tvMeasure.setTextColor(color);
    }
    protected void setTextPressedColor() {
        TextView tvMeasure = holder.getView(R.id.tv_measure);
        int colorRes = getPressedColorRes();
        int color = ContextCompat.getColor(context, colorRes);
        tvMeasure.setTextColor(color);
    }

    /**
     * Clears the stored measuring flag and reports a stopped status for measureType. postValue
     * allows calls off the main thread, and observers are notified later on the main thread.
     */
    protected void postMeasureState(int measureType) {
        MeasureStateSettings.setMeasuring(false);
        MeasureStatus measureStatus = new MeasureStatus(measureType, false);
        RingApplication.eventViewModel.measureStatusEvent.postValue(measureStatus);
    }

    /**
     * Always resets the icon to the idle one. With measured true, the button is enabled with
     * normal text color and no icon tint; with false, it is disabled and its text takes the
     * pressed color.
     */
    protected void updateMeasureButton(boolean measured) {
        ImageView ivMeasure = holder.getView(R.id.iv_measure);
        View flMeasure = holder.getView(R.id.fl_measure);
        ivMeasure.setImageResource(getIdleIconRes());
        if (measured) {
            setTextNormalColor();
            ivMeasure.clearColorFilter();
            flMeasure.setEnabled(true);
        } else {
            int colorRes = getPressedColorRes();
            int color = ContextCompat.getColor(context, colorRes);
            holder.setTextColor(R.id.tv_measure, color);
            flMeasure.setEnabled(false);
        }
    }

    /**
     * Shows the close button and the point view, swaps in the measuring icon and starts both
     * animations. stopMeasuringAnim reverses this.
     */
    protected void startMeasuringAnim() {
        holder.setVisible(R.id.ic_close_anim, true);
        holder.setVisible(R.id.view_measuring_point, true);
        MeasuringPointView measuringPointView = holder.getView(R.id.view_measuring_point);
        ImageView ivMeasure = holder.getView(R.id.iv_measure);
        ivMeasure.setImageResource(getMeasuringIconRes());
        // Scales the icon from 100% down to 75% about its center. Repeat count -1 means it repeats
        // forever, and REVERSE makes it shrink and grow back, 300 ms each way.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.75f, 1.0f, 0.75f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(-1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(300);
        ivMeasure.setAnimation(anim);
        ivMeasure.animate();
        // Receives the color resource id from getNormalColorRes, not a resolved color value.
        measuringPointView.setPointColor(getNormalColorRes());
        measuringPointView.startPointAnimation();
    }
}
