package contract;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Activity-result contract that picks one piece of content of the given MIME type and hands back
 * its Uri (null when cancelled).
 */
public final class UriContract extends ActivityResultContracts.GetContent {

    public UriContract(int kind) {
        super();
    }
}
