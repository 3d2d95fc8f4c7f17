/*
 * Records one event into the current strategy on the executor and, when asked, flushes right
 * after. Both calls share one try, so a failed record skips the flush and is only logged.
 */
package unnamed;

class ProcessEventTask implements Runnable
{
    final SessionEvent event;
    final AnswersEventsHandler controller;
    final boolean flushNow;

    ProcessEventTask(AnswersEventsHandler controller, SessionEvent event, boolean flushNow)
    {
        this.controller = controller;
        this.event = event;
        this.flushNow = flushNow;
    }

    @Override
    public void run() {
        try {
            controller.strategy.record(event);
            if(flushNow)
                controller.strategy.flush();
        } catch(Exception e) {
            SdkLogging.getLogger().e("Answers", "Failed to process event", e);
        }
    }
}
