/*
 * Groups five mutable descriptor slots, four Option and one IntegerDataSourceFactory, with two
 * shared key sets built for "ef" and for "nm" and "v".
 */
package unnamed;

public final class DescriptorHolder {
    public static final JsonWriterBase.Options efKey = JsonWriterBase.Options.of("ef");
    public static final JsonWriterBase.Options nmvKey = JsonWriterBase.Options.of("nm", "v");

    public Option descriptorOne;
    public Option descriptorTwo;
    public Option descriptorThree;
    public Option descriptorFour;
    public IntegerDataSourceFactory descriptorFive;
}
