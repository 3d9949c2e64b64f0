// Stand-in for the Kawa 1.x runtime (not served): a Scheme symbol, known by its name.
package gnu.mapping;

public abstract class Symbol {
    private final String name;

    protected Symbol(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
