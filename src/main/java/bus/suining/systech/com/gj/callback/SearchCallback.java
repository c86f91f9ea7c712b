/*
 * Receives a list of plain name strings, or an error message on failure.
 */
package bus.suining.systech.com.gj.callback;

import java.util.List;

public interface SearchCallback {
    void onNamesLoaded(List<String> names);

    void onError(String errorMsg);
}
