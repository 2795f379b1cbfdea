/*
 * An immutable pair of a name and its string value, both fixed at construction.
 */
package app.support;

/**
 * A named runtime value, such as the device form or the installer package.
 */
public final class RuntimeValue {
    public final String name;
    public final String value;

    public RuntimeValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
