/*
 * Runs on the executor after a file roll-over and has the current strategy send its stored files,
 * logging any failure.
 */
package unnamed;

class SendFilesTask implements Runnable
{
    final AnswersEventsHandler controller;

    SendFilesTask(AnswersEventsHandler controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        try
        {
            controller.strategy.sendFiles();
        } catch(Exception e)
        {
            SdkLogging.getLogger().e("Answers", "Failed to send events files", e);
        }
    }
}
