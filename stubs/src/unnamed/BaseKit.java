// Stands in for the analytics kit SDK: the base of a kit.
package unnamed;

public abstract class BaseKit {
    protected Object compute() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getIdentifier() {
        return null;
    }
}
