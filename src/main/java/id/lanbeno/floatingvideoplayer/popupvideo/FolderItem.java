/*
 * Describes one video folder, either by bucket id, name and path or by an opaque tag. Equality and
 * hash code use only bucketId, so tag-only items, whose id stays 0, all compare equal.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

public class FolderItem {
   public int bucketId;
   public String name;
   public String path;
   public Object tag;
   boolean selected;

   public FolderItem(Object o, boolean select) {
      this.path = null;
      this.tag = o;
      this.selected = select;
   }

   public FolderItem(int id, String name2, String path2, boolean select) {
      this.path = null;
      this.bucketId = id;
      // Null names become empty strings, so callers can call equals on name.
      this.name = nullToEmpty(name2);
      this.path = path2;
      this.selected = select;
   }

   public static String nullToEmpty(String s) {
      return s == null?"":s;
   }

   public Object getTag() {
      return this.tag;
   }

   public boolean isSelected() {
      return this.selected;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof FolderItem && this.bucketId == ((FolderItem)o).bucketId;
   }

   @Override
   public int hashCode() {
      return this.bucketId;
   }
}
