/*
 * colorItems is static, so every ListHolder shares one list, while kind and index belong to each
 * instance.
 */
package app.palette;

import java.util.ArrayList;

/**
 * Holds the theme list shared by the picker's dialog, adapter and click handler; index is the
 * picker's list index.
 */
public final class ListHolder {

    public static ArrayList colorItems;

    public final int kind;
    public int index;

    public ListHolder(int kind) {
        this.kind = kind;
    }
}
