/*
 * Runs the plug-in's /mojang command and QuaveNoAPI against a local StatusService, which they
 * reach because the JVM's HTTP proxy host and port point at it; each command goes through a fresh
 * standin Server and the lines it sends are compared.
 */
package net.quaveno.pl;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.net.*;
import java.util.HashMap;

import org.bukkit.command.CommandSender;
import org.junit.*;

import net.quaveno.pl.QuaveNoAPI.Status;
import standin.*;

public class MainTest {
	static String port;

	@BeforeClass
	public static void startStatusService() throws Exception {
		HashMap<String, String> states = new HashMap<>();
		states.put("minecraft.net", "green");
		states.put("session.minecraft.net", "red");
		states.put("account.mojang.com", "dark_red");
		// A null colour gives the body {"mojang.com":null}, which the tests expect to show as
		// Unknow.
		states.put("mojang.com", null);
		System.setProperty("http.proxyHost", "127.0.0.1");
		port = "" + StatusService.start(0, states).getAddress().getPort();
	}

	@Before
	public void useTheStatusService() {
		// Set before each test because the API test repoints the proxy port.
		System.setProperty("http.proxyPort", port);
	}

	static String chat(String line, String... permissions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output is read back as UTF-8 because the § colour prefix is not ASCII.
		new Server().chat(Server.player(new PrintStream(out, true, "UTF-8"), permissions), line);
		return out.toString("UTF-8");
	}

	@Test
	public void refusesWithoutPermission() throws Exception {
		assertEquals("§cYou don't have the permission to use this command.\n", chat("/mojang"));
	}

	@Test
	public void listsTheTenServicesInOrder() throws Exception {
		String[] lines = chat("/mojang", "quaveno.use").split("\n");
		assertEquals(10, lines.length);
		assertEquals("§7Mojang State : §eOfficial web site§r: §aOnline !", lines[0]);
		assertEquals("§7Mojang State : §eSessions Minecraft§r: §cIn Maintenance", lines[1]);
		assertEquals("§7Mojang State : §eMojangs Accounts§r: §4Offline !", lines[2]);
		assertEquals("§7Mojang State : §eMojang§r: §fUnknow", lines[9]);
		assertEquals("", chat("/mojang now", "quaveno.use"));
		StringBuilder console = new StringBuilder();
		// With every permission and no leading slash, the console sender must get the same lines
		// as the player.
		new Server().chat(new CommandSender() {
			public void sendMessage(String message) {
				console.append(message + "\n");
			}

			public boolean hasPermission(String name) {
				return true;
			}
		}, "mojang");
		assertEquals(chat("/mojang", "quaveno.use"), console.toString());
	}

	@Test(timeout = 9000)
	public void apiReadsTheServiceAndMapsColours() throws Exception {
		assertEquals(Status.ONLINE, QuaveNoAPI.WEB.getStatus());
		// This socket listens but never accepts, so no reply comes; the test's timeout bounds the
		// wait for UNKNOWN.
		System.setProperty("http.proxyPort", "" + new ServerSocket(0, 1, InetAddress.getLoopbackAddress()).getLocalPort());
		assertEquals(Status.UNKNOWN, QuaveNoAPI.WEB.getStatus());
		// GREEN in upper case still gives ONLINE, and yellow, which has no mapping, gives UNKNOWN.
		assertEquals(Status.ONLINE, Status.get("GREEN"));
		assertEquals(Status.UNKNOWN, Status.get("yellow"));
	}
}
