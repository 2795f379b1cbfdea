package app.support;

/**
 * A named runtime value, such as the device form or the installer package.
 */
public final class a_2 {
    public final String name;
    public final String value;

    public a_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
