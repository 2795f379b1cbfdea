// Stand-in for AndroidX's window insets builder (API 30 on).
package androidx.core.view;

public class WindowInsetsBuilderImpl30 extends WindowInsetsBuilderImpl29 {
}
