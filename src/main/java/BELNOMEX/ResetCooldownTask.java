/*
 * Scheduled task that removes the Main.cooldowns entry for its own key when it runs; the RunGuard
 * argument is not kept.
 */
package BELNOMEX;

final class ResetCooldownTask implements Runnable {

    ResetCooldownTask(RunGuard runGuard) {
    }

    public final void run() {
        Main.cooldowns.remove(key);
    }
    /**
     * Package-visible and set when the class loads, before run can read it; it is a separate field
     * from the key in ClearCooldownTask.
     */
    static final String key = decode("");

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 99;
                    break;
                case 1:
                    mask = 63;
                    break;
                case 2:
                    mask = 67;
                    break;
                case 3:
                    mask = 51;
                    break;
                default:
                    mask = 98;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
