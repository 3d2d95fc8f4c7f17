/*
 * Builds the files manager that keeps session events on disk, wiring a serializer, a file roller
 * and a file store rooted in the cache directory. It refuses to run on the main thread, so callers
 * use a worker thread such as the events executor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

class FilesManagerProvider
{
    final Context context;
    final DirectoryProvider cacheDirProvider;

    public FilesManagerProvider(Context context, DirectoryProvider cacheDirProvider)
    {
        this.context = context;
        this.cacheDirProvider = cacheDirProvider;
    }

    public SessionFilesManager createFilesManager()
            throws IOException
    {
        // A thread with no looper has a null myLooper and passes this check; only the main thread
        // is rejected.
        if(Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("AnswersFilesManagerProvider cannot be called on the main thread");
        
        SessionEventSerializer serializer = new SessionEventSerializer();
        FileRoller fileRoller = new FileRoller();
        
        File workingDirectory = cacheDirProvider.getDirectory();
        EventFileStore fileStore = new EventFileStore(context, workingDirectory, "session_analytics.tap", "session_analytics_to_send");
        
        return new SessionFilesManager(context, serializer, fileRoller, fileStore);
    }
}
