// Stand-in for the component runtime's component (minified M2.c_2): an optional name and the factory
// that builds the component's instance from the runtime's container.
package M2;

public final class c_2 {
    /** The runtime's container, handed to a factory. */
    public interface Container {
    }

    public interface Factory {
        Object a(Container container);
    }

    private final String name;
    private final Factory factory;

    public c_2(String name, Factory factory) {
        this.name = name;
        this.factory = factory;
    }

    /** The component's name, or null. */
    public String i() {
        return name;
    }

    public Factory h() {
        return factory;
    }

    /** A copy of this component with another factory. */
    public c_2 r(Factory factory) {
        return new c_2(name, factory);
    }
}
