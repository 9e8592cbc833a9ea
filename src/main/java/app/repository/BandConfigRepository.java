/*
 * Stores band configuration rows and supports lookup by broadcast name and firmware type, insert,
 * clearing the table, and deletion by band id. The DAO comes from the shared database session when
 * the repository is created.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;

import database.DatabaseManager;
import logging.Logger;

import java.util.List;

public class BandConfigRepository {

    private final BandConfigEntityDao bandConfigDao = DatabaseManager.getInstance().getDaoSession().getBandConfigEntityDao();

    public List<BandConfigEntity> getAll() {
        return bandConfigDao.queryBuilder().build().list();
    }

    private BandConfigEntity firstOrNull(List<BandConfigEntity> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Both columns must match. Returns the first match or null, and no order is defined among
     * several matches.
     */
    public BandConfigEntity findByKeyAndValue(String broadcast, String firmwareType) {
        List<BandConfigEntity> list = bandConfigDao.queryBuilder()
                .where(BandConfigEntityDao.Properties.BroadcastNameProperty.eq(broadcast),
                        BandConfigEntityDao.Properties.FirmwareTypeProperty.eq(firmwareType))
                .build()
                .list();
        return firstOrNull(list);
    }

    public void save(BandConfigEntity bandConfig) {
        bandConfigDao.insert(bandConfig);
    }

    public void clear() {
        bandConfigDao.deleteAll();
    }

    /**
     * Matches the band id column against type. When nothing matches it does nothing; otherwise it
     * logs the first match and deletes all matches in one transaction.
     */
    public void deleteByType(int type) {
        List<BandConfigEntity> list = bandConfigDao.queryBuilder()
                .where(BandConfigEntityDao.Properties.BandIdProperty.eq(type))
                .list();

        if (list == null || list.isEmpty()) {
            return;
        }
        Logger.d("delete band name: " + list.get(0));
        bandConfigDao.deleteInTx(list);
    }
}
