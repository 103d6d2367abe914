/*
 * Builds human-readable track labels for an exoplayer Format from localized string resources.
 * buildLabel combines the language display name with role words from buildRoleLabel. It falls back
 * to the format's rFzCvy14g3 field when both are empty. joinParts merges pieces with the
 * exo_item_list pattern, and buildBitrateLabel formats the bitrate in megabits.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import java.util.Locale;

public final class TrackNameFormatter implements TrackLabelProvider {
    public final Resources resources;


    public TrackNameFormatter(Resources resources) {
        // Throws NullPointerException for a null Resources before it is stored.
        resources.getClass();
        this.resources = resources;
    }

    /**
     * Skips empty parts; the first non-empty part is used as is, and each later one is merged as
     * getString(exo_item_list, soFar, next), so ("", "English", "Commentary") formats "English"
     * with "Commentary".
     */
    public final String joinParts(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                str = TextUtils.isEmpty(str) ? str2 : resources.getString(PlayerStrings.exo_item_list, str, str2);
            }
        }
        return str;
    }

    public final String buildRoleLabel(Format format) {
        String str;
        String str2 = "";
        // Each role bit adds one word: bit 2 alternate, bit 4 supplementary, bit 8 commentary, and
        // either bit of mask 1088 (64 or 1024) closed captions. For example, roleFlags 6 joins
        // alternate with supplementary.
        if ((format.roleFlags & 2) != 0) {
            str = resources.getString(PlayerStrings.exo_track_role_alternate);
        } else {
            str = str2;
        }
        int i = format.roleFlags;
        if ((i & 4) != 0) {
            str = joinParts(str, resources.getString(PlayerStrings.exo_track_role_supplementary));
        }
        if ((i & 8) != 0) {
            str = joinParts(str, resources.getString(PlayerStrings.exo_track_role_commentary));
        }
        return (i & 1088) != 0 ? joinParts(str, resources.getString(PlayerStrings.exo_track_role_closed_captions)) : str;
    }

    public final String buildLabel(Format format) {
        String str;
        String str2 = format.language;
        // An empty language or "und" contributes no language name.
        if (TextUtils.isEmpty(str2) || "und".equals(str2)) {
            str = "";
        } else if (AllocatorConstants.SDK_INT >= 21) {
            str = Locale.forLanguageTag(str2).getDisplayName();
        } else {
            str = new Locale(str2).getDisplayName();
        }
        String roleLabel = buildRoleLabel(format);
        String joinParts = joinParts(str, roleLabel);
        // Only when both the language and the role text are empty does the label come from
        // rFzCvy14g3, and it becomes "" if that is empty too.
        if (TextUtils.isEmpty(joinParts)) {
            String str3 = format.rFzCvy14g3;
            if (TextUtils.isEmpty(str3)) {
                joinParts = "";
            } else {
                joinParts = str3;
            }
        }
        return joinParts;
    }

    public final String buildBitrateLabel(Format format) {
        String str;
        int i = format.d38asDK5X0;
        // A bitrate of -1 yields an empty label; otherwise 2500000 becomes 2.5f and is passed to
        // the exo_track_bitrate string.
        if (i == -1) {
            str = "";
        } else {
            str = resources.getString(PlayerStrings.exo_track_bitrate, i / 1000000f);
        }
        return str;
    }
}
