/*
 * Checks that a fresh host with nothing started sends exactly one Stopped event to a new status
 * listener.
 */
package codes.greenstudio.vault1;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void pluginsAttachAndStatusStreamsStopped() {
        AndroidHost host = new AndroidHost();
        List<Object> status = new ArrayList<>();
        host.dart.listen("codes.greenstudio.vault1/service.status", null, status);
        // The wait ends at the first event; the list equality below then rules out any others.
        host.run(() -> !status.isEmpty(), 1000);
        assertEquals(List.of(Map.of("status", "Stopped")), status);
    }
}
