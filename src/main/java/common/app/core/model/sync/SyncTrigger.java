package common.app.core.model.sync;

/**
 * What started a sync of the account's data.
 */
public enum SyncTrigger {
    NETWORK
}
