/*
 * Passes the analytics settings and the optional icon hash to whichever strategy is current when
 * the task runs. If that is still the no-op strategy, the settings are discarded.
 */
package unnamed;

class SetAnalyticsSettingsTask implements Runnable
{
    final AnswersEventsHandler owner;
    final AnalyticsSettings settings;
    final String appIconHashOrNull;

    SetAnalyticsSettingsTask(AnswersEventsHandler owner, AnalyticsSettings settings, String appIconHashOrNull)
    {
        this.owner = owner;
        this.settings = settings;
        this.appIconHashOrNull = appIconHashOrNull;
    }

    @Override
    public void run()
    {
        try
        {
            owner.strategy.setAnalyticsSettings(settings, appIconHashOrNull);
        } catch(Exception e)
        {
            SdkLogging.getLogger().e("Answers", "Failed to set analytics settings data", e);
        }
    }
}
