/*
 * Turns milliseconds into a two-unit string led by the largest nonzero unit: 90061000 ms is 90061
 * s, giving 1d 1h; 3725000 ms gives 1h 2m; anything under an hour gives minutes and seconds.
 */
package rennetec.monkey.flow.screens2;

/**
 * Formats durations given in milliseconds
 */
public class TimeFormatter extends BaseScene {

    public static String formatDuration(long timeMillis) {

        long timeSeconds = timeMillis / 1000;

        long days = timeSeconds / 86400;
        long hours = (timeSeconds % 86400) / 3600;
        long minutes = (timeSeconds % 3600) / 60;
        long seconds = timeSeconds % 60;

        if (days > 0) {

            return String.format("%dd %dh", days, hours);

        } else if (hours > 0) {

            return String.format("%dh %dm", hours, minutes);

        } else {

            return String.format("%dm %ds", minutes, seconds);
        }
    }
}
