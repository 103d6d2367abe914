package unnamed;

/**
 * A request with no fields of its own (the method list is the merchant's).
 */
public final class EmptyRequest extends BaseRequest {
}
