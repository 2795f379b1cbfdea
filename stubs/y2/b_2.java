// Stand-in for the Play Core install state listener (no install states are reported).
package y2;

public interface b_2 {
}
