/*
 * Data holder for a video's category, title, video URL and image URL, all starting as empty
 * strings. It also has two static lists, featured and recent, shared across the app through static
 * getters and setters.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import java.util.ArrayList;

public class VideoItem {
   String category, title, videoUrl, imageUrl;

   /**
    * The setters replace the list object itself, so any reference taken before a set call still
    * points at the old list.
    */
   public static ArrayList featured = new ArrayList();
   public static ArrayList recent = new ArrayList();

   public VideoItem() {
      super();
      this.category = "";
      this.title = "";
      this.videoUrl = "";
      this.imageUrl = "";

   }

   public static ArrayList getFeatured() {
      return featured;
   }

   public static void setFeatured(ArrayList data) {
      featured = data;
   }

   public static ArrayList getRecent() {
      return recent;
   }

   public static void setRecent(ArrayList data) {
      recent = data;
   }

   public void setCategory(String category) {
      this.category = category;
   }


   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public String getCategory() {
      return category;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public String getImageUrl() {
      return imageUrl;
   }

   public void setVideoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
   }


   public String getTitle() {
      return title;
   }

   public String getVideoUrl() {
      return videoUrl;
   }


}
