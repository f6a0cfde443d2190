/*
 * A recursive-descent parser: format resets text and pos, sum calls product, product calls factor,
 * and each consumes characters through next. A parsed value counts only when pos reached the end
 * and an operator appears after the first character. It is then rounded, stripped and given the
 * display's minus and decimal signs before MainActivity.showResult receives it; otherwise a
 * message id goes instead.
 */
package core;

import java.math.BigDecimal;
import java.math.MathContext;

import app.history.ButtonIds;
import com.simple.calculator.MainActivity;
import com.simple.calculator.R;

/**
 * Evaluates the expression with exact decimals: × and ÷ bind tighter than + and −, a − with no
 * left operand negates, and a postfix % divides the number before it by 100 (50% is 0.5, and
 * 200+10% is 200.1). Results keep 15 significant digits.
 */
public final class InputFormatter {

    /**
     * The operators come from ButtonIds.VALUES, so the parser accepts exactly the characters the
     * keys type.
     */
    static final char PERCENT = ButtonIds.VALUES[ButtonIds.PERCENT].charAt(0);
    static final char DIVIDE = ButtonIds.VALUES[ButtonIds.DIVIDE].charAt(0);
    static final char MULTIPLY = ButtonIds.VALUES[ButtonIds.MULTIPLY].charAt(0);
    static final char MINUS = ButtonIds.VALUES[ButtonIds.MINUS].charAt(0);
    static final char PLUS = ButtonIds.VALUES[ButtonIds.PLUS].charAt(0);
    static final String OPERATORS = "" + PERCENT + DIVIDE + MULTIPLY + MINUS + PLUS;
    static final MathContext RESULT = new MathContext(15);

    public final NumberSymbols symbols;
    // The text being parsed and the parser's position in it.
    String text;
    int pos;

    public InputFormatter(NumberSymbols symbols) {
        this.symbols = symbols;
    }

    /**
     * Shows the preview (isFinal false) or the result of equals. A text without an operator
     * (a number alone, "−5") has nothing to calculate: the preview goes blank and equals does
     * nothing, as for an incomplete text.
     */
    public void format(Expression expression, MainActivity activity, boolean isFinal) {
        text = expression.toString();
        pos = 0;
        String result = null;
        int message = -1;
        try {
            BigDecimal value = sum();
            // Parsing can stop early without throwing: in "5%3", factor ends after "5%", no
            // operator follows, and pos stops short, so result stays null.
            if (pos == text.length() && hasOperator()) {
                // stripTrailingZeros turns 100 into 1E+2, and toPlainString writes it back as 100
                // rather than in exponent form.
                result = value.round(RESULT).stripTrailingZeros().toPlainString()
                        .replace('-', MINUS).replace('.', symbols.decimalSeparator);
            }
        } catch (ArithmeticException e) {
            // Only a zero divisor throws here.
            message = R.string.division_by_zero;
        } catch (NumberFormatException e) {
            // An operand is missing or malformed ("5+", "1.2.3", empty): the result stays null.
        }
        // Equals reports even a null result, with message -1 unless division failed. The preview
        // passes invalid_expression with a null result whenever no value came out, division by
        // zero included.
        if (isFinal) {
            activity.showResult(result, message, true);
        } else if (result != null) {
            activity.showResult(result, -1, false);
        } else {
            activity.showResult(null, R.string.invalid_expression, false);
        }
    }

    boolean hasOperator() {
        // Starting at index 1 skips a leading minus, so "−5" has no operator while "5−" has one.
        for (int i = 1; i < text.length(); i++) {
            if (OPERATORS.indexOf(text.charAt(i)) >= 0) return true;
        }
        return false;
    }

    boolean next(char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    // sum: product, then any number of (+ or −) product
    BigDecimal sum() {
        BigDecimal value = product();
        while (true) {
            // The loop keeps + and − left-associative: 10−2−3 is (10−2)−3, which is 5.
            if (next(PLUS)) value = value.add(product());
            else if (next(MINUS)) value = value.subtract(product());
            else return value;
        }
    }

    // product: factor, then any number of (× or ÷) factor
    BigDecimal product() {
        BigDecimal value = factor();
        while (true) {
            if (next(MULTIPLY)) value = value.multiply(factor());
            else if (next(DIVIDE)) value = value.divide(factor(), MathContext.DECIMAL128);
            else return value;
        }
    }

    // factor: − factor, or a number followed by any number of %
    BigDecimal factor() {
        // Recursion allows repeated and inner negation: "−−5" is 5 and "2×−3" is −6.
        if (next(MINUS)) return factor().negate();
        int start = pos;
        while (pos < text.length()
                && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == symbols.decimalSeparator)) {
            pos++;
        }
        // When no digit follows, as after "5+", the BigDecimal constructor throws
        // NumberFormatException.
        BigDecimal value = new BigDecimal(text.substring(start, pos).replace(symbols.decimalSeparator, '.'));
        while (next(PERCENT)) value = value.movePointLeft(2);
        return value;
    }
}
