/*
 * Runs when the background timer expires: it clears the detector's pending check and then tells
 * the listeners.
 */
package unnamed;

class BackgroundTimeoutTask implements Runnable
{
    final BackgroundDetector detector;

    BackgroundTimeoutTask(BackgroundDetector detector)
    {
        this.detector = detector;
    }

    @Override
    public void run()
    {
        detector.scheduledCheck.set(null);
        detector.notifyListeners();
    }
}
