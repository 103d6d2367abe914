/*
 * Walks a j23 array by index for the iP94i75v5F base: u8DNSCV9wE gives indices 0 to size-1, then
 * -1, and tags are those indices as strings.
 */
package unnamed

class w33(json: a23, value: j23): iP94i75v5F(json, value) {
    val iQYRwilBue: j23 = value
    val u8DNSCV9wE: Int = value.size
    var jlFRFHM5KJ = -1

    override fun bqo400OY3Q(desc: or6, index: Int): String = index.toString()

    // Steps through the array's indices, -1 once the end is reached
    override fun u8DNSCV9wE(descriptor: or6): Int {
        // With size 2: returns 0, then 1, then -1.
        if (jlFRFHM5KJ < u8DNSCV9wE - 1) return ++jlFRFHM5KJ
        return -1
    }

    override fun veWSNLTgze(tag: String): y23 = iQYRwilBue.eeCMkibgkg[tag.toInt()]

    override fun xKq1wqi3OK(): y23 = iQYRwilBue
}
