/*
 * Shows a one-button dialog naming the reached goal. The text comes from getGoalsTextRes, and the
 * OK button only dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.bioRingo.R;

/**
 * 目标达成提醒: a daily goal the ring reports reached (GoalManager.checkGoalsDialog).
 */
public class GoalsDialog extends Dialog {

    public GoalsDialog(Activity activity, CRPGoalsType goalsType) {
        super(activity);
        setContentView(R.layout.dialog_daily_goals_reached);
        TextView title = findViewById(R.id.tv_reminder_title);
        // Passing an int to setText treats it as a string resource id.
        title.setText(getGoalsTextRes(goalsType));
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }

    /**
     * The message for a reached goal; steps for any type without its own.
     */
    public static int getGoalsTextRes(CRPGoalsType goalsType) {
        // This is a switch on an enum, so a null goalsType throws NullPointerException here
        // instead of falling through to the steps text.
        switch (goalsType) {
            case CALORIES:
                return R.string.goal_reached_calories;
            case TIME:
                return R.string.goal_reached_time;
            default:
                return R.string.goal_reached_steps;
        }
    }
}
