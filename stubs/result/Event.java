// Stand-in for the Play services connection result: code 0 is success.
package result;

public class Event {
    public final int code;

    public Event(int code) {
        this.code = code;
    }
}
