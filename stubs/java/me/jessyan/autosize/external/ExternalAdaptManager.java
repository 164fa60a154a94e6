// Stand-in for AndroidAutoSize's ExternalAdaptManager (not served by Maven Central): takes the activity
// classes (third-party screens) that screen adaptation leaves alone; nothing is adapted here, so it keeps none.
package me.jessyan.autosize.external;

public class ExternalAdaptManager {
    /**
     * targetClass is ignored.
     */
    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        return this;
    }
}
