/*
 * Final public class with no members, so it holds no state.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

public final class Placeholder {
}
