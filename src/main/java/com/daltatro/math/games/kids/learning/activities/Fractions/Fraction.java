/*
 * An integer fraction always kept in lowest terms with a positive denominator. The constructor
 * rejects a zero denominator and calls reduce. Every arithmetic method builds its result through
 * that constructor, so results are reduced as well, and a zero result denominator raises
 * IllegalArgumentException.
 */
package com.daltatro.math.games.kids.learning.activities.Fractions;

public class Fraction {
    private int numerator;
    private int denominator;

    public Fraction(int numerator, int denominator) {
        if (denominator == 0) {
            throw new IllegalArgumentException("Denominator cannot be zero");
        }
        this.numerator = numerator;
        this.denominator = denominator;
        reduce();
    }

    /**
     * Euclid's algorithm: gcd(12, 18) steps through (18, 12), (12, 6), (6, 0) and returns 6.
     */
    private int gcd(int a, int b) {
        while (b != 0) {
            int temp = b;
            b = a % b;
            a = temp;
        }
        return a;
    }

    private void reduce() {
        // The constructor forbids a zero denominator, so g is at least 1. A zero numerator gives g
        // equal to the absolute denominator, which turns 0/5 into 0/1.
        int g = gcd(Math.abs(numerator), Math.abs(denominator));
        numerator /= g;
        denominator /= g;
        // Moves the sign to the numerator, so 2/-4 becomes 1/-2 and then -1/2.
        if (denominator < 0) {
            numerator = -numerator;
            denominator = -denominator;
        }
    }

    public Fraction add(Fraction other) {
        // Cross-multiplication: 1/2 + 1/3 gives (3 + 2)/6 = 5/6. The products are int and wrap on
        // overflow.
        int newNumerator = this.numerator * other.denominator + other.numerator * this.denominator;
        int newDenominator = this.denominator * other.denominator;
        return new Fraction(newNumerator, newDenominator);
    }

    public Fraction divide(Fraction other) {
        // Reduced zero fractions always have numerator 0, so this catches division by any zero
        // value before the swapped value becomes a denominator.
        if (other.numerator == 0) {
            throw new IllegalArgumentException("Cannot divide by zero");
        }
        // Multiplies by the reciprocal: 1/2 ÷ 3/4 gives 4/6, which the constructor reduces to 2/3.
        int newNumerator = this.numerator * other.denominator;
        int newDenominator = this.denominator * other.numerator;
        return new Fraction(newNumerator, newDenominator);
    }

    public int getDenominator() {
        return denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public Fraction multiply(Fraction other) {
        int newNumerator = this.numerator * other.numerator;
        int newDenominator = this.denominator * other.denominator;
        return new Fraction(newNumerator, newDenominator);
    }

    public Fraction subtract(Fraction other) {
        // 1/2 - 1/3 gives (3 - 2)/6 = 1/6. A negative difference keeps its sign on the numerator.
        int newNumerator = this.numerator * other.denominator - other.numerator * this.denominator;
        int newDenominator = this.denominator * other.denominator;
        return new Fraction(newNumerator, newDenominator);
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
