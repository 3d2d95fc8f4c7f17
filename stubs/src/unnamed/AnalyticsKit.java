// Stands in for the analytics kit SDK: its package-private types, with only the members that the
// app's analytics classes use. Nothing here sends, stores or throttles anything.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

interface KitContainer {
    Collection getKits();
}

class PrimaryKit extends BaseKit {
}

class SecondaryKit extends BaseKit {
}

class TertiaryKit extends BaseKit {
}

class SdkLogging {
    private static final SdkLogging logger = new SdkLogging();

    static SdkLogging getLogger() {
        return logger;
    }

    void e(String tag, String text, Throwable error) {
        Log.e(tag, text, error);
    }

    void d(String tag, String text, Throwable error) {
        Log.d(tag, text, error);
    }
}

abstract class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
}

enum LifecycleEventType {
    START, RESUME, PAUSE, STOP
}

interface SessionEventRecorder {
    void onLifecycle(Activity activity, LifecycleEventType type);
}

interface BackgroundListener {
    void onEnteredBackground();
}

class SessionEvent {
}

class AnalyticsSettings {
}

class SessionMetadata {
}

interface SessionMetadataSource {
    SessionMetadata getMetadata();
}

class HttpRequestFactory {
}

interface EventsStrategy {
    void setAnalyticsSettings(AnalyticsSettings settings, String appIconHashOrNull);

    void record(SessionEvent event);

    void cancelScheduledRollOver();

    boolean flush();

    void sendFiles();

    void disable();
}

class EnabledEventsStrategy implements EventsStrategy {
    EnabledEventsStrategy(BaseKit kit, Context context, ScheduledExecutorService executor, SessionFilesManager filesManager, HttpRequestFactory requestFactory, SessionMetadata metadata) {
    }

    public void setAnalyticsSettings(AnalyticsSettings settings, String appIconHashOrNull) {
    }

    public void record(SessionEvent event) {
    }

    public void cancelScheduledRollOver() {
    }

    /**
     * Always false with nothing written here, while the kit's strategy reports whether it rolled
     * the pending events into a file to send.
     */
    public boolean flush() {
        return false;
    }

    public void sendFiles() {
    }

    public void disable() {
    }
}

interface FileRollOverListener {
    void onRollOver(String sessionId);
}

interface DirectoryProvider {
    File getDirectory();
}

class SessionEventSerializer {
}

class FileRoller {
}

class EventFileStore {
    EventFileStore(Context context, File directory, String workingFileName, String sendDirectoryName) {
    }
}

class SessionFilesManager {
    SessionFilesManager(Context context, SessionEventSerializer serializer, FileRoller fileRoller, EventFileStore fileStore) {
    }

    void registerRollOverListener(FileRollOverListener listener) {
    }
}

interface FilesSender {
    boolean send(List files);
}

interface EventFilesSender {
    boolean transmit(List files);
}

class ExponentialBackoff {
    ExponentialBackoff(long baseMillis, int power) {
    }
}

class RandomBackoff {
    RandomBackoff(ExponentialBackoff backoff, double jitter) {
    }
}

class MaxRetryPolicy {
    MaxRetryPolicy(int maxRetries) {
    }
}

class RetryState {
    RetryState(RandomBackoff backoff, MaxRetryPolicy policy) {
    }
}

class RetryManager {
    RetryManager(RetryState state) {
    }

    /**
     * Always true here, because recordRetry keeps no time and the backoff arguments are ignored;
     * the kit's retry manager answers true only once the backoff delay has passed since the last
     * recorded retry.
     */
    boolean canRetry(long nanoTime) {
        return true;
    }

    void reset() {
    }

    void recordRetry(long nanoTime) {
    }
}
