package net.quaveno.pl;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.util.HashMap;

import org.junit.*;

import net.quaveno.pl.QuaveNoAPI.Status;
import standin.*;

public class MainTest {
	@BeforeClass
	public static void startStatusService() throws Exception {
		HashMap<String, String> states = new HashMap<>();
		states.put("minecraft.net", "green");
		states.put("session.minecraft.net", "red");
		states.put("account.mojang.com", "dark_red");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + StatusService.start(0, states).getAddress().getPort());
	}

	static String chat(String line, String... permissions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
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
	}

	@Test
	public void apiReadsTheServiceAndMapsColours() throws Exception {
		assertEquals(Status.ONLINE, QuaveNoAPI.WEB.getStatus());
		assertEquals(Status.ONLINE, Status.get("GREEN"));
		assertEquals(Status.UNKNOWN, Status.get("yellow"));
	}
}
