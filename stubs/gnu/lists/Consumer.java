// Stand-in for the Kawa 1.x runtime (not served): where a procedure writes its values.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
