/*
 * Reports a feature switch that is constantly on.
 */
package app.fitness;

public class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
