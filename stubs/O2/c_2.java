// Stand-in for the Firebase messaging token store.
package O2;

public final class c_2 {
}
