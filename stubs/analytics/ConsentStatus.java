// Stand-in for the analytics library's consent source, each with the one-character code the consent string uses.
package analytics;

public enum ConsentStatus {
    UNSET('0'),
    REMOTE_DEFAULT('1'),
    MANIFEST('2'),
    API('3'),
    TCF('4'),
    INITIALIZATION('5');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
