/*
 * Drives both loader hooks end to end on real files under config/: each test writes a file,
 * declares options, checks they stay at their defaults until the hook runs, then checks loaded,
 * rejected and converted values. The registry list is static, so a hook fired in one test also
 * reloads registries that the other test left behind.
 */
package com.velvoria.coolerconfig;

import static org.junit.jupiter.api.Assertions.*;

import com.velvoria.coolerconfig.config.ConfigFormat;
import com.velvoria.coolerconfig.config.ConfigRegistry;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import org.junit.jupiter.api.Test;

class CoolerConfigTest {
    /**
     * Creates the config folder if needed and overwrites any earlier file.
     */
    static Path write(String file, String text) throws Exception {
        return Files.writeString(Files.createDirectories(Path.of("config")).resolve(file), text);
    }

    @Test
    void fabricReloadsOnClientStarted() throws Exception {
        Path file = write("fabric.toml", "speed = 50\nname = \"Bob\"\nmode = \"XML\"\n");
        var registry = new ConfigRegistry("fabric", ConfigFormat.TOML);
        var speed = registry.define("speed", 5, "Max", v -> (Integer) v < 9);
        var name = registry.define("name", "", "", null);
        var mode = registry.define("mode", ConfigFormat.JSON, "", null);
        new FabricCoolerConfigClient().onInitializeClient();
        // The initializer only registers the listener; nothing is loaded until CLIENT_STARTED
        // fires.
        assertEquals("", name.get());
        ClientLifecycleEvents.CLIENT_STARTED.fire(null);
        assertEquals("Bob", name.get());
        assertEquals(5, speed.get());
        // "XML" names no ConfigFormat constant, and the test expects the JSON default.
        assertEquals(ConfigFormat.JSON, mode.get());
        // The rejected speed is rewritten as its default, with its comment on the line above.
        assertTrue(Files.readString(file).contains("#Max\nspeed = 5\n"));
        speed.set(8);
        speed.set(50);
        // After set(8) then set(50), the test expects the default 5 rather than either value.
        assertEquals(5, speed.get());
    }

    @Test
    void neoForgeReloadsInQueuedWork() throws Exception {
        write("neo.json", "{\"count\": 7.9}");
        write("neo.hocon", "format = JSON");
        var count = new ConfigRegistry("neo", ConfigFormat.JSON).define("count", 1, "", null);
        // Same name but another format, so this reads config/neo.hocon, not neo.json.
        var format = new ConfigRegistry("neo", ConfigFormat.HOCON).define("format", ConfigFormat.TOML, "", null);
        var bus = net.neoforged.bus.api.BusBuilder.builder().build();
        bus.register(NeoForgeCoolerConfigClient.class);
        var event = bus.post(new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent());
        assertEquals(1, count.get());
        event.runQueuedWork();
        // The file's 7.9 is expected to load as 7.
        assertEquals(7, count.get());
        assertEquals(ConfigFormat.JSON, format.get());
    }
}
