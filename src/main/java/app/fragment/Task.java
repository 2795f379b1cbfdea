/*
 * Base for units of work that run through a single no-argument execute method, which subclasses
 * such as FragmentLauncher implement.
 */
package app.fragment;

public abstract class Task {

  public abstract void execute();
}
