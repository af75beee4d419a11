/*
 * Sends a server-wide announcement and starts a timed announcement chain: run broadcasts its
 * prefixed, formatted message, then hands off to DelayedBroadcastTask on the main thread.
 */
package BELNOMEX;

final class BroadcastTask implements Runnable {

    public final void run() {
        Main.getInstance().getServer()
                .broadcastMessage(MessageTexts.prefix() + MessageTexts.format(message));
        // The delay is in server ticks, so 400 is about 20 seconds at the usual 20 ticks per
        // second.
        Main.getInstance().getServer().getScheduler()
                .scheduleSyncDelayedTask(Main.getInstance(), new DelayedBroadcastTask(this), 400L);
    }

    /**
     * Set once when the class loads, so it is ready before the scheduler can call run.
     */
    private static final String message = decode("");

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask cycles every five characters, so index 7 uses the case 2 value.
            switch (i % 5) {
                case 0:
                    mask = 97;
                    break;
                case 1:
                    mask = 59;
                    break;
                case 2:
                    mask = 60;
                    break;
                case 3:
                    mask = 67;
                    break;
                default:
                    mask = 94;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
