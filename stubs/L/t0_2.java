// Stand-in for AndroidX's window insets builder (before API 29).
package L;

public class t0_2 {
}
