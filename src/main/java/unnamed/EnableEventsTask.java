/*
 * Turns event handling on. It gathers session metadata, creates a files manager and registers the
 * handler for roll-over, so rolled files lead to a send task. Then it installs an enabled
 * strategy, and any failure is logged and leaves the previous strategy in place.
 */
package unnamed;

class EnableEventsTask implements Runnable
{
    final AnswersEventsHandler controller;

    EnableEventsTask(AnswersEventsHandler controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        try
        {
            SessionMetadata metadata = controller.metadataSource.getMetadata();

            SessionFilesManager filesManager =
                    controller.filesManagerProvider.createFilesManager();

            filesManager.registerRollOverListener(controller);

            controller.strategy = new EnabledEventsStrategy(controller.kit, controller.context, controller.executor, filesManager, controller.requestFactory, metadata);
        } catch(Exception e)
        {
            SdkLogging.getLogger().e("Answers", "Failed to enable events", e);
        }
    }
}
