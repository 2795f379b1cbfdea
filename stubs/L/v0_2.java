// Stand-in for AndroidX's window insets builder (API 30 on).
package L;

public class v0_2 extends u0_2 {
}
