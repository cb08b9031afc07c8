/*
 * Does decimal arithmetic on doubles by passing each step through a BigDecimal built from the
 * value's String form. Also converts loose objects to numbers, returning 0 instead of throwing
 * when parsing fails.
 */
package com.welrabex.auction.work.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class DigitUtils {
    public static double doublePlus(double... digit) {
        double result = 0.00;
        for (int i = 0; i < digit.length; i++) {
            // String.valueOf gives the shortest decimal form, so doublePlus(0.1, 0.2) returns 0.3,
            // not the 0.30000000000000004 that plain double addition gives. A NaN or infinite
            // argument makes the BigDecimal constructor throw NumberFormatException.
            BigDecimal b1 = new BigDecimal(String.valueOf(result));
            BigDecimal b2 = new BigDecimal(String.valueOf(digit[i]));
            result = b1.add(b2).doubleValue();
        }
        return result;
    }

    public static double doubleSubtract(double... digit) {
        // The first value is the starting operand and the rest are applied left to right. With no
        // arguments the result is 0.0; with one argument it is that value.
        double result = digit.length > 0 ? digit[0] : 0.00;
        for (int i = 1; i < digit.length; i++) {
            BigDecimal b1 = new BigDecimal(String.valueOf(result));
            BigDecimal b2 = new BigDecimal(String.valueOf(digit[i]));
            result = b1.subtract(b2).doubleValue();
        }
        return result;
    }

    public static double doubleDivide(double... digit) {
        double result = digit.length > 0 ? digit[0] : 0.00;
        for (int i = 1; i < digit.length; i++) {
            BigDecimal b1 = new BigDecimal(String.valueOf(result));
            BigDecimal b2 = new BigDecimal(String.valueOf(digit[i]));
            // DECIMAL64 rounds each quotient to 16 significant digits, so dividing 1 by 3 does not
            // throw. A zero divisor throws ArithmeticException.
            result = b1.divide(b2, MathContext.DECIMAL64).doubleValue();
        }
        return result;
    }

    public static double doubleMultiply(double... digit) {
        double result = digit.length > 0 ? digit[0] : 0.00;
        for (int i = 1; i < digit.length; i++) {
            BigDecimal b1 = new BigDecimal(String.valueOf(result));
            BigDecimal b2 = new BigDecimal(String.valueOf(digit[i]));
            result = b1.multiply(b2).doubleValue();
        }
        return result;
    }

    public static double toDouble(double digit, int scale) {
        try {
            // Truncates toward zero: 3.14159 at scale 2 gives 3.14, and -1.25 at scale 1 gives
            // -1.2. NaN or infinity makes the constructor throw, and then the input is returned
            // unchanged.
            return new BigDecimal(digit).setScale(scale, RoundingMode.DOWN).doubleValue();
        } catch (Exception e) {
            return digit;
        }
    }

    public static int toInt(Object digit) {
        try {
            // A null argument, non-integer text such as 12.5, and values outside the int range all
            // yield 0.
            return Integer.parseInt(digit.toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(double digit) {
        try {
            return new Double(digit).longValue();
        } catch (Exception e) {
            return 0l;
        }
    }

    public static long toLong(Object digit) {
        try {
            // Unlike toInt, this does not trim, so text with surrounding spaces yields 0.
            return Long.parseLong(digit.toString());
        } catch (Exception e) {
            return 0l;
        }
    }

    public static Double toDouble(Object digit) {
        try {
            return Double.parseDouble(digit.toString());
        } catch (Exception e) {
            return 0.00;
        }
    }

    public static Float toFloat(Object digit) {
        try {
            return Float.parseFloat(digit.toString());
        } catch (Exception e) {
            return 0.00f;
        }
    }
}
