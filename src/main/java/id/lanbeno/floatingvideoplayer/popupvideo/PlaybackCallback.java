/*
 * Callback interface with two no-argument methods, onConfirm and onCancel.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

public interface PlaybackCallback {
   void onConfirm();
   void onCancel();
}
