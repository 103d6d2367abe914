/*
 * Serves timed subtitle cues built from a parsed cue tree. The constructor gathers the tree's
 * event times once into a sorted array, which the event count, event time and next-index methods
 * then read. For a given time, getCues asks the tree for the active image references and text
 * builders. It turns each one into a finished cue, using the layout looked up by its id. Image
 * cues are decoded from Base64 data, and text cues are cleaned of removable spans and stray spaces
 * or newlines. The maps passed in are stored as given, and only the regions map is wrapped
 * read-only.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class TimedCueSubtitle implements Subtitle {
    /**
     * Layout values keyed by cue id; getCues throws a NullPointerException when an active cue's id
     * has no entry here.
     */
    public final Map<String, CardLayout> cueInfoById;
    public final CueTree cueTree;
    public final long[] eventTimes;
    /**
     * Base64 image payloads keyed by the second element of each active image pair.
     */
    public final Map<String, String> imageDataById;
    public final Map<String, CueStyle> regionsById;

    public TimedCueSubtitle(CueTree cueTree, HashMap regions, HashMap cueInfoById, HashMap imageDataById) {
        this.cueTree = cueTree;
        this.cueInfoById = cueInfoById;
        this.imageDataById = imageDataById;
        this.regionsById = Collections.unmodifiableMap(regions);
        // A TreeSet both sorts the times and drops duplicates, so eventTimes is strictly
        // ascending: times 0, 500, 500, 200 become [0, 200, 500].
        Set treeSet = new TreeSet();
        cueTree.collectEventTimes(treeSet, false);
        long[] times = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            times[i] = ((Long) it.next()).longValue();
            i++;
        }
        this.eventTimes = times;
    }

    @Override
    public final int getEventCount() {
        return this.eventTimes.length;
    }

    @Override
    public final long getEventTime(int i) {
        return this.eventTimes[i];
    }

    @Override
    public final int nextEventIndex(long j) {
        int binarySearch = AllocatorConstants.binarySearch(this.eventTimes, j, false);
        // A search result equal to the array length means the time is after the last event, which
        // is reported as -1.
        return binarySearch < this.eventTimes.length ? binarySearch : -1;
    }

    @Override
    public final List<Cue2> getCues(long j) {
        Map<String, CueStyle> map = this.regionsById;
        Map<String, CardLayout> map2 = this.cueInfoById;
        CueTree cueTree = this.cueTree;
        // getClass here and below only acts as a null check that throws before any work is done.
        cueTree.getClass();
        ArrayList<Pair> images = new ArrayList<>();
        cueTree.addImages(j, cueTree.root, images);
        TreeMap treeMap = new TreeMap();
        cueTree.addTextCues(j, false, cueTree.root, treeMap);
        cueTree.addCueInfos(j, map, map2, cueTree.root, treeMap);
        List<Cue2> cues = new ArrayList<>();
        // Image cues come first in the returned list, followed by text cues in the TreeMap's key
        // order; an image whose reference has no data entry is skipped.
        for (Pair pair : images) {
            String str = this.imageDataById.get(pair.second);
            if (str != null) {
                byte[] bytes = Base64.decode(str, 0);
                // decodeByteArray returns null for bytes it cannot decode, and that null is stored
                // as the cue's bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                CardLayout imageCueInfo = map2.get(pair.first);
                imageCueInfo.getClass();
                Cue2.CueBuilder imageBuilder = new Cue2.CueBuilder();
                imageBuilder.bitmap = bitmap;
                imageBuilder.width = imageCueInfo.width;
                imageBuilder.lineType = 0;
                imageBuilder.height = imageCueInfo.height;
                imageBuilder.textAnchor = 0;
                imageBuilder.maxLength = imageCueInfo.maxLength;
                imageBuilder.marginStart = imageCueInfo.marginStart;
                imageBuilder.marginEnd = imageCueInfo.marginEnd;
                imageBuilder.padding = imageCueInfo.padding;
                cues.add(imageBuilder.build());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            CardLayout textCueInfo = map2.get(entry.getKey());
            textCueInfo.getClass();
            Cue2.CueBuilder textBuilder = (Cue2.CueBuilder) entry.getValue();
            CharSequence text = textBuilder.text;
            text.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) text;
            int i;
            // Removable spans are cut out first, so their text takes no part in the whitespace
            // cleanup below.
            for (RemovableSpan removableSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovableSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(removableSpan), spannableStringBuilder.getSpanEnd(removableSpan), "");
            }
            // Collapse runs of spaces into a single space
            int i2 = 0;
            // On "a  \n b " the steps give: collapsing runs "a \n b ", no leading space, dropping
            // the space after the newline "a \nb ", dropping the trailing space "a \nb", and
            // dropping the space before the newline "a\nb".
            while (i2 < spannableStringBuilder.length()) {
                if (spannableStringBuilder.charAt(i2) == ' ') {
                    i = i2 + 1;
                    int i3 = i;
                    while (i3 < spannableStringBuilder.length() && spannableStringBuilder.charAt(i3) == ' ') {
                        i3++;
                    }
                    i3 -= i;
                    if (i3 > 0) {
                        // Only the extra spaces are deleted, so the first space of the run stays
                        // and the scan continues after it.
                        spannableStringBuilder.delete(i2, i3 + i2);
                    }
                }
                i2++;
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            i = 0;
            // The bound stops one short of the end so the look-ahead at i + 1 stays in range, and
            // the length is re-read on each pass because deletions shrink the text.
            while (i < spannableStringBuilder.length() - 1) {
                if (spannableStringBuilder.charAt(i) == '\n') {
                    i2 = i + 1;
                    if (spannableStringBuilder.charAt(i2) == ' ') {
                        spannableStringBuilder.delete(i2, i + 2);
                    }
                }
                i++;
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    i2 = i + 1;
                    if (spannableStringBuilder.charAt(i2) == '\n') {
                        spannableStringBuilder.delete(i, i2);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Text cues copy anchor, gravity and vertical offset from their layout entry, which
            // image cues do not set.
            textBuilder.height = textCueInfo.height;
            textBuilder.textAnchor = textCueInfo.textAnchor;
            textBuilder.maxLength = textCueInfo.maxLength;
            textBuilder.width = textCueInfo.width;
            textBuilder.marginStart = textCueInfo.marginStart;
            textBuilder.verticalOffset = textCueInfo.verticalOffset;
            textBuilder.gravity = textCueInfo.gravity;
            textBuilder.padding = textCueInfo.padding;
            cues.add(textBuilder.build());
        }
        return cues;
    }
}
