/*
 * Runs a full-screen countdown before a workout, showing 3, 2, 1 and then the "go" text, after
 * which the screen closes. The back button is disabled while it runs. The background colour
 * depends on the "extra_workout_type" extra. An RxJava intervalRange emits 0 to 4, one value per
 * second, on the main thread. showCountdownStep turns each value into countdownFrom minus that
 * value and animates the text.
 */
package com.dravelio.ring.health.workout;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import screen.ScreenHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityWorkoutCountDownBinding;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WorkOutCountDownActivity extends BaseVbActivity<ActivityWorkoutCountDownBinding> {

    /**
     * Starting number; the five emissions give 3, 2, 1, 0 and -1, so changing this also means
     * changing the emission count.
     */
    int countdownFrom=3;

    // 倒计时期间禁止返回
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false skips super.onKeyDown, so the back key gets no default handling
            // here, and onBackPressed is empty as well.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initBinding() {
        ScreenHelper.setStatusBarColor(this,Color.TRANSPARENT);
        ScreenHelper.setImmersive(this);
        int workoutType = getWorkoutType();
        // Type 2, which is also the default when the extra is missing, uses the popular-workout
        // colour; any other value uses the GPS-workout colour.
        if (workoutType==2){
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this,R.color.popular_workout_main));
        }else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this,R.color.gps_workout_main));
        }
    }

    @Override
    protected void loadData() {

        // 每秒一次，共 5 次，从 0 开始计数
        Observable.intervalRange(0,5,0,1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>(){
                    @Override
                    public void onNext(Long aLong) {
                        // The emitted Long runs from 0 to 4 and is narrowed to int for the step
                        // calculation.
                        showCountdownStep(binding.tvRunCountdown,aLong.intValue());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });

    }

    private void showCountdownStep(TextView tvRunCountdown, int intValue) {
        int i = countdownFrom - intValue;
        // The last emission (4) gives -1, so the screen closes one second after the "go" text
        // appears.
        if (i<0){
            finish();
            return;
        }
        String countdone = String.valueOf(i);
        // Step 0 shows the "go" string instead of the number.
        if (i==0){
            countdone=getString(R.string.go);
        }
        tvRunCountdown.setText(countdone);
        playTextAnimation(tvRunCountdown);
    }

    //文字动画
    private void playTextAnimation(TextView txtView) {

        txtView.setVisibility(View.VISIBLE);
        // false lets each child animation keep its own interpolator instead of sharing one from
        // the set.
        AnimationSet animationSet = new AnimationSet(false);

        //淡入
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);

        //放大
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f, 1.5f, // 横向从 0.5 倍放大到 1.5 倍
                0.5f, 1.5f, // 纵向从 0.5 倍放大到 1.5 倍
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Both animations last 1000 ms, the same as the one-second emission interval, so each step
        // plays its animation once before the next value arrives.
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);

        txtView.startAnimation(animationSet);
    }

    private int getWorkoutType(){
        return getIntent().getIntExtra("extra_workout_type",2);
    }

}
