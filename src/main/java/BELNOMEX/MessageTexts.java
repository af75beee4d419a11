/*
 * Holds the plug-in's fixed chat texts and permission name.
 */
package BELNOMEX;

final class MessageTexts {

    static String prefix() {
        return format("&8[&cBELNOMEX&8] ");
    }

    static String color() {
        return format("&7");
    }

    static String format(String text) {
        // Only an & before a colour or format letter becomes §, so "&7ok" turns into "§7ok" while
        // "&z" stays as it is.
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    static String alertPermission() {
        return "belnomex.alert";
    }
}
