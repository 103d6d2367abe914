/*
 * Holds header lines in a case-insensitive multi-map. Names are lower-cased with Locale.US for
 * lookup, while each value list keeps the first spelling it was given so output can reproduce it.
 * Values come in through add, set or addLine. They come out through get, which returns the first
 * value, or through toHeaderBuilder, which writes "Name: value" lines ending in CRLF and finishes
 * with a blank line. set replaces every value of a name and rejects CR or LF, so each value stays
 * on one output line.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Headers
{
    public final HeaderMap2 headers = new HeaderMap2();

    public Headers()
    {
    }

    /**
     * Copies every value of every key through add, so names are normalised the same way; a null
     * map throws on keySet.
     */
    public Headers(Map<String, List<String>> headers)
    {
        super();
        for(String key : headers.keySet())
        {
            for(String value : headers.get(key))
            {
                this.add(key, value);
            }
        }
    }

    public void set(String headerName, String value)
    {
        if(value != null && (value.contains("\n") || value.contains("\r")))
        {
            throw new IllegalArgumentException("value must not contain a new line " + "or line feed");
        }
        else
        {
            String name = headerName.toLowerCase(Locale.US);
            HeaderMap2 map = this.headers;
            SynchronizedValueList<String> values = new SynchronizedValueList<String>();
            values.add(value);
            map.put(name, values);
            SynchronizedValueList<String> list = (SynchronizedValueList<String>) this.headers.get(name);
            synchronized(list)
            {
                if(list.value == null)
                {
                    list.value = headerName;
                }
            }
        }
    }

    public String get(String headerName)
    {
        String name = headerName.toLowerCase(Locale.US);
        List<String> list = (List<String>) this.headers.get(name);
        // A missing name or an empty list gives null, and any values after the first are ignored.
        return list == null || list.size() == 0 ? null : (String) list.get(0);
    }

    public String toStringWithFirstLine(String firstLine)
    {
        StringBuilder builder = this.toHeaderBuilder();
        firstLine = firstLine + "\r\n";
        // Inserted at index 0 with its own CRLF, so it comes before every header line.
        builder.insert(0, firstLine);
        return builder.toString();
    }

    @Override
    public String toString()
    {
        return this.toHeaderBuilder().toString();
    }

    public StringBuilder toHeaderBuilder()
    {
        StringBuilder sb = new StringBuilder(256);
        HeaderMap2 map = this.headers;
        for(String key : (Set<String>) map.keySet())
        {
            SynchronizedValueList<String> list = (SynchronizedValueList<String>) map.get(key);
            Iterator<String> iterator2 = list.iterator();
            {
                String value;
                while(iterator2.hasNext())
                {
                    value = iterator2.next();
                    TextHelpers.appendAll(sb, (String) list.getValue(), ": ", value, "\r\n");
                }
            }
        }

        // The empty line ends the header block, so a non-empty result ends in two CRLFs and an
        // empty one is just CRLF.
        sb.append("\r\n");
        return sb;
    }

    public void addLine(String data)
    {
        if(data != null)
        {
            data = data.trim();
            // Splits on the first colon only, so "Host: a:80" gives name "Host" and value "a:80".
            // A line with no colon becomes a name with an empty value.
            String[] split = data.split(":", 2);
            if(split.length == 2)
            {
                this.add(split[0].trim(), split[1].trim());
            }
            else
            {
                this.add(split[0].trim(), "");
            }
        }
    }

    public void add(String headerName, String value)
    {
        String name = headerName.toLowerCase(Locale.US);
        HeaderMap2 map = this.headers;
        List<String> list = (List<String>) this.headers.get(name);
        if(list == null)
        {
            list = this.headers.createList();
            map.put(name, list);
        }

        // Duplicates are kept, so a repeated name produces several output lines.
        list.add(value);
        // Values are keyed by the lower-case name; the name as first given is kept on the list.
        SynchronizedValueList<String> list2 = (SynchronizedValueList<String>) this.headers.get(name);
        synchronized(list2)
        {
            if(list2.value == null)
            {
                list2.value = headerName;
            }
        }
    }
}
