// Stand-in for the follow-up runnable run after a response is delivered.
package k;

public interface j_2 extends Runnable {
}
