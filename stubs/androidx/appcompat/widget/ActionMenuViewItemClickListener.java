// Stand-in for AppCompat's action menu view item click listener.
package androidx.appcompat.widget;

public interface ActionMenuViewItemClickListener {
}
