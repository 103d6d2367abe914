/*
 * Converts java.util.Date values to and from JSON strings for a Gson-style adapter framework. The
 * factory supplies an adapter only when the requested raw type is exactly Date. Reading tries each
 * stored DateFormat in list order and then ISO 8601, while writing always uses the first format,
 * the US-locale medium style. Both directions lock on the adapter because DateFormat instances are
 * not thread-safe.
 */
package unnamed;

import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter2 {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter2<T> create(Gson2 gson, TypeToken2<T> typeToken) {
            // Returning null lets the framework consult other factories; subclasses of Date fail
            // this identity check.
            return typeToken.rawType == Date.class ? (TypeAdapter2<T>) new DateTypeAdapter() : null;
        }
    };
    public final ArrayList formats = new ArrayList();

    public DateTypeAdapter() {
        Locale locale = Locale.US;
        // Style 2 is DateFormat.MEDIUM for both the date and the time part.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, locale));
        // The default-locale format is added only when it differs from US, which avoids trying the
        // same pattern twice.
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }

        if (AndroidVersion.majorVersion >= 9) {
            this.formats.add(BoxingUtils.dateTimeFormat(2, 2));
        }

    }

    @Override
    public Object read(JsonReader2 reader) throws IOException {
        if (reader.peek() != JsonToken.NULL) {
            String text = reader.nextString();
            synchronized (this) {
                for (DateFormat format : (ArrayList<DateFormat>) this.formats) {
                    try {
                        // The first format that parses wins; a ParseException moves on to the next
                        // format.
                        return format.parse(text);
                    } catch (ParseException ignored) {
                        // fall through to the next format
                    }
                }
                try {
                    return Iso8601Utils.parse(text, new ParsePosition(0));
                } catch (ParseException e) {
                    // When every format and the ISO 8601 parser fail, the raw text is reported
                    // inside a JsonSyntaxException.
                    throw new JsonSyntaxException(text, e);
                }
            }
        } else {
            // The null token is consumed so the reader advances, and it maps to a null Date.
            reader.nextNull();
            return null;
        }
    }

    @Override
    public void write(JsonWriter3 writer, Object dateValue) throws IOException {
        Date date = (Date) dateValue;
        synchronized (this) {
            if (date == null) {
                writer.nullValue();
            } else {
                String text = ((DateFormat) this.formats.get(0)).format(date);
                writer.value(text);
            }

        }
    }
}
