/*
 * Drives the plug-in through the stub Server. Each test builds a fresh server, which loads
 * plugin.yml and enables the plug-in, then advances time with tick(), one scheduler tick per call.
 * Results are checked through the message lists the stub senders keep.
 */
package BELNOMEX;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.hover.content.Text;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BelnomexTest {
    private Server server;
    private final Player admin = new Player("admin", true);

    @BeforeEach
    void startServer() throws Exception {
        // Main's static state outlives a test. Without clearing it, the restart key left by the
        // restart test, which ticks only 500, would refuse a later command.
        Main.cooldowns.clear();
        Main.getWarningCounts().clear();
        server = new Server();
        server.getOnlinePlayers().add(admin);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.getScheduler().tick();
        }
    }

    @Test
    void memoryCheckStartsTheCountOverWhileMemoryIsAboveTheThreshold() {
        // A count seeded at 3 must be gone after MemoryAlertTask runs at ticks 600 and 1200.
        Main.getWarningCounts().put("", (short) 3);
        tick(1200);
        assertTrue(Main.getWarningCounts().isEmpty());
    }

    @Test
    void restartBroadcastsNowAndAfter400TicksThenStopsTheServer() {
        server.dispatchCommand(admin, "belnomex restart");
        // The first broadcast is sent while the command runs. The second arrives at tick 400 and
        // the shutdown at tick 500.
        assertEquals(1, admin.messages.size());
        tick(399);
        assertEquals(1, admin.messages.size());
        tick(1);
        assertEquals(2, admin.messages.size());
        tick(99);
        assertFalse(server.isStopped());
        tick(1);
        assertTrue(server.isStopped());
    }

    @Test
    void clearIsRefusedUntilItsCooldownHasPassed() {
        server.dispatchCommand(admin, "belnomex clear");
        server.dispatchCommand(admin, "belnomex clear");
        tick(1199);
        server.dispatchCommand(admin, "belnomex clear");
        tick(1);
        server.dispatchCommand(admin, "belnomex clear");
        // Expected sequence: cleared at tick 0, refused at once, refused at tick 1199, then
        // accepted again at tick 1200 once the cooldown task has run.
        String cleared = admin.messages.get(0);
        String wait = admin.messages.get(1);
        assertNotEquals(cleared, wait);
        assertEquals(Arrays.asList(cleared, wait, wait, cleared), admin.messages);
    }

    @Test
    void refusedCommandsGetTheUsageAndStartNothing() {
        Player guest = new Player("guest", false);
        // The guest is no operator, so the permission check fails. Each refusal returns false, and
        // the stub Command then sends the usage text from plugin.yml.
        server.dispatchCommand(guest, "belnomex restart");
        server.dispatchCommand(admin, "belnomex");
        server.dispatchCommand(admin, "belnomex stop");
        String usage = "/belnomex <clear|restart>";
        assertEquals(Arrays.asList(usage), guest.messages);
        assertEquals(Arrays.asList(usage, usage), admin.messages);
        assertTrue(Main.cooldowns.isEmpty());
    }

    @Test
    void chatPartsKeepTheirOwnTooltipAndCommand() {
        new ChatMessageBuilder("a").then("b").tooltip("tip").command("/run").then("c").send(admin);
        // The parts are a, b and c. Index 1 is b, the part that tooltip() and command() attached
        // to.
        BaseComponent[] parts = admin.components.get(0);
        assertEquals("tip", ((Text) parts[1].getHoverEvent().getContents().get(0)).getValue());
        assertEquals("/run", parts[1].getClickEvent().getValue());
        assertNull(parts[2].getHoverEvent());
        assertNull(parts[2].getClickEvent());
    }
}
