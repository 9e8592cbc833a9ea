/*
 * Caches the selected band in an AtomicReference inside a lazily created singleton. On first
 * access, the band is loaded from stored settings through BandProvider.
 */
package band;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 当前选定的手环
 */
public class CurrentBandHolder {

    private final AtomicReference<BandItem> currentBand;

    private CurrentBandHolder() {
        currentBand = new AtomicReference<>();
    }

    public static CurrentBandHolder getInstance() {
        return CurrentBandHolder.SingletonHolder.INSTANCE;
    }

    public BandItem getCurrentBand() {
        BandItem band = this.currentBand.get();

        // A null result is stored but still fails this check, so while no band can be built, each
        // call creates a new BandProvider and queries again. Two threads may both load, and the
        // later set wins.
        if (band == null) {
            BandProvider factory = new BandProvider();
            band = factory.loadCurrentBand();
            setCurrentBand(band);
        }

        return band;
    }

    public void setCurrentBand(BandItem bandItem) {
        this.currentBand.set(bandItem);
    }

    private static class SingletonHolder {
        private static final CurrentBandHolder INSTANCE = new CurrentBandHolder();
    }
}
