/*
 * A strategy that accepts every call and does nothing, with flush reporting false. The handler
 * uses it before enabling and after disabling, so events in those periods are dropped.
 */
package unnamed;

class NoOpEventsStrategy
    implements EventsStrategy
{

    NoOpEventsStrategy()
    {
    }

    @Override
    public void setAnalyticsSettings(AnalyticsSettings settings, String appIconHashOrNull)
    {
    }

    @Override
    public void record(SessionEvent event)
    {
    }

    @Override
    public void cancelScheduledRollOver()
    {
    }

    @Override
    public boolean flush()
    {
        return false;
    }

    @Override
    public void sendFiles() {
    }

    @Override
    public void disable() {
    }
}
