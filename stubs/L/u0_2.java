// Stand-in for AndroidX's window insets builder (API 29).
package L;

public class u0_2 extends t0_2 {
}
