// Stand-in for a library marker interface.
package i1;

public interface c_2 {
}
