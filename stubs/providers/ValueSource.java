// Stand-in for the dependency graph's provider.
package providers;

public interface ValueSource {
    Object a();
}
