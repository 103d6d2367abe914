package unnamed

class StringForwarder(val dataSink: DataSink< String >) :BaseConsumer<Any>(){

    override fun accept(data: Any?) {
        // The cast throws on null or any non-String value.
        dataSink.accept(data as String)
    }
}
