package app.health.stats;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.dravelio.ring.common.db.entity.SleepActionEntity;

import app.fitness.JsonUtils;

import java.util.Date;

/**
 * 运动细节转实体: the day's per-minute activity as a JSON array (index = minute of the day). The
 * date is the current time; SleepActionSaver moves it to the history day.
 */
public class SleepActionStatsMapper {

    public static SleepActionEntity toEntity(CRPActionDetailsInfo actionDetailsInfo) {
        SleepActionEntity entity = new SleepActionEntity();
        entity.setDate(new Date());
        entity.setUpdateDate(new Date());
        entity.setActionStr(JsonUtils.toJson(actionDetailsInfo.getActionList()));
        return entity;
    }
}
