/*
 * Periodic check that warns when the share of available heap drops below a configured percentage.
 * Each run updates a counter in Main.getWarningCounts(), and only after a configured number of
 * consecutive low readings does it alert, with clickable chat messages to chosen players or by
 * running a configured console command. Main.checking is a busy flag shared across runs, and
 * RunGuard.flowFlag can switch the check off.
 */
package BELNOMEX;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

final class MemoryAlertTask implements Runnable {
	/**
	 * Filled once at class load; the code below reads fixed indexes for config keys, mode names
	 * and message pieces.
	 */
	private static final String[] strings;

	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"" };
		strings = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			strings[i] = decode(encoded[i]);
		}
	}

	private Main plugin;

	MemoryAlertTask(Main plugin) {
		this.plugin = plugin;
	}

	public final void run() {
		boolean busy = Main.checking;
		// While the flag is set, the counter is cleared so an old count is not carried into later
		// checks.
		if (RunGuard.flowFlag != 0) {
			Main.checking = busy;
			Main.getWarningCounts().clear();
			return;
		}
		// Skips this run while a previous check still holds the busy flag.
		if (busy) {
			return;
		}
		Main.checking = true;

		long maxMemory = Main.runtime.maxMemory();
		// Available memory counts free space in the current heap plus heap not yet allocated: with
		// max 1000, total 600 and free 100, this is 100 + 1000 - 600 = 500, so freePercent is 100
		// - (1000 - 500) / 1000 * 100 = 50.
		long freeMemory = Main.runtime.freeMemory() + maxMemory - Main.runtime.totalMemory();
		long freePercent = (int) (100.0D - ((double) maxMemory - freeMemory) / Main.runtime.maxMemory() * 100.0D);
		long threshold = Main.getInstance().getConfig().getLong(strings[2]);

		// At or above the threshold: reset the warning counter
		if (freePercent >= threshold) {
			Main.checking = false;
			Main.getWarningCounts().clear();
			return;
		}

		if (Main.getWarningCounts().containsKey("")) {
			Main
					.getWarningCounts()
					.put("",
							(short) (Main.getWarningCounts()
									.get("") + 1));

			short count = Main.getWarningCounts().get("");
			// Readings at or above the threshold clear the counter, so it counts consecutive low
			// readings; with a limit of 3, the first low reading stores 1, the third reaches 3,
			// alerts and removes the entry so counting starts over.
			if (count >= Main.getInstance()
					.getConfig().getInt(strings[6])) {
				Main.getWarningCounts().remove(
						"");

				// The configured mode decides how the alert is delivered
				if (Main.getInstance()
						.getConfig()
						.getString(strings[13])
						.equalsIgnoreCase(strings[11])) {
					for (Player player : plugin.getServer().getOnlinePlayers()) {
						if (player.hasPermission(MessageTexts.alertPermission())) {
							new ChatMessageBuilder(
									MessageTexts.prefix()
											+ strings[15]
											+ MessageTexts.color()
											+ strings[14]
											+ Main.getInstance().getConfig()
													.getInt(strings[2]) + strings[22]).then(MessageTexts.color()
									+ strings[16]).tooltip(strings[3]).command(strings[12]).then(MessageTexts.color() + strings[7])
									.then(MessageTexts.color() + strings[1]).tooltip(strings[10]).command(strings[0]).then(MessageTexts.color() + strings[18])
									.send(player);
						}
					}
				} else if (Main.getInstance()
						.getConfig()
						.getString(strings[13])
						.equalsIgnoreCase(strings[4])) {
					for (Player player : plugin.getServer().getOnlinePlayers()) {
						if (player.isOp()) {
							new ChatMessageBuilder(
									MessageTexts.prefix()
											+ strings[9]
											+ Main.getInstance().getConfig()
													.getInt(strings[2]) + strings[8]
											+ MessageTexts.color()
											+ strings[20]).then(strings[1])
									.tooltip(MessageTexts.prefix() + strings[19]).command(strings[12])
									.then(MessageTexts.prefix() + strings[5])
									.send(player);
						}
					}
				} else if (Main.getInstance()
						.getConfig()
						.getString(strings[13])
						.equalsIgnoreCase(strings[17])) {
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Main.getInstance()
							.getConfig().getString(strings[21]));
				}
			}
		} else {
			Main.getWarningCounts().put("", (short) 1);
		}

		Main.checking = false;
	}

	// XOR-decodes an obfuscated string literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 59;
					break;
				case 1:
					mask = 30;
					break;
				case 2:
					mask = 103;
					break;
				case 3:
					mask = 58;
					break;
				default:
					mask = 21;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
