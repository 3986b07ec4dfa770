package app.ui;

/**
 * The owner that PhotoPopup tells when a photo load ends (Top10Adapter, which unlocks its clicks).
 */
public interface LockClickListener {
}
