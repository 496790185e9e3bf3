package id.lanbeno.floatingvideoplayer.popupvideo.media.imageloader;

/**
 * DEFAULT is asked for folder covers, THUMBNAIL for video cells. Both are given a video file path.
 */
public enum ImageLoadMode {
   DEFAULT, THUMBNAIL
}
