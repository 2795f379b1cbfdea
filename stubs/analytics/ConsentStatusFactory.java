// Stand-in for the analytics library's decoder of one-character consent flags.
package analytics;

public final class ConsentStatusFactory {
    private ConsentStatusFactory() {
    }

    /** The value whose code is the given character; an unknown code gives UNINITIALIZED. */
    public static ConsentValue fromCode(char code) {
        for (ConsentValue value : ConsentValue.values()) {
            if (value.code == code) {
                return value;
            }
        }
        return ConsentValue.UNINITIALIZED;
    }
}
