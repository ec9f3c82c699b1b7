/*
 * Receives activity result codes together with a map of values.
 */
package net.selnolin.speedservice.listener.other;

import java.util.Map;

public interface IPicActivityResult {
    void onActivityResult(int requestCode, int resultCode, Map<String, Object> view);
}
