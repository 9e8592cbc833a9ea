package app.health.stats;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;

import app.fitness.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 睡眠数据转实体: stage minutes, the stages in order as SleepTimeDistributionModel JSON, and the
 * fall-asleep and wake-up minutes of the day (first and last segment that is not awake). The
 * date is the current time; SleepSaver moves it to the history day. The completion is left null,
 * so SleepScoreCalculator derives it from the stages.
 */
public class SleepStatsMapper {

    public static SleepEntity toEntity(CRPSleepInfo sleepInfo) {
        if (sleepInfo == null) {
            return null;
        }
        SleepEntity entity = new SleepEntity();
        entity.setDate(new Date());
        entity.setUpdateDate(new Date());
        entity.setDeep(sleepInfo.getDeepTime());
        entity.setLight(sleepInfo.getLightTime());
        entity.setRem(sleepInfo.getRemTime());
        entity.setAwake(sleepInfo.getAwakeTime());

        List<CRPSleepInfo.DetailBean> details = sleepInfo.getDetails();
        if (details == null || details.isEmpty()) {
            return entity;
        }
        List<SleepTimeDistributionModel.DetailBean> beans = new ArrayList<>();
        boolean asleep = false;
        for (CRPSleepInfo.DetailBean detail : details) {
            beans.add(new SleepTimeDistributionModel.DetailBean(detail.getType(),
                    toClock(detail.getStartTime()), toClock(detail.getEndTime()), detail.getTotalTime()));
            if (detail.getType() != CRPSleepInfo.TYPE_AWAKE) {
                if (!asleep) {
                    entity.setFallAsleepTime(detail.getStartTime());
                    asleep = true;
                }
                entity.setWakeUpTime(detail.getEndTime());
            }
        }
        entity.setDetail(JsonUtils.toJson(new SleepTimeDistributionModel(beans)));
        return entity;
    }

    /** 当天分钟数转 "HH:mm"，例如 1390 → "23:10"。 */
    private static String toClock(int minuteOfDay) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minuteOfDay / 60 % 24, minuteOfDay % 60);
    }
}
