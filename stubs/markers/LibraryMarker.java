// Stand-in for a library marker interface.
package markers;

public interface LibraryMarker {
}
