/*
 * Wraps text with Unicode direction marks and embeddings so that it keeps its own direction inside
 * a left-to-right or right-to-left context. Two shared instances cover the two contexts, both with
 * flag 2 and the FIRST_STRONG heuristic. unicodeWrap asks the heuristic for the input's direction
 * and may prepend a mark chosen by lastStrongDirection. It encloses the input in an embedding when
 * its direction differs from the context, then appends a mark chosen by firstStrongDirection. Both
 * scans walk the text with DirectionalityScanner, which handles surrogate pairs.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class TextDirectionFormatter {
    public final boolean isRtlContext;
    /**
     * Bit 2 turns on the leading mark in unicodeWrap; the trailing mark is added whatever the
     * flags.
     */
    public final int flags;
    public final TextDirectionHeuristicCompat defaultTextDirectionHeuristic;

    public static final String LRM_STRING;
    public static final String RLM_STRING = Character.toString((char) 8207);

    public static final TextDirectionFormatter ltrFormatter;
    public static final TextDirectionFormatter rtlFormatter;

    static {
        TextDirectionHeuristics.DefaultDirection defaultHeuristic = TextDirectionHeuristics.FIRST_STRONG;
        LRM_STRING = Character.toString((char) 8206);
        ltrFormatter = new TextDirectionFormatter(false, 2, defaultHeuristic);
        rtlFormatter = new TextDirectionFormatter(true, 2, defaultHeuristic);
    }

    public TextDirectionFormatter(boolean isRtlContext, int flags, TextDirectionHeuristics.DefaultDirection defaultTextDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultTextDirectionHeuristic = defaultTextDirectionHeuristic;
    }

    // Scans backwards from the end: -1 for LTR, 1 for RTL, 0 if no direction is found.
    public static int firstStrongDirection(CharSequence text) {
        DirectionalityScanner scanner = new DirectionalityScanner(text);
        // Starts past the last character, so the first previousDirectionality call reads it.
        scanner.currentIndex = scanner.length;
        // Walking backwards, a pop raises the level and an embedding start lowers it, so level 0
        // means outside every embedding that closes later in the text.
        int embeddingLevel = 0;
        // Level of the last non-neutral character met inside an embedding; it stays 0 until one is
        // found, and then the matching embedding start decides the result.
        int lastNonEmptyEmbeddingLevel = 0;
        while (scanner.currentIndex > 0) {
            byte direction = scanner.previousDirectionality();
            switch (direction) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel != 0) {
                        continue;
                    }
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel != 0) {
                        continue;
                    }
                    break;
                // Boundary neutrals are skipped without touching either level.
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    continue;
                // Reaching the start of the embedding that holds the recorded character returns
                // that embedding's direction. For a, RLE, x, PDF the walk sees PDF (level 1) and
                // records x at level 1. It then meets RLE at level 1 and returns 1, even though x
                // is left-to-right.
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    --embeddingLevel;
                    continue;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    --embeddingLevel;
                    continue;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    ++embeddingLevel;
                    continue;
                // Weak and neutral characters record the level only inside an embedding; at level
                // 0 the recorded value stays 0.
                default:
                    if (lastNonEmptyEmbeddingLevel != 0) {
                        continue;
                    }
                    break;
            }
            lastNonEmptyEmbeddingLevel = embeddingLevel;
        }
        // Also the result for empty text.
        return 0;
    }

    public static final class DirectionalityScanner {

        // Directionality of the first 0x700 characters, looked up instead of computed.
        public static final byte[] directionalityCache;
        public final CharSequence text;
        public final int length;
        public int currentIndex;
        public char currentChar;

        static {
            // Filled once per class load; the 1792 entries match the 0x700 bound checked in both
            // lookups.
            directionalityCache = new byte[1792];
            for (int i = 0; i < 1792; i++) {
                DirectionalityScanner.directionalityCache[i] = Character.getDirectionality(i);
            }
        }

        public DirectionalityScanner(CharSequence text) {
            this.text = text;
            this.length = text.length();
        }

        /**
         * Steps currentIndex back over one code point and returns its directionality; currentIndex
         * must be above 0.
         */
        public final byte previousDirectionality() {
            currentChar = text.charAt(currentIndex - 1);
            // A trailing low surrogate may close a pair, so the whole code point is classified and
            // both of its chars are consumed.
            if (Character.isLowSurrogate(currentChar)) {
                final int codePointBefore = Character.codePointBefore(text, currentIndex);
                currentIndex -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            } else {
                --currentIndex;
                char ch = currentChar;
                return ch < 0x700 ? directionalityCache[ch] : Character.getDirectionality(ch);
            }
        }
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence input, TextDirectionHeuristicCompat heuristic) {
        // Null input gives null, not an empty builder.
        if (input == null) {
            return null;
        } else {
            int length = input.length();
            // The heuristic must be a TextDirectionHeuristics.FirstStrong, or this cast throws
            // ClassCastException.
            boolean isRtl = ((TextDirectionHeuristics.FirstStrong) heuristic).isRtl(input, length);
            SpannableStringBuilder result = new SpannableStringBuilder();
            boolean unicodeWrapWhenUnknown = (flags & 2) != 0;
            if (unicodeWrapWhenUnknown) {
                boolean isRtlText;
                if (isRtl) {
                    TextDirectionHeuristicCompat rtlHeuristic = TextDirectionHeuristics.RTL;
                    isRtlText = rtlHeuristic.isRtl(input, input.length());
                } else {
                    TextDirectionHeuristicCompat ltrHeuristic = TextDirectionHeuristics.LTR;
                    isRtlText = ltrHeuristic.isRtl(input, input.length());
                }
                // In a left-to-right context, a left-to-right mark is prepended when the text
                // reads as right-to-left or its forward scan yields 1. In a right-to-left context,
                // a right-to-left mark is prepended when the text does not read as right-to-left
                // or the scan yields -1. Otherwise nothing is prepended.
                result.append(!isRtlContext && (isRtlText || lastStrongDirection(input) == 1) ? LRM_STRING : isRtlContext && (!isRtlText || lastStrongDirection(input) == -1) ? RLM_STRING : "");
            }

            // Text whose direction differs from the context is enclosed in an embedding of its own
            // direction, closed by a pop. For input the heuristic finds right-to-left,
            // ltrFormatter yields RLE, the input, then PDF.
            if (isRtl != isRtlContext) {
                result.append(isRtl ? '\u202b' : '\u202a');
                result.append(input);
                result.append('\u202c');
            } else {
                result.append(input);
            }

            // The trailing mark repeats the same test but uses firstStrongDirection, which reads
            // from the end of the text, since this mark follows it.
            boolean isRtlText;
            if (isRtl) {
                TextDirectionHeuristicCompat rtlHeuristic = TextDirectionHeuristics.RTL;
                isRtlText = rtlHeuristic.isRtl(input, input.length());
            } else {
                TextDirectionHeuristicCompat ltrHeuristic = TextDirectionHeuristics.LTR;
                isRtlText = ltrHeuristic.isRtl(input, input.length());
            }

            result.append(!isRtlContext && (isRtlText || firstStrongDirection(input) == 1) ? LRM_STRING : isRtlContext && (!isRtlText || firstStrongDirection(input) == -1) ? RLM_STRING : "");
            return result;
        }
    }

    // Scans forwards from the start: -1 for LTR, 1 for RTL, 0 if no direction is found.
    public static int lastStrongDirection(CharSequence text) {
        final DirectionalityScanner scanner = new DirectionalityScanner(text);
        // The first pass walks forward until a strong character at level 0 decides at once, or
        // until any non-boundary character is recorded at a non-zero level.
        scanner.currentIndex = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDirection = 0;
        int embeddingLevel = 0;
        while (scanner.currentIndex < scanner.length && firstNonEmptyEmbeddingLevel == 0) {
            byte directionality;
            scanner.currentChar = scanner.text.charAt(scanner.currentIndex);
            if (Character.isHighSurrogate(scanner.currentChar)) {
                int codePointAt = Character.codePointAt(scanner.text, scanner.currentIndex);
                scanner.currentIndex += Character.charCount(codePointAt);
                directionality = Character.getDirectionality(codePointAt);
            } else {
                scanner.currentIndex++;
                char ch = scanner.currentChar;
                directionality = ch < 0x700 ? DirectionalityScanner.directionalityCache[ch] : Character.getDirectionality(ch);
            }
            switch (directionality) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    continue;
                // Opening an embedding raises the level and remembers its direction; a pop lowers
                // it and forgets the direction.
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    ++embeddingLevel;
                    embeddingLevelDirection = -1;
                    continue;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    ++embeddingLevel;
                    embeddingLevelDirection = 1;
                    continue;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    --embeddingLevel;
                    embeddingLevelDirection = 0;
                    continue;
                default:
                    break;
            }
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        }
        // If the innermost open embedding is still known, its direction is the answer. For LRE
        // followed by a right-to-left letter, the pass records level 1 with direction -1 and
        // returns -1.
        if (embeddingLevelDirection != 0) {
            return embeddingLevelDirection;
        }
        // After a pop the direction is lost, so the scan walks back from the stop point to the
        // embedding start at the recorded level; pops raise the level on the way and starts lower
        // it.
        while (scanner.currentIndex > 0) {
            switch (scanner.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    --embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    --embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    ++embeddingLevel;
                    break;
                default:
                    break;
            }
        }
        // Reached when the backward walk finds no embedding start at the recorded level.
        return 0;
    }
}
