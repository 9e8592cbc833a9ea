/*
 * Keeps the local band configuration table in step with a bundled config file and a remote config.
 * load does nothing while a band is active. On first run, or after the app version code changes,
 * it clears the table, loads the file and then checks the remote config once the file stream
 * completes. Otherwise, when the network is up, it fetches the remote config for the saved
 * version. Each BandConfig with code 0 inserts new ids, rewrites stale entries and deletes listed
 * ids, then its version is saved. All of this runs on the io scheduler.
 */
package com.dravelio.ring.common.ble.config;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.tencent.bugly.R;

import app.repository.BandConfigRepository;

import app.ring.sync.ConfigPreferences;

import util.ConnectivityChecker;

import remote.RemoteConfigProvider;

import app.profile.BandInfoSettings;

import java.util.List;

import app.fitness.JsonUtils;

import app.fitness.TabLayoutHelper;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import app.config.ConfigLoader;

public class BandConfigLoader {
    private final BandConfigRepository repository = new BandConfigRepository();

    @NonNull
    private String joinUrl(String urlPrefix, String relativePath) {
        // Plain concatenation: prefix "p/" with "a.png" gives "p/a.png". A null or empty prefix
        // returns the path as is.
        if (TextUtils.isEmpty(urlPrefix)) {
            return relativePath;
        }
        return urlPrefix + relativePath;
    }

    private void deleteBands(List<Integer> deletedBandConfigList) {
        // A null or empty list is a no-op.
        if (deletedBandConfigList == null || deletedBandConfigList.isEmpty()) {
            return;
        }
        for (Integer deleteBandConfig : deletedBandConfigList) {
            Logger.info("delete config id: " + deleteBandConfig);
            repository.deleteByType(deleteBandConfig);
        }
    }

    private void checkRemoteVersion() {
        // The last saved config version, 0 if none, is sent together with the app name string.
        int version = ConfigPreferences.getInstance().getInt("band_config_version", 0);
        Logger.info("config version: " + version);
        RemoteConfigProvider remoteConfigProvider = RemoteConfigProvider.getInstance();
        Observable<BandConfig> configN = remoteConfigProvider.getSource()
                .fetchConfig(version, RingApplication.getAppContext().getString(R.string.app_name));
        // hasFile is false, so completing this fetch does not start another remote check.
        subscribe(configN, false);

    }

    /**
     * Linear scan; the first entity whose band id equals id wins, and null means the band is new.
     */
    private BandConfigEntity findEntity(List<BandConfigEntity> savedBandConfigList, int id) {
        for (BandConfigEntity savedBandConfigEntity : savedBandConfigList) {
            if (savedBandConfigEntity.getBandId().intValue() == id) {
                return savedBandConfigEntity;
            }
        }
        return null;
    }

    private boolean needsUpdate(BandConfig.ListBean netBandConfig, BandConfigEntity savedBandConfigEntity) {
        // Example: saved time 100 and net 120 updates; equal times update only if mcu or mcu
        // platform is null.
        return savedBandConfigEntity.getUpdateTime().intValue() < netBandConfig.getUpdated_at()
                || savedBandConfigEntity.getMcu() == null
                || savedBandConfigEntity.getMcuPlatform() == null;
    }

    private void handleConfig(BandConfig bandConfig) throws Exception {
        // A null config or a nonzero code is ignored and the version is not saved, so the next
        // check sends the old version.
        if (bandConfig != null && bandConfig.getCode() == 0) {
            applyConfigList(bandConfig);
            // The version is stored only after the list has been applied.
            saveVersion(bandConfig.getV());
        }
    }

