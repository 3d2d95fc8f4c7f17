/*
 * Asks the current strategy to flush on the executor. The boolean result is ignored and any
 * exception is logged.
 */
package unnamed;

class FlushEventsTask implements Runnable
{
    final AnswersEventsHandler controller;

    FlushEventsTask(AnswersEventsHandler controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        try
        {
            controller.strategy.flush();
        } catch(Exception e)
        {
            SdkLogging.getLogger().e("Answers", "Failed to flush events", e);
        }
    }
}
