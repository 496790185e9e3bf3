/*
 * Holds one compile-time constant, ENABLE_ADS, set to true.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

public final class FeatureFlags {
   public static final boolean ENABLE_ADS = true;
}
