// Stand-in for AndroidX's window insets builder (API 29).
package androidx.core.view;

public class WindowInsetsBuilderImpl29 extends WindowInsetsBuilderImpl20 {
}
