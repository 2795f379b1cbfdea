// Stand-in for the consumer that receives a background call's result.
package K;

public interface a_2 {
    void a(Object result);
}
