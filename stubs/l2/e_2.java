// Stand-in for the shaded single-element ImmutableList that Play Billing uses (obfuscated name l2.e_2).
package l2;

import java.util.AbstractList;

public class e_2 extends AbstractList<Object> {
    public final Object element;

    public e_2(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) throw new IndexOutOfBoundsException("Index: " + index);
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
