// Stand-in for the analytics library's clock; callers read System.currentTimeMillis() themselves.
package time;

public class WallClock {
}
