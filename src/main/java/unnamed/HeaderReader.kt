package unnamed

// Reads header lines up to the first empty line, within a total length limit.
class HeaderReader(val source: ReadableStream) {

    var limit = 256L * 1024L

    fun readHeaders(): HeaderList {
        val headerList = HeaderList.Builder()
        while(true) {
            val line = source.readUtf8Line(limit)
            // Each line's length is deducted, so the 262,144-character budget covers all header
            // lines together, not each one.
            limit -= line.length

            // The blank line ends the headers and is not added.
            if(line.isEmpty()) break
            headerList.add(line)
        }
        return headerList.build()
    }
}
