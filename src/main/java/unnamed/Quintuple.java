/*
 * Container that holds one IntegerDataSourceFactory and four Option values in final fields; the
 * constructor stores each argument as given, with no checks.
 */
package unnamed;

public final class Quintuple {

    public final IntegerDataSourceFactory first;

    public final Option second;

    public final Option third;

    public final Option fourth;

    public final Option fifth;

    public Quintuple(IntegerDataSourceFactory first, Option second, Option third, Option fourth, Option fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
