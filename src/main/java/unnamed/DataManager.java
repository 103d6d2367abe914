package unnamed;

/**
 * The SDK's access to the gateway, held by WellarenPaymentSDK.getDataManager();
 * WellarenPaymentGateway is the implementation.
 */
public interface DataManager {
}
