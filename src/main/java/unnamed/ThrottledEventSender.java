/*
 * Wraps a file sender so that a transmission is tried only when the retry manager allows it.
 * Success resets the manager and failure records a retry at the current time. A refused or failed
 * attempt returns false and leaves the files to the caller.
 */
package unnamed;

import java.util.List;

class ThrottledEventSender implements FilesSender
{
    private final EventFilesSender sender;
    private final RetryManager throttle;

    public static ThrottledEventSender create(EventFilesSender sender) {
        RandomBackoff delay = new RandomBackoff(new ExponentialBackoff(1000L, 8), 0.1D);
        MaxRetryPolicy limit = new MaxRetryPolicy(5);
        RetryState both = new RetryState(delay, limit);
        return new ThrottledEventSender(sender, new RetryManager(both));
    }

    ThrottledEventSender(EventFilesSender sender, RetryManager throttle) {
        this.sender = sender;
        this.throttle = throttle;
    }

    @Override
    public boolean send(List files)
    {
        // nanoTime is monotonic, so changes to the wall clock do not shift the retry timing.
        long now = System.nanoTime();
        boolean success = false;
        if(throttle.canRetry(now))
        {
            if(sender.transmit(files))
            {
                throttle.reset();
                success = true;
            } else
            {
                throttle.recordRetry(now);
            }
        }
        return success;
    }
}
