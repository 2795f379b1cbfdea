// Stand-in for the Firebase component factory: builds a component's value from the container.
package com.google.firebase.components;

public interface ComponentFactory {
    Object c(ComponentContainer container);
}
