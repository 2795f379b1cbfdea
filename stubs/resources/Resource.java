// Stand-in for the measurement library's lazily read resource (a supplier of its value).
package resources;

public interface Resource {
    Object readAllRows();
}
