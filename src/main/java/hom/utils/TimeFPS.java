/*
 * Measures elapsed time from construction; the first call to stop, ms, sec or getFPS freezes the
 * end, so later reads repeat that span, while actualSec keeps counting.
 */
package hom.utils;

import java.util.concurrent.TimeUnit;

public class TimeFPS {
    private static final long SEC = TimeUnit.SECONDS.toNanos(1);

    private final long start = System.nanoTime();
    private long end;
    private long diff;

    public void stop() {
        if(end == 0) {
            end = System.nanoTime();
            diff = end - start;
        }
    }

    public long ms() {
        stop();
        return TimeUnit.NANOSECONDS.toMillis(diff);
    }

    public int sec() {
        stop();
        return (int) TimeUnit.NANOSECONDS.toSeconds(diff);
    }

    public int actualSec() { return (int) TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - start); }

    public long getFPS() {
        stop();
        // A zero span returns 1000, avoiding division by zero; otherwise a 20 ms span gives 1e9 /
        // 2e7 = 50.
        if (diff == 0L)
            return 1000L;
        return SEC/(end - start);
    }
}