    private void applyConfigList(BandConfig bandConfig) {
        List<BandConfig.ListBean> netBandConfigList = bandConfig.getList();
        if (netBandConfigList != null && !netBandConfigList.isEmpty()) {
            // The saved rows are read once, before any entry is written.
            List<BandConfigEntity> savedBandConfigList = repository.getAll();
            Logger.info("netBandConfigList: " + netBandConfigList.size());
            Logger.info("savedBandConfigList: " + savedBandConfigList.size());
            String urlPrefix = bandConfig.getUrl();
            Logger.info("url urlPrefix: " + urlPrefix);
            for (BandConfig.ListBean netBandConfig : netBandConfigList) {

                BandConfigEntity entity = findEntity(savedBandConfigList, netBandConfig.getId());
                // A null entity means a new band; saveBand then creates a fresh row.
                if (entity == null || needsUpdate(netBandConfig, entity)) {
                    // A failure on one band is printed and the loop moves on to the next.
                    try {
                        saveBand(netBandConfig, entity, urlPrefix);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs even when the list is null or empty, and after the upserts, so an id that appears
        // in both lists ends up deleted.
        deleteBands(bandConfig.getDeleted());
    }

    private void saveVersion(int netVersion) {
        Logger.info("save config version: " + netVersion);
        ConfigPreferences.getInstance().putInt("band_config_version", netVersion);
    }

    @SuppressLint("CheckResult")
    private void subscribe(Observable<BandConfig> single, boolean hasFile) {
        if (single == null) {
            return;
        }
        // handleConfig does database work, so both subscription and observation stay on io. The
        // disposable is not kept, so the stream cannot be cancelled.
        single.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::handleConfig,
                        Throwable::printStackTrace,
                        () -> this.checkVersionOnComplete(hasFile));
    }

    private void saveBand(BandConfig.ListBean netBandConfig, BandConfigEntity savedBandConfigEntity, String urlPrefix) {
        // Reusing the saved entity makes the save overwrite that row instead of adding one.
        BandConfigEntity entity = savedBandConfigEntity;
        if (entity == null) {
            entity = new BandConfigEntity();
        }

        entity.setBandId(netBandConfig.getId());
        entity.setBroadcastName(netBandConfig.getName());
        entity.setFirmwareType(netBandConfig.getVersion());
        List<String> logo = netBandConfig.getLogo();
        // Example: prefix "p/" and logo ["a.png"] become ["p/a.png"] before being serialized to
        // JSON.
        for (int i = 0, size = logo.size(); i < size; i++) {
            String fileName = logo.get(i);
            String imageUrl = joinUrl(urlPrefix, fileName);
            logo.set(i, imageUrl);
        }
        entity.setLogo(JsonUtils.toJson(logo));
        entity.setColors(JsonUtils.toJson(netBandConfig.getColors()));
        entity.setUpdateTime((long) netBandConfig.getUpdated_at());
        entity.setPid(netBandConfig.getPid());
        entity.setMcu(netBandConfig.getMcu());
        entity.setMcuPlatform(netBandConfig.getChip());
        repository.save(entity);
    }

    public void load(Context context) {
        // While a band is active, neither the file nor the remote config is loaded.
        if (BandInfoSettings.isBandActive()) {
            return;
        }
        boolean hasLoadBandConfig = ConfigPreferences.getInstance()
                .getBoolean("load_band_config", false);
        int curVersionCode = TabLayoutHelper.getVersionCode(context);
        int savedVersionCode = ConfigPreferences.getInstance()
                .getInt("app_version_code", 0);
        // Example: nothing saved means savedVersionCode is 0, so a current code of 5 triggers the
        // file load. The same code 5 on a later start goes to the remote check.
        if (!hasLoadBandConfig || curVersionCode != savedVersionCode) {
            Logger.warn("Read the local configuration file.");
            // The table is cleared so it is rebuilt from the file alone.
            repository.clear();
            ConfigLoader loaderN = new ConfigLoader();
            Observable<BandConfig> single = loaderN.loadConfig(context);
            subscribe(single, true);
            // Both flags are written as soon as the load is subscribed, not when it finishes.
            ConfigPreferences.getInstance().putBoolean("load_band_config", true);
            ConfigPreferences.getInstance().putInt("app_version_code", curVersionCode);
        } else if (ConnectivityChecker.isConnected(context)) { // 网络是畅通的
            checkRemoteVersion();
        }

    }

    /**
     * Called from onComplete. Only the file-load path passes true, which chains one remote check
     * after the file is applied.
     */
    private void checkVersionOnComplete(boolean hasFile) throws Exception {
        if (hasFile) {
            checkRemoteVersion();
        }
    }
}
