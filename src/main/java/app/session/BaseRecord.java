/*
 * Abstract, serializable base record that extends DataObject and has a no-argument constructor.
 */
package app.session;

import java.io.Serializable;

public abstract class BaseRecord extends DataObject implements Serializable
{
    public BaseRecord() {
        new Long(-100L);
    }
}
