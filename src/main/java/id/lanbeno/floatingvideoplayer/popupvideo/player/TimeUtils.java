/*
 * Converts between millisecond positions, percentages and display strings.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

public class TimeUtils {
    public int computeScaledValue(int percent, int durationMs) {
        // The duration is cut to whole seconds before scaling, so 50% of 125500 gives 62.5, which
        // truncates to 62 and returns 62000.
        return 1000 * ((int) (percent / 100.0D * (durationMs / 1000)));
    }

    public int computePercent(long position, long duration) {
        // Both values are cut to whole seconds first, so 30000 of 120000 gives 25. A duration
        // under one second makes the divisor 0, and the result becomes Integer.MAX_VALUE, or 0
        // when the position is also under a second.
        return (int) ((double) (int) (position / 1000L) / (int) (duration / 1000L) * 100.0D);
    }

    public String formatTime(long millis) {
        int totalSeconds = (int) (millis / 1000L);
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        totalSeconds = totalSeconds % 3600 % 60;
        String hoursStr = hours > 0 ? "" + hours + ":" : "";
        String secondsStr = totalSeconds < 10 ? "0" + totalSeconds : "" + totalSeconds;
        // Seconds are zero-padded, and minutes too after an hour. Example: 3725000 → "1:02:05",
        // 65000 → "1:05".
        return hoursStr + (hours > 0 && minutes < 10 ? "0" : "") + minutes + ":" + secondsStr;
    }
}
