/*
 * Starts the plugin inside the stub Server, sends it console lines, and checks both the printed
 * output and the YAML files written to a temporary plugins folder. Each call to run builds a fresh
 * server over the same folder, so a later run in one test sees the files of the earlier one, as
 * after a restart.
 */
package de.renrifen.zsjoin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZSJoinTest {
    /**
     * The server prints this when MainCommand returns false, with a "Name: " prefix for players
     * and none for the console.
     */
    static final String USAGE = "/zsj set <join|quit> <message> | /zsj help\n";

    @TempDir
    Path plugins;

    String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(new PrintStream(out));
        // Loads plugin.yml and the main class from the test classpath and enables the plugin,
        // which creates ZSJoin/ inside the temp folder.
        server.load(getClass().getClassLoader(), plugins.toFile());
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString();
    }

    String read(String name) throws Exception {
        return Files.readString(plugins.resolve("ZSJoin/" + name));
    }

    @Test
    void startWritesConfigOnlyWhenMissing() throws Exception {
        // On an empty folder the first start logs the creation of the settings file, then the
        // listener registration. Overwriting config.yml afterwards makes the next start read it
        // instead of the default.
        assertTrue(run().endsWith("playerSettings.yml\n[ZSJoin] Registered all event listeners\n"));
        Files.writeString(plugins.resolve("ZSJoin/config.yml"), "zsjoin: {msg-join: Hi <player>, motd: Yo}");
        assertTrue(run("join Al").matches("(?s).*Al: Yo\n.*\nHi Al\n"));
    }

    @Test
    void joinAndQuitUseTemplatesAndSendMotd() throws Exception {
        assertTrue(run("join Al", "quit Al").matches("(?s).*Al: Welcome to the server!\n.*\nAl joined the server.\n.*\nAl left the server.\n"));
    }

    @Test
    void setStoresOwnMessagesOnlyForPlayersWithPermission() throws Exception {
        // The console gets "players only", Bob (not op) gets no permissions, and Al gets the usage
        // both for a missing message and for the unknown type foo.
        assertTrue(run("zsj set join No", "as Bob zsj set join No", "op Al", "as Al zsj set join", "as Al zsj set foo No")
                .endsWith("Command for players only.\nBob: No permissions.\nAl: " + USAGE + "Al: " + USAGE));
        assertFalse(read("playerSettings.yml").contains("No"));
        // "QUIT" in upper case is still stored as the quit message, as the "Bye" output in the
        // next run shows.
        run("op Al", "as Al zsj set join Hi <player>", "as Al zsj set QUIT Bye");
        // Stored messages come out as saved, with <player> left unreplaced.
        assertTrue(run("join Al", "quit Al").matches("(?s).*\nHi <player>\n.*\nBye\n"));
    }

    @Test
    void helpNeedsPermission() throws Exception {
        assertTrue(run("as Bob zsj help", "op Al", "as Al zsj help").matches("(?s).*Bob: No permissions.\nAl: .*quit \\[msg]\n"));
    }

    @Test
    void missingOrUnknownSubCommandGetsUsage() throws Exception {
        assertTrue(run("zsj", "zsj foo").endsWith(USAGE + USAGE));
    }

    @Test
    void statisticsCountAcrossRestarts() throws Exception {
        run("join Al", "quit Al");
        // Two starts each count one join, so the total is 2, and statistic.yml keeps 2 joins and 1
        // quit.
        assertTrue(run("join Al").contains("A total of 2 players joined"));
        assertTrue(read("statistic.yml").contains("countJoin: 2, countQuit: 1"));
    }
}
