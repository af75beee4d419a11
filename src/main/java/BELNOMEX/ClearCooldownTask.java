/*
 * Scheduled task that removes the entry for its key from the shared Main.cooldowns collection when
 * it runs; the RunGuard passed to the constructor is not kept.
 */
package BELNOMEX;

final class ClearCooldownTask implements Runnable {

    ClearCooldownTask(RunGuard runGuard) {
    }

    public final void run() {
        Main.cooldowns.remove(key);
    }

    /**
     * Package-visible and set once when the class loads, before any run call can read it.
     */
    static final String key = decode("");

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 86;
                    break;
                case 1:
                    mask = 47;
                    break;
                case 2:
                    mask = 105;
                    break;
                case 3:
                    mask = 3;
                    break;
                default:
                    mask = 41;
                    break;
            }
            // XOR with the same mask restores the character, and intern returns the shared
            // instance for equal text.
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
