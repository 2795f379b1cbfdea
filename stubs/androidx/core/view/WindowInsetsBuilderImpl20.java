// Stand-in for AndroidX's window insets builder (before API 29).
package androidx.core.view;

public class WindowInsetsBuilderImpl20 {
}
