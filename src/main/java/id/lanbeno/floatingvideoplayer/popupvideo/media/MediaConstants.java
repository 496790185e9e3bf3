package id.lanbeno.floatingvideoplayer.popupvideo.media;

/**
 * Names shared by the media classes.
 */
public final class MediaConstants {
   public static final String DEFAULT_FOLDER_NAME = "Default";
}
