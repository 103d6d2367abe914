/*
 * Expands a compressed code string: the first character is copied, the next six become a longer
 * run with zeros inserted according to the sixth of them, and an eighth character, if present, is
 * appended.
 */
package unnamed;

public final class CodeFormatter extends br7 {

    public static final int[][] TABLES = {
            { 56, 52, 50, 49, 44, 38, 35, 42, 41, 37 },
            {  7, 11, 13, 14, 19, 25, 28, 21, 22, 26 },
    };

    // Expands the six compressed digits, padding with zeros depending on the last of them.
    public static String formatCode(String contents) {
        char[] firstChunk = new char[6];
        // The input must be at least seven characters long, or getChars throws
        // StringIndexOutOfBoundsException.
        contents.getChars(1, 7, firstChunk, 0);

        StringBuilder resultString = new StringBuilder(12);
        resultString.append(contents.charAt(0));

        // Any character other than '0' to '4', digit or not, takes the default branch.
        char lastChar = firstChunk[5];
        switch (lastChar) {
            // Example: "01234505" has chunk "123450", giving "0" + "12" + "0" + "0000" + "345" and
            // then "5", so "012000003455".
            case '0':
            case '1':
            case '2':
                resultString.append(firstChunk, 0, 2);
                resultString.append(lastChar);
                resultString.append("0000");
                resultString.append(firstChunk, 2, 3);
                break;
            case '3':
                // Example: chunk "123453" after a leading '0' gives "0" + "123" + "00000" + "45" =
                // "01230000045".
                resultString.append(firstChunk, 0, 3);
                resultString.append("00000");
                resultString.append(firstChunk, 3, 2);
                break;
            case '4':
                resultString.append(firstChunk, 0, 4);
                resultString.append("00000");
                resultString.append(firstChunk[4]);
                break;
            default:
                resultString.append(firstChunk, 0, 5);
                resultString.append("0000");
                resultString.append(lastChar);
                break;
        }

        // Characters after the eighth are dropped, so the result is at most twelve characters.
        if (contents.length() >= 8) {
            char lastDigit = contents.charAt(7);
            resultString.append(lastDigit);
        }

        return resultString.toString();
    }
}
