/*
 * Turns a mask string into a sequence of per-position rules, then formats input by walking that
 * sequence once. Literal rules emit their fixed character. Other rules validate and transform the
 * next input character, and positions past the end of the input get the placeholder. Input longer
 * than the mask is dropped. The strict flag decides whether literals must match the input and
 * consume it.
 */
package unnamed;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A text formatter that is useful in implementing edit-masks. Mask characters: '#' digit, 'U' upper-case letter,
 * 'L' lower-case letter, 'A' letter or digit, 'H' hex digit, '?' letter, '*' any character, a quote escapes the
 * next character; every other character is a literal.
 */
public final class MaskedFormatter {

    /**
     * Shared zero-length array, used when the mask is null or yields no rules.
     */
    public static final MaskChar[] EMPTY_CHARS = new MaskChar[0];

    /**
     * When true (the default value), will indicate an error if trying to replace a fixed character with something other than that character. When false, fixed characters are just output and do not consume any input.
     */
    public boolean strict = true;

    public transient MaskChar[] chars;

    /**
     * Written for each non-literal position that has no input left; the constructor sets it to a
     * space.
     */
    public char placeholder;

    /**
     * Creates a formatter for the given mask.
     */

    public MaskedFormatter(String mask) throws ParseException {
        chars = EMPTY_CHARS;
        placeholder = ' ';

        // For the mask "(###) ###" this yields literal '(', three digits, literal ')', literal
        // space, then three digits.
        List<MaskChar> maskChars = new ArrayList<>();
        if (mask != null) {
            int i = 0;
            int last = mask.length() - 1;

            while (i <= last) {
                char aChar = mask.charAt(i);

                switch (aChar) {
                    case '#':
                        maskChars.add(new DigitChar());
                        break;
                    // The escaped character becomes a literal, and the extra i++ skips it, so "'#"
                    // means a literal '#'. A quote in the last position adds nothing.
                    case '\'':
                        if (i < last) {
                            char nextChar = mask.charAt(i + 1);
                            maskChars.add(new LiteralChar(nextChar));
                            i++;
                        }
                        break;
                    case 'U':
                        maskChars.add(new UpperLetterChar());
                        break;
                    case 'L':
                        maskChars.add(new LowerLetterChar());
                        break;
                    case 'A':
                        maskChars.add(new LetterOrDigitChar());
                        break;
                    case 'H':
                        maskChars.add(new HexDigitChar());
                        break;
                    case '*':
                        maskChars.add(new MaskChar());
                        break;
                    case '?':
                        maskChars.add(new LetterChar());
                        break;
                    default:
                        maskChars.add(new LiteralChar(aChar));
                        break;
                }
                i++;
            }
        }

        if (maskChars.size() == 0) {
            chars = EMPTY_CHARS;
        } else {
            chars = new MaskChar[maskChars.size()];
            maskChars.toArray(chars);
        }
    }

    public final String format(final String o) throws ParseException {
        final String string;
        if (o == null) {
            string = "";
        } else {
            string = o.toString();
        }

        final StringBuilder result = new StringBuilder();
        // A one-element array holds the mutable input position. It moves separately from the mask
        // walk, because non-strict literals do not advance it.
        final int[] offset = {0};

        for (MaskChar maskChar : chars) {

            final boolean hasMoreChars = offset[0] < string.length();
            char aChar;
            if (hasMoreChars) {
                aChar = string.charAt(offset[0]);
            } else {
                // The zero char never reaches the output: literals emit their own character, and
                // other rules take the placeholder branch.
                aChar = 0;
            }

            if (maskChar instanceof LiteralChar) {
                result.append(maskChar.transform(aChar));

                // In strict mode with "##-##", the input "12-34" gives "12-34", but "1234" fails
                // at offset 2 because '3' is not '-'. In non-strict mode the '-' is emitted
                // without consuming input, so "1234" gives "12-34".
                if (strict) {
                    if (hasMoreChars && aChar != maskChar.transform(aChar)) {
                        throw new ParseException("Invalid character: " + aChar, offset[0]);
                    }

                    // Strict literals consume a position even when the input is used up, so "12"
                    // under "##-##" gives "12-" followed by two placeholders.
                    offset[0]++;
                }
            } else {
                if (offset[0] >= string.length()) {
                    result.append(placeholder);
                    offset[0]++;
                } else {
                    if (maskChar.isValid(aChar)) {
                        result.append(maskChar.transform(aChar));
                        offset[0]++;
                    } else {
                        throw new ParseException("Invalid character: " + aChar, offset[0]);
                    }
                }
            }
        }

        return result.toString();
    }

    public class MaskChar {

        /**
         * The base rule accepts any character. A literal is valid only when the character equals
         * the literal, since transform returns the literal. Subclasses AND their own test with
         * this one.
         */
        public boolean isValid(char aChar) {
            if (this instanceof LiteralChar) {
                return transform(aChar) == aChar;
            } else {
                transform(aChar);
                return true;
            }
        }

        public char transform(char aChar) {
            return aChar;
        }
    }

    /**
     * Accepts any letter and outputs it in upper case, so "ab" under "UU" gives "AB".
     */
    public final class UpperLetterChar extends MaskChar {

        @Override
        public boolean isValid(char aChar) {
            return Character.isLetter(aChar) && super.isValid(aChar);
        }

        @Override
        public char transform(char aChar) {
            return Character.toUpperCase(aChar);
        }
    }

    public final class LowerLetterChar extends MaskChar {

        @Override
        public boolean isValid(char aChar) {
            return Character.isLetter(aChar) && super.isValid(aChar);
        }

        @Override
        public char transform(char aChar) {
            return Character.toLowerCase(aChar);
        }
    }

    /**
     * Accepts 0-9, a-f and A-F. Digits pass through and letters come out in upper case, so "a1"
     * under "HH" gives "A1".
     */
    public final class HexDigitChar extends MaskChar {

        @Override
        public boolean isValid(char aChar) {
            return (aChar == '0' || aChar == '1' || aChar == '2' || aChar == '3' || aChar == '4' || aChar == '5' || aChar == '6' || aChar == '7' || aChar == '8' || aChar == '9' || aChar == 'a' || aChar == 'A' || aChar == 'b' || aChar == 'B' || aChar == 'c' || aChar == 'C' || aChar == 'd' || aChar == 'D' || aChar == 'e' || aChar == 'E' || aChar == 'f' || aChar == 'F') && super.isValid(aChar);
        }

        @Override
        public char transform(char aChar) {
            if (Character.isDigit(aChar)) {
                return aChar;
            }
            return Character.toUpperCase(aChar);
        }
    }

    public final class DigitChar extends MaskChar {

        @Override
        public boolean isValid(char aChar) {
            // Character.isDigit also accepts non-ASCII Unicode digits, which are emitted
            // unchanged.
            return Character.isDigit(aChar) && super.isValid(aChar);
        }
    }

    public final class LetterChar extends MaskChar {

        @Override
        public boolean isValid(char aChar) {
            return Character.isLetter(aChar) && super.isValid(aChar);
        }
    }

    public final class LetterOrDigitChar extends MaskChar {

        @Override
        public boolean isValid(char aChar) {
            return Character.isLetterOrDigit(aChar) && super.isValid(aChar);
        }
    }

    /**
     * Always outputs its fixed character whatever the input. format relies on this both for output
     * and for the strict match test.
     */
    public final class LiteralChar extends MaskChar {

        public final char literal;

        public LiteralChar(char literal) {
            this.literal = literal;
        }

        @Override
        public char transform(char aChar) {
            return this.literal;
        }
    }
}
