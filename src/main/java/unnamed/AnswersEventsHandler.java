/*
 * Accepts analytics events and control requests and turns each one into a task on the shared
 * scheduled executor, where it acts on the current events strategy. The strategy starts as a
 * no-op, so events recorded before an enable task runs are dropped. The enable and disable tasks
 * swap the strategy on the executor, and a file roll-over is answered with a send task.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

class AnswersEventsHandler implements FileRollOverListener
{
    final Context context;
    final BaseKit kit;
    final SessionMetadataSource metadataSource;
    /**
     * Not final, because the enable and disable tasks replace it. Every other task reads it when
     * it runs, not when it is queued.
     */
    EventsStrategy strategy;
    final HttpRequestFactory requestFactory;
    final FilesManagerProvider filesManagerProvider;
    final ScheduledExecutorService executor;

    public AnswersEventsHandler(BaseKit kit, Context context, FilesManagerProvider filesManagerProvider, SessionMetadataSource metadataSource, HttpRequestFactory requestFactory, ScheduledExecutorService executor) {
        strategy = new NoOpEventsStrategy();
        this.kit = kit;
        this.context = context;
        this.filesManagerProvider = filesManagerProvider;
        this.metadataSource = metadataSource;
        this.requestFactory = requestFactory;
        this.executor = executor;
    }

    public void record(SessionEvent event) {
        recordEvent(event, false, false);
    }

    public void recordAndFlush(SessionEvent event) {
        recordEvent(event, false, true);
    }

    public void recordSync(SessionEvent event) {
        recordEvent(event, true, false);
    }

    public void setAnalyticsSettings(AnalyticsSettings settings, String appIconHashOrNull) {
        runAsync(new SetAnalyticsSettingsTask(this, settings, appIconHashOrNull));
    }

    public void disable()
    {
        runAsync(new DisableEventsTask(this));
    }

    @Override
    public void onRollOver(String sessionId)
    {
        runAsync(new SendFilesTask(this));
    }

    public void enable()
    {
        runAsync(new EnableEventsTask(this));
    }

    public void flush()
    {
        runAsync(new FlushEventsTask(this));
    }

    /**
     * record sets neither flag, recordAndFlush makes the task flush after recording, and
     * recordSync blocks the caller until the task has run.
     */
    void recordEvent(SessionEvent event, boolean sync, boolean flush)
    {
        ProcessEventTask eventTask = new ProcessEventTask(this, event, flush);

        if(sync)
            runSync(eventTask);
        else
            runAsync(eventTask);
    }

    /**
     * Waits on the future, so the calling thread is held until the executor finishes the task. A
     * rejection, an interruption or a task failure is logged and never rethrown.
     */
    private void runSync(final Runnable r) {
        try {
            executor.submit(r).get();
        } catch(Exception e) {
            SdkLogging.getLogger().e("Answers", "Failed to run events task", e);
        }
    }

    /**
     * If the executor refuses the task, for example after shutdown, the work is lost and only a
     * log line remains.
     */
    private void runAsync(final Runnable r) {
        try {
            executor.submit(r);
        } catch(Exception e) {
            SdkLogging.getLogger().e("Answers", "Failed to submit events task", e);
        }
    }
}
