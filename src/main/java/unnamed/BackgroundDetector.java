/*
 * Decides when the app has really gone to the background. A pause starts a 5000 ms timer, a later
 * resume cancels it, and the listeners are notified only if the timer runs out. The pending timer
 * sits in an atomic reference shared with BackgroundTimeoutTask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

class BackgroundDetector
{
    private final List listeners = new ArrayList();
    private volatile boolean enabled = true;
    final AtomicReference scheduledCheck = new AtomicReference();
    /**
     * Starts true, so a pause reported before any resume schedules nothing.
     */
    boolean inBackground = true;
    private final ScheduledExecutorService executor;

    public BackgroundDetector(ScheduledExecutorService executor) {
        this.executor = executor;
    }
    
    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    final void notifyListeners() {
        for(Iterator iter = listeners.iterator(); iter.hasNext();) {
            BackgroundListener listener = (BackgroundListener)iter.next();
            listener.onEnteredBackground();
        }
    }

    public void addListener(BackgroundListener listener) {
        listeners.add(listener);
    }

    public void onForeground()
    {
        inBackground = false;
        // Taking the pending check atomically keeps this call and the timeout task from both
        // acting on it. cancel(false) does not stop a check that has already started running.
        ScheduledFuture scheduled = (ScheduledFuture)scheduledCheck.getAndSet(null);
        
        if(scheduled != null)
        	scheduled.cancel(false);
    }

    public void onBackground() {
        if(!enabled || inBackground)
            return;
        
        // Set before scheduling so that a second pause in the same background period returns
        // early. For example, pause, pause, then a 5 s wait gives one notification.
        inBackground = true;
        try {
            // Listeners are told after the app has stayed in the background for a while
            scheduledCheck.compareAndSet(null, executor.schedule(new BackgroundTimeoutTask(this), 5000L, TimeUnit.MILLISECONDS));
        } catch(RejectedExecutionException e) {
            SdkLogging.getLogger().d("Answers", "Failed to schedule background detector", e);
        }
    }
}
