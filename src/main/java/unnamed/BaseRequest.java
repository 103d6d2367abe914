package unnamed;

/**
 * Base of the gateway's request bodies; AuthorizeInterceptor wraps each one with the merchant's
 * authorization.
 */
public abstract class BaseRequest {
}
