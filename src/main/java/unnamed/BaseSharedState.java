/*
 * Abstract subclass of SmsRetrieverResultCallbackStub that adds no members or behaviour.
 */
package unnamed;

public abstract class BaseSharedState extends SmsRetrieverResultCallbackStub {}
