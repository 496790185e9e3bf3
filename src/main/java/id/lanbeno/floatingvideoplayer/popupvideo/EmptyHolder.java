/*
 * Empty public class with no fields or methods of its own.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

public class EmptyHolder {
}
