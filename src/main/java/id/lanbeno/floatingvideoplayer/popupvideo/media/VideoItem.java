package id.lanbeno.floatingvideoplayer.popupvideo.media;

/**
 * One video file of a folder, as VideoFolderAdapter lists it. The players read the same items.
 */
public class VideoItem {
   public String path;
   public boolean selected;

   public VideoItem(String path, boolean selected) {
      this.path = path;
      this.selected = selected;
   }
}
