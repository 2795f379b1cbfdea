// Stand-in for the analytics library's consent value of one purpose, with its one-character flag code.
package analytics;

public enum ConsentValue {
    UNINITIALIZED('-'),
    DEFAULT('d'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    ConsentValue(char code) {
        this.code = code;
    }
}
