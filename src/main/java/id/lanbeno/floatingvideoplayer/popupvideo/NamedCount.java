/*
 * Plain mutable pair of a name and an integer count, with a getter and setter for each and no
 * validation.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

public class NamedCount {
   private int count;
   private String name;

   public NamedCount(String name, int count) {
      this.name = name;
      this.count = count;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public int getCount() {
      return this.count;
   }
}
