/*
 * Shuts the whole server down when the scheduler runs it.
 */
package BELNOMEX;

final class AnnounceEndTask implements Runnable {

    AnnounceEndTask(DelayedBroadcastTask delayedBroadcastTask) {
    }

    public final void run() {
        Main.getInstance().getServer().shutdown();
    }
}
