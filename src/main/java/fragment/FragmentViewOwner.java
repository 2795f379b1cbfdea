/*
 * A flag object that ties menu providers to a view's lifetime. MenuHost drops the providers of an
 * owner once destroyed is set.
 */
package fragment;

/**
 * Stands for the lifetime of a fragment's view: destroyed once the view is destroyed.
 */
public final class FragmentViewOwner {
    public boolean destroyed;
}
