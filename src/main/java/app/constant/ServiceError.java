package app.constant;

/**
 * Alerts posted to the UI; the ordinal is the code that IServiceCallback.onError carries.
 */
public enum ServiceError {
    EmptyConfiguration,
    StartCommandServer,
    CreateService,
    StartService,
    RequestVPNPermission,
    RequestNotificationPermission
}
