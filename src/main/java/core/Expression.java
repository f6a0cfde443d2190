/*
 * Wraps one StringBuilder and exposes it as a CharSequence. Keys edit the text through append,
 * delete and clear, while readers use length, charAt and toString on the same text. clear empties
 * the text but leaves invalid as it was.
 */
package core;

/**
 * The expression typed on the keypad, as the keys' texts in order. invalid is set when equals
 * found nothing to evaluate, and cleared when a result replaces the text.
 */
public final class Expression implements CharSequence {

    public final StringBuilder text = new StringBuilder();
    public final NumberSymbols symbols;
    public boolean invalid;

    public Expression(String s, NumberSymbols symbols) {
        this.symbols = symbols;
        if (s != null) text.append(s);
    }

    public void clear() {
        text.setLength(0);
    }

    public void append(String s) {
        text.append(s);
    }

    /**
     * end is exclusive and may exceed the length, in which case deletion stops at the end; a start
     * past the length throws.
     */
    public void delete(int start, int end) {
        text.delete(start, end);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
