// Stand-in for the Play Core update component (its providers).
package graph;

public final class ComponentGraph {
    public Object self;
    public Object configInstance;
    public Object baseProvider;
    public Object combinedProvider;
    public Object secondaryProvider;
    public Object mergedProvider;
    public Object outputProvider;
}
