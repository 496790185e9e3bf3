package id.lanbeno.floatingvideoplayer.popupvideo.player;

public class TimeUtils {
    public int computeScaledValue(int paramInt1, int paramInt2) {
        // Takes a percent of a millisecond duration, truncated to whole seconds, and returns
        // milliseconds. Example: (25, 200500) → 200 s → 50 → 50000.
        return 1000 * ((int) (paramInt1 / 100.0D * (paramInt2 / 1000)));
    }

    public int computePercent(long paramLong1, long paramLong2) {
        // Both values are truncated to seconds before dividing. Example: (45000, 180000) → 25. A
        // total under 1000 ms divides by zero.
        return (int) ((double) (int) (paramLong1 / 1000L) / (int) (paramLong2 / 1000L) * 100.0D);
    }

    public String formatTime(long paramLong) {
        int totalSeconds = (int) (paramLong / 1000L);
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        totalSeconds = totalSeconds % 3600 % 60;
        String hoursStr = hours > 0 ? "" + hours + ":" : "";
        String minutesStr = totalSeconds < 10 ? "0" + totalSeconds : "" + totalSeconds;
        // Seconds are zero-padded, and minutes too after an hour. Example: 3725000 → "1:02:05",
        // 65000 → "1:05".
        return hoursStr + (hours > 0 && minutes < 10 ? "0" : "") + minutes + ":" + minutesStr;
    }
}
