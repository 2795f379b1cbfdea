// Stand-in for a Firebase component: f builds its value.
package com.google.firebase.components;

public class Component {
    public final ComponentFactory f;

    public Component(ComponentFactory factory) {
        this.f = factory;
    }
}
