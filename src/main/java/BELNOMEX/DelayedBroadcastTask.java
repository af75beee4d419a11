/*
 * Second step of the announcement chain started by BroadcastTask: it broadcasts its own prefixed,
 * formatted message to the server and schedules AnnounceEndTask 100 ticks later on the main
 * thread. The BroadcastTask given to the constructor is not stored.
 */
package BELNOMEX;

final class DelayedBroadcastTask implements Runnable {

    DelayedBroadcastTask(BroadcastTask broadcastTask) {
    }

    public final void run() {
        Main.getInstance().getServer()
                .broadcastMessage(MessageTexts.prefix() + MessageTexts.format(message));
        // Each step schedules only the next one, so one BroadcastTask run leads to one pass
        // through the chain; 100 ticks is about five seconds.
        Main.getInstance().getServer().getScheduler()
                .scheduleSyncDelayedTask(Main.getInstance(), new AnnounceEndTask(this), 100L);
    }

    private static final String message = decode("");

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 122;
                    break;
                case 1:
                    mask = 8;
                    break;
                case 2:
                    mask = 115;
                    break;
                case 3:
                    mask = 92;
                    break;
                default:
                    mask = 57;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
