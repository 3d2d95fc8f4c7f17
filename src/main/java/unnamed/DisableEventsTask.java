/*
 * Turns event handling off on the executor. It installs a no-op strategy first and only then
 * disables the old one, so later tasks see the no-op even if disable throws.
 */
package unnamed;

class DisableEventsTask implements Runnable
{
    final AnswersEventsHandler controller;

    DisableEventsTask(AnswersEventsHandler controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        try
        {
            EventsStrategy previousStrategy = controller.strategy;
            controller.strategy = new NoOpEventsStrategy();
            previousStrategy.disable();
        } catch(Exception e)
        {
            SdkLogging.getLogger().e("Answers", "Failed to disable events", e);
        }
    }
}
