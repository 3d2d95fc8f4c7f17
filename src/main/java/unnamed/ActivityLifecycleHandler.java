/*
 * Forwards activity lifecycle callbacks to a session event recorder and a background detector.
 * Start, resume, pause and stop each become a recorder event, and resume and pause also tell the
 * detector that the app came forward or left. Create, save-state and destroy are ignored.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

class ActivityLifecycleHandler extends LifecycleCallbacks
{
    private final SessionEventRecorder eventRecorder;
    private final BackgroundDetector backgroundDetector;

    public ActivityLifecycleHandler(SessionEventRecorder eventRecorder, BackgroundDetector backgroundDetector)
    {
        this.eventRecorder = eventRecorder;
        this.backgroundDetector = backgroundDetector;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        eventRecorder.onLifecycle(activity, LifecycleEventType.START);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        eventRecorder.onLifecycle(activity, LifecycleEventType.RESUME);
        // When one activity pauses and another resumes, this call cancels the timer that the pause
        // started, so switching activities within the detector's 5000 ms window is not treated as
        // going to the background.
        backgroundDetector.onForeground();
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        eventRecorder.onLifecycle(activity, LifecycleEventType.PAUSE);
        backgroundDetector.onBackground();
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        eventRecorder.onLifecycle(activity, LifecycleEventType.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
    }
}
